/*
 * Parcelable record of one purchase, so it can be passed between Android components. writeToParcel
 * and the Parcel constructor must handle fields in the same order. Each nullable list is preceded
 * by a flag byte, 0x01 when a list follows and 0x00 when it is null, so the reader restores null
 * as null. CREATOR links the constructor into Android's unparceling.
 */
package com.caldavel.unistyleapp.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConsumptionHistoryItem implements Parcelable {

    private String transaction_datetime;
    private String store_name;
    private String brand_name;
    private String consumption_amount;
    private String receipt_number;
    private List<TenderInfo> tender_info;
    private List<KeyValueItem> tender_content;
    private List<String> redeemed_event;

    public String getTransaction_datetime() {
        return transaction_datetime;
    }

    public String getStoreName() {
        return store_name;
    }

    public String getBrandName() {
        return brand_name;
    }

    public String getConsumptionAmount() {
        return consumption_amount;
    }

    public String getReceiptNumber() {
        return receipt_number;
    }

    public List<String> getRedeemedEvent() {
        return redeemed_event;
    }

    /**
     * Reads tender_content from the first TenderInfo, not this item's own tender_content field,
     * and ignores entries after the first. Returns null when tender_info is null or empty.
     */
    public List<KeyValueItem> getTenderContent() {
        if ((tender_info == null) || (tender_info.size() == 0)) {
            return null;
        } else {
            return tender_info.get(0).tender_content;
        }
    }

    /**
     * Reads must mirror writeToParcel exactly, five strings and then the three flagged lists, or
     * later values come from the wrong bytes.
     */
    protected ConsumptionHistoryItem(Parcel in) {
        transaction_datetime = in.readString();
        store_name = in.readString();
        brand_name = in.readString();
        consumption_amount = in.readString();
        receipt_number = in.readString();
        // 0x01 means a list was written next; any other byte leaves the field null and nothing
        // more is read for it.
        if (in.readByte() == 0x01) {
            tender_info = new ArrayList<TenderInfo>();
            in.readList(tender_info, TenderInfo.class.getClassLoader());
        } else {
            tender_info = null;
        }

        if (in.readByte() == 0x01) {
            tender_content = new ArrayList<KeyValueItem>();
            in.readList(tender_content, KeyValueItem.class.getClassLoader());
        } else {
            tender_content = null;
        }

        if (in.readByte() == 0x01) {
            redeemed_event = new ArrayList<String>();
            in.readList(redeemed_event, String.class.getClassLoader());
        } else {
            redeemed_event = null;
        }
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transaction_datetime);
        dest.writeString(store_name);
        dest.writeString(brand_name);
        dest.writeString(consumption_amount);
        dest.writeString(receipt_number);
        // The flag byte goes first so the constructor knows whether to create a list or leave the
        // field null; the next two lists follow the same pattern.
        if (tender_info == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(tender_info);
        }

        if (tender_content == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(tender_content);
        }

        if (redeemed_event == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(redeemed_event);
        }
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ConsumptionHistoryItem> CREATOR = new Parcelable.Creator<ConsumptionHistoryItem>() {
        @Override
        public ConsumptionHistoryItem createFromParcel(Parcel in) {
            return new ConsumptionHistoryItem(in);
        }

        @Override
        public ConsumptionHistoryItem[] newArray(int size) {
            return new ConsumptionHistoryItem[size];
        }
    };

}
