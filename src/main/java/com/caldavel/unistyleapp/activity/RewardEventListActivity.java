/*
 * Shows the member's reward events in a paged list and opens RewardPointsActivity for a tapped
 * event. Every resume starts a fresh load at offset 0, and every pause cancels the pending call
 * and drops the list, the adapter and the offset, so the screen rebuilds from the server each
 * time. Each successful page stores the next offset and appends its items. Scrolling near the end
 * asks for that offset while it is above zero.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.RewardEventAdapter;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.RewardEventInfoItem;
import com.caldavel.unistyleapp.network.request.RewardSearchRequest;
import com.caldavel.unistyleapp.network.response.RewardSearchResponse;
import com.caldavel.unistyleapp.ui.EndlessScrollListener;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardEventListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.navbar)
    NavBar navBar;

    @BindView(R.id.listview)
    ListView mListView;

    @BindView(R.id.tv_no_data)
    TextView mEmptyView;

    @BindView(R.id.big_progress_bar)
    ViewGroup progressBar;

    /**
     * Holds all loaded pages; it is null until the first page arrives and again after onPause.
     */
    private List<RewardEventInfoItem> mDataList;

    private RewardEventAdapter mAdapter;

    /**
     * Offset the server returned for the next page; zero stops further loading.
     */
    private int mNextOffset = 0;

    /**
     * The pending request, kept so onPause can cancel it.
     */
    private Call<RewardSearchResponse> mCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        ButterKnife.bind(this);

        navBar.setTitle(getString(R.string.title_reward));

        mEmptyView.setText(getString(R.string.bonus_gift_empty));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadRewardSearchRequest();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here makes onFailure run with a cancelled call, which it ignores, so leaving
        // the screen shows no network error.
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
        if (mDataList != null){
            mDataList.clear();
            mDataList = null;
        }
        if(mAdapter != null){
            mAdapter = null;
        }
        mNextOffset = 0;
    }

    private void loadRewardSearchRequest() {
        loadRewardSearchRequest(0);
    }

    private void loadRewardSearchRequest(int offset) {
        if (NetworkManager.isOnline(this)) {
            progressBar.setVisibility(View.VISIBLE);
            // Each page is requested by user token, store id and offset.
            mCall = new RewardSearchRequest(MemberHelper.getUserToken(this), new GeneralSetting(this).getStoreId(), offset).loadDataFromNetwork();
            mCall.enqueue(new Callback<RewardSearchResponse>() {
                @Override
                public void onResponse(Call<RewardSearchResponse> call, final Response<RewardSearchResponse> response) {
                    progressBar.setVisibility(View.GONE);

                    if (response.body() == null) {
                        return;
                    }

                    RC.handleCommonRC(RewardEventListActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            // The offset is stored before the list is shown, so the scroll
                            // listener built in setupViews sees the new value.
                            mNextOffset = response.body().getNextOffset();
                            List<RewardEventInfoItem> list = response.body().getRewardEventInfoList();
                            setupViews(list);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }

                @Override
                public void onFailure(Call<RewardSearchResponse> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                    NetworkManager.showNetworkNotAvaliable(RewardEventListActivity.this);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    private void setupViews(List<RewardEventInfoItem> list) {
        // A null list shows the empty text but keeps any rows already loaded.
        if (list == null) {
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        mEmptyView.setVisibility(View.GONE);

        // The first page's list becomes the backing list itself, and later pages are appended to
        // it; for example, a page of 20 and then 20 more give 40 rows.
        if (mDataList == null) {
            mDataList = list;
        } else {
            mDataList.addAll(list);
        }

        // The adapter is created once per load cycle; after that it is only refreshed with the
        // grown list.
        if (mAdapter == null) {
            mAdapter = new RewardEventAdapter(this, mDataList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.resetData(mDataList);
            mAdapter.notifyDataSetChanged();
        }

        mListView.setEmptyView(mEmptyView);
        mListView.setOnItemClickListener(this);
        // A new listener replaces the old one on every page. Returning false when mNextOffset is 0
        // tells it that no more data is coming.
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener() {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                if(mNextOffset > 0){
                    loadRewardSearchRequest(mNextOffset);
                    return true;
                }
                return false;
            }
        };
        mListView.setOnScrollListener(endlessScrollListener);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, RewardPointsActivity.class);
        // The position indexes mDataList directly, which matches the adapter rows because the
        // adapter was given this same list.
        Bundle bundle = RewardPointsActivity.newBundle(mDataList.get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
