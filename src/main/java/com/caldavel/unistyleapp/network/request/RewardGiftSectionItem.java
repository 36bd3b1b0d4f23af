/*
 * Plain holder for one titled section of reward event gifts; the getters return the public fields
 * exactly as stored, with no copy, so a field never set reads as null.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.RewardEventGiftItem;

import java.util.ArrayList;

public class RewardGiftSectionItem {
    public String section_title;
    public ArrayList<RewardEventGiftItem> reward_event_gift;

    public String getSectionTitle() {
        return section_title;
    }

    public ArrayList<RewardEventGiftItem> getRewardEventGiftList() {
        return reward_event_gift;
    }
}
