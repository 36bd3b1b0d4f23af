/*
 * Carries a list of KeyValueItem entries between Android components as a Parcelable, with an
 * explicit flag so a null list survives the trip as null.
 */
package com.caldavel.unistyleapp.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TenderInfo implements Parcelable {
    public List<KeyValueItem> tender_content;

    /**
     * The only constructor takes a Parcel, so instances come from CREATOR.
     */
    protected TenderInfo(Parcel in) {
        // Reads the presence byte written by writeToParcel: 0x01 means a list follows and is
        // filled in place; any other value leaves the list null.
        if (in.readByte() == 0x01) {
            tender_content = new ArrayList<KeyValueItem>();
            in.readList(tender_content, KeyValueItem.class.getClassLoader());
        } else {
            tender_content = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (tender_content == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(tender_content);
        }
    }

    public static final Parcelable.Creator<TenderInfo> CREATOR = new Parcelable.Creator<TenderInfo>() {
        @Override
        public TenderInfo createFromParcel(Parcel in) {
            return new TenderInfo(in);
        }

        @Override
        public TenderInfo[] newArray(int size) {
            return new TenderInfo[size];
        }
    };
}
