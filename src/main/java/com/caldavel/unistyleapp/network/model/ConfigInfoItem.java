package com.caldavel.unistyleapp.network.model;

/**
 * One CMS config entry. Settings are read by key; grouped entries (payment, friendly links, food
 * order) are picked by title, so title must not be null.
 */
public class ConfigInfoItem {
    private String key;
    private String type;
    private String title;
    private String value;
    private Image image;
    private int sorting_rank;
    private String edit_datetime;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * May return null when the entry has no image.
     */
    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public int getSorting_rank() {
        return sorting_rank;
    }

    public void setSorting_rank(int sorting_rank) {
        this.sorting_rank = sorting_rank;
    }

    public String getEdit_datetime() {
        return edit_datetime;
    }

    public void setEdit_datetime(String edit_datetime) {
        this.edit_datetime = edit_datetime;
    }
}
