package com.caldavel.unistyleapp.data;

import java.io.Serializable;

/**
 * One gift tier of a bank gift. exchangeType 0 means it can be exchanged, 1 that it cannot, and 2
 * that the remaining balance is shown instead. sendSuccess and RM hold the outcome of the last
 * exchange request for this item.
 */
public class DataBankGiftItem implements Serializable {
    private String itemName;
    private String presentID;
    private int point;
    private int balance;
    private int exchangeType;
    private boolean selected;
    private boolean sendSuccess;
    private String RM;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPresentID() {
        return presentID;
    }

    public void setPresentID(String presentID) {
        this.presentID = presentID;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSendSuccess() {
        return sendSuccess;
    }

    public void setSendSuccess(boolean sendSuccess) {
        this.sendSuccess = sendSuccess;
    }

    public String getRM() {
        return RM;
    }

    public void setRM(String RM) {
        this.RM = RM;
    }
}
