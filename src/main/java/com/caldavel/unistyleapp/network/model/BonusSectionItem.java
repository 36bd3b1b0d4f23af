/*
 * Pairs a section title with its list of BonusInfoItem.
 */
package com.caldavel.unistyleapp.network.model;

import java.util.ArrayList;

public class BonusSectionItem {

    public String section_title;
    public ArrayList<BonusInfoItem> bonus_info;

    public String getSectionTitle() {
        return section_title;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by callers affect this item;
     * returns null when unset.
     */
    public ArrayList<BonusInfoItem> getBonusInfoList() {
        return bonus_info;
    }

}
