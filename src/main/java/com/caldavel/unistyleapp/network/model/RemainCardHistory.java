/*
 * Holds one row of a card's transaction history: date, site and store names, spend and top-up
 * amounts and a transaction code, every field a string. The fields are public and the getters and
 * setters read and write them directly, so both styles of access see the same value.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;

public class RemainCardHistory implements Serializable {
    public String sales_date;
    public String site_name;
    public String store_name;
    /**
     * Amounts are strings, not numbers, so callers must parse them before any arithmetic or
     * comparison.
     */
    public String sale_amt; // 消費金額
    public String rec_sale_amt; // 儲值金額
    public String trans_code;

    public String getSales_date() {
        return sales_date;
    }

    public void setSales_date(String sales_date) {
        this.sales_date = sales_date;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getSale_amt() {
        return sale_amt;
    }

    public void setSale_amt(String sale_amt) {
        this.sale_amt = sale_amt;
    }

    public String getRec_sale_amt() {
        return rec_sale_amt;
    }

    public void setRec_sale_amt(String rec_sale_amt) {
        this.rec_sale_amt = rec_sale_amt;
    }

    public String getTrans_code() {
        return trans_code;
    }

    public void setTrans_code(String trans_code) {
        this.trans_code = trans_code;
    }
}
