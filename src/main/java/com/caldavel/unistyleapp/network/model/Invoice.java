/*
 * Serializable public-field record of one receipt: merchant, number, time, amount as an int, and
 * an isChosen selection flag.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;

public class Invoice implements Serializable {
    public String merchant_id;
    public String merchant_name;
    public String receipt_number;
    public String transaction_datetime;
    public int    consumption_amount;
    public boolean isChosen;
}
