/*
 * Carries the credential, a new password and the channel for a password change request; it has no
 * field for an old password.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class UpdateNoPasswordBody {
	private Credential credential;
	private String new_password;
	private int channel;

	public UpdateNoPasswordBody(Credential credential, String newPassword, int channel) {
		this.credential = credential;
		this.new_password = newPassword;
		this.channel = channel;
	}
}
