/*
 * Runs a keyword search for brands and keeps a search history the user can tap or filter. The
 * layout and its listeners are set up once in onCreateView, and onResume loads the stored history
 * into a fresh adapter. A submitted query, the nav text button or a tapped history row leads to
 * loadBrandSearchRequest, which on success saves the keyword and hands the brand list to
 * showResult. Typing filters the history list through the adapter's filter.
 */
package com.caldavel.unistyleapp.brand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.BrandSearchHistoryAdapter;
import com.caldavel.unistyleapp.brand.detail.FragmentBrandDetailInfo;
import com.caldavel.unistyleapp.fragment.BaseFragment;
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

/**
 * Brand keyword search inside MainActivity, opened from FragmentBrand's search icon; the fragment
 * form of BrandSearchActivity with its layout and search history. One result opens the brand's
 * info, several open a brand list (FragmentBrandList type 3), none shows the no-data text.
 */
public class FragmentBrandSearch extends BaseFragment implements AdapterView.OnItemClickListener {

    private SearchView searchBar;
    private ListView listView;
    private View progressBar;
    private TextView emptyView;

    /**
     * Shared by onResume, the clear button and saveKeyword; null when nothing has been stored.
     */
    private ArrayList<String> mSearchHistory;
    private BrandSearchHistoryAdapter mAdapter;

    public static FragmentBrandSearch newInstance() {
        return new FragmentBrandSearch();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only once, so when the fragment comes back from the back stack
        // the same views and listeners are reused and onResume only refreshes the history.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_brand_search, container, false);
            searchBar = rootView.findViewById(R.id.search_bar);
            listView = rootView.findViewById(R.id.listview);
            progressBar = rootView.findViewById(R.id.big_progress_bar);
            emptyView = rootView.findViewById(R.id.tv_no_data);
            setEvents();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // As in BrandSearchActivity, the history is read again on each return, with the keywords
        // of the last search.
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        mSearchHistory = MemberHelper.getBrandSearchHistoryList(getContext());
        // mAdapter is replaced on every resume, even for a null history, and onQueryTextChange
        // uses whichever one is current; it is attached to the list only when a history exists.
        mAdapter = new BrandSearchHistoryAdapter(getContext(), mSearchHistory);
        if (mSearchHistory != null) {
            listView.setAdapter(mAdapter);
        }
    }

    private void setEvents() {
        listView.setOnItemClickListener(this);
        searchBar.setQueryHint(getString(R.string.search_hint));
        searchBar.onActionViewExpanded();
        searchBar.setIconified(false);
        searchBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                // Returning false leaves SearchView to run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke filters the history rows; the search itself waits for a submit.
                mAdapter.getFilter().filter(newText);
                return false;
            }
        });
        rootView.findViewById(R.id.nav_right_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(searchBar.getQuery().toString());
            }
        });
        rootView.findViewById(R.id.img_nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
        rootView.findViewById(R.id.txt_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored history is removed and then read back, so the adapter shows whatever
                // the store now returns.
                MemberHelper.removeBrandSearchHistoryList(getContext());
                mSearchHistory = MemberHelper.getBrandSearchHistoryList(getContext());
                mAdapter.refreshData(mSearchHistory);
            }
        });
    }

    /**
     * The same rule as BrandSearchActivity.validateQuery: one non-blank word, of which the part
     * before any punctuation is searched.
     */
    private void search(String query) {
        // Any space rejects the query, even a leading or trailing one, since "nike " splits into
        // two parts; a null or blank query is rejected too.
        if (query == null || query.trim().length() == 0 || query.split(" ", 2).length > 1) {
            return;
        }
        // Only the text before the first tab, newline or listed punctuation mark is searched, so
        // "shoe?x" searches "shoe".
        loadBrandSearchRequest(query.split("[ \\t\\n\\,\\?\\;\\.\\:\\!]")[0]);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A history entry is searched as stored, without the checks in search.
        loadBrandSearchRequest((String) parent.getItemAtPosition(position));
    }

    private void loadBrandSearchRequest(final String keyword) {
        if (!NetworkManager.isOnline(getContext())) {
            NetworkManager.showNetworkNotAvaliable(getContext());
            return;
        }
        // The spinner is hidden on both response paths, including a null body.
        progressBar.setVisibility(View.VISIBLE);
        new BrandKeyWordSearchRequest(keyword, false).loadDataFromNetwork().enqueue(new Callback<BrandSearchResponse>() {
            @Override
            public void onResponse(Call<BrandSearchResponse> call, final Response<BrandSearchResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.body() == null) {
                    return;
                }
                RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                    @Override
                    public void onSuccess() {
                        // Only a successful search adds its keyword to the history, before the
                        // result is shown.
                        saveKeyword(keyword);
                        showResult(response.body().getBrandInfoList());
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }

            @Override
            public void onFailure(Call<BrandSearchResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void showResult(List<BrandInfo> result) {
        // For zero results the history list is hidden and the no-data text shown; the next
        // onResume restores the list.
        if (result == null || result.isEmpty()) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else if (result.size() == 1) {
            // With exactly one brand, its info opens directly by that brand's id.
            addFragmentFade(R.id.layRootContent, FragmentBrandDetailInfo.newInstance(result.get(0).id), true);
        } else {
            // The result is copied into a new ArrayList for FragmentBrandList.
            addFragmentFade(R.id.layRootContent, FragmentBrandList.newInstance(3, null, new ArrayList<>(result)), true);
        }
    }

    /**
     * Keeps the history as BrandSearchActivity does: no repeats, the oldest dropped past 10.
     */
    private void saveKeyword(String keyword) {
        // The first entry is dropped whenever there are more than 10, even when the keyword is
        // already present and nothing is added; with 10 entries a new keyword makes 11, and at 11
        // one is dropped and one added, staying at 11.
        if (mSearchHistory == null) {
            mSearchHistory = new ArrayList<>();
        } else if (mSearchHistory.size() > 10) {
            mSearchHistory.remove(0);
        }
        if (!mSearchHistory.contains(keyword)) {
            mSearchHistory.add(keyword);
            MemberHelper.saveBrandSearchHistoryList(getContext(), mSearchHistory);
        }
    }
}
