/*
 * Wraps a single UserInfo object, stored as user_info, as a request body.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.UserInfo;

public class UserInfoBody {
	private UserInfo user_info;

	public UserInfoBody(UserInfo userInfo) {
		this.user_info = userInfo;
	}
}
