/*
 * Pairs an option id with its display title; both getters return "" in place of null, so callers
 * such as DrawerItemData.getOptionInfo never receive null from them.
 */
package com.ixvovo.wmaformview.model.drawer;

public class OptionInfo {

    private String id;
    private String title;

    public OptionInfo(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
