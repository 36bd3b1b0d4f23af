/*
 * Holds a member's profile (identifier, password, name, birthday parts, email, mobile, zipcode,
 * address, gender and cards) plus account values: opgid, voucher, coupon and remain_card amounts,
 * mobile_vehicle_no and a certification status, opcertified. Getters for opgid, the amounts,
 * gender, mobile_vehicle_no and opcertified turn null or empty into "". The certification status
 * drives two decisions: canUpdateUserInfo allows edits only while it is empty, and getOPTypeString
 * maps it to a localized string through the OpcertifiedEnum codes. The birthday string is built
 * lazily from the birth fields and then cached.
 */
package com.caldavel.unistyleapp.network.model;

import android.content.Context;
import android.text.TextUtils;

import com.caldavel.unistyleapp.R;

import java.io.Serializable;

public class UserInfo implements Serializable {

    public String identifier;
    public String password;
    public String name;
    public String birth_year;
    public String birth_month;
    public String birth_day;
    public String email;
    public String mobile;
    public String zipcode;
    public String address;
    public String gender;
    /**
     * Cached birthday text; once set, getBirthdayString keeps returning it even if the birth
     * fields change.
     */
    private String birthdayString;

    public Card cards;

    private String opgid;
    private String voucher_amount;
    private String coupon_amount;
    private String remain_card_amount; // 儲值金

    private String mobile_vehicle_no;
    private String opcertified;

    public UserInfo() {

    }

    /**
     * The twelve-argument form takes address before opgid, zipcode and gender; the ten-argument
     * form below takes zipcode before address, so positional mix-ups swap the two silently.
     */
    public UserInfo(String identifier, String password, String name, String birth_year
            , String birth_month, String birth_day, String email, String mobile
            , String address, String opgid, String zipcode, String gender) {
        this.identifier = identifier;
        this.password = password;
        this.name = name;
        this.birth_year = birth_year;
        this.birth_month = birth_month;
        this.birth_day = birth_day;
        this.email = email;
        this.mobile = mobile;
        this.address = address;
        this.opgid = opgid;
        this.zipcode = zipcode;
        this.gender = gender;
    }

    public UserInfo(String identifier, String password, String name, String birth_year
            , String birth_month, String birth_day, String email, String mobile
            , String zipcode, String address) {
        this.identifier = identifier;
        this.password = password;
        this.name = name;
        this.birth_year = birth_year;
        this.birth_month = birth_month;
        this.birth_day = birth_day;
        this.email = email;
        this.mobile = mobile;
        this.zipcode = zipcode;
        this.address = address;
    }

    public Card getCards() {
        return cards;
    }

    /**
     * Built on the first call from the three parts: 1990, 7 and 15 give "1990/7/15"; a null part
     * appears as the text null.
     */
    public String getBirthdayString(){
        if(birthdayString == null){
            birthdayString = birth_year + "/" + birth_month + "/" + birth_day;
        }
        return birthdayString;
    }

    /**
     * Overwrites the cache directly; birth_year, birth_month and birth_day are left unchanged.
     */
    public void setBirthdayString(String year, String month, String day){
        birthdayString = year + "/" + month + "/" + day;
    }

    public void setBirthdayString(String birthday){
        birthdayString = birthday;
    }

    public String getMobile_vehicle_no() {
        return TextUtils.isEmpty(this.mobile_vehicle_no) ? "" : this.mobile_vehicle_no;
    }

    public void setMobile_vehicle_no(String mobile_vehicle_no) {
        this.mobile_vehicle_no = mobile_vehicle_no;
    }

    public String getOpcertified() {
        return TextUtils.isEmpty(this.opcertified) ? "" : this.opcertified;
    }

    public boolean canUpdateUserInfo() {
        // 尚無認證狀態時才可更新資料
        return TextUtils.isEmpty(this.opcertified);
    }

    /**
     * True only when the status equals OPCERTIFIED_NORMAL; an empty status gives false.
     */
    public boolean getOPTypeIsNormal(){
        return TextUtils.equals(getOpcertified(), OpcertifiedEnum.OPCERTIFIED_NORMAL);
    }

    /**
     * getOpcertified never returns null, so the switch cannot throw; any value outside the three
     * known codes, including "", maps to the unverified label.
     */
    public String getOPTypeString(Context context){
        switch(getOpcertified()){
            case OpcertifiedEnum.OPCERTIFIED_NORMAL:
                return context.getString(R.string.memberprofile_normal);
            case OpcertifiedEnum.OPCERTIFIED_FROZEN:
                return context.getString(R.string.memberprofile_frozen);
            case OpcertifiedEnum.OPCERTIFIED_CANCELLED:
                return context.getString(R.string.memberprofile_cancelled);
            default:
                return context.getString(R.string.memberprofile_unverified);
        }
    }

    public String getOpgid() {
        return TextUtils.isEmpty(this.opgid) ? "" : this.opgid;
    }

    public String getVoucher_amount() {
        return TextUtils.isEmpty(this.voucher_amount) ? "" : this.voucher_amount;
    }

    public String getCoupon_amount() {
        return TextUtils.isEmpty(this.coupon_amount) ? "" : this.coupon_amount;
    }

    public String getRemain_card_amount() {
        return TextUtils.isEmpty(this.remain_card_amount) ? "" : this.remain_card_amount;
    }

    public String getGender() {
        return TextUtils.isEmpty(this.gender) ? "" : this.gender;
    }

}
