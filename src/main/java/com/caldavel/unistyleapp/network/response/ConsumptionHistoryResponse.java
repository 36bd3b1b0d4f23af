package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.ConsumptionHistoryItem;

import java.util.List;

public class ConsumptionHistoryResponse extends RcRm {

	private Results results;

	@SuppressWarnings("unused")
	public class Results {
		List<ConsumptionHistoryItem> consumption_history;
	}

	/**
	 * Returns null, not an empty list, when results is missing. Otherwise returns
	 * consumption_history as parsed, which may itself be null.
	 */
	public List<ConsumptionHistoryItem> getConsumptionHistoryList() {
		if (results == null) {
			return null;
		}
		return results.consumption_history;
	}
}
