package com.caldavel.unistyleapp.data;

import java.io.Serializable;

/**
 * A coupon bought with points. end marks one that can no longer be exchanged.
 */
public class DataPointCoupon implements Serializable {
    private String name;
    private int point;
    private boolean end;

    public String getName() {
        return name;
    }

    public int getPoint() {
        return point;
    }

    public boolean isEnd() {
        return end;
    }
}
