/*
 * Exposes a game list reply both as its whole Results object and as the game_info list inside it.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.GameInfo;

import java.util.List;

public class GameListResponse extends RcRm {
	private Results results;

	public Results getResults() {
		return results;
	}

	public List<GameInfo> getData(){
		return results.game_info;
	}

	@SuppressWarnings("unused")
	public class Results {
		private List<GameInfo> game_info;
		private Results() {
		}
	}
}
