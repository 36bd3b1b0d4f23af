package com.caldavel.unistyleapp.data;

import java.io.Serializable;

public class DataComsumeRecord implements Serializable {
    private String name;
    private String invNo;
    private String dt;
    private int amount;

    public String getName() {
        return name;
    }

    public String getInvNo() {
        return invNo;
    }

    public String getDt() {
        return dt;
    }

    public int getAmount() {
        return amount;
    }
}
