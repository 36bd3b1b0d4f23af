/*
 * Serializable brand record whose subcategory list holds further BrandInfo objects, so one
 * instance can head a tree of any depth.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BrandInfo implements Serializable {

    public String id;
    public String title;
    private FeatureImage feature_image;
    public String content;
    public String url;
    public String floor;
    public String summary;
    public Tel tel;
    public boolean sticky;
    public int read_count;
    public String edit_datetime;
    public String online_datetime;
    public String offline_datetime;
    public String publish_status;
    public String code;
    public ArrayList<BrandInfo> subcategory;
    /**
     * When no image is set, returns a new empty FeatureImage on each call.
     */
    public FeatureImage getFeatureImage() {
        return (feature_image == null) ? new FeatureImage() : feature_image;
    }
    /**
     * Returns the stored list, which may be null, not a copy.
     */
    public ArrayList<BrandInfo> getSubcategory() {
        return subcategory;
    }
}
