/*
 * Holds two card totals, spend and top-up, as ints behind plain getters and setters; unlike the
 * string amounts of each history row, these can be used in arithmetic directly.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;

public class RemainCardInfo implements Serializable {
    public int total_sale_amt;
    public int total_rec_sale_amt;

    public int getTotal_sale_amt() {
        return total_sale_amt;
    }

    public void setTotal_sale_amt(int total_sale_amt) {
        this.total_sale_amt = total_sale_amt;
    }

    public int getTotal_rec_sale_amt() {
        return total_rec_sale_amt;
    }

    public void setTotal_rec_sale_amt(int total_rec_sale_amt) {
        this.total_rec_sale_amt = total_rec_sale_amt;
    }
}
