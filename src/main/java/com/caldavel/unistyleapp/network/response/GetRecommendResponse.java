/*
 * Returns the Recommended_code string held in the results of a recommendation reply.
 */
package com.caldavel.unistyleapp.network.response;

public class GetRecommendResponse extends RcRm{
	private Results results;

	public String getRecommendCode(){
		return results.Recommended_code;
	}

	@SuppressWarnings("unused")
	public class Results {
		private String Recommended_code;
	}
}
