/*
 * Holds one drawer item's content and settings: a title and subtitle, either a list of id/title
 * options or two levels of picker strings, a click listener, a select mode, a style number and two
 * icons. The setters return the same object so calls can be chained. Getters turn a null title,
 * subtitle or option list into an empty value, while the picker lists, listener and icons come
 * back as stored, possibly null.
 */
package com.ixvovo.wmaformview.model.drawer;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DrawerItemData {

    /**
     * Values for setSelectMode; an item starts in MULTIPLE_SELECT_MODE until it is changed.
     */
    public static final int MULTIPLE_SELECT_MODE = 0;
    public static final int SINGLE_SELECT_MODE = 1;

    private String title;
    private String subTitle;
    private List<OptionInfo> optionInfoList;
    private List<String> options1;
    private List<List<String>> options2;
    private View.OnClickListener mOnClickListener = null;
    private int mSelectMode = MULTIPLE_SELECT_MODE;
    private int mStyle = 0;
    private Drawable mTwoSwitchRightIcon = null;
    private Drawable mTwoSwitchLeftIcon = null;

    public DrawerItemData() {
    }

    public DrawerItemData(String title, String subTitle, List<OptionInfo> optionInfoList) {
        this.title = title;
        this.subTitle = subTitle;
        this.optionInfoList = optionInfoList;
    }

    public DrawerItemData(String title, String subTitle, List<String> options1, List<List<String>> options2) {
        this.title = title;
        this.subTitle = subTitle;
        this.options1 = options1;
        this.options2 = options2;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Scans the list in order and returns the first option whose id equals the given one, or null
     * if none does. It reads optionInfoList directly, not through getOptionInfoList, so a list
     * must be set and id must be non-null. Because OptionInfo.getId turns a null id into "",
     * passing "" matches an option built with a null id.
     */
    public OptionInfo getOptionInfo(String id) {
        for (OptionInfo info : optionInfoList) {
            if (id.equals(info.getId())) {
                return info;
            }
        }
        return null;
    }

    public List<OptionInfo> getOptionInfoList() {
        // The empty list made for a null field is new on each call and is not stored, so anything
        // added to it is not kept by this item.
        return optionInfoList == null ? new ArrayList<OptionInfo>() : optionInfoList;
    }

    public List<String> getOptions1() {
        return options1;
    }

    public List<List<String>> getOptions2() {
        return options2;
    }

    public int getSelectMode() {
        return mSelectMode;
    }

    public int getStyle() {
        return mStyle;
    }

    public String getSubTitle() {
        return subTitle == null ? "" : subTitle;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public Drawable getTwoSwitchLeftIcon() {
        return mTwoSwitchLeftIcon;
    }

    public Drawable getTwoSwitchRightIcon() {
        return mTwoSwitchRightIcon;
    }

    /**
     * Replaces only the option list; the picker lists from setPickerOptions are left unchanged.
     */
    public DrawerItemData setDataList(List<OptionInfo> optionInfoList) {
        this.optionInfoList = optionInfoList;
        return this;
    }

    public DrawerItemData setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    public DrawerItemData setPickerOptions(List<String> options1, List<List<String>> options2) {
        this.options1 = options1;
        this.options2 = options2;
        return this;
    }

    public DrawerItemData setSelectMode(int selectMode) {
        mSelectMode = selectMode;
        return this;
    }

    public DrawerItemData setStyle(int style) {
        mStyle = style;
        return this;
    }

    public DrawerItemData setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public DrawerItemData setTitle(String title) {
        this.title = title;
        return this;
    }

    public DrawerItemData setTwoSwitchLeftIcon(Drawable drawable) {
        mTwoSwitchLeftIcon = drawable;
        return this;
    }

    public DrawerItemData setTwoSwitchRightIcon(Drawable drawable) {
        mTwoSwitchRightIcon = drawable;
        return this;
    }
}
