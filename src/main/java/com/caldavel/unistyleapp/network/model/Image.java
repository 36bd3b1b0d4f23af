/*
 * Holds only the URL of an image the server sends.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;

public class Image implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
