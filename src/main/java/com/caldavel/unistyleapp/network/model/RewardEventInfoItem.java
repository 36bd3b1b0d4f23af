/*
 * Carries one reward event (id, integer type, title, image, summary, content, and redeem start and
 * end times as strings) between Android components as a Parcelable. Only getContent and
 * getFeatureImage substitute defaults; id, title, summary and the two times come back as stored,
 * possibly null.
 */
package com.caldavel.unistyleapp.network.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class RewardEventInfoItem implements Parcelable {

    public String id;
    public int type;
    public String title;
    public FeatureImage feature_image;
    public String summary;
    public String content;
    public String redeem_start_datetime;
    public String redeem_end_datetime;

    public RewardEventInfoItem() {
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns a new empty FeatureImage on each call when none is set, and that object is not
     * stored.
     */
    public FeatureImage getFeatureImage() {
        return feature_image == null ? new FeatureImage() : feature_image;
    }

    public int getType() {
        return this.type;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getContent() {
        return TextUtils.isEmpty(this.content) ? "" : this.content;
    }

    public String getRedeemStartDatetime() {
        return this.redeem_start_datetime;
    }

    public String getRedeemEndDatetime() {
        return this.redeem_end_datetime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor field for field; swapping two lines
        // garbles every value after them.
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        // writeValue records a type tag and handles null, so readValue below gives back null for a
        // missing image.
        dest.writeValue(this.feature_image);
        dest.writeString(this.summary);
        dest.writeString(this.content);
        dest.writeString(this.redeem_start_datetime);
        dest.writeString(this.redeem_end_datetime);
    }

    protected RewardEventInfoItem(Parcel in) {
        this.id = in.readString();
        // type is read as a bare int with no range check.
        this.type = in.readInt();
        this.title = in.readString();
        this.feature_image = (FeatureImage) in.readValue(FeatureImage.class.getClassLoader());
        this.summary = in.readString();
        this.content = in.readString();
        this.redeem_start_datetime = in.readString();
        this.redeem_end_datetime = in.readString();
    }

    public static final Creator<RewardEventInfoItem> CREATOR = new Creator<RewardEventInfoItem>() {
        @Override
        public RewardEventInfoItem createFromParcel(Parcel source) {
            return new RewardEventInfoItem(source);
        }

        @Override
        public RewardEventInfoItem[] newArray(int size) {
            return new RewardEventInfoItem[size];
        }
    };
}
