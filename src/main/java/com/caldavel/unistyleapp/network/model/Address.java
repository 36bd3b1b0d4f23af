/*
 * Serializable postal address in public fields; the four-argument constructor fills city, area,
 * road and street_addr and leaves zipcode null.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;

public class Address implements Serializable {

    public String city;
    public String area;
    public String road;
    public String street_addr;
    public String zipcode;

    /**
     * Concatenates with no separators and omits zipcode; a null part prints as "null", so
     * ("A","B","C",null) gives ABCnull.
     */
    public String getAddressString() {
        return city + area + road + street_addr;
    }

    public Address() {
        super();
    }

    public Address(String city, String area, String road, String street_addr) {
        super();
        this.city = city;
        this.area = area;
        this.road = road;
        this.street_addr = street_addr;
    }

}
