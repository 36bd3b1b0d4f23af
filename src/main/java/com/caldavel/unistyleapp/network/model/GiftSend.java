/*
 * Public-field holder for sending a gift: batch, points given, name and ticket type.
 */
package com.caldavel.unistyleapp.network.model;

public class GiftSend {

    public String batch_id;
    public int give_point;
    public String present_name;
    public int ticket_type;
}
