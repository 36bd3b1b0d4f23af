/*
 * Lists the purchase-gift events for the stored store, fetched one page at a time. onCreate loads
 * the first page at offset 0. Later pages are requested by an EndlessScrollListener, using the
 * next offset that the server last returned. A successful page replaces the list when its offset
 * is 0 and is appended otherwise. Tapping a row passes that event's id to GiftListActivity.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.PurchaseGiftAdapter;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.PurchaseGiftItem;
import com.caldavel.unistyleapp.network.request.PurchaseGiftSearchRequest;
import com.caldavel.unistyleapp.network.response.PurchaseGiftSearchResponse;
import com.caldavel.unistyleapp.ui.EndlessScrollListener;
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
 * The purchase-gift (滿額禮) events, paged as the list scrolls. A tap opens the event's gifts.
 */
public class PurchaseGiftListActivity extends BaseActivity {

    private ListView mListView;
    private TextView mEmptyView;
    private ViewGroup progressBar;

    private final List<PurchaseGiftItem> mDataList = new ArrayList<>();
    private PurchaseGiftAdapter mAdapter;
    /**
     * Offset of the next page, as reported by the last successful response. A value of 0 or less
     * means no further page, and it stops onLoadMore from requesting more.
     */
    private int mNextOffset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((NavBar) findViewById(R.id.navbar)).setTitle(R.string.title_purchase_gift_list);
        mListView = findViewById(R.id.listview);
        mEmptyView = findViewById(R.id.tv_no_data);
        progressBar = findViewById(R.id.big_progress_bar);
        mEmptyView.setText(R.string.purchase_gift_empty);

        mAdapter = new PurchaseGiftAdapter(this, mDataList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, GiftListActivity.class);
            intent.putExtra(GiftListActivity.ARG_GIFT_EVENT_ID, mDataList.get(position).getId());
            startActivity(intent);
        });
        mListView.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                // The boolean reports whether a load was started. For example, after a response
                // with next offset 20, reaching the end loads from 20. After a response with 0,
                // nothing more is requested.
                if (mNextOffset > 0) {
                    loadPurchaseGiftSearch(mNextOffset);
                    return true;
                }
                return false;
            }
        });
        // The first page; offset 0 also clears any rows already listed.
        loadPurchaseGiftSearch(0);
    }

    private void loadPurchaseGiftSearch(final int offset) {
        // Offline, nothing is requested and mNextOffset keeps its value.
        if (!NetworkManager.isOnline(this)) {
            NetworkManager.showNetworkNotAvaliable(this);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        new PurchaseGiftSearchRequest(MemberHelper.getUserToken(this), new GeneralSetting(this).getStoreId(), offset)
                .loadDataFromNetwork().enqueue(new Callback<PurchaseGiftSearchResponse>() {
                    @Override
                    public void onResponse(Call<PurchaseGiftSearchResponse> call, final Response<PurchaseGiftSearchResponse> response) {
                        progressBar.setVisibility(View.GONE);
                        if (response.body() == null) return;
                        RC.handleCommonRC(PurchaseGiftListActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                // The offset is stored before the list changes, so the next scroll
                                // continues from where this page ended.
                                mNextOffset = response.body().getNextOffset();
                                if (offset == 0) {
                                    // Only the first page replaces the list. Later pages append,
                                    // so rows from earlier pages stay in order above them.
                                    mDataList.clear();
                                }
                                if (response.body().getPurchaseGiftEventList() != null) {
                                    mDataList.addAll(response.body().getPurchaseGiftEventList());
                                }
                                mAdapter.notifyDataSetChanged();
                                // The empty view is attached only once an answer arrives. So the
                                // empty text does not show while the first page is still loading.
                                mListView.setEmptyView(mEmptyView);
                            }

                            @Override
                            public void onFail() {
                                // A rejected RC also attaches the empty view, so the empty text
                                // shows if no rows are loaded.
                                mListView.setEmptyView(mEmptyView);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<PurchaseGiftSearchResponse> call, Throwable t) {
                        // A transport failure only hides the progress cover. No empty view is
                        // attached if this was the first page.
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }
}
