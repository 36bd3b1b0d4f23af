/*
 * Serializable holder for one gift entry: a name, an integer selection type, a list of
 * DataBankGiftItem entries and an active ID, each reached through a plain getter and setter that
 * does no checking. Serializable lets the object be stored in a Bundle or Intent extra, which
 * works only if the list implementation and every item in it are serializable too.
 */
package com.caldavel.unistyleapp.data;

import java.io.Serializable;
import java.util.List;

public class DataBankGift implements Serializable {
    private String giftName;
    private int selType;
    private List<DataBankGiftItem> giftItemList;
    private String activeID;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getSelType() {
        return selType;
    }

    public void setSelType(int selType) {
        this.selType = selType;
    }

    public List<DataBankGiftItem> getGiftItemList() {
        return giftItemList;
    }

    public void setGiftItemList(List<DataBankGiftItem> giftItemList) {
        this.giftItemList = giftItemList;
    }

    public String getActiveID() {
        return activeID;
    }

    public void setActiveID(String activeID) {
        this.activeID = activeID;
    }
}
