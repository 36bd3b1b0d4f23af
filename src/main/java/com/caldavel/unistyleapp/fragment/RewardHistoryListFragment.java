/*
 * Loads and shows a paged reward history for one event, either obtained or used rewards. The first
 * page is requested when the view is created. Each response goes through RC.handleCommonRC, and on
 * success the next offset is stored and setupViews appends the page and installs an endless-scroll
 * listener that asks for that offset while it is positive. Every request carries the user token,
 * store id, event id, today's date, type and offset.
 */
package com.caldavel.unistyleapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.RewardHistoryAdapter;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.RewardHistoryInfo;
import com.caldavel.unistyleapp.network.request.RewardQueryHistoryRequest;
import com.caldavel.unistyleapp.network.response.RewardQueryHistoryResponse;
import com.caldavel.unistyleapp.ui.EndlessScrollListener;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class RewardHistoryListFragment extends Fragment {

    /**
     * Type values sent to the server; onCreate falls back to OBTAINED when the argument is
     * missing.
     */
    public static int OBTAINED = 1;
    public static int USED = 2;
    /**
     * Bundle keys written by newInstance and read in onCreate.
     */
    private static String ARG_REWARD_TYPE = "arg_reward_type";
    private static String ARG_REWARD_EVENT_ID = "arg_reward_event_id";

    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.circle_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_no_data)
    TextView mEmptyView;
    /**
     * Stays 0, matching neither type, when there is no arguments Bundle at all.
     */
    private int mType;
    private String mEventId;
    /**
     * Offset from the last successful page; more is loaded only while it is above 0.
     */
    private int mNextOffset;
    /**
     * Null until the first non-empty page, which then becomes this list; later pages are appended.
     */
    private ArrayList<RewardHistoryInfo> mRewardHistoryList;
    private RewardHistoryAdapter mAdapter;

    public RewardHistoryListFragment() {
    }

    public static RewardHistoryListFragment newInstance(String eventId, int type) {
        RewardHistoryListFragment fragment = new RewardHistoryListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REWARD_TYPE, type);
        args.putString(ARG_REWARD_EVENT_ID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_REWARD_TYPE, OBTAINED);
            mEventId = getArguments().getString(ARG_REWARD_EVENT_ID, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        // Requests the first page each time the view is created.
        loadRewardHistoryRequest(0);
        return view;
    }

    private void loadRewardHistoryRequest(final int offset) {
        // Offline, only a notice is shown and nothing is loaded.
        if (NetworkManager.isOnline(getActivity())) {
            mProgressBar.setVisibility(View.VISIBLE);
            new RewardQueryHistoryRequest(MemberHelper.getUserToken(getActivity()), new GeneralSetting(getActivity()).getStoreId(),
                    mEventId, getCurrentDate(), mType, offset).loadDataFromNetwork().enqueue(new Callback<RewardQueryHistoryResponse>() {
                @Override
                public void onResponse(Call<RewardQueryHistoryResponse> call, final Response<RewardQueryHistoryResponse> response) {
                    mProgressBar.setVisibility(View.GONE);
                    if (response.body() == null) {
                        return;
                    }
                    RC.handleCommonRC(getActivity(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            // The cast needs the parsed list to be an ArrayList; a null list makes
                            // setupViews show the empty text.
                            ArrayList<RewardHistoryInfo> rewardHistoryList = (ArrayList<RewardHistoryInfo>) response.body().getRewardHistoryList();
                            mNextOffset = response.body().getNextOffset();
                            setupViews(rewardHistoryList);
                        }

                        @Override
                        public void onFail() {
                            // The empty text is set here and in setupViews because onCreateView
                            // leaves the bound TextView's text unchanged.
                            mEmptyView.setText(getString(R.string.empty_reward_history));
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onFailure(Call<RewardQueryHistoryResponse> call, Throwable t) {
                    // Transport failure only hides the spinner.
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(getContext());
        }
    }

    /**
     * Today's date on the device clock, formatted as four-digit year, two-digit month and
     * two-digit day separated by slashes.
     */
    private String getCurrentDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(new Date());
    }

    private void setupViews(ArrayList<RewardHistoryInfo> newItems) {
        // An empty page shows the empty text but leaves the adapter and any rows already loaded in
        // place.
        if (newItems == null || newItems.size() == 0) {
            mEmptyView.setText(getString(R.string.empty_reward_history));
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }

        mEmptyView.setVisibility(View.GONE);
        if (mRewardHistoryList == null) {
            mRewardHistoryList = newItems;
        } else {
            mRewardHistoryList.addAll(newItems);
        }

        // The first non-empty page builds and attaches the adapter; later pages reset it with the
        // whole list, so pages of 20 and 15 items show 35 rows.
        if (mAdapter == null) {
            mAdapter = new RewardHistoryAdapter(getActivity(), mRewardHistoryList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.resetData(mRewardHistoryList);
            mAdapter.notifyDataSetChanged();
        }

        // Replaced after each page; returns false without a request once the offset is 0 or less.
        mListView.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                if (mNextOffset > 0) {
                    loadRewardHistoryRequest(mNextOffset);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
}
