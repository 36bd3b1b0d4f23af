/*
 * Shows two swipeable pages, a DMOnlinePageFragment and a DMDownloadedPageFragment, under a tab
 * bar whose sizes and sliding marker are all computed from the screen width. onCreate loads the
 * downloaded-DM list from preferences, onCreateView builds the tabs and the pager, and onDestroy
 * writes the list back, so changes made in between, such as removals reported through
 * onActivityResult, are saved only at that point. The pager adapter hands that one list to both
 * pages and wires each page's change listener to refresh the other page. Tab clicks and a delayed
 * first switch move the pager, and the page-scroll callback moves the marker.
 */
package com.caldavel.unistyleapp.edm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.edm.common.Utility;
import com.caldavel.unistyleapp.edm.customView.UniRadioViewPager;
import com.caldavel.unistyleapp.edm.edmnetwork.EDMDetailInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Must be hosted by an EDMActivity, because onCreate casts getActivity() to it; clicks on both tab
 * images arrive in onClick.
 */
public class DMGridFragment extends Fragment implements View.OnClickListener {
    /**
     * Ratios that DownloadedEDMGridViewActivity applies to the screen width. At 720 px the
     * horizontal spacing is (int)(720 × 0.0625) = 45, and a picture is (int)(720 × PICTURE_RATIO)
     * = 308 wide and (int)(308 × 1.414) = 435 tall.
     */
    public static final Double H_SPACE_RATIO = 0.0625;
    public static final float PICTURE_WIDTH_HEIGHT_RATIO = 1.414F;
    public static final Double PICTURE_RATIO = 0.42857142857142855;
    /**
     * onActivityResult matches this request code; any other code is passed to the superclass.
     */
    public static final int REQUEST_CODE = 0;
    public static final String KEY_DM_JSON_STR = "DMJSONStr";
    public static final String KEY_DOWNLOADED_DM_LIST_JSON_STR = "key_downloaded_dm_list_json_str";

    @BindView(R.id.txt_store_name)
    TextView txtStoreName;
    @BindView(R.id.dm_pager)
    UniRadioViewPager mPager;
    @BindView(R.id.big_progress_bar)
    ViewGroup progressBar;
    private ImageView btn_slide;
    private int nav_h;
    private ImageView iv_tab_redline;
    private RelativeLayout rl_top_tab_group;
    private ImageView iv_tab_download_dms;
    private ImageView iv_tab_online_dms;
    private static final String TAG = "DMGridFragment";
    private int tab_h;
    private int screenWidth;
    private int screenHeight;
    private ScreenSlidePagerAdapter mPagerAdapter;
    private EDMActivity mActivity;
    /**
     * Loaded in onCreate, given to both page fragments in instantiateItem, trimmed in
     * onActivityResult and saved in onDestroy.
     */
    public ArrayList<EDMDetailInfo> downloadedDMList = new ArrayList<>();
    private DMOnlinePageFragment mDMOnlinePageFragment;
    private DMDownloadedPageFragment mDMDownloadedPageFragment;
    private int decorator_left_marginal;
    /**
     * Page to show first. It is read from the position argument and applied by delaySiwtch after
     * the view is built.
     */
    private int startPosition = 0;
    private String storeName = "";
    private Handler handler = new Handler();
    private boolean hasNotified = false;
    private Preferences mPref;
    private Gson gson;
    private DMGridFragment mFragment;

    /**
     * Stores the start page and store name as arguments, which onCreate reads back under the same
     * keys.
     */
    public static DMGridFragment newInstance(int position, String storeName) {
        DMGridFragment f = new DMGridFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("store_name", storeName);
        f.setArguments(args);
        return f;
    }

    /**
     * Needs txtStoreName, so it may only be called after onCreateView has bound the views. The
     * name is inserted into the news_list_store_name string resource.
     */
    public void updateStoreName(String storeName) {
        this.storeName = storeName;
        txtStoreName.setText(getResources().getString(R.string.news_list_store_name, this.storeName));
    }

    /**
     * Scroller that runs every scroll for mDuration (700 ms), whatever duration the caller asks
     * for; onCreateView installs it into the pager.
     */
    public class FixedSpeedScroller extends Scroller {
        private int mDuration = 700;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }

    /**
     * Searches downloadedDMList in order for the entry whose edm_id equals dmId as an integer. It
     * returns null on no match or an empty list. Once the list has an entry, a dmId that is not a
     * number throws NumberFormatException.
     */
    public EDMDetailInfo getDM(String dmId) {
        for (EDMDetailInfo dm : downloadedDMList) {
            if (dm.edm_id == Integer.valueOf(dmId)) {
                return dm;
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // RESULT_DELETE is the result code the caller sends back after a DM is deleted. Only
            // this fragment's in-memory list changes here; it is written to preferences in
            // onDestroy.
            if (resultCode == BrowseEDMActivity.RESULT_DELETE) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String dmId = bundle.getString(BrowseEDMActivity.KEY_DELETE_DM_ID);
                EDMDetailInfo dm = getDM(dmId);
                if (dm != null) {
                    downloadedDMList.remove(dm);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay: page 0 and an empty store name.
        Bundle args = getArguments();
        if (args != null) {
            startPosition = args.getInt("position");
            storeName = args.getString("store_name");
        }
        // This throws ClassCastException if the host is not an EDMActivity. The screen sizes read
        // next drive all the layout math in onCreateView, so onCreate must run first.
        mActivity = (EDMActivity) getActivity();
        mFragment = this;
        screenHeight = Utility.getScreenHeight(mActivity);
        screenWidth = Utility.getScreenWidth(mActivity);

        mPref = Preferences.getPreferences(mActivity.getApplicationContext());
        gson = new Gson();
        // Replaces the empty initial list with the saved one before any page can receive it.
        downloadedDMList = Utility.loadDMDetailListFromPref(mPref, gson);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dm_grid, null);
        ButterKnife.bind(this, root);
        // Applies the name from the arguments now that txtStoreName is bound.
        updateStoreName(storeName);

        btn_slide = Utility.generateNABForFragment(mActivity, root, this, false);
        nav_h = Utility.getNABHeight(mActivity);
        // Worked example at a 720 px screen width: v_padding = (int)28.125 = 28,
        // decorator_left_marginal = 112, and tab_h = 118800 / 1280 = 92 after integer division.
        int v_padding = (int) (screenWidth * 0.0390625);
        decorator_left_marginal = screenWidth * 112 / 720;
        tab_h = 165 * screenWidth / 1280;
        int adj = Utility.dp2px(mActivity, 1);
        // Both tab images get a top padding 1 dp smaller than their bottom padding.
        int line_v_padding = adj;

        // tab height
        rl_top_tab_group = root.findViewById(R.id.top_tab_group);
        rl_top_tab_group.getLayoutParams().height = tab_h;

        // online tab
        iv_tab_online_dms = root.findViewById(R.id.iv_tab_online_dms);
        iv_tab_online_dms.setOnClickListener(this);
        iv_tab_online_dms.setPadding(0, v_padding - line_v_padding, 0, v_padding);
        ((RelativeLayout.LayoutParams) iv_tab_online_dms.getLayoutParams()).width = screenWidth / 2;

        // download tab
        iv_tab_download_dms = root.findViewById(R.id.iv_tab_download_dms);
        iv_tab_download_dms.setOnClickListener(this);
        iv_tab_download_dms.setPadding(0, v_padding - line_v_padding, 0, v_padding);
        ((RelativeLayout.LayoutParams) iv_tab_download_dms.getLayoutParams()).width = screenWidth / 2;

        // sliding tab
        iv_tab_redline = root.findViewById(R.id.iv_tab_decorater);
        iv_tab_redline.setPadding(0, Utility.dp2px(mActivity, 3), 0, Utility.dp2px(mActivity, 3));
        RelativeLayout.LayoutParams decoraterParams = (RelativeLayout.LayoutParams) iv_tab_redline.getLayoutParams();
        decoraterParams.leftMargin = decorator_left_marginal;
        // The marker spans a fifth of the screen and starts at decorator_left_marginal. At 720 px
        // it is 144 wide, 84 tall and 112 px from the left.
        decoraterParams.width = screenWidth / 5;
        decoraterParams.height = 150 * screenWidth / 1280;

        // replace the pager's scroller so page switches run at a fixed speed
        try {
            Field mScroller;
            // Reads ViewPager's private mScroller field by reflection. If the lookup or the
            // assignment throws one of the three caught exceptions, nothing is done and the pager
            // keeps its own scroller.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(mPager.getContext(), new DecelerateInterpolator());
            mScroller.set(mPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }

        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // Moves the marker with zero-duration animations, so it follows the scroll offset as it
        // changes.
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // At position 0 with offset f, the marker goes to (screenWidth / 2) × f, for
                // example 360 × 0.5 = 180 at 720 px. When the pager settles on page 1, the
                // callback gives position 1 and offset 0, so 360 × (1 − 0) = 360, the same end
                // point.
                if (position == 0) {
                    ViewCompat.animate(iv_tab_redline).setDuration(0).translationX(screenWidth / 2 * positionOffset).start();
                } else {
                    ViewCompat.animate(iv_tab_redline).setDuration(0).translationX(screenWidth / 2 * (1 - positionOffset)).start();
                }
            }

        });
        // The start page is not set here; delaySiwtch moves to it 300 ms later with a smooth
        // scroll.
        delaySiwtch(startPosition);
        return root;
    }

    /**
     * Posts a delaySwitchRunnable on this fragment's handler. Several calls queue several
     * switches, and each one checks the current page only when it runs.
     */
    public void delaySiwtch(int position) {
        handler.postDelayed(new delaySwitchRunnable(position), 300);
    }

    class delaySwitchRunnable implements Runnable {
        int position;

        public delaySwitchRunnable(int position) {
            this.position = position;
        }

        @Override
        public void run() {
            // Skips the switch when mPager is null or already shows the page.
            if (mPager != null && position != mPager.getCurrentItem()) {
                mPager.setCurrentItem(position, true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // setAdapter(null) makes the ViewPager destroy its page items through the adapter while
        // the pager view still exists.
        mPager.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Persists downloadedDMList as it stands, so removals made in onActivityResult reach
        // preferences only now.
        Utility.saveDMDetailList(downloadedDMList, mPref, gson);
        super.onDestroy();
    }

    /**
     * Two fixed pages: position 0 is a DMOnlinePageFragment and any other position is a
     * DMDownloadedPageFragment.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return DMOnlinePageFragment.create();
            } else {
                return DMDownloadedPageFragment.create();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object fragment = super.instantiateItem(container, position);
            if (position == 0) {
                if (fragment instanceof DMOnlinePageFragment) {
                    mDMOnlinePageFragment = (DMOnlinePageFragment) fragment;
                    // A change reported by this page refreshes the other page's adapter.
                    mDMOnlinePageFragment.setDMListChangeListener(new DMOnlinePageFragment.DMListChangeListener() {

                        @Override
                        public void change() {
                            mDMDownloadedPageFragment.updateAdapter();
                        }
                    });
                    mDMOnlinePageFragment.setDownloadedDMList(downloadedDMList);
                }
            } else if (position == 1) {
                if (fragment instanceof DMDownloadedPageFragment) {
                    mDMDownloadedPageFragment = (DMDownloadedPageFragment) fragment;
                    mDMDownloadedPageFragment.setDMListChangeListener(new DMDownloadedPageFragment.DMListChangeListener() {
                        @Override
                        public void change() {
                            mDMOnlinePageFragment.updateAdapter();
                        }
                    });
                    mDMDownloadedPageFragment.setDownloadedDMList(downloadedDMList);
                }
            }
            return fragment;
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab moves the pager to its own page with a smooth scroll, and only if that page is
        // not already current.
        switch (v.getId()) {
        case R.id.iv_tab_online_dms:
            if (mPager.getCurrentItem() != 0) {
                mPager.setCurrentItem(0, true);
            }
            break;
        case R.id.iv_tab_download_dms:
            if (1 != mPager.getCurrentItem()) {
                mPager.setCurrentItem(1, true);
            }
            break;
        }
    }
}
