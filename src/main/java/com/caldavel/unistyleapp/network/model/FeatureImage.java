package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;

/**
 * An image the server hosts: its URL and pixel size. Empty (null URL, 0 x 0) when built with no
 * arguments.
 */
public class FeatureImage implements Serializable {
    private String url;
    private int width;
    private int height;

    public FeatureImage() {
    }

    public FeatureImage(int width, int height, String url) {
        this.width = width;
        this.height = height;
        this.url = url;
    }

    public String getFeatureImageUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
