package com.caldavel.unistyleapp.data;

import java.io.Serializable;

/**
 * One inbox message. selectd marks it in edit mode; notRead is cleared when it is read.
 */
public class DataMsg implements Serializable {
    private String title;
    private String postTime;
    private String detail;
    private boolean notRead;
    private boolean selectd;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public boolean isNotRead() {
        return notRead;
    }

    public void setNotRead(boolean notRead) {
        this.notRead = notRead;
    }

    public boolean isSelectd() {
        return selectd;
    }

    public void setSelectd(boolean selectd) {
        this.selectd = selectd;
    }
}
