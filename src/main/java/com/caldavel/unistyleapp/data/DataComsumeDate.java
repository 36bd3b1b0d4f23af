package com.caldavel.unistyleapp.data;

import java.io.Serializable;

/**
 * Date range of one consumption record page, as yyyy/MM/dd strings.
 */
public class DataComsumeDate implements Serializable {
    private String startDate;
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
