/*
 * Builds one list from three independent network calls: web games, reward events for the
 * configured store, and invoice lottery events. Each source is kept in its own list, and
 * refreshList merges them in a fixed order whenever any call succeeds. All three calls rerun on
 * every onResume. When the device is offline, nothing loads and a notice shows instead. Only the
 * games call drives the progress cover. A tap dispatches on the entry's type: 1 opens
 * RewardPointsActivity with the event, 2 opens LotteryActivity, and any other value builds a game
 * URL and opens GameWebActivity through DataHolder.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.GameListAdapter;
import com.caldavel.unistyleapp.helper.DataHolder;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.GameInfo;
import com.caldavel.unistyleapp.network.model.InvoiceEvent;
import com.caldavel.unistyleapp.network.model.NewGameInfo;
import com.caldavel.unistyleapp.network.model.RewardEventInfoItem;
import com.caldavel.unistyleapp.network.request.GetGameListRequest;
import com.caldavel.unistyleapp.network.request.InvoiceEventRequest;
import com.caldavel.unistyleapp.network.request.RewardSearchRequest;
import com.caldavel.unistyleapp.network.response.GameListResponse;
import com.caldavel.unistyleapp.network.response.InvoiceEventResponse;
import com.caldavel.unistyleapp.network.response.RewardSearchResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The entertainment list (娛樂體驗): web games from Config/GameList, then the reward events and an
 * open invoice lottery. A game opens in GameWebActivity, a reward event in RewardPointsActivity and
 * the lottery in LotteryActivity.
 */
public class NewGameActivity extends BaseActivity {

    private ListView mListView;
    private TextView mEmptyView;
    private ViewGroup progressBar;

    /**
     * Per-source lists. A success callback clears and refills only its own list, and failure
     * callbacks change nothing. So a late or failed response from one source never wipes the
     * others' entries.
     */
    private final List<NewGameInfo> mGames = new ArrayList<>();
    private final List<NewGameInfo> mRewards = new ArrayList<>();
    private final List<NewGameInfo> mLotteries = new ArrayList<>();
    /**
     * The adapter's backing list, rebuilt by refreshList as games, then rewards, then lotteries.
     * ListView positions index straight into it.
     */
    private final List<NewGameInfo> mDataList = new ArrayList<>();
    private GameListAdapter mAdapter;

    public static void launch(FragmentActivity from) {
        from.startActivity(new Intent(from, NewGameActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((NavBar) findViewById(R.id.navbar)).setTitle(R.string.title_game);
        mListView = findViewById(R.id.listview);
        mEmptyView = findViewById(R.id.tv_no_data);
        progressBar = findViewById(R.id.big_progress_bar);
        mEmptyView.setText(R.string.game_empty);

        mAdapter = new GameListAdapter(this, mDataList);
        mListView.setAdapter(mAdapter);
        // The empty text shows whenever the adapter has no items, including before any response
        // arrives.
        mListView.setEmptyView(mEmptyView);
        mListView.setOnItemClickListener((parent, view, position, id) -> onGameClick(mDataList.get(position)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Offline, none of the three loads run, so the list keeps whatever the last resume loaded.
        if (!NetworkManager.isOnline(this)) {
            NetworkManager.showNetworkNotAvaliable(this);
            return;
        }
        // The three requests run in parallel, and their callbacks may arrive in any order. The
        // fixed concatenation in refreshList keeps the displayed order the same either way.
        loadGameList();
        loadRewardEvents();
        loadInvoiceEvent();
    }

    private void loadGameList() {
        progressBar.setVisibility(View.VISIBLE);
        new GetGameListRequest(MemberHelper.getUserToken(this)).loadDataFromNetwork().enqueue(new Callback<GameListResponse>() {
            @Override
            public void onResponse(Call<GameListResponse> call, final Response<GameListResponse> response) {
                progressBar.setVisibility(View.GONE);
                // The progress cover is hidden before the checks, so it comes down on every
                // response. A missing body, a failing RC or null results leaves the previous games
                // in place.
                if (response.body() == null || !RC.isSuccess(response.body().getRC()) || response.body().getResults() == null) return;
                mGames.clear();
                for (GameInfo game : response.body().getData()) {
                    mGames.add(new NewGameInfo(game, game.getTitle(), game.getImg(), game.getBegin_time(), game.getEnd_time()));
                }
                refreshList();
            }

            @Override
            public void onFailure(Call<GameListResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void loadRewardEvents() {
        // Reward events are searched for the store saved in GeneralSetting. A failure is ignored,
        // and the earlier rewards stay listed.
        new RewardSearchRequest(MemberHelper.getUserToken(this), new GeneralSetting(this).getStoreId(), 0)
                .loadDataFromNetwork().enqueue(new Callback<RewardSearchResponse>() {
                    @Override
                    public void onResponse(Call<RewardSearchResponse> call, Response<RewardSearchResponse> response) {
                        if (response.body() == null || !RC.isSuccess(response.body().getRC())
                                || response.body().getRewardEventInfoList() == null) return;
                        mRewards.clear();
                        for (RewardEventInfoItem item : response.body().getRewardEventInfoList()) {
                            // Each event becomes an entry with its feature image URL and redeem
                            // window. The item itself is kept in the entry so a tap can pass it on
                            // to RewardPointsActivity.
                            mRewards.add(new NewGameInfo(item, item.getTitle(), item.getFeatureImage().getFeatureImageUrl(),
                                    item.getRedeemStartDatetime(), item.getRedeemEndDatetime()));
                        }
                        refreshList();
                    }

                    @Override
                    public void onFailure(Call<RewardSearchResponse> call, Throwable t) {
                    }
                });
    }

    private void loadInvoiceEvent() {
        new InvoiceEventRequest(MemberHelper.getUserToken(this)).loadDataFromNetwork().enqueue(new Callback<InvoiceEventResponse>() {
            @Override
            public void onResponse(Call<InvoiceEventResponse> call, Response<InvoiceEventResponse> response) {
                if (response.body() == null || !RC.isSuccess(response.body().getRC())
                        || response.body().getResults() == null || response.body().getInvoiceEvent() == null) return;
                // Events are filtered by state before being listed. For example, of three events
                // with states 0, 1 and 2, only the first and the last become entries.
                mLotteries.clear();
                for (InvoiceEvent event : response.body().getInvoiceEvent()) {
                    // As in GameActivity, state 1 means the lottery is not open.
                    if (event.state != 1) {
                        mLotteries.add(new NewGameInfo(event, event.getFeature_name(), event.getFeature_image().getFeatureImageUrl(),
                                event.getExchange_start_date(), event.getExchange_end_date()));
                    }
                }
                refreshList();
            }

            @Override
            public void onFailure(Call<InvoiceEventResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Rebuilds from scratch on each callback, so a source that reloads replaces its entries
     * instead of appending duplicates. For example, two games and one lottery put the lottery at
     * position 2. Once one reward arrives, the lottery moves to position 3.
     */
    private void refreshList() {
        mDataList.clear();
        mDataList.addAll(mGames);
        mDataList.addAll(mRewards);
        mDataList.addAll(mLotteries);
        mAdapter.notifyDataSetChanged();
    }

    private void onGameClick(NewGameInfo info) {
        // Type 1 is handled as a reward event and type 2 as a lottery. Any other value is treated
        // as a game, so its getGameInfo must be set.
        if (info.getType() == 1) {
            Intent intent = new Intent(this, RewardPointsActivity.class);
            intent.putExtras(RewardPointsActivity.newBundle(info.getRewardEventInfoItem()));
            startActivity(intent);
        } else if (info.getType() == 2) {
            startActivity(new Intent(this, LotteryActivity.class));
        } else {
            // As in GameActivity, the game page gets the member's account and token.
            String url = info.getGameInfo().getUrl() + "&account=" + MemberHelper.getAccount(this)
                    + "&user_access_token=" + MemberHelper.getUserToken(this);
            // GameWebActivity gets its title and URL from the DataHolder singleton, not from the
            // intent, so they must be set before it starts.
            DataHolder.getInstance().setWebViewParameters(info.getTitle(), "", url);
            startActivity(new Intent(this, GameWebActivity.class));
        }
    }
}
