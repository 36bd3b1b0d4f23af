/*
 * Reads a registration reply's token, recommendation flag, bonus count and gift list from the
 * results block. With no block, the strings become empty, the flag false and the list a new empty
 * list.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.GiftSend;

import java.util.ArrayList;

public class RegisterResponse extends RcRm {
    private Results results;

    public String getUserToken() {
        if (results == null) {
            return "";
        }

        return results.user_access_token;
    }

    public boolean hasSetRecommended() {
        if (results == null) {
            return false;
        }

        return results.has_set_recommanded;
    }

    public String getBonusCount() {
        if (results == null) {
            return "";
        }

        return results.bonus_count;
    }

    public ArrayList<GiftSend> getGiftSendList() {
        // An empty list is also returned when the block is present but gift_send is null.
        // Otherwise the block's own list is returned, so changes made to it appear in later calls.
        if (results == null || (results != null && results.gift_send == null)) {
            return new ArrayList<>();
        }

        return results.gift_send;
    }

    public class Results {
        private String user_access_token;
        private boolean has_set_recommanded;
        private String bonus_count;
        public ArrayList<GiftSend> gift_send ;
    }
}
