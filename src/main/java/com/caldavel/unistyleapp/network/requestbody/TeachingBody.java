/*
 * Holds a single type string passed to the constructor.
 */
package com.caldavel.unistyleapp.network.requestbody;

public class TeachingBody {
    private String type ;
    public TeachingBody(String type){
        this.type = type;
    }
}
