/*
 * Shows a paged list of bonus history records of one type, fetched from the network. The type
 * comes from the arguments set in newInstance, and each created view first requests offset 0. A
 * successful page is appended to one shared list and pushed into the adapter. The next offset
 * returned by the server drives paging: the scroll listener requests it while it is above zero.
 * Network and server failures only hide the spinner or show the empty text.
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
import com.caldavel.unistyleapp.adapter.BonusHistoryAdapter;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.BonusHistoryInfo;
import com.caldavel.unistyleapp.network.request.BonusHistoryQueryRequest;
import com.caldavel.unistyleapp.network.response.BonusHistoryQueryResponse;
import com.caldavel.unistyleapp.ui.EndlessScrollListener;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BonusHistoryListFragment extends Fragment {
    private static String ARG_BONUS_TYPE = "arg_bonus_type";
    public static int OBTAINED = 1;
    public static int USED = 2;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.circle_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_no_data)
    TextView mEmptyView;

    /**
     * Offset returned with the last successful page; values of 0 or less mean there are no more
     * pages.
     */
    private int mNextOffset;
    private int mType;
    private BonusHistoryAdapter mAdapter;
    private ArrayList<BonusHistoryInfo> mBonusHistoryList;

    public static BonusHistoryListFragment newInstance(int type) {
        BonusHistoryListFragment fragment = new BonusHistoryListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_BONUS_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public BonusHistoryListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to OBTAINED, while missing arguments leave mType at 0.
            mType = getArguments().getInt(ARG_BONUS_TYPE, OBTAINED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        loadBonusHistoryRequest(0);
        return view;
    }

    private void loadBonusHistoryRequest(int offset) {
        // When offline, no request is sent and only a notice is shown.
        if (NetworkManager.isOnline(getActivity())) {

            mProgressBar.setVisibility(View.VISIBLE);
            BonusHistoryQueryRequest request = new BonusHistoryQueryRequest(MemberHelper.getUserToken(getActivity()),
                    (new GeneralSetting(getActivity())).getStoreId(), mType, offset);

            request.loadDataFromNetwork().enqueue(new Callback<BonusHistoryQueryResponse>() {
                @Override
                public void onResponse(Call<BonusHistoryQueryResponse> call, final Response<BonusHistoryQueryResponse> response) {

                    // Hidden before the body check so a failed or empty reply never leaves the
                    // spinner running.
                    mProgressBar.setVisibility(View.GONE);

                    // Retrofit gives a null body for non-success HTTP codes, and then the list is
                    // left unchanged.
                    if (response.body() == null) return;
                    RC.handleCommonRC(getActivity(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            // The cast requires the response list to be an ArrayList at runtime.
                            ArrayList<BonusHistoryInfo> result = (ArrayList<BonusHistoryInfo>) response.body().getBonusHistoryList();
                            mNextOffset = response.body().getNextOffset();
                            setupViews(result);
                        }

                        @Override
                        public void onFail() {
                            // Used when RC reports a failing result code; the current rows are
                            // left in place.
                            mEmptyView.setText(getString(R.string.bonus_history_empty));
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onFailure(Call<BonusHistoryQueryResponse> call, Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(getContext());
        }
    }

    private void setupViews(ArrayList<BonusHistoryInfo> result) {
        // A null page shows the empty view and keeps the current list and scroll listener.
        if (result == null) {
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        } else {
            mEmptyView.setVisibility(View.GONE);
        }

        // The first page's list becomes the backing list itself, so later pages are added to that
        // same object.
        if (mBonusHistoryList == null) mBonusHistoryList = result;
        else mBonusHistoryList.addAll(result);

        if (mAdapter == null) {
            mAdapter = new BonusHistoryAdapter(getActivity(), mBonusHistoryList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.resetData(mBonusHistoryList);
            mAdapter.notifyDataSetChanged();
        }

        // A new listener is installed after every page, replacing the previous one.
        EndlessScrollListener scrollListener = new EndlessScrollListener() {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                // For example, offset 0 returns next offset 20, so reaching the end loads 20; if
                // that page returns 0, later scroll ends return false and load nothing.
                if (mNextOffset > 0) {
                    loadBonusHistoryRequest(mNextOffset);
                    return true;
                }
                return false;
            }
        };
        mListView.setOnScrollListener(scrollListener);
    }
}
