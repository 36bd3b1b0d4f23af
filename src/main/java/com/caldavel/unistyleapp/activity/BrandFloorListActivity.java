/*
 * Lists brands from one of two sources chosen by ARG_IS_FLOOR in the extras. newBrandBundle passes
 * a ready list, which is shown at once; newFloorBundle passes a floor id, which is sent as a
 * FloorSearchRequest. Either way setupViews shows an adapter over mDataList or an empty-list
 * message. Tapping a row opens BrandFloorDetailActivity for that brand with REQ_DEATIL, and a
 * RESULT_OK reply finishes this screen as well.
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
import com.caldavel.unistyleapp.adapter.BrandFloorAdapter;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.BrandInfo;
import com.caldavel.unistyleapp.network.request.FloorSearchRequest;
import com.caldavel.unistyleapp.network.requestbody.BrandSearchResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandFloorListActivity extends BrandSearchBaseActivity implements AdapterView.OnItemClickListener {

    // argument key
    public static String ARG_CATEGORIES = "arg_categories";
    /**
     * onCreate reads these keys, so callers should build extras with newBrandBundle or
     * newFloorBundle so the flag matches the data present.
     */
    public static String ARG_FLOOR_ID = "arg_floor_id";
    public static String ARG_TITLE = "arg_title";
    public static String ARG_IS_FLOOR = "arg_is_floor";

    //請求Key
    public static int REQ_DEATIL = 99;
    @BindView(R.id.navbar)
    NavBar navBar;
    // layout view
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.tv_no_data)
    TextView mEmptyView;
    @BindView(R.id.big_progress_bar)
    ViewGroup progressBar;
    //checkPoint
    private boolean mIsFloor;
    //來自樓層或來自品牌名稱
    private List<BrandInfo> mDataList;
    //listviewAdapter
    private BrandFloorAdapter mAdapter;

    /**
     * @param title
     * @param list  用於品牌名稱選擇
     * @return newCategoriesBundle
     */
    public static Bundle newBrandBundle(String title, ArrayList<BrandInfo> list) {
        Bundle bundle = new Bundle();
        // ArrayList is Serializable, so the whole list travels as one extra and comes back through
        // getSerializable in onCreate.
        bundle.putSerializable(ARG_CATEGORIES, list);
        bundle.putString(ARG_TITLE, title);
        bundle.putBoolean(ARG_IS_FLOOR, false);
        return bundle;
    }

    /**
     * @param title     用來存類別名稱
     * @param displayId 用來存樓層id
     * @return newCategoriesBundle
     */
    public static Bundle newFloorBundle(String title, String displayId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_FLOOR_ID, displayId);
        // Only the id is sent here; the list itself is fetched later by loadFloorListRequest.
        bundle.putBoolean(ARG_IS_FLOOR, true);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        Bundle args = getIntent().getExtras();
        // Without extras the screen keeps the layout's defaults: no title, no right view, no list
        // and no empty message.
        if (args == null) {
            return;
        } else {
            mIsFloor = args.getBoolean(ARG_IS_FLOOR, false);
            String title = args.getString(ARG_TITLE, "");

            // A RightNavView is built for this activity and its view is added to the right side of
            // the nav bar.
            RightNavView right = new RightNavView(this);
            navBar.addViewToRight(right.view);
            navBar.setTitle(title);

            if (mIsFloor) {
                // A missing floor id becomes "" and is still sent in the request.
                String floorId = args.getString(ARG_FLOOR_ID, "");
                loadFloorListRequest(floorId);
            } else {
                // The cast is unchecked; a missing key gives null, which setupViews shows as the
                // empty message.
                mDataList = (List<BrandInfo>) args.getSerializable(ARG_CATEGORIES);
                //進行畫面刷新
                setupViews();
            }
        }
    }

    //==============================
    //Network
    //==============================

    //使用的前提:透過樓層來取得我該在的品牌列表
    private void loadFloorListRequest(final String id) {
        // When offline only the notice is shown, so neither the list nor the empty message
        // appears.
        if (!NetworkManager.isOnline(this)) {
            NetworkManager.showNetworkNotAvaliable(this);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            new FloorSearchRequest(id, false, 0).loadDataFromNetwork().enqueue(new Callback<BrandSearchResponse>() {
                @Override
                public void onResponse(Call<BrandSearchResponse> call, final Response<BrandSearchResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    // A null body returns before setupViews, so the empty message is not shown
                    // either.
                    if (response.body() == null) {
                        return;
                    }
                    RC.handleCommonRC(BrandFloorListActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            // The returned list replaces mDataList; a null or empty list leads to
                            // the empty message.
                            mDataList = response.body().getBrandInfoList();
                            //更新頁面
                            setupViews();
                        }

                        // On a failed result code this screen does nothing more; the overlay is
                        // already hidden.
                        @Override
                        public void onFail() {

                        }
                    });

                }

                @Override
                public void onFailure(Call<BrandSearchResponse> call, Throwable t) {
                    // A transport failure only hides the overlay and leaves the list area as it
                    // was.
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    //設定ListView與列表狀態（是否為空）
    private void setupViews() {
        // The list is shown only when it has at least one item; both null and size 0 lead to the
        // else branch.
        if (mDataList != null && mDataList.size() != 0) {
            mEmptyView.setVisibility(View.GONE);

            if (mAdapter != null) mAdapter = null;
            // A new adapter is built over the current mDataList each time, so onItemClick
            // positions index the same list the rows came from.
            mAdapter = new BrandFloorAdapter(this, mDataList);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(this);
        } else {
            // The message text is set here on every empty result, not taken from the layout.
            mEmptyView.setText(getString(R.string.text_empty_list));
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }
//=======Listview get data

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position looks up the item in mDataList; the id argument is not used.
        Intent intent = new Intent(BrandFloorListActivity.this, BrandFloorDetailActivity.class);
        intent.putExtra(BrandFloorDetailActivity.ARG_ID, mDataList.get(position).id);
        startActivityForResult(intent, REQ_DEATIL);
    }

    //Listview get data
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the detail screen, sent by its back-to-list button, closes this
        // list; a plain back press returns RESULT_CANCELED and leaves the list open.
        if (requestCode == REQ_DEATIL && resultCode == RESULT_OK) {
            finish();
        }
    }

}
