/*
 * Serializable card record with public string fields, plus card_image of type Image.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;

public class Card implements Serializable {

    public String card_number;
    public String card_kind;
    public String card_name;
    public String card_description;
    public String card_status;
    public String card_start_date;
    public String card_end_date;
    public String card_apply_date;
    public Image card_image;
    public String card_note;
    public String member_id;
    public String card_url;
    public String qrcodeImagePath;
    public String barcodeImagePath;

    /**
     * Sets every field except qrcodeImagePath and barcodeImagePath, which stay null. Here card_url
     * comes before member_id, unlike the field order, and since both are strings, swapping them at
     * a call site still compiles.
     */
    public Card(String card_number, String card_kind, String card_name, String card_description, String card_status,
                String card_start_date, String card_end_date, String card_apply_date, Image card_image, String card_note,
                String card_url,String member_id) {
        super();
        this.card_number = card_number;
        this.card_kind = card_kind;
        this.card_name = card_name;
        this.card_description = card_description;
        this.card_status = card_status;
        this.card_start_date = card_start_date;
        this.card_end_date = card_end_date;
        this.card_apply_date = card_apply_date;
        this.card_image = card_image;
        this.card_note = card_note;
        this.card_url = card_url;
        this.member_id = member_id;
    }

}
