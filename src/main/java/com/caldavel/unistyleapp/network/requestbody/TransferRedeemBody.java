/*
 * Holds the credential, ticket record id, channel, store id and ticket amount for a transfer
 * redemption request.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class TransferRedeemBody {
	private Credential credential;
	private int channel;
	private String ticket_record_id;
	private String ticket_amount;
	private String store_id;

	/**
	 * The parameter order differs from the field order: channel comes third and ticket_amount
	 * last.
	 */
	public TransferRedeemBody(Credential credential, String ticket_record_id, int channel, String store_id,
			String ticket_amount) {
		this.credential = credential;
		this.ticket_record_id = ticket_record_id;
		this.channel = channel;
		this.store_id = store_id;
		this.ticket_amount = ticket_amount;
	}
}
