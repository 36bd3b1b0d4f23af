/*
 * Carries one gift of a reward event (text, redeem count, redeem-button state and title, id,
 * title, image and section heading) between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must list the fields in the same order, since a Parcel is read back by
 * position, and CREATOR rebuilds instances through that constructor.
 */
package com.caldavel.unistyleapp.network.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class RewardEventGiftItem implements Parcelable {

    public String summary;
    public String content;
    public int redeem_count;
    public boolean redeem_button_enable;
    public String redeem_button_title;
    public String unmatch_discription;

    public String id;
    public String title;
    /**
     * Private unlike its neighbours; read it through getFeatureImage, which never returns null.
     */
    private FeatureImage feature_image;
    public String sectionTitle;


    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    /**
     * Maps null or empty to "", so views can bind it without a null check; the other text getters
     * do the same, except getSectionTitle.
     */
    public String getId() {
        return TextUtils.isEmpty(this.id) ? "" : this.id;
    }

    public String getTitle() {
        return TextUtils.isEmpty(this.title) ? "" : this.title;
    }

    /**
     * A missing image yields a new empty FeatureImage on each call, so changes made to it are not
     * kept.
     */
    public FeatureImage getFeatureImage() {
        return feature_image == null ? new FeatureImage() : feature_image;
    }

    public String getSummary() {
        return TextUtils.isEmpty(this.summary) ? "" : this.summary;
    }

    public String getContent() {
        return TextUtils.isEmpty(this.content) ? "" : this.content;
    }

    public int getRedeemCount() {
        return this.redeem_count;
    }

    public boolean isRedeemButtonEnable() {
        return this.redeem_button_enable;
    }

    public String getRedeemButtonTitle() {
        return TextUtils.isEmpty(this.redeem_button_title) ? "" : this.redeem_button_title;
    }

    public String getUnmatchDiscription() {
        return TextUtils.isEmpty(this.unmatch_discription) ? "" : this.unmatch_discription;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor exactly; a mismatch shifts every later
        // value.
        dest.writeString(this.summary);
        dest.writeString(this.content);
        dest.writeInt(this.redeem_count);
        // Sent as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.redeem_button_enable ? (byte) 1 : (byte) 0);
        dest.writeString(this.redeem_button_title);
        dest.writeString(this.unmatch_discription);
        dest.writeString(this.id);
        dest.writeString(this.title);
        // writeValue records a type tag and accepts null, so a missing image reads back as null.
        dest.writeValue(this.feature_image);
        dest.writeString(this.sectionTitle);
    }

    public RewardEventGiftItem() {
    }

    protected RewardEventGiftItem(Parcel in) {
        this.summary = in.readString();
        this.content = in.readString();
        this.redeem_count = in.readInt();
        this.redeem_button_enable = in.readByte() != 0;
        this.redeem_button_title = in.readString();
        this.unmatch_discription = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.feature_image = (FeatureImage) in.readValue(FeatureImage.class.getClassLoader());
        this.sectionTitle = in.readString();
    }

    public static final Creator<RewardEventGiftItem> CREATOR = new Creator<RewardEventGiftItem>() {
        @Override
        public RewardEventGiftItem createFromParcel(Parcel source) {
            return new RewardEventGiftItem(source);
        }

        @Override
        public RewardEventGiftItem[] newArray(int size) {
            return new RewardEventGiftItem[size];
        }
    };
}
