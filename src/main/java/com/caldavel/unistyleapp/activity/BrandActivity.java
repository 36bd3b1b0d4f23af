/*
 * Shows a two-tab screen of brands and floors, where a radio group switches a two-page pager
 * between a brand fragment and a floor fragment. On create it loads the store info once and hands
 * its brand type list and floor list to whichever fragments the pager has already instantiated.
 * Item taps from either fragment come back through onBrandFloorItemClick, which opens a floor
 * list, a tabbed brand list or a plain brand list depending on the tab and on the brand's
 * subcategories.
 */
package com.caldavel.unistyleapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.edm.customView.UniRadioViewPager;
import com.caldavel.unistyleapp.fragment.BrandFloorListFragment;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.BrandInfo;
import com.caldavel.unistyleapp.network.model.StoreInfo;
import com.caldavel.unistyleapp.network.request.GetStoreRequest;
import com.caldavel.unistyleapp.network.response.StoreResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives item taps from both fragments through OnBrandFloorItemClickListener.
 */
public class BrandActivity extends BrandSearchBaseActivity implements BrandFloorListFragment.OnBrandFloorItemClickListener {
    @BindView(R.id.navbar)
    NavBar navBar;
    @BindView(R.id.pager)
    UniRadioViewPager mPager;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.big_progress_bar)
    ViewGroup progressBar;

    private BrandPagerAdapter mPagerAdapter;
    /**
     * Set in BrandPagerAdapter.instantiateItem, so they stay null until the pager creates or
     * restores each page.
     */
    private BrandFloorListFragment mBrandFragment;
    private BrandFloorListFragment mFloorFragment;
    /**
     * Null until the store request succeeds.
     */
    private StoreInfo mStoreInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_tabs);
        ButterKnife.bind(this);

        navBar.setTitle(getString(R.string.title_brand));
        navBar.addViewToRight(new RightNavView(this).view);

        setupViews();
        loadGetStoreRequest();
    }

    private void setupViews() {
        rbLeft.setText(getString(R.string.tab_brand));
        rbRight.setText(getString(R.string.tab_floor));

        mPagerAdapter = new BrandPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching is immediate, with no smooth scroll, and the guard skips the call when
                // the pager is already on the chosen page: 0 for brands, 1 for floors.
                switch (checkedId) {
                    case R.id.rb_left:
                        if (mPager.getCurrentItem() != 0) {
                            mPager.setCurrentItem(0, false);
                        }
                        break;
                    case R.id.rb_right:
                        if (1 != mPager.getCurrentItem()) {
                            mPager.setCurrentItem(1, false);
                        }
                        break;
                }
            }
        });
    }

    private void loadGetStoreRequest() {
        if (NetworkManager.isOnline(this)) {
            progressBar.setVisibility(View.VISIBLE);
            (new GetStoreRequest().loadDataFromNetwork()).enqueue(new Callback<StoreResponse>() {
                @Override
                public void onResponse(Call<StoreResponse> call, Response<StoreResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    // A missing body returns after hiding the progress bar, leaving both lists
                    // without data.
                    if (null == response.body()) return;

                    RC.handleCommonRC(BrandActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            // Stored before setFragments reads it.
                            mStoreInfo = response.body().getStoreInfo();
                            setFragments();
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                }

                @Override
                public void onFailure(Call<StoreResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    NetworkManager.showNetworkNotAvaliable(BrandActivity.this);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    /**
     * Only fragments already instantiated receive data; a null reference means that page is
     * skipped.
     */
    private void setFragments() {
        if (mBrandFragment != null)
            mBrandFragment.setDataList(mStoreInfo.getBrandTypeList());
        if (mFloorFragment != null)
            mFloorFragment.setDataList(mStoreInfo.getBrandFloorList());
    }

    @Override
    public void onBrandFloorItemClick(BrandInfo brandInfo, String type) {
        if (type.equals(BrandFloorListFragment.FLOOR)) {
            startFloorListActivity(brandInfo);
        } else {
            if (brandInfo.getSubcategory() != null
                    && brandInfo.getSubcategory().size() > 0) {
                startBrandTabListActivity(brandInfo);
            } else {
                startBrandListActivity(brandInfo);
            }
        }
    }

    private void startFloorListActivity(BrandInfo brandInfo) {
        Intent intent = new Intent(BrandActivity.this, BrandFloorListActivity.class);//brand的floor
        intent.putExtras(BrandFloorListActivity.newFloorBundle(brandInfo.title, brandInfo.id));
        startActivity(intent);
    }

    private void startBrandListActivity(BrandInfo brandInfo) {
        Intent intent = new Intent(BrandActivity.this, BrandFloorListActivity.class);
        intent.putExtras(BrandFloorListActivity.newBrandBundle(brandInfo.title, brandInfo.getSubcategory()));
        startActivity(intent);
    }

    private void startBrandTabListActivity(BrandInfo brandInfo) {
        Intent intent = new Intent(BrandActivity.this, BrandTabListActivity.class);
        intent.putExtras(BrandTabListActivity.getDataBundle(brandInfo.title, brandInfo.getSubcategory()));
        startActivity(intent);
    }

    /**
     * Starts this screen from any activity; no extras are needed because the store data is loaded
     * here.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, BrandActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Supplies the two fixed pages and records each fragment it hands out in the activity's
     * fields.
     */
    public class BrandPagerAdapter extends FragmentPagerAdapter {

        public BrandPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the brand list; any other position, here only 1, is the floor list.
            return position == 0 ? BrandFloorListFragment.newInstance(BrandFloorListFragment.BRAND) :
                    BrandFloorListFragment.newInstance(BrandFloorListFragment.FLOOR);
        }

        /**
         * FragmentPagerAdapter reuses fragments the FragmentManager already holds, for example
         * after recreation, without calling getItem. Both new and reused fragments pass through
         * here, so this is where the references are captured.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BrandFloorListFragment fragment = (BrandFloorListFragment) super.instantiateItem(container, position);
            if (position == 0) {
                mBrandFragment = fragment;
            } else {
                mFloorFragment = fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Matches the two radio buttons handled in setupViews.
            return 2;
        }
    }
}
