/*
 * Reads a member's bonus summary: points, gift eligibility, current and real levels, the gap and
 * amount to the next level, cost, value, point and a summary list. Most getters fall back when
 * results is absent: an empty string for text, false, 0 for the current level, -1 for the gap, the
 * next-level amount and the real level, and null for the list.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.BonusSummary;

import java.util.List;

public class BonusSummaryResponse extends RcRm {

	public Results results;

	public String getTotalPoints() {
		return results == null ? "" : results.total_points;
	}

	public String getGetGiftPoints() {
		return results == null ? "" : results.get_gift_points;
	}

	public boolean isCanGetGift() {
		return results == null ? false : results.is_can_get_gift;
	}

	public int getCurrentMemberLevel() {
		return results == null ? 0 : results.current_member_level;
	}

	/**
	 * next_level_gap is an Integer, so a value the reply leaves null maps to -1 instead of reading
	 * as 0.
	 */
	public int getNextLevelGap() {
		if (results != null && results.next_level_gap != null) {
			return results.next_level_gap;
		}
		return -1;
	}

	public String getCost() {
		return results == null ? "" : results.cost;
	}

	public String getValue() {
		return results == null ? "" : results.value;
	}

	public String getPoint() {
		return results == null ? "" : results.point;
	}

	public int getNextLevelAmount() {
		if (results != null && results.next_level_amount != null) {
			return results.next_level_amount;
		}
		return -1;
	}

	public int getRealMemberLevel() {
		if (results == null) {
			return -1;
		}
		// -1 means the backend sent no real level; fall back to the current one
		if (results.real_member_level == -1) {
			return results.current_member_level;
		}

		return results.real_member_level;
	}

	public List<BonusSummary> getBonusSummaryList() {
		return results == null ? null : results.bonus_summary;
	}
	public int getMemberSalesAmount() {
		return results.member_sales_amount;
	}

	@SuppressWarnings("unused")
	public class Results {
		String total_points;
		String get_gift_points;
		boolean is_can_get_gift;
		int current_member_level;
		int real_member_level;
		Integer next_level_gap;
		String cost;
		String value;
		String point;
		Integer next_level_amount;
		List<BonusSummary> bonus_summary;
		int member_sales_amount;

		/**
		 * Presets the -1 marker that getRealMemberLevel tests, so a level the reply does not
		 * overwrite keeps -1 rather than the int default of 0.
		 */
		private Results() {
			real_member_level = -1;
		}
	}
}
