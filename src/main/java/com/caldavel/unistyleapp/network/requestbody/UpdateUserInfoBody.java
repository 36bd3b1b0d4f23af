/*
 * Carries the credential, a UserInfo object and the channel for a profile update. The UserInfo
 * reference is stored as given, so later changes to that object show in this body.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.model.UserInfo;

public class UpdateUserInfoBody {

	private Credential credential;
	private UserInfo user_info;
	private int channel;

	public UpdateUserInfoBody(Credential credential, UserInfo userInfo, int channel) {
		this.credential = credential;
		this.user_info = userInfo;
		this.channel = channel;
	}
}
