/*
 * Describes one store: id, code, text, image, address, location, telephone, sort rank, publish
 * status, read count and a category bundle. Accessors add small defaults: the image and telephone
 * getters never return null, while the three list getters reach through category.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreInfo implements Serializable {

    public int id;
    public String code;
    public String title;
    private FeatureImage feature_image;
    public String summary;
    public String content;
    public Address address;
    public Location location;
    public Tel tel;
    public int sorting_rank;
    public String publish_statush;
    public String read_count;
    public StoreCategory category;

    public String getContent(){
        return content;
    }

    /**
     * Returns "" when no image is set, otherwise delegates to FeatureImage for the URL.
     */
    public String getFeatureImageUrl(){
        return feature_image != null ? feature_image.getFeatureImageUrl() : "";
    }

    /**
     * Returns a new empty FeatureImage when none is set; that object is not stored back.
     */
    public FeatureImage getFeature_image() {
        return feature_image == null ? new FeatureImage() : feature_image;
    }

    public void setFeature_image(FeatureImage feature_image) {
        this.feature_image = feature_image;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * A missing telephone yields a fresh empty Tel per call, not kept on the store.
     */
    public Tel getTel() {
        return tel == null ? new Tel() : tel;
    }

    public void setTel(Tel tel) {
        this.tel = tel;
    }

    /**
     * Requires category to be set first; with category null, this and the two brand list getters
     * throw NullPointerException.
     */
    public ArrayList<NewsCategory> getNewsCategory() {
        return category.news;
    }

    public ArrayList<BrandInfo> getBrandFloorList(){
        return category.brand_floor;
    }

    public ArrayList<BrandInfo> getBrandTypeList(){
        return category.brand_type;
    }

    public void setCategory(StoreCategory category) {
        this.category = category;
    }

    public StoreCategory getCategory() {
        return category;
    }

    @Override
    public String toString() {
        // Prints the raw feature_image field, so a missing image appears as null here even though
        // the getters substitute an empty one.
        return "StoreInfo{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", title='" + title + '\'' +
                ", feature_image=" + feature_image +
                ", summary='" + summary + '\'' +
                ", content='" + content + '\'' +
                ", address=" + address +
                ", location=" + location +
                ", tel=" + tel +
                ", sorting_rank=" + sorting_rank +
                ", publish_statush='" + publish_statush + '\'' +
                ", read_count='" + read_count + '\'' +
                ", category=" + category +
                '}';
    }
}
