/*
 * Reads total points, bonus sections and the next page offset from a bonus search reply, with
 * fallback values when results is absent.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.BonusSectionItem;

import java.util.List;

public class BonusSearchResponse extends RcRm {

	private Results results;
	private String next;

	public String getTotalPoints() {
		if (results == null) {
			return "";
		}
		return results.total_points;
	}

	public List<BonusSectionItem> getBonusSectionList() {
		if (results == null) {
			return null;
		}
		return results.bonus_section;
	}

	/**
	 * Returns -1 when results is absent; otherwise returns results.next, which stays 0 if nothing
	 * overwrote it.
	 */
	public int getNextOffset() {
		if (results == null) {
			return -1;
		}
		return results.next;
	}

	@SuppressWarnings("unused")
	private class Results {
		List<BonusSectionItem> bonus_section;
		String total_points;
		int next;
	}
}
