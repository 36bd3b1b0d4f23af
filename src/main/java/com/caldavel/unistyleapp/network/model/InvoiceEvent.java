/*
 * Holds an invoice event's image, name, invoice and exchange date ranges, content, state and
 * countdown. Most String fields start as empty strings and state starts at 1, so values that are
 * never assigned keep those defaults; feature_name has no default and may be null.
 */
package com.caldavel.unistyleapp.network.model;

public class InvoiceEvent {
    public FeatureImage feature_image;
    public String feature_name;
    public String invoice_start_date="";
    public String invoice_end_date="";
    public String exchange_start_date="";
    public String exchange_end_date="";
    public String content="";
    public String state_description="";
    public String Active_ID="";
    public int state=1;
    public String invoice_countdown_day = "";

    /**
     * Returns a new empty FeatureImage when the field is null, building another one on every such
     * call.
     */
    public FeatureImage getFeature_image() {
        return feature_image == null ? new FeatureImage() : feature_image;
    }

    public String getFeature_name() {
        return feature_name;
    }

    public String getInvoice_start_date() {
        return invoice_start_date;
    }

    public String getInvoice_end_date() {
        return invoice_end_date;
    }

    public String getExchange_start_date() {
        return exchange_start_date;
    }

    public String getExchange_end_date() {
        return exchange_end_date;
    }

    public String getContent() {
        return content;
    }

    public String getState_description() {
        return state_description;
    }

    public String getActive_ID() {
        return Active_ID;
    }

    public int getState() {
        return state;
    }

    public String getInvoice_countdown_day() {
        return invoice_countdown_day;
    }
}
