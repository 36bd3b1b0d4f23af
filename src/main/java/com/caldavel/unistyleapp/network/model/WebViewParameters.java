/*
 * Holds a title, an HTML string and a URL for a web view; the fields may hold null, but every
 * getter returns an empty string in place of null.
 */
package com.caldavel.unistyleapp.network.model;

public class WebViewParameters {

    private String title;
    private String html;
    private String url;

    /**
     * Arguments are stored as given, including null.
     */
    public WebViewParameters(String title, String html, String url){
        this.title = title;
        this.html = html;
        this.url = url;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHtml() {
        return html == null ? "" : html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
