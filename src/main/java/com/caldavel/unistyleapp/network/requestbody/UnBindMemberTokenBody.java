/*
 * Wraps a single user token, stored as client_token, for an unbind request.
 */
package com.caldavel.unistyleapp.network.requestbody;

public class UnBindMemberTokenBody {

	String client_token;
	public UnBindMemberTokenBody(String userToken) {
		this.client_token = userToken;
	}
}
