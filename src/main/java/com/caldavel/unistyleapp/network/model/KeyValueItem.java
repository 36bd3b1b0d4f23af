package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;

/**
 * One key/value pair of a payment's tender content. Serializable so Parcel.writeList can write it.
 */
public class KeyValueItem implements Serializable {
    public String key;
    public String value;
}
