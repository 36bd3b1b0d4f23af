/*
 * Serializable record of one bonus history entry: transaction time, bu_name, store, bonus id, name
 * and count, end date and opgid, all kept as strings. The data fields are public and also have
 * getters and setters, so either path reads or writes the same value. The open flag is the only
 * private field and starts false.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;

public class OpbonusHistoryHistory implements Serializable {
    public String transaction_datetime;
    public String bu_name;
    public String store_name;
    public String bonus_id;
    public String bonus_name;
    /**
     * Count is a String, so any arithmetic on it needs parsing by the caller.
     */
    public String bonus_count;
    public String end_date;
    public String opgid;
    private boolean open;


    /**
     * Reads the open flag, which stays false until setOpen is called.
     */
    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getTransaction_datetime() {
        return transaction_datetime;
    }

    public void setTransaction_datetime(String transaction_datetime) {
        this.transaction_datetime = transaction_datetime;
    }

    public String getBu_name() {
        return bu_name;
    }

    public void setBu_name(String bu_name) {
        this.bu_name = bu_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getBonus_id() {
        return bonus_id;
    }

    public void setBonus_id(String bonus_id) {
        this.bonus_id = bonus_id;
    }

    public String getBonus_name() {
        return bonus_name;
    }

    public void setBonus_name(String bonus_name) {
        this.bonus_name = bonus_name;
    }

    public String getBonus_count() {
        return bonus_count;
    }

    public void setBonus_count(String bonus_count) {
        this.bonus_count = bonus_count;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getOpgid() {
        return opgid;
    }

    public void setOpgid(String opgid) {
        this.opgid = opgid;
    }
}
