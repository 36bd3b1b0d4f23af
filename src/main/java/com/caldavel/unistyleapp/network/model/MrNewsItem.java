/*
 * One news entry: a title, an image and start and end dates, all kept as the server's strings and
 * read-only.
 */
package com.caldavel.unistyleapp.network.model;

public class MrNewsItem {
    private String title;
    private String image;
    private String startdate;
    private String enddate;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }
}
