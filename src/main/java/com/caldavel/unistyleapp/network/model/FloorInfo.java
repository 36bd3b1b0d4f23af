/*
 * Serializable floor record with private fields and getters, where only map_image also has a
 * setter and the int fields default to 0.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;

public class FloorInfo implements Serializable{

    private int id;
    private int building_id;
    private int store_id;
    private String title;
    private String summary;
    private String content;
    private int sorting_rank;
    private FeatureImage feature_image;
    private Image map_image;

    public int getId() {
        return id;
    }

    public int getBuilding_id() {
        return building_id;
    }

    public int getStore_id() {
        return store_id;
    }

    /**
     * The title, summary and content getters return an empty string for null, while getMap_image
     * returns null as stored.
     */
    public String getTitle() {
        return (title == null) ? "" : title;
    }

    /**
     * When no image is set, returns a new empty FeatureImage on each call.
     */
    public FeatureImage getFeatureImage() {
        return (feature_image == null) ? new FeatureImage() : feature_image;
    }

    public String getSummary() {
        return (summary == null) ? "" : summary;
    }

    public String getContent() {
        return (content == null) ? "" : content;
    }

    public Image getMap_image() {
        return map_image;
    }

    public void setMap_image(Image map_image) {
        this.map_image = map_image;
    }
}
