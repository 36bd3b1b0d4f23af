package com.caldavel.unistyleapp.data;

/**
 * Count and point total of the selected bank gift items.
 */
public class DataBankGiftSelect {
    private int count;
    private int total;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
