/*
 * Returns the opgid from an identifier check reply, giving an empty string, never null, when
 * results or opgid is absent.
 */
package com.caldavel.unistyleapp.network.response;

@SuppressWarnings("unused")
public class IdentifierCheckResponse extends RcRm {

	private Results results;

	public String getOPGid() {
		if (results != null) {
			return results.getOpgid();
		}
		return "";
	}

	public class Results {
		private String opgid;

		public String getOpgid() {
			return opgid == null ? "" : opgid;
		}
	}
}
