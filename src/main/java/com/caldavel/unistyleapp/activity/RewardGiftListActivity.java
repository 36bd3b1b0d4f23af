/*
 * Lists the gifts of one reward event, grouped by section, under a header showing the member's
 * available points. Each resume sends two independent requests, one for points and one for gift
 * sections; the gift result is flattened into head and item rows in mGiftsRowList and shown
 * through RewardGiftAdapter. Choosing a gift opens RewardGiftDetailActivity for a result, and a
 * successful redemption there makes this screen finish with
 * RewardPointsActivity.RESULT_REDEEM_SUCCESS. The row list is cleared on pause, so the next resume
 * rebuilds it from scratch.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.RewardGiftAdapter;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.RewardEventGiftItem;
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

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardGiftListActivity extends BaseActivity implements RewardGiftAdapter.GiftsItemOnClickListener {

    public static final String ARG_REWARD_EVENT = "arg_reward_event";
    public static final int REQ_GIFT_DETAIL = 99;

    @BindView(R.id.navbar)
    NavBar navBar;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.big_progress_bar)
    ViewGroup progressBar;
    @BindView(R.id.tv_no_data)
    TextView mEmptyView;
    @BindView(R.id.bonus_redeem_indicator)
    View mLine;

    /**
     * Event taken from the intent; its id is sent with both requests, and it is passed on to the
     * detail screen.
     */
    private RewardEventInfoItem mRewardEventItem;

    /**
     * Null until the first successful gift load creates the list header.
     */
    private TextView mHeaderView;

    private RewardGiftAdapter mAdapter;
    private RewardSearchGiftResponse mResponse;

    private ArrayList<RewardGiftAdapter.GiftsRow> mGiftsRowList;

    /**
     * Last points value from the server; it starts at 0 and the header shows that value until the
     * points request succeeds.
     */
    private int mAvailablePoints = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_list);
        ButterKnife.bind(this);
        navBar.setTitle(R.string.title_reward_gift_list);

        if (getIntent() != null) {
            mRewardEventItem = getIntent().getParcelableExtra(ARG_REWARD_EVENT);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The two requests run in parallel and may finish in either order; mAvailablePoints
        // together with the mHeaderView null check lets the header show the right value in both
        // cases.
        loadQueryPointsRequest();
        loadRewardGiftListRequest();
    }

    private void loadRewardGiftListRequest() {
        if (NetworkManager.isOnline(this)) {
            progressBar.setVisibility(View.VISIBLE);
            RewardSearchGiftRequest request = new RewardSearchGiftRequest(MemberHelper.getUserToken(this),
                    new GeneralSetting(RewardGiftListActivity.this).getStoreId(), mRewardEventItem.getId());
            request.loadDataFromNetwork().enqueue(new Callback<RewardSearchGiftResponse>() {
                @Override
                public void onResponse(Call<RewardSearchGiftResponse> call, final Response<RewardSearchGiftResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    // A null body only hides the spinner, with no empty view or message.
                    if(response.body()==null){
                        return;
                    }
                    RC.handleCommonRC(RewardGiftListActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            mResponse = response.body();
                            setupList();
                            setupViews();
                        }

                        @Override
                        public void onFail() {
                            // After a failed result code the empty view appears only when the
                            // response has no section list.
                            if (response.body().getRewardGiftSectionList() == null) {
                                showEmpty();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<RewardSearchGiftResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    private void loadQueryPointsRequest() {
        if (NetworkManager.isOnline(this)) {
            new RewardQueryPointsRequest(MemberHelper.getUserToken(this),
                    new GeneralSetting(RewardGiftListActivity.this).getStoreId(),
                    mRewardEventItem.getId()).loadDataFromNetwork().enqueue(new Callback<RewardQueryPointsResponse>() {
                @Override
                public void onResponse(Call<RewardQueryPointsResponse> call, final Response<RewardQueryPointsResponse> response) {
                    if (response.body() != null) {
                        RC.handleCommonRC(RewardGiftListActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                mAvailablePoints = response.body().getAvailableReward();
                                // If the gift load has not built the header yet, the value is only
                                // stored, and setupViews shows it when it creates the header.
                                if (mHeaderView != null) {
                                    setHeaderView();
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    } else {
                        Toast.makeText(RewardGiftListActivity.this, getString(R.string.api_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<RewardQueryPointsResponse> call, Throwable t) {

                }
            });

        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    private void setupViews() {
        if (mAdapter != null) {
            mAdapter = null;
        }
        mLine.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);

        // The header is inflated and added only on the first successful load; later loads reuse it
        // instead of stacking another one.
        if (mListView.getHeaderViewsCount() == 0) {
            mHeaderView = (TextView) getLayoutInflater().inflate(R.layout.view_reward_available_points, mListView, false);
            setHeaderView();
            // The false argument makes the header row not selectable.
            mListView.addHeaderView(mHeaderView, null, false);
        }

        // A new adapter is built over the shared row list on each load, and setEmptyView lets the
        // list switch to mEmptyView when the adapter has no rows.
        mAdapter = new RewardGiftAdapter(this, mGiftsRowList);
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(mEmptyView);
    }

    private void setHeaderView() {
        String inputTxt = String.valueOf(mAvailablePoints);
        Spannable spannable = new SpannableString(String.format(getString(R.string.reward_available_points), inputTxt));
        // Both spans assume the formatted points start at index 5 of the reward_available_points
        // text; for example, 120 points gives "120", and characters 5 to 8 get the primary color
        // and 1.2 times the size.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 5, 5 + inputTxt.length(), 33);
        spannable.setSpan(new RelativeSizeSpan(1.2f), 5, 5 + inputTxt.length(), 33);
        mHeaderView.setText(spannable);
    }

    private void showEmpty() {
        mLine.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    private void setupList() {
        if (mResponse != null && mResponse.getRewardGiftSectionList() != null) {
            if (mGiftsRowList == null) {
                mGiftsRowList = new ArrayList<>();
            }
            // Each section adds one head row followed by one item row per gift, so the adapter
            // sees a flat list; for example, two sections with 2 and 3 gifts give 7 rows.
            for (RewardGiftSectionItem item : mResponse.getRewardGiftSectionList()) {
                boolean hasAvailableRedeem=true;
                RewardGiftAdapter.GiftsSectionHeadRow headRow = new RewardGiftAdapter.GiftsSectionHeadRow(item.getSectionTitle(), true);
                mGiftsRowList.add(headRow);
                for (RewardEventGiftItem eventItem : item.getRewardEventGiftList()) {
                    // The section title is copied onto each gift so that the detail and success
                    // screens can show it.
                    eventItem.setSectionTitle(item.getSectionTitle());
                    RewardGiftAdapter.GiftSectionItemRow itemRow = new RewardGiftAdapter.GiftSectionItemRow(eventItem, this);
                    mGiftsRowList.add(itemRow);
                    // A head row can redeem only if every gift in its section has its redeem
                    // button enabled; one disabled gift turns it off, and a section with no gifts
                    // keeps true.
                    if(!eventItem.isRedeemButtonEnable()){
                        hasAvailableRedeem=false;
                    }
                }
                headRow.setCanRedeem(hasAvailableRedeem);
            }
        }
    }

    @Override
    public void onRedeemGift(RewardEventGiftItem item) {
        Intent it=new Intent(this,RewardGiftDetailActivity.class);
        // The event and the gift travel as parcelables in the extras that
        // RewardGiftDetailActivity.onResume reads.
        it.putExtras(RewardGiftDetailActivity.newBundle(mRewardEventItem,item));
        startActivityForResult(it,REQ_GIFT_DETAIL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen sets RESULT_OK only after a successful exchange; this screen then
        // passes RESULT_REDEEM_SUCCESS up and closes.
        if(requestCode==REQ_GIFT_DETAIL&&resultCode==RESULT_OK){
            setResult(RewardPointsActivity.RESULT_REDEEM_SUCCESS);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing here stops setupList from appending a second copy of the rows when the next
        // resume reloads them.
        if (mGiftsRowList != null) {
            mGiftsRowList.clear();
        }
    }
}
