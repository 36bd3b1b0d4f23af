/*
 * Runs in one of two modes, chosen by the ARG_IS_HISTORY extra. Both modes need a
 * RewardEventInfoItem under RewardGiftListActivity.ARG_REWARD_EVENT. Card mode fires two parallel
 * requests for the event: one for the member's available and maximum sticker counts, and one for
 * the gift sections. Each response calls setupCard, which rebuilds the grid adapter from the
 * fields that have arrived so far. History mode replaces the layout with two pager tabs kept in
 * step with a radio group. Coming back from the gift list with RESULT_REDEEM_SUCCESS reloads both
 * requests.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.RewardHistoryPageAdapter;
import com.caldavel.unistyleapp.adapter.RewardPointsAdapter;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.RewardEventInfoItem;
import com.caldavel.unistyleapp.network.request.RewardGiftSectionItem;
import com.caldavel.unistyleapp.network.request.RewardQueryPointsRequest;
import com.caldavel.unistyleapp.network.request.RewardSearchGiftRequest;
import com.caldavel.unistyleapp.network.requestbody.RewardSearchGiftResponse;
import com.caldavel.unistyleapp.network.response.RewardQueryPointsResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sticker card of one reward event: the member's stickers, the cells that earn a gift, and the
 * way to the event's gifts. A redeem there reports RESULT_REDEEM_SUCCESS and the card reloads. The
 * nav button opens the event's reward history.
 */
public class RewardPointsActivity extends BaseActivity {

    /**
     * RESULT_FIRST_USER is the first result code free for app use, so this cannot clash with
     * RESULT_OK or RESULT_CANCELED. The gift list must return this value for the card to reload.
     */
    public static final int RESULT_REDEEM_SUCCESS = RESULT_FIRST_USER;
    /** Opens the event's reward history (obtained and used) instead of its card. */
    public static final String ARG_IS_HISTORY = "arg_is_history";
    /**
     * Request code that identifies the gift list's result in onActivityResult.
     */
    private static final int REQ_GIFT_LIST = 98;

    private RewardEventInfoItem mRewardEventItem;
    private GridView mGridView;
    private TextView mTxtPoints;

    private int mAvailableReward;
    private int mMaxReward;
    /** Sticker counts that earn a gift, from the gift section titles ("5" for a 5-sticker gift). */
    private final ArrayList<String> mGiftIndexList = new ArrayList<>();

    /**
     * The key belongs to RewardGiftListActivity, so one bundle works for this activity and for the
     * gift list. NewGameActivity and the history button both build their intents with it.
     */
    public static Bundle newBundle(RewardEventInfoItem eventItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(RewardGiftListActivity.ARG_REWARD_EVENT, eventItem);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both modes read the event, so the extra is required: without it, getId or getTitle
        // throws.
        mRewardEventItem = getIntent().getParcelableExtra(RewardGiftListActivity.ARG_REWARD_EVENT);
        // History mode returns before the card layout is set, so mGridView and mTxtPoints stay
        // null there. loadRewardCard and setupCard belong to card mode only.
        if (getIntent().getBooleanExtra(ARG_IS_HISTORY, false)) {
            setupHistory();
            return;
        }
        setContentView(R.layout.activity_reward_points);
        NavBar navBar = findViewById(R.id.navbar);
        navBar.setTitle(R.string.title_reward);
        View rightView = LayoutInflater.from(this).inflate(R.layout.view_rightnav_text, null);
        TextView txtHistory = rightView.findViewById(R.id.btn_nav_text);
        txtHistory.setText(R.string.reward_history);
        // Starts a new instance with the same event plus the history flag, instead of switching
        // this one.
        txtHistory.setOnClickListener(v -> startActivity(new Intent(this, RewardPointsActivity.class)
                .putExtras(newBundle(mRewardEventItem)).putExtra(ARG_IS_HISTORY, true)));
        navBar.addViewToRight(rightView);
        mGridView = findViewById(R.id.grid_reward_points);
        mTxtPoints = findViewById(R.id.txt_reward_points);
        ((TextView) findViewById(R.id.txt_reward_title)).setText(mRewardEventItem.getTitle());
        ((TextView) findViewById(R.id.txt_reward_date)).setText(getString(R.string.reward_exchange_date,
                UniUtility.getDateDurationString(UniUtility.getDateString(mRewardEventItem.getRedeemStartDatetime()),
                        UniUtility.getDateString(mRewardEventItem.getRedeemEndDatetime()))));
        findViewById(R.id.btn_reward_gift_list).setOnClickListener(v -> {
            Intent intent = new Intent(this, RewardGiftListActivity.class);
            intent.putExtra(RewardGiftListActivity.ARG_REWARD_EVENT, mRewardEventItem);
            // Started for a result, so a redeem in the gift list can trigger a reload here.
            startActivityForResult(intent, REQ_GIFT_LIST);
        });
        loadRewardCard();
    }

    /**
     * Two tabs, obtained and used rewards, on the shared two-tab layout.
     */
    private void setupHistory() {
        setContentView(R.layout.activity_two_tabs);
        ((NavBar) findViewById(R.id.navbar)).setTitle(R.string.reward_history);
        ((RadioButton) findViewById(R.id.rb_left)).setText(R.string.reward_history_obtained);
        ((RadioButton) findViewById(R.id.rb_right)).setText(R.string.reward_history_used);
        final ViewPager pager = findViewById(R.id.pager);
        // The history pages are keyed by the event id alone.
        pager.setAdapter(new RewardHistoryPageAdapter(getSupportFragmentManager(), mRewardEventItem.getId()));
        final RadioGroup radioGroup = findViewById(R.id.rg);
        // The left button is page 0, and any other checked id is page 1. onPageSelected checks the
        // matching button back. Checking the button that is already checked does not call the
        // listener again, so the two listeners do not loop.
        radioGroup.setOnCheckedChangeListener((group, checkedId) ->
                pager.setCurrentItem(checkedId == R.id.rb_left ? 0 : 1, false));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                radioGroup.check(position == 0 ? R.id.rb_left : R.id.rb_right);
            }
        });
    }

    private void loadRewardCard() {
        if (!NetworkManager.isOnline(this)) {
            NetworkManager.showNetworkNotAvaliable(this);
            return;
        }
        // The token and store id are read once and shared by both requests.
        String token = MemberHelper.getUserToken(this);
        String storeId = new GeneralSetting(this).getStoreId();
        showProgressDialog();
        new RewardQueryPointsRequest(token, storeId, mRewardEventItem.getId()).loadDataFromNetwork()
                .enqueue(new Callback<RewardQueryPointsResponse>() {
                    @Override
                    public void onResponse(Call<RewardQueryPointsResponse> call, final Response<RewardQueryPointsResponse> response) {
                        dismissProgressDialog();
                        if (response.body() == null) return;
                        RC.handleCommonRC(RewardPointsActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                // These counts feed the grid. Before the first points response
                                // they are still 0, so if the gift sections arrive first, the grid
                                // is drawn with 0 available and 0 max.
                                mAvailableReward = response.body().getAvailableReward();
                                mMaxReward = response.body().getMaxReward();
                                setupCard();
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<RewardQueryPointsResponse> call, Throwable t) {
                        dismissProgressDialog();
                    }
                });
        // This request does not wait for the points request. Either one may finish first, so
        // setupCard runs up to twice per load.
        new RewardSearchGiftRequest(token, storeId, mRewardEventItem.getId()).loadDataFromNetwork()
                .enqueue(new Callback<RewardSearchGiftResponse>() {
                    @Override
                    public void onResponse(Call<RewardSearchGiftResponse> call, Response<RewardSearchGiftResponse> response) {
                        // A null body or section list keeps the previous gift indexes and leaves
                        // the card as it is.
                        if (response.body() == null || response.body().getRewardGiftSectionList() == null) return;
                        mGiftIndexList.clear();
                        for (RewardGiftSectionItem section : response.body().getRewardGiftSectionList()) {
                            if (section.getSectionTitle() != null) {
                                // Strips every non-digit. For example, the title 'Gift at 5
                                // stickers' becomes '5', while '5 + 1' becomes '51'. A title with
                                // no digits adds an empty string.
                                mGiftIndexList.add(section.getSectionTitle().replaceAll("\\D", ""));
                            }
                        }
                        setupCard();
                    }

                    @Override
                    public void onFailure(Call<RewardSearchGiftResponse> call, Throwable t) {
                    }
                });
    }

    private void setupCard() {
        mTxtPoints.setText(getString(R.string.reward_available_points, String.valueOf(mAvailableReward)));
        mTxtPoints.setVisibility(View.VISIBLE);
        // A new adapter is built each time instead of notifying a change, so the grid takes the
        // latest counts. It receives mGiftIndexList itself, which a reload clears and refills in
        // place.
        mGridView.setAdapter(new RewardPointsAdapter(this, mAvailableReward, mMaxReward, mGiftIndexList));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result, such as a cancelled gift list, leaves the card as it was.
        if (requestCode == REQ_GIFT_LIST && resultCode == RESULT_REDEEM_SUCCESS) {
            loadRewardCard();
        }
    }
}
