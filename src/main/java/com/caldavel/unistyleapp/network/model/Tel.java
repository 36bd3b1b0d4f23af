/*
 * Holds a telephone number as area code, number and extension, and formats it for display or for
 * dialing.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;

public class Tel implements Serializable {
    public String area_code;
    public String number;
    public String ext;

    public Tel(){

    }

    public Tel(String areaCode, String number) {
        area_code = areaCode;
        this.number = number;
    }

    /**
     * For area_code "02" and number "23456789": length 8 exceeds 5, so the result is "(02)
     * 2345-6789"; numbers of 5 or fewer characters stay unsplit.
     */
    public String getTelString(){
        String areaCode = area_code == null ? "" : "(" + area_code + ") ";
        String number = this.number;
        if(this.number != null && this.number.length() > 5){
            number = this.number!= null ? this.number.substring(0, 4) + "-" + this.number.substring(4) : "";
        }
        return areaCode + number;
    }

    public String getDialString(){
        String areaCode = area_code == null ? "" : area_code;
        String number = this.number != null ? this.number : "";
        return areaCode + number;
    }

}
