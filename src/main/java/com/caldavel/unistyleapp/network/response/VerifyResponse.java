/*
 * Reads the bonus count, access token, cards and gift list from a verification reply's results
 * block. A missing block gives empty strings and new empty lists.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.Card;
import com.caldavel.unistyleapp.network.model.GiftSend;

import java.util.ArrayList;
import java.util.List;

public class VerifyResponse extends RcRm {
    private Results results;

    public String getBonusCount() {
        if (results == null) {
            return "";
        }

        return results.bonus_count;
    }

    public String getUserAccessToken() {
        if (results == null) {
            return "";
        }

        return results.user_access_token;
    }

    public List<Card> getCards() {
        if (results == null) {
            return new ArrayList<>();
        }

        // Unlike the gift list, a present block with null cards passes that null through.
        return results.cards;
    }

    public ArrayList<GiftSend> getGiftSendList() {
        if (results == null || (results != null && results.gift_send == null)) {
            return new ArrayList<>();
        }

        // Returns the block's own list, so changes made to it appear in later calls.
        return results.gift_send;
    }

    private class Results {
        String bonus_count;
        String user_access_token;
        public ArrayList<GiftSend> gift_send ;
        private List<Card> cards;

    }
}
