/*
 * Hosts the brand screen: a TabLayout over a ViewPager whose two pages come from
 * BrandPagerAdapter, plus back and search buttons. The view, adapter and listeners are built once
 * and reused while rootView is kept. Each onResume fetches the store with GetStoreRequest and, on
 * the success path, hands the StoreInfo to the adapter, which splits it across the two list pages.
 * Back returns home through the main activity, and search opens FragmentBrandSearch over
 * layRootContent with a fade.
 */
package com.caldavel.unistyleapp.brand;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.StoreInfo;
import com.caldavel.unistyleapp.network.request.GetStoreRequest;
import com.caldavel.unistyleapp.network.response.StoreResponse;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentBrand extends BaseFragment {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vpData)
    ViewPager vpData;
    private BrandPagerAdapter pagerAD;
    private StoreInfo storeInfo;

    public static FragmentBrand newInstance() {
        return new FragmentBrand();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is not reset here, so binding, the adapter and the listeners are set up only on
        // the first call. Later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_brand, container, false);
            ButterKnife.bind(this, this.rootView);

            // The child fragment manager makes the pages belong to this fragment and be restored
            // along with it.
            pagerAD = new BrandPagerAdapter(getContext(), getChildFragmentManager());
            vpData.setAdapter(pagerAD);

            // TabLayout와 viewPager 연동하기
            tabs.setupWithViewPager( vpData );
            // Connects the tabs to the pager. Clearing each tab view's tooltip text also stops a
            // long press from popping up a tooltip.
            tabs.setLongClickable(false);
            for (int i = 0; i < tabs.getTabCount(); i++) {  // tab 롱클릭 방지
                if (tabs.getTabAt(i) != null) {
                    TooltipCompat.setTooltipText(tabs.getTabAt(i).view, null);
                }
            }

            // Bolds the label of the selected tab and returns a deselected tab's label to normal.
            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Reaches into TabLayout's own view tree: child 0 is the strip that holds one
                    // view per tab, and child 1 of that tab view is taken to be its TextView. If
                    // that layout differs, these casts fail.
                    LinearLayout tabLayout = (LinearLayout) ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab.getPosition());
                    TextView tabTextView = (TextView) tabLayout.getChildAt(1);
                    tabTextView.setTypeface(tabTextView.getTypeface(), Typeface.BOLD);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    LinearLayout tabLayout = (LinearLayout) ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab.getPosition());
                    TextView tabTextView = (TextView) tabLayout.getChildAt(1);
                    // Passing null drops the label's earlier typeface entirely, not only its bold
                    // style.
                    tabTextView.setTypeface(null, Typeface.NORMAL);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            setEvents();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the store is fetched again each time the screen returns, and
        // the pages are refilled with the new lists.
        loadGetStoreRequest();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setEvents() {
        vpData.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivityMain().goHome();
            }
        });

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goSearch();
            }
        });
    }

    private void loadGetStoreRequest() {
        try {
            // When offline, no request is sent and the network message is shown at once.
            if (NetworkManager.isOnline(getContext()) == true) {
                GetStoreRequest storeRequest = new GetStoreRequest();
                storeRequest.loadDataFromNetwork().enqueue(new Callback<StoreResponse>() {
                    @Override
                    public void onResponse(Call<StoreResponse> call, Response<StoreResponse> response) {
                        // A response with no body ends the callback without touching the pages.
                        if (response.body() == null) {
                            return;
                        }

                        RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                // Stored and passed to the adapter only from the onSuccess
                                // callback given to handleCommonRC. The onFail callback leaves the
                                // pages as they were.
                                storeInfo = response.body().getStoreInfo();
                                pagerAD.setStoreInfo( storeInfo );
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<StoreResponse> call, Throwable t) {
                        // The fragment may be detached by the time the call fails, and getContext
                        // then returns null, so the message is shown only while attached.
                        if (getContext() != null) {
                            NetworkManager.showNetworkNotAvaliable(getContext());
                        }
                    }
                });
            } else {
                NetworkManager.showNetworkNotAvaliable(getContext());
            }
        } catch (Exception e) {
        }
    }

    private void goSearch(){
        // Layers the search screen on top of layRootContent with a fade.
        addFragmentFade(R.id.layRootContent, FragmentBrandSearch.newInstance(), true);
    }
}
