/*
 * Exposes the single bonus_info item of a bonus detail reply, or null when the reply has no
 * results object.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.BonusInfoItem;

public class BonusDetailResponse extends RcRm {
	private Results results;

	public BonusInfoItem getBonusInfoDetail() {
		if (results == null) {
			return null;
		}
		return results.bonus_info;
	}

	@SuppressWarnings("unused")
	private class Results {
		public BonusInfoItem bonus_info;
	}
}
