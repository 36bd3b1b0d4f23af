/*
 * Member-center coupon screen: on first view creation it binds views, asks the server for the
 * member's remaining card info and fills a two-tab pager with the result. Offline, a missing
 * response body, a server-reported failure or a network failure each build the pager with an empty
 * RemainCardInfo, so the tabs still appear. The progress dialog is shown only when a request is
 * sent and is dismissed on each callback path. Back pops this fragment; the record icon opens the
 * coupon record screen.
 */
package com.caldavel.unistyleapp.member.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.RemainCardInfo;
import com.caldavel.unistyleapp.network.request.QueryRemainCardRequest;
import com.caldavel.unistyleapp.network.response.QueryRemainCardResponse;
import com.caldavel.unistyleapp.record.coupon.FragmentRecordCoupon;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 會員中心 優惠券
 */
public class FragmentMemberCoupon extends BaseFragment {

    @BindView(R.id.vpData)
    ViewPager vpData;
    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgRecord)
    ImageView imgRecord;

    private CouponPagerAdapter pagerAD;

    public static FragmentMemberCoupon newInstance() {
        FragmentMemberCoupon fragment = new FragmentMemberCoupon();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation, so inflating, binding, the request and the
        // listeners happen once per fragment instance; coming back from the back stack reuses the
        // view without fetching again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_coupon, container, false);
            ButterKnife.bind(this, rootView);
            // Binding must come first: the offline path calls setPageAdapter at once, and that
            // needs vpData and tabs.
            loadQueryRemainCardRequest();
            setEvents();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setEvents() {
        vpData.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the top entry of the parent manager's back stack and returns to the
                // previous screen.
                getParentFragmentManager().popBackStack();
            }
        });

        imgRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentRecordCoupon fragmentRecordCoupon = FragmentRecordCoupon.newInstance();
                // Opens the record screen in the layRootFill container instead of replacing this
                // fragment.
                addFragmentFromRight(R.id.layRootFill, fragmentRecordCoupon);
            }
        });

    }

    /**
     * 後台取得會員剩餘優惠券資訊
     */
    private void loadQueryRemainCardRequest() {
        try {
            // Offline: shows a warning and the empty tabs without contacting the server and
            // without showing the progress dialog.
            if (!NetworkManager.isOnline(getContext())) {
                NetworkManager.showNetworkNotAvaliable(getContext());
                setPageAdapter(new RemainCardInfo());
                return;
            }

            getActivityMain().showProgressDialog();

            // The member token is sent with the request. enqueue returns at once, and Retrofit
            // runs the callbacks later on the Android main thread.
            QueryRemainCardRequest request = new QueryRemainCardRequest(MemberHelper.getUserToken(getContext()));
            request.loadDataFromNetwork().enqueue(new Callback<QueryRemainCardResponse>() {
                @Override
                public void onResponse(Call<QueryRemainCardResponse> call, final Response<QueryRemainCardResponse> response) {
                    // A page the member has left takes no answer (its activity is gone).
                    if (getContext() == null) return;
                    // Retrofit gives a null body for non-success HTTP responses, so this also
                    // covers server errors.
                    if (response.body() == null) {
                        getActivityMain().dismissProgressDialog();
                        setPageAdapter(new RemainCardInfo());
                    } else {
                        // RC.handleCommonRC reads the result code and message in the body and
                        // calls onSuccess or onFail.
                        RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                getActivityMain().dismissProgressDialog();
                                // A null remain_card_info here still works: FragmentMemberCouponE
                                // then leaves the balance unset.
                                setPageAdapter(response.body().getResults().getRemain_card_info());
                            }

                            @Override
                            public void onFail() {
                                getActivityMain().dismissProgressDialog();
                                setPageAdapter(new RemainCardInfo());
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<QueryRemainCardResponse> call, Throwable t) {
                    // Same guard as onResponse: a fragment that is no longer attached to an
                    // activity must not touch the activity or its views.
                    if (getContext() == null) return;
                    getActivityMain().dismissProgressDialog();
                    setPageAdapter(new RemainCardInfo());
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Each call builds a new adapter, and so new page fragments, under the child fragment manager
     * so the pages live inside this fragment. setupWithViewPager then rebuilds the tabs from
     * getPageTitle.
     */
    private void setPageAdapter(RemainCardInfo remainCardInfo) {
        pagerAD = new CouponPagerAdapter(this.getContext(), getChildFragmentManager(), remainCardInfo);
        vpData.setAdapter(pagerAD);
        tabs.setupWithViewPager(vpData);

        // Long-press is turned off and each tab's tooltip cleared, so pressing a tab shows no
        // title popup. This must run after setupWithViewPager, because only then do the tabs
        // exist.
        tabs.setLongClickable(false);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTabAt(i) != null) {
                TooltipCompat.setTooltipText(tabs.getTabAt(i).view, null);
            }
        }
    }

}
