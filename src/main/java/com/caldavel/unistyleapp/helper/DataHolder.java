/*
 * Keeps an opgid string and the current WebView parameters in one process-wide instance, which
 * getInstance creates lazily with double-checked locking on the volatile field. The values are
 * plain fields, so they last only as long as the process.
 */
package com.caldavel.unistyleapp.helper;

import com.caldavel.unistyleapp.network.model.WebViewParameters;

/**
 * 資料暫存 Helper 物件
 */

public class DataHolder {

    private static volatile DataHolder instance;

    private String opgid;

    /**
     * 紀錄目前webview需要帶入的參數
     */
    private WebViewParameters webViewParameters;

    /**
     * The constructor is public, so separately created instances do not share the values held by
     * the getInstance one.
     */
    public DataHolder() {
    }

    public static DataHolder getInstance() {
        if (instance == null) {
            synchronized (DataHolder.class) {
                if (instance == null) {
                    instance = new DataHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Never returns null; an unset opgid reads as an empty string.
     */
    public String getOpgid() {
        return opgid == null ? "" : opgid;
    }

    public void setOpgid(String opgid) {
        this.opgid = opgid;
    }

    public WebViewParameters getWebViewParameters() {
        return webViewParameters;
    }

    public void setWebViewParameters(WebViewParameters webViewParameters) {
        this.webViewParameters = webViewParameters;
    }

    /**
     * Builds a new WebViewParameters from the three values and replaces any previous one.
     */
    public void setWebViewParameters(String url, String activityTitle, String utm) {
        this.webViewParameters = new WebViewParameters(url, activityTitle, utm);
    }
}
