package com.caldavel.unistyleapp.data;

/**
 * One EDM grid cell. status 0 means not downloaded, 1 downloaded.
 */
public class DataEDM {
    private int imgRes;
    private String name;
    private int status;

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
