package com.caldavel.unistyleapp.network.model;

/**
 * One push history message. uri is null for a message that opens nothing. checked is the list's
 * selection in edit mode and is never sent by the server.
 */
public class PushMessageItem {
    private int id;
    private String title;
    private String body;
    private String push_datetime;
    private String uri;
    private boolean is_read;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getPushDatetime() {
        return push_datetime;
    }

    public String getUri() {
        return uri;
    }

    public boolean isRead() {
        return is_read;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
