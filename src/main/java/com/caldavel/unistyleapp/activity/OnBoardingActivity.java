/*
 * Shows onboarding pages from a teaching CMS request in a custom view pager, and leaves when the
 * adapter reports the end through OnBoardingFinishListener. onCreate binds the views and creates
 * the GeneralSetting before it starts the request, so the settings object exists before any finish
 * callback can use it. The pager gets an adapter only after the request answers. A transport
 * failure still builds a pager from an empty list, a null body returns without an adapter, and
 * going offline shows a network notice and builds nothing.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.OnBoardingPagerAdapter;
import com.caldavel.unistyleapp.network.model.BannerItem;
import com.caldavel.unistyleapp.network.request.GetTeachingCMSRequest;
import com.caldavel.unistyleapp.network.response.BannerResponse;
import com.caldavel.unistyleapp.ui.OnboardingViewPager;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnBoardingActivity extends BaseActivity implements OnBoardingPagerAdapter.OnBoardingFinishListener {

    private OnBoardingPagerAdapter mPagerAdapter;
    private GeneralSetting setting;

    @BindView(R.id.viewpager)
    OnboardingViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        ButterKnife.bind(this);
        setting = new GeneralSetting(this);
        loadTeachingRequest();
    }

    @Override
    public void onBoardingFinish() {
        // The flag is written before MainActivity starts. finish() then removes this screen, so
        // Back from MainActivity does not return here.
        setting.setNeedShowOnboarding(false);
        startActivity(new Intent(OnBoardingActivity.this, MainActivity.class));
        finish();
    }

    private void loadTeachingRequest() {
        if (NetworkManager.isOnline(getApplicationContext())) {
            new GetTeachingCMSRequest().loadDataFromNetwork().enqueue(new Callback<BannerResponse>() {
                @Override
                public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                    // With no body the pager keeps no adapter and the screen stays as laid out.
                    if (response.body() == null) {
                        return;
                    }
                    setView(response.body().getBannerList());
                }

                @Override
                public void onFailure(Call<BannerResponse> call, Throwable t) {
                    // An empty list still gives the pager an adapter, so the failure path reaches
                    // the same setView step as a success.
                    setView(new ArrayList<>());
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(getApplicationContext());
        }
    }

    private void setView(List<BannerItem> bannerItems) {
        // Each call builds a fresh adapter and replaces any earlier one. The selection indicator
        // is turned on only once an adapter is attached.
        mPagerAdapter = new OnBoardingPagerAdapter(this, bannerItems);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.enableSelectionIndicator(true);
    }
}
