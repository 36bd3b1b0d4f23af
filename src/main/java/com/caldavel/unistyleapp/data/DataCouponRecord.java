package com.caldavel.unistyleapp.data;

/**
 * One stored-value history row. amount keeps the server's text, sign included.
 */
public class DataCouponRecord {
    private String name;
    private String subName;
    private String dt;
    private String amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
