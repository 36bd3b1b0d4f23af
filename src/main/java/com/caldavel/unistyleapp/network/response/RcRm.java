/*
 * Shared base of these replies. getRC and getRM read the rcrm block's RC and RM strings and return
 * empty strings when the block is absent.
 */
package com.caldavel.unistyleapp.network.response;

public class RcRm {
    protected ResponseCode rcrm;

    protected class ResponseCode {
        private String RC;
        private String RM;
    }

    public String getRC() {
        if (rcrm == null) {
            return "";
        }

        return rcrm.RC;
    }

    public String getRM() {
        if (rcrm == null) {
            return "";
        }

        return rcrm.RM;
    }
}
