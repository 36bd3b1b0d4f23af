/*
 * Serializable description of a purchase-gift activity: activity id, kind and name, bank and card
 * details, content and summary, join kind and memo, redeem window, site, today's redeem amount,
 * invoice totals, a feature image and a list of GiftSection entries. Every member is a plain
 * getter or setter with no defaults, so any String, the image or the list may be null. Invoice
 * totals are ints that start at 0, while today_redeem_amount is a String and needs parsing for
 * arithmetic.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization covers the nested list, which is why GiftSection is Serializable too; a non-null
 * feature_image whose class is not Serializable makes writing this object fail with
 * NotSerializableException.
 */
public class PurchaseGiftVentInfo implements Serializable {
    private String active_id;
    private String active_kind;
    private String active_name;
    private String bank_id;
    private String bank_name;
    private String content;
    private String credit_card;
    /**
     * Sum and count are separate fields; nothing here keeps them consistent with each other or
     * with GIFT_SECTION.
     */
    private int invoice_amount_sum;
    private int invoice_count;
    private String join_kind;
    private String join_memo;
    private String redeem_end_datetime;
    private String redeem_start_datetime;
    private String site_id;
    private String site_name;
    private String summary;
    private String today_redeem_amount;
    private FeatureImage feature_image;
    /**
     * The upper-case field is reached through getGIFT_SECTION and setGIFT_SECTION; the list is
     * stored and returned by reference, so changes made through either side affect this object.
     */
    private List<GiftSection> GIFT_SECTION;

    public String getActive_id() {
        return active_id;
    }

    public void setActive_id(String active_id) {
        this.active_id = active_id;
    }

    public String getActive_kind() {
        return active_kind;
    }

    public void setActive_kind(String active_kind) {
        this.active_kind = active_kind;
    }

    public String getActive_name() {
        return active_name;
    }

    public void setActive_name(String active_name) {
        this.active_name = active_name;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCredit_card() {
        return credit_card;
    }

    public void setCredit_card(String credit_card) {
        this.credit_card = credit_card;
    }

    public int getInvoice_amount_sum() {
        return invoice_amount_sum;
    }

    public void setInvoice_amount_sum(int invoice_amount_sum) {
        this.invoice_amount_sum = invoice_amount_sum;
    }

    public int getInvoice_count() {
        return invoice_count;
    }

    public void setInvoice_count(int invoice_count) {
        this.invoice_count = invoice_count;
    }

    public String getJoin_kind() {
        return join_kind;
    }

    public void setJoin_kind(String join_kind) {
        this.join_kind = join_kind;
    }

    public String getJoin_memo() {
        return join_memo;
    }

    public void setJoin_memo(String join_memo) {
        this.join_memo = join_memo;
    }

    public String getRedeem_end_datetime() {
        return redeem_end_datetime;
    }

    public void setRedeem_end_datetime(String redeem_end_datetime) {
        this.redeem_end_datetime = redeem_end_datetime;
    }

    public String getRedeem_start_datetime() {
        return redeem_start_datetime;
    }

    public void setRedeem_start_datetime(String redeem_start_datetime) {
        this.redeem_start_datetime = redeem_start_datetime;
    }

    public String getSite_id() {
        return site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getToday_redeem_amount() {
        return today_redeem_amount;
    }

    public void setToday_redeem_amount(String today_redeem_amount) {
        this.today_redeem_amount = today_redeem_amount;
    }

    /**
     * Returns null when no image is set, unlike models that substitute an empty FeatureImage.
     */
    public FeatureImage getFeature_image() {
        return feature_image;
    }

    public void setFeature_image(FeatureImage feature_image) {
        this.feature_image = feature_image;
    }

    public List<GiftSection> getGIFT_SECTION() {
        return GIFT_SECTION;
    }

    /**
     * Replaces the whole list; passing null clears it, and later callers of getGIFT_SECTION must
     * then handle null.
     */
    public void setGIFT_SECTION(List<GiftSection> GIFT_SECTION) {
        this.GIFT_SECTION = GIFT_SECTION;
    }
}
