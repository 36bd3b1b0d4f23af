package com.caldavel.unistyleapp.data;

/**
 * One stored-value balance row. kind 0 is the cash voucher, any other kind the product voucher.
 */
public class DataCouponE {
    private int kind;
    private String name;
    private int balance;

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
