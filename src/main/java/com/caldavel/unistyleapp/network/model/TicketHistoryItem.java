/*
 * Describes one ticket history entry: title, obtain, redeem and redeem-end times, redeem number,
 * store, merchant and site names, an opgid, a source type and a status string. Several fields have
 * two accessor pairs over the same private field. The snake_case getters return the stored value
 * as is, possibly null, while the camelCase getters return "" for null or empty. A setter from
 * either pair changes what both getters see.
 */
package com.caldavel.unistyleapp.network.model;

import android.text.TextUtils;

public class TicketHistoryItem {

    private String title;
    private String obtain_datetime;
    private String redeem_datetime;
    private String redeem_end_datetime;
    private String redeem_num;
    private String store_name;
    private String merchant_name;
    private String opgid;
    private int source_type;

    private String site_name;
    private String status;

    /**
     * Raw getter that returns null when the value is missing; getObtainDatetime reads the same
     * field but returns "" instead.
     */
    public String getObtain_datetime() {
        return obtain_datetime;
    }

    public void setObtain_datetime(String obtain_datetime) {
        this.obtain_datetime = obtain_datetime;
    }

    public String getRedeem_datetime() {
        return redeem_datetime;
    }

    public void setRedeem_datetime(String redeem_datetime) {
        this.redeem_datetime = redeem_datetime;
    }

    /**
     * Same split as above: this returns the raw value, while getRedeemEndDatetime returns the
     * defaulted one.
     */
    public String getRedeem_end_datetime() {
        return redeem_end_datetime;
    }

    public void setRedeem_end_datetime(String redeem_end_datetime) {
        this.redeem_end_datetime = redeem_end_datetime;
    }

    public String getRedeem_num() {
        return redeem_num;
    }

    public void setRedeem_num(String redeem_num) {
        this.redeem_num = redeem_num;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    /**
     * opgid has a single getter, which turns null or empty into "".
     */
    public String getOpgid() {
        return TextUtils.isEmpty(this.opgid) ? "" : this.opgid;
    }

    public void setOpgid(String opgid) {
        this.opgid = opgid;
    }

    /**
     * source_type is an int, so an entry that never had it set reports 0.
     */
    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    /**
     * title has only the defaulting getter, so callers never see null here.
     */
    public String getTitle() {
        return TextUtils.isEmpty(this.title) ? "" : this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getObtainDatetime() {
        return TextUtils.isEmpty(this.obtain_datetime) ? "" : this.obtain_datetime;
    }

    public void setObtainDatetime(String obtain_datetime) {
        this.obtain_datetime = obtain_datetime;
    }

    public String getRedeemDatetime() {
        return TextUtils.isEmpty(this.redeem_datetime) ? "" : this.redeem_datetime;
    }

    public void setRedeemDatetime(String redeem_datetime) {
        this.redeem_datetime = redeem_datetime;
    }

    public String getRedeemEndDatetime() {
        return TextUtils.isEmpty(this.redeem_end_datetime) ? "" : this.redeem_end_datetime;
    }

    public void setRedeemEndDatetime(String redeem_end_datetime) {
        this.redeem_end_datetime = redeem_end_datetime;
    }

    public String getRedeemNum() {
        return TextUtils.isEmpty(this.redeem_num) ? "" : this.redeem_num;
    }

    public void setRedeemNum(String redeem_num) {
        this.redeem_num = redeem_num;
    }

    public String getStoreName() {
        return TextUtils.isEmpty(this.store_name) ? "" : this.store_name;
    }

    public void setStoreName(String store_name) {
        this.store_name = store_name;
    }

    public String getMerchantName() {
        return TextUtils.isEmpty(this.merchant_name) ? "" : this.merchant_name;
    }

    public void setMerchantName(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    /**
     * Returns "" for null or empty, so a missing status compares unequal to any non-empty status
     * code instead of throwing.
     */
    public String getStatus() {
        return TextUtils.isEmpty(this.status) ? "" : this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * site_name is returned raw and may be null, unlike the camelCase forms of the other name
     * getters.
     */
    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }
}
