/*
 * Builds a request parameter set from string resources plus a caller-supplied request time and
 * gid_bar_code, and derives a mask by taking the MD5 of the concatenated values. Every field is
 * filled in the constructor, and there are no setters to change them afterwards.
 */
package com.caldavel.unistyleapp.network.model;

import android.content.Context;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.utilities.UniUtility;

public class OpenPoint {
    private String request_time;
    private String client_id;
    private String client_mima;
    private String request_id;

    private String gid_bar_code;

    private String bu_code;

    private String mask;

    public OpenPoint(Context context, String request_time, String gid_bar_code) {
        this.request_time = request_time;
        client_id = context.getString(R.string.openpoint_client_id);
        client_mima = context.getString(R.string.openpoint_client_mima);
        request_id = context.getString(R.string.openpoint_request_id);
        this.gid_bar_code = gid_bar_code;
        bu_code = context.getString(R.string.openpoint_bu_code);
        // 固定字元參數
        String prefix = context.getString(R.string.openpoint_prefix);      // 前置符號
        String suffix = context.getString(R.string.openpoint_suffix);    // 後置符號
        // Concatenation order is prefix, client_id, client_mima, request_id, request_time, suffix;
        // changing the order or any part changes the resulting mask.
        String temp = prefix + client_id + client_mima + request_id + this.request_time + suffix;
        mask = UniUtility.getMD5String(temp);
    }
}
