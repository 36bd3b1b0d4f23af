/*
 * Serializable pair of string lists, field_00001 and field_00002, exposed through plain getters
 * and setters. Lists are stored and returned by reference, so changes made through a returned list
 * show up in this object.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;
import java.util.List;

public class MrNewsItemSearch implements Serializable {

    public List<String> getField_00001() {
        return field_00001;
    }

    public void setField_00001(List<String> field_00001) {
        this.field_00001 = field_00001;
    }

    public List<String> getField_00002() {
        return field_00002;
    }

    public void setField_00002(List<String> field_00002) {
        this.field_00002 = field_00002;
    }

    private List<String> field_00001;
    private List<String> field_00002;
}
