/*
 * Exposes the user access token and the has_set_recommanded flag from a binding reply, giving null
 * and false when results is absent.
 */
package com.caldavel.unistyleapp.network.response;

@SuppressWarnings("unused")
public class BoundResponse extends RcRm{
	private Results results;

	public String getUserToken(){
		if(results == null)
			return null;
		else
			return results.user_access_token;
	}

	public boolean hasSetRecommended(){
		if(results == null)
			return false;
		else
			return results.has_set_recommanded;
	}

	public class Results {
		private String user_access_token;
		private boolean has_set_recommanded;
	}
}
