/*
 * Shows brands grouped by category tabs and loads more pages through an endless scroll listener.
 * The categories and title arrive in the bundle built by getDataBundle, and each category becomes
 * a tab. Selecting a tab clears the collected brands and requests the first page. Further pages
 * use the offset the server returned while it stays positive, and results are appended to one list
 * that the adapter shares. Responses for a tab that is no longer selected are dropped, and tapping
 * a row opens the brand detail, closing this screen too if the detail returns RESULT_OK.
 */
package com.caldavel.unistyleapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.BrandFloorAdapter;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.BrandInfo;
import com.caldavel.unistyleapp.network.request.BrandSearchRequest;
import com.caldavel.unistyleapp.network.requestbody.BrandSearchResponse;
import com.caldavel.unistyleapp.ui.EndlessScrollListener;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.ui.TabBar;
import com.caldavel.unistyleapp.utilities.Logger;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandTabListActivity extends BrandSearchBaseActivity implements TabBar.OnTabChangeListener {
    @BindView(R.id.navbar)
    NavBar navBar;

    @BindView(R.id.tabbar)
    TabBar tabBar;
    /**
     * One tab entry per category in the same order, so a tab position also indexes
     * categoryArrayList.
     */
    private List<TabBar.TabData> tabDataList;

    @BindView(R.id.listview)
    ListView mListView;

    @BindView(R.id.big_progress_bar)
    LinearLayout progressBar;

    /**
     * Request code matched in onActivityResult.
     */
    public static int REQ_DETAIL = 99;

    public static String ARG_CATEGORIES = "categories";
    public static String ARG_TITLE = "title";

    private ArrayList<BrandInfo> categoryArrayList;
    /**
     * Index of the selected tab; it is -1 until onTabChanged first runs, and loadBrandInfoList
     * needs it to be a valid index.
     */
    private int currentTabIndex = -1;
    /**
     * Offset for the next page from the last accepted response; 0 or less stops further paging.
     */
    private int mNextOffset;

    /**
     * Brands collected across pages for the current tab; the adapter shares this list.
     */
    private ArrayList<BrandInfo> mBrandInfoList;
    private BrandFloorAdapter mAdapter;

    /**
     * Builds the extras that onCreate reads: the categories under ARG_CATEGORIES and the title
     * under ARG_TITLE.
     */
    public static Bundle getDataBundle(String title, ArrayList<BrandInfo> categoryList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_CATEGORIES, categoryList);
        bundle.putString(ARG_TITLE, title);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabbar);
        ButterKnife.bind(this);

        // Adds the base class's search button to the right side of the nav bar.
        navBar.addViewToRight((new BrandSearchBaseActivity.RightNavView(this)).view);
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            String text = bundle.getString(ARG_TITLE, "");
            navBar.setTitle(text);
            categoryArrayList = (ArrayList<BrandInfo>) bundle.getSerializable(ARG_CATEGORIES);
            // Without extras, no tabs and no scroll listener are set up.
            setupViews();
        }
    }

    private void setupViews() {
        tabBar.setOnTabChangedListener(this);
        initTabBar();

        EndlessScrollListener mEndlessScrollListener = new EndlessScrollListener() {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                // For example, a response with next offset 20 makes the next scroll load from 20;
                // once the server returns 0, no more pages are requested.
                if (mNextOffset > 0) {
                    loadBrandInfoList(mNextOffset);
                    return true;
                } else {
                    return false;
                }
            }
        };
        mListView.setOnScrollListener(mEndlessScrollListener);
    }

    private void initTabBar() {
        if (tabDataList != null) {
            tabDataList.clear();
        }

        tabDataList = new ArrayList<>();

        for (BrandInfo category : categoryArrayList) {
            tabDataList.add(new TabBar.TabData(category.title, String.valueOf(category.id)));
        }
        // Old tabs are removed before the new set is applied.
        tabBar.clearTabs();
        tabBar.setTabs(tabDataList);
    }

    @Override
    public void onTabChanged(String tabLabel, int position) {
        Logger.e("onTabChanged tag " + tabLabel + " index " + position);
        currentTabIndex = position;
        // Cleared in place so the adapter, which holds the same list, sees it empty when the first
        // page arrives.
        if (mBrandInfoList != null) {
            mBrandInfoList.clear();
        }
        loadBrandInfoList(0);
    }

    private void loadBrandInfoList(int offset) {
        final String categoryId = categoryArrayList.get(currentTabIndex).id;
        // Captured so that a late response can be compared with the tab selected at the time it
        // arrives.
        final int requestTabIndex = currentTabIndex;

        if (NetworkManager.isOnline(this)) {
            // Only the first page shows the full-screen spinner; later pages load silently.
            if (offset == 0) {
                progressBar.setVisibility(View.VISIBLE);
            }
            BrandSearchRequest getBrandsByCategoryRequest = new BrandSearchRequest(categoryId, false, offset);
            Call<BrandSearchResponse> call = getBrandsByCategoryRequest.loadDataFromNetwork();
            call.enqueue(new Callback<BrandSearchResponse>() {
                @Override
                public void onResponse(Call<BrandSearchResponse> call, Response<BrandSearchResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.body() == null) {
                        return;
                    }
                    RC.handleCommonRC(BrandTabListActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            // For example, a load for tab 0 that is answered after the user moved
                            // to tab 2 is ignored, leaving both the list and mNextOffset
                            // unchanged.
                            if (requestTabIndex != currentTabIndex) {
                                return;
                            }
                            ArrayList<BrandInfo> brandInfoList = (ArrayList<BrandInfo>) response.body().getBrandInfoList();
                            mNextOffset = response.body().getNextOffset();
                            setupList(brandInfoList);
                            setupListView();
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }

                @Override
                public void onFailure(Call<BrandSearchResponse> call, Throwable t) {
                    // A transport failure only hides the spinner; no message is shown.
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            // When offline, no request is made.
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    private void setupList(ArrayList<BrandInfo> brandInfoList) {
        // The first page's list becomes the collected list itself; later pages are appended to it.
        if (mBrandInfoList == null) {
            mBrandInfoList = brandInfoList;
        } else {
            mBrandInfoList.addAll(brandInfoList);
        }
    }

    private void setupListView() {
        // An empty collected list still refreshes the adapter so old rows are cleared.
        if (mBrandInfoList != null) {
            // The adapter is created once, and later updates reuse it.
            if (mAdapter == null) {
                mAdapter = new BrandFloorAdapter(this, mBrandInfoList);
                mAdapter.setUseLargerImage(true);
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.resetData(mBrandInfoList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnItemClick(R.id.listview)
    public void getBrandDetail(int position) {
        Intent intent = new Intent(this, BrandFloorDetailActivity.class);
        // The position indexes the collected list, which matches the adapter's rows.
        intent.putExtra(BrandFloorDetailActivity.ARG_ID, mBrandInfoList.get(position).id);
        startActivityForResult(intent, REQ_DETAIL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the detail screen closes this list as well.
        if (requestCode == REQ_DETAIL && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
