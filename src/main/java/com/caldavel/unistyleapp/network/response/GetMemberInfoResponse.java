/*
 * Exposes the member's UserInfo from a reply, or null when the reply has no results object.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.UserInfo;

public class GetMemberInfoResponse extends RcRm {
	private Results results;

	public UserInfo getUserInfo() {
		if (results == null) {
			return null;
		}
		return results.user_info;
	}

	public class Results {
		private UserInfo user_info;
	}
}
