/*
 * Request body for exchanging a VIP activity gift, holding the credential, site id, activity id,
 * present id and a credit card value. Every field is set in the constructor and has a plain getter
 * and setter, so a caller can change one field before sending without building a new body.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

/**
 * VIP 活動禮品兌換
 */
public class VipBankGiftExchangelBody {

    private Credential credential;
    private String site_id;
    private String active_id;
    private String present_id;
    private String credit_card;

    /**
     * All values are stored as given; no argument is checked for null or format, including
     * credit_card.
     */
    public VipBankGiftExchangelBody(Credential credential, String site_id, String active_id, String present_id, String credit_card) {
        this.credential = credential;
        this.site_id = site_id;
        this.active_id = active_id;
        this.present_id = present_id;
        this.credit_card = credit_card;
    }

    public Credential getCredential() {
        return credential;
    }

    public void setCredential(Credential credential) {
        this.credential = credential;
    }

    public String getSite_id() {
        return site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public String getActive_id() {
        return active_id;
    }

    public void setActive_id(String active_id) {
        this.active_id = active_id;
    }

    public String getPresent_id() {
        return present_id;
    }

    public void setPresent_id(String present_id) {
        this.present_id = present_id;
    }

    public String getCredit_card() {
        return credit_card;
    }

    public void setCredit_card(String credit_card) {
        this.credit_card = credit_card;
    }
}
