/*
 * Pairs a section title with its list of gift entries; both getters return the public fields
 * directly, so either may be null.
 */
package com.caldavel.unistyleapp.network.model;

import java.util.ArrayList;

public class GiftSectionItem {
    public String section_title;
    public ArrayList<GiftInfoItem> gift_info;

    public String getSectionTitle() {
        return section_title;
    }

    public ArrayList<GiftInfoItem> getGiftInfoList() {
        return gift_info;
    }
}
