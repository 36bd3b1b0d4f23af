/*
 * Carries the credential, the old and new passwords, and the channel for a password change. Each
 * constructor argument goes into the snake_case field of the same meaning.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class UpdatePasswordBody {
	private Credential credential;
	private String old_password;
	private String new_password;
	private int channel;

	public UpdatePasswordBody(Credential credential, String oldPassword, String newPassword, int channel) {
		this.credential = credential;
		this.old_password = oldPassword;
		this.new_password = newPassword;
		this.channel = channel;
	}
}
