/*
 * Lets the user look up a brand by a single keyword, and shows saved past keywords in a filterable
 * list. Each resume reloads the history from MemberHelper and sets up the search box again.
 * Submitting text, tapping the confirm view or tapping a history row sends a
 * BrandKeyWordSearchRequest. In the success callback given to RC.handleCommonRC, the keyword is
 * saved and the result count picks the next screen: one brand opens its detail, several open a
 * list, and none opens the empty-result screen. mKeyword carries the cleaned keyword from
 * validateQuery to the request, so validation must run first.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.BrandSearchHistoryAdapter;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.BrandInfo;
import com.caldavel.unistyleapp.network.request.BrandKeyWordSearchRequest;
import com.caldavel.unistyleapp.network.requestbody.BrandSearchResponse;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.search_bar)
    SearchView searchBar;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.big_progress_bar)
    ViewGroup progressBar;
    @BindView(R.id.tv_no_data)
    TextView emptyView;
    @BindView(R.id.txt_clear)
    TextView txtClear;
    @BindView(R.id.nav_right_text)
    TextView txtConfirm;
    @BindView(R.id.img_nav_back)
    ImageButton btnBack;

    /**
     * Past keywords loaded from MemberHelper; may be null when nothing is stored, in which case
     * saveKeyword starts a new list.
     */
    private ArrayList<String> mSearchHistory;

    /**
     * Brands from the last successful response; both start methods read it, so it must be set
     * before either is called.
     */
    private List<BrandInfo> mBrandSearchResult;
    private BrandSearchHistoryAdapter mAdapter;

    /**
     * Cleaned keyword, written by validateQuery only when it returns true and read by its callers
     * straight after.
     */
    private String mKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_search);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Views and the search listener are rebuilt on every resume, so history saved while
        // another screen was open shows up on return.
        setupViews();
        initSearch();
    }

    private void setupViews() {
        // Hides the no-data text if it was left showing and brings the list back.
        if (emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        listView.setOnItemClickListener(this);
        mSearchHistory = MemberHelper.getBrandSearchHistoryList(this);
        if (mAdapter != null) {
            mAdapter = null;
        }
        // A fresh adapter is built each time, even for null history, so the query-change listener
        // always has an adapter to filter; it is attached to the list only when history exists.
        mAdapter = new BrandSearchHistoryAdapter(this, mSearchHistory);
        if (mSearchHistory != null) {
            listView.setAdapter(mAdapter);
        }
    }

    public void initSearch() {
        searchBar.setQueryHint(getString(R.string.search_hint));
        // Expands the search box and leaves it non-iconified so it opens ready for typing.
        searchBar.onActionViewExpanded();
        searchBar.setIconified(false);

        searchBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (validateQuery(query)) {
                    loadBrandSearchRequest(mKeyword);
                }

                // Returning false lets SearchView carry out its own default submit handling as
                // well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke filters the history rows against the typed text.
                mAdapter.getFilter().filter(newText);
                return false;
            }
        });

    }

    /**
     * Accepts only a non-blank query that contains no space anywhere; on success stores the first
     * token in mKeyword.
     */
    private boolean validateQuery(String query) {
        if (query == null) {
            return false;
        }

        if (query.trim().length() == 0) {
            return false;
        }

        // With limit 2, any single space, whether leading, inner or trailing, yields two parts;
        // for example "nike " gives ["nike", ""], so the query is rejected.
        String[] keywordList = query.split(" ", 2);
        if (keywordList.length > 1) {
            //valid only one keyword and invalid multiple keywords for Brand
            return false;
        }

        // Cuts the keyword at the first tab, newline or listed punctuation mark; for example
        // "adidas?" becomes "adidas" and "a.b" becomes "a".
        mKeyword = query.split("[ \\t\\n\\,\\?\\;\\.\\:\\!]")[0];
        return true;
    }

    private void loadBrandSearchRequest(final String keyword) {
        if (NetworkManager.isOnline(BrandSearchActivity.this)) {
            // The spinner stays up until one of the callbacks hides it.
            progressBar.setVisibility(View.VISIBLE);
            BrandKeyWordSearchRequest request = new BrandKeyWordSearchRequest(keyword, false);
            Call<BrandSearchResponse> call = request.loadDataFromNetwork();
            call.enqueue(new Callback<BrandSearchResponse>() {
                @Override
                public void onResponse(Call<BrandSearchResponse> call, Response<BrandSearchResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    // An empty body ends here with no message; only the spinner is hidden.
                    if (response.body() == null) {
                        return;
                    }
                    RC.handleCommonRC(BrandSearchActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            if (response.body() != null && response.body() != null) {
                                // History is updated only after a successful search, not on
                                // submit.
                                saveKeyword(keyword);
                                mBrandSearchResult = response.body().getBrandInfoList();
                                if (mBrandSearchResult != null && mBrandSearchResult.size() != 0) {
                                    // Exactly one brand skips the list and goes straight to its
                                    // detail.
                                    if (mBrandSearchResult.size() == 1) {
                                        startBrandDetailActivity();
                                    } else {
                                        startBrandListActivity();
                                    }
                                } else {
                                    showEmpty();
                                }
                            } else {
                                showEmpty();
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }

                @Override
                public void onFailure(Call<BrandSearchResponse> call, Throwable t) {
                    // A transport failure hides the spinner and shows the network notice.
                    progressBar.setVisibility(View.GONE);
                    NetworkManager.showNetworkNotAvaliable(BrandSearchActivity.this);
                }
            });
        } else {
            // When offline, no request is made and the network notice is shown at once.
            NetworkManager.showNetworkNotAvaliable(BrandSearchActivity.this);
        }
    }


    private void showEmpty() {
        Intent intent = new Intent(this, SearchEmptyResultActivity.class);
        startActivity(intent);
        return;
    }

    /**
     * Appends a new keyword and persists the whole list; a repeated keyword is neither added again
     * nor saved.
     */
    private void saveKeyword(String keyword) {
        if (mSearchHistory == null) {
            mSearchHistory = new ArrayList<>();
        } else if (mSearchHistory.size() > 10) {
            mSearchHistory.remove(0);
        }

        if (!mSearchHistory.contains(keyword)) {
            mSearchHistory.add(keyword);
            MemberHelper.saveBrandSearchHistoryList(this, mSearchHistory);
        }
    }

    private void startBrandDetailActivity() {
        Intent intent = new Intent(this, BrandFloorDetailActivity.class);
        // Passes the id of the single result.
        intent.putExtra(BrandFloorDetailActivity.ARG_ID, mBrandSearchResult.get(0).id);
        startActivity(intent);
    }

    private void startBrandListActivity() {
        String name = getString(R.string.title_brand);
        // key - value; 값을 보내기 위해서 번들로의 정리 ...
        Bundle bundle = BrandFloorListActivity.newBrandBundle(name, (ArrayList<BrandInfo>) mBrandSearchResult);
        Intent intent = new Intent(this, BrandFloorListActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @OnClick(R.id.nav_right_text)
    public void onSearch() {
        // Takes the same path as a keyboard submit, reading the current text from the search box.
        if (validateQuery(searchBar.getQuery().toString())) {
            loadBrandSearchRequest(mKeyword);
        }
    }

    @OnClick(R.id.img_nav_back)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.txt_clear)
    public void clearSearchHistory() {
        // Clears the stored history, then reloads it so the adapter shows whatever the store now
        // returns.
        MemberHelper.removeBrandSearchHistoryList(this);
        if (mAdapter != null) {
            mSearchHistory = MemberHelper.getBrandSearchHistoryList(this);
            mAdapter.refreshData(mSearchHistory);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tapped history keyword is sent as stored, without validateQuery, and does not change
        // mKeyword.
        String keyword = (String) parent.getItemAtPosition(position);
        if (keyword != null) {
            loadBrandSearchRequest(keyword);
        }
    }
}
