package com.caldavel.unistyleapp.data;

public class DataMonth {
    private int month;
    private boolean selected;

    public int getMonth() {
        return month;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
