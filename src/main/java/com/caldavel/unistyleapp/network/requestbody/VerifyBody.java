/*
 * Carries the credential, a code, the channel and a verify type for a verification request, each
 * stored as given.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class VerifyBody {
	private Credential credential;
	private String code;
	private int channel;
	private int verify_type;

	public VerifyBody(Credential credential, String code, int channel, int verify_type) {
		this.credential = credential;
		this.code = code;
		this.channel = channel;
		this.verify_type = verify_type;
	}
}
