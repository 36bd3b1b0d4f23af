/*
 * Serializable entry for a sliding area: icon URL, sort rank, title and icon image, all with plain
 * getters and setters. Nothing here orders entries by sorting_rank, and icon_image is returned as
 * stored and may be null, unlike getters in other models that substitute an empty FeatureImage.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;

public class NewsSlidingArea implements Serializable {
    private String icon_url;
    private int sorting_rank;
    private String title;
    private FeatureImage icon_image;

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public int getSorting_rank() {
        return sorting_rank;
    }

    public void setSorting_rank(int sorting_rank) {
        this.sorting_rank = sorting_rank;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public FeatureImage getIcon_image() {
        return icon_image;
    }

    public void setIcon_image(FeatureImage icon_image) {
        this.icon_image = icon_image;
    }


}
