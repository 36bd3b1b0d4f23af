/*
 * Gives one page of bonus history records, and the offset of the next page, from a history query
 * reply.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.BonusHistoryInfo;

import java.util.List;

public class BonusHistoryQueryResponse extends RcRm {

	private Results results;

	/**
	 * Returns null, not an empty list, when results is absent.
	 */
	public List<BonusHistoryInfo> getBonusHistoryList() {
		if (results == null) {
			return null;
		}
		return results.bonus_history;
	}

	public int getNextOffset() {
		return results.next;
	}

	@SuppressWarnings("unused")
	private class Results {
		List<BonusHistoryInfo> bonus_history;
		int next;
	}
}
