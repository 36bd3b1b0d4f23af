/*
 * Reads the alert from a reward obtain reply and returns its title and only the first entry of its
 * message list. Both getters return empty strings when the results block is absent.
 */
package com.caldavel.unistyleapp.network.response;

import java.util.List;

public class RewardObtainResponse extends RcRm {
    private Results results;

    public String getTitle() {
        if (results == null) {
            return "";
        }

        return results.alert.title;
    }

    public String getMessage() {
        if (results == null) {
            return "";
        }

        return results.alert.message.get(0);
    }

    private class Results {
        Alert alert;
    }

    private class Alert {
        String title;
        List<String> message;
    }


}
