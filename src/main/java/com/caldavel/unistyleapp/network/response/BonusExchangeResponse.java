/*
 * Exposes the exchange time and the exchanged bonus item of a bonus exchange reply; both getters
 * return null when the reply has no results object.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.BonusInfoItem;

@SuppressWarnings("unused")
public class BonusExchangeResponse extends RcRm {
	private Results results;

	public String getExchangeTime() {
		if (results == null) {
			return null;
		}
		return results.exchange_time;
	}

	public BonusInfoItem getBonusInfoItem() {
		if (results == null) {
			return null;
		}
		return results.bonus_info;
	}

	private class Results {
		BonusInfoItem bonus_info;
		boolean exchange_result;
		String exchange_time;
	}
}
