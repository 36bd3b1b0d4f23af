/*
 * Plain serializable holder for one gift entry: identifier, name, price text, quantity, an
 * over-count kept both as an int and as a string, a title value held as an int, and whether
 * redeeming is allowed. Every member is a direct getter or setter with no checks, so nulls and any
 * numbers pass through unchanged.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java serialization derives one
 * from the class shape, and adding or renaming fields changes it.
 */
public class GiftSection implements Serializable {
    private int over_count;
    private String present_id;
    private String present_name;
    private String present_price;
    private int present_qty;
    private boolean redeem_button_enable;

    /**
     * Held as an int, unlike the String section_title in GiftSectionItem.
     */
    private int section_title;
    private String over_countyn;

    public int getOver_count() {
        return over_count;
    }

    public void setOver_count(int over_count) {
        this.over_count = over_count;
    }

    public String getPresent_id() {
        return present_id;
    }

    public void setPresent_id(String present_id) {
        this.present_id = present_id;
    }

    public String getPresent_name() {
        return present_name;
    }

    public void setPresent_name(String present_name) {
        this.present_name = present_name;
    }

    public String getPresent_price() {
        return present_price;
    }

    public void setPresent_price(String present_price) {
        this.present_price = present_price;
    }

    public int getPresent_qty() {
        return present_qty;
    }

    public void setPresent_qty(int present_qty) {
        this.present_qty = present_qty;
    }

    public boolean isRedeem_button_enable() {
        return redeem_button_enable;
    }

    public void setRedeem_button_enable(boolean redeem_button_enable) {
        this.redeem_button_enable = redeem_button_enable;
    }

    public int getSection_title() {
        return section_title;
    }

    public void setSection_title(int section_title) {
        this.section_title = section_title;
    }

    public String getOver_countyn() {
        return over_countyn;
    }

    public void setOver_countyn(String over_countyn) {
        this.over_countyn = over_countyn;
    }
}
