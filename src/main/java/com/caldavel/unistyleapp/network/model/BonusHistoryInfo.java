/*
 * Read-only record of one bonus transaction. Every field is private, with getters and no setters
 * or constructors, so only reflection can fill the fields.
 */
package com.caldavel.unistyleapp.network.model;

public class BonusHistoryInfo {

    private String transaction_time;
    private String transaction_datetime;
    private String store_name;
    private String bonus_title;
    private int bonus_type;
    private String bonus_count;
    private String description_title;
    private String description;
    private String merchant_name;

    /**
     * Only the transaction time, store name and bonus title getters turn null into an empty
     * string; the others return null as stored.
     */
    public String getTransactionTime() {
        return (transaction_time == null) ? "" : transaction_time;
    }

    public String getTransactionDatetime() {
        return transaction_datetime;
    }

    public String getStoreName() {
        return (store_name == null) ? "" : store_name;
    }

    public String getBonusTitle() {
        return (bonus_title == null) ? "" : bonus_title;
    }

    public String getMerchantName() {
        return merchant_name;
    }

    /**
     * Primitive int, so 0 when absent, whereas bonus_count is kept as a string.
     */
    public int getBonusType() {
        return bonus_type;
    }

    public String getBonusCount() {
        return bonus_count;
    }

    public String getDescriptionTitle() {
        return description_title;
    }

    public String getDescription() {
        return description;
    }

}
