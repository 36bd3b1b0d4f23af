package com.caldavel.unistyleapp.network.model;

/**
 * One web game of Config/GameList: its title, image, period and the page that plays it.
 */
public class GameInfo {
    private String id;
    private String title;
    private String img;
    private String begin_time;
    private String end_time;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getUrl() {
        return url;
    }
}
