/*
 * Describes one ticket: id, title, image, summary, content, redeem start and end times, redeem
 * info, amounts, source type, usable stores and a redeem code, all private behind accessors. Most
 * getters return the field as stored; getFeatureImage and the two transfer getters substitute an
 * empty FeatureImage or "". Because the class is Serializable, Java serialization of a ticket also
 * needs its nested FeatureImage and RedeemInfo values to be serializable.
 */
package com.caldavel.unistyleapp.network.model;

import android.text.TextUtils;

import java.io.Serializable;

public class TicketItem implements Serializable {

    private String id;
    private String title;
    private FeatureImage feature_image;
    private String summary;
    private String content;
    private String redeem_start_datetime;
    private String redeem_end_datetime;
    private RedeemInfo redeem_info;
    private String ticket_amount;
    private String transfer_ticket_amout;
    private String transfer_money_total;

    // 來源類型
    private int source_type;

    // 可用門市
    private String redeem_store;
    // 兌換條碼
    private String redeem_code;

    /**
     * source_type defaults to 0 when never set.
     */
    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public void setTransfer_ticket_amout(String transfer_ticket_amout){
        this.transfer_ticket_amout = transfer_ticket_amout;
    }

    public void setTransfer_money_total(String transfer_money_total){
        this.transfer_money_total = transfer_money_total;
    }

    /**
     * Returns "" for null or empty, unlike getTicketAmount, which returns null when unset.
     */
    public String getTransfer_ticket_amout(){
        return TextUtils.isEmpty(this.transfer_ticket_amout) ? "" : this.transfer_ticket_amout;
    }

    public String getTransfer_money_total(){
        return TextUtils.isEmpty(this.transfer_money_total) ? "" : this.transfer_money_total;
    }

    /**
     * Accessor names differ from the fields: getRedeemCode and setRedeemCode use redeem_code, and
     * getRedeemStore does the same for redeem_store.
     */
    public String getRedeemCode() {
        return redeem_code;
    }

    public void setRedeemCode(String redeem_code) {
        this.redeem_code = redeem_code;
    }

    public String getRedeemStore() {
        return redeem_store;
    }

    public void setRedeemStore(String redeem_store) {
        this.redeem_store = redeem_store;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Never null: a missing image yields a new empty FeatureImage per call, which is not stored,
     * so edits to it are lost; use setFeatureImage to keep one.
     */
    public FeatureImage getFeatureImage() {
        return feature_image == null ? new FeatureImage() : feature_image;
    }

    public void setFeatureImage(FeatureImage feature_image) {
        this.feature_image = feature_image;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRedeemStartDatetime() {
        return redeem_start_datetime;
    }

    public void setRedeemStartDatetime(String redeem_start_datetime) {
        this.redeem_start_datetime = redeem_start_datetime;
    }

    public String getRedeemEndDatetime() {
        return redeem_end_datetime;
    }

    public void setRedeemEndDatetime(String redeem_end_datetime) {
        this.redeem_end_datetime = redeem_end_datetime;
    }

    /**
     * May return null; callers must check before reading redeem details.
     */
    public RedeemInfo getRedeemInfo() {
        return redeem_info;
    }

    public void setRedeemInfo(RedeemInfo redeem_info) {
        this.redeem_info = redeem_info;
    }

    public void setTicketAmount(String ticketAmount){
        this.ticket_amount = ticketAmount;
    }

    public String getTicketAmount(){
        return ticket_amount;
    }
}
