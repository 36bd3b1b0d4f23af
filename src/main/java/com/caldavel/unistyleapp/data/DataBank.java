/*
 * Plain data holder for one bank card: its name, image URL, two card numbers, balance, site id and
 * gift list, read and written only through getters and setters.
 */
package com.caldavel.unistyleapp.data;

import java.io.Serializable;
import java.util.List;

/**
 * One bank card row of the bank gift screens, holding its gifts. Serializable because the dialogs
 * get the list through putSerializable, so giftList must be a serializable List.
 */
public class DataBank implements Serializable {
    private String imgUrl;
    private String name;
    private String cardNo;
    private String cardFullNo;
    /**
     * The balance is kept as text, as given, not as a number.
     */
    private String balance;
    private String siteID;
    /**
     * Java serialization also needs every DataBankGift in the list to be Serializable, or writing
     * the object throws NotSerializableException.
     */
    private List<DataBankGift> giftList;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardFullNo() {
        return cardFullNo;
    }

    public void setCardFullNo(String cardFullNo) {
        this.cardFullNo = cardFullNo;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSiteID() {
        return siteID;
    }

    public void setSiteID(String siteID) {
        this.siteID = siteID;
    }

    public List<DataBankGift> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<DataBankGift> giftList) {
        this.giftList = giftList;
    }
}
