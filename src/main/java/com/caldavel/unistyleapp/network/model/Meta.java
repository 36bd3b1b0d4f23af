/*
 * Key/type/value entry with an optional image; the image getters return an empty string for the
 * URL and 0 for width and height when no image is set.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;

public class Meta implements Serializable {
    public String key;
    public String type;
    public String value;
    private FeatureImage image;

    public String getImageUrl() {
        return image != null ? image.getFeatureImageUrl() : "";
    }

    public int getImageWidth() {
        return image != null ? image.getWidth() : 0;
    }

    public int getImageHeight() {
        return image != null ? image.getHeight() : 0;
    }
}
