/*
 * Extends RcRm with a list of RewardGiftSectionItem nested under results.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.request.RewardGiftSectionItem;
import com.caldavel.unistyleapp.network.response.RcRm;

import java.util.List;

public class RewardSearchGiftResponse extends RcRm {

    public List<RewardGiftSectionItem> getRewardGiftSectionList() {
        // Returns null when results is missing, and also when results has no reward_gift_section.
        if (results == null) {
            return null;
        } else {
            return results.reward_gift_section;
        }
    }

    private Results results;

    private class Results {
        List<RewardGiftSectionItem> reward_gift_section;
    }

}
