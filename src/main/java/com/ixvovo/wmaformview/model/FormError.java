package com.ixvovo.wmaformview.model;

/**
 * One failing form item in FormViewAdapter.getErrorMsg's JSON: its type and its error message.
 */
public class FormError {

    private String type;
    private String errorMsg;

    public void setType(String type) {
        this.type = type;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
