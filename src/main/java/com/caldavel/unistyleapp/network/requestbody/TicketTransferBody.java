/*
 * Holds the credential, redeem code and card number for a ticket transfer request; all three are
 * set once in the constructor.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class TicketTransferBody {
	private Credential credential;
	private String redeem_code;
	private String cardno;

	public TicketTransferBody(Credential credential, String redeem_code, String cardno) {
		this.credential = credential;
		this.redeem_code = redeem_code;
		this.cardno = cardno;
	}

}
