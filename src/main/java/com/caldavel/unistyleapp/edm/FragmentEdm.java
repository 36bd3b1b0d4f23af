/*
 * Hosts the two-page DM pager in a fragment, switched by a radio group between a
 * DMOnlinePageFragment and a DMDownloadedPageFragment. onCreateView inflates and sets up the view
 * once per instance: it binds the views, sets the global store name and code in EDMConstant, loads
 * the stored DM list for that name and installs the adapter. The adapter gives one shared list
 * instance to both pages and cross-links them, so a change on one page refreshes the other's
 * adapter. onActivityResult can drop a deleted DM from that list, and launch starts EDMActivity.
 */
package com.caldavel.unistyleapp.edm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.RadioGroup;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.edm.common.EDMConstant;
import com.caldavel.unistyleapp.edm.common.Utility;
import com.caldavel.unistyleapp.edm.customView.UniRadioViewPager;
import com.caldavel.unistyleapp.edm.edmnetwork.EDMDetailInfo;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.utilities.Logger;

import java.util.ArrayList;

/**
 * Fragment form of EDMActivity with the same two-page pager. Pages are managed by the child
 * fragment manager.
 */
public class FragmentEdm extends BaseFragment {

    @BindView(R.id.rg_edm) RadioGroup rgEdm;
    @BindView(R.id.txt_store_name) TextView txtStoreName;
    @BindView(R.id.dm_pager) UniRadioViewPager mPager;
    @BindView(R.id.big_progress_bar) ViewGroup progressBar;

    DMGridFragment fragment = null;

    private static final String TAG = "EDMActivity";

    private static final String BUNDLE_STORE = "store";
    private static final String BUNDLE_STORE_LIST = "store_list";

    private static final String PREF_STORE_ID = "pref_store_id";
    private Preferences mPref;
    private Gson gson;

    public static final Double PICTURE_RATIO = 0.38461538461538461538461538461538;
    public static final Double H_SPACE_RATIO = 1.0/12.0;

    public static final String KEY_STORE_ID = "storeId";
    public static final String KEY_STORE_NAME = "storeName";
    public static final String KEY_DM_JSON_STR = "DMJSONStr";
    public static final String KEY_DOWNLOADED_DM_LIST_JSON_STR = "key_downloaded_dm_list_json_str";

    /**
     * Given to both pages by instantiateItem; getDownloadDMList swaps in a new instance instead of
     * clearing this one.
     */
    public ArrayList<EDMDetailInfo> downloadedDMList = new ArrayList<>();

    private ScreenSlidePagerAdapter mPagerAdapter;

    /**
     * Set in instantiateItem, so they point at the page fragments whether those are new or
     * restored by the adapter.
     */
    private DMOnlinePageFragment mDMOnlinePageFragment;
    public DMDownloadedPageFragment mDMDownloadedPageFragment;

    public static final int REQUEST_CODE = 0;

    private Handler handler  = new Handler();

    /**
     * Sets no arguments; the store comes from the global values in EDMConstant.
     */
    public static FragmentEdm newInstance() {
        FragmentEdm fragment = new FragmentEdm();
        return fragment;
    }
    class delaySwitchRunnable implements Runnable{

        int position;

        public delaySwitchRunnable(int i){
            position = i;
        }

        @Override
        public void run() {
            // After the bindings are cleared mPager is null, and the switch is skipped.
            if(mPager != null) {
                if (position != mPager.getCurrentItem())
                    mPager.setCurrentItem(position, true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view re-creation, so inflation, binding and setup run only on
        // the first call, and later calls return the same view.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_edm, container, false);
            // Binding must come before setupViews, which uses rgEdm, txtStoreName and mPager.
            ButterKnife.bind(this, rootView);

            // pref
            mPref = Preferences.getPreferences(getContext());

            // gson
            gson = new Gson();

            // set default store
            EDMConstant.gStoreName = "1";
            // The code is the string form of gStoreId; for example, an id of 7 gives "7".
            EDMConstant.gStoreCode = String.valueOf(EDMConstant.gStoreId);

            setupViews();
        }

        return rootView;
    }
    /**
     * Fills the label from the global gStoreName through the news_list_store_name format string.
     */
    public void updateStoreName(){
        txtStoreName.setText(getResources().getString(R.string.news_list_store_name, EDMConstant.gStoreName));
    }
    /**
     * A new adapter has no cached pages, so the pages are created again with the freshly loaded
     * list, and the pager returns to page 0 without animation.
     */
    private void refreshViews(){
        // edm news list relative
        updateStoreName();

        getDownloadDMList();
        mPagerAdapter = null;
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        mPager.setCurrentItem(0,false);
    }

    private void setupViews() {
        // edm news list relative
        updateStoreName();

        // Switches pages without animation, rb_news to 0 and rb_favorite to 1; other ids do
        // nothing.
        rgEdm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                    case R.id.rb_news: {
                        if(0 != mPager.getCurrentItem()) {
                            mPager.setCurrentItem(0, false);
                        }
                        break;
                    }
                    case R.id.rb_favorite: {
                        if(1 != mPager.getCurrentItem()) {
                            mPager.setCurrentItem(1, false);
                        }
                        break;
                    }
                }
            }
        });

        // init stat
        getDownloadDMList();
        // The list is loaded first so the initial pages receive it. The adapter uses the child
        // manager, not the parent manager.
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);
    }
    /**
     * Loads the list saved in preferences for the current gStoreName through gson and stores it as
     * a new instance.
     */
    private void getDownloadDMList(){
        Logger.d("getDownloadDMList=" + EDMConstant.gStoreName);
        downloadedDMList = Utility.loadStoreDMListFromPref(mPref, gson, EDMConstant.gStoreName);
    }

    @Override
    public void onDestroy() {
        // Runs in onDestroy rather than onDestroyView; because the view is reused, the pager keeps
        // its adapter until the fragment itself is destroyed.
        mPager.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Two fixed pages held in the child manager; FragmentStatePagerAdapter can hand back saved
     * fragments rather than calling getItem.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            if(position == 0){
                fragment = DMOnlinePageFragment.create();
            }
            else {
                fragment = DMDownloadedPageFragment.create();
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Wiring is done after super so that restored fragments also get the listeners and the
            // current list.
            Object ret = super.instantiateItem(container, position);

            if(position == 0){
                if(ret instanceof DMOnlinePageFragment) {
                    mDMOnlinePageFragment = (DMOnlinePageFragment) ret;
                    mDMOnlinePageFragment.setDMListChangeListener(new DMOnlinePageFragment.DMListChangeListener() {
                        @Override
                        public void change() {
                            // Looks up mDMDownloadedPageFragment when the change fires, so it
                            // reaches whichever downloaded page was set last.
                            mDMDownloadedPageFragment.updateAdapter();
                        }
                    });
                    mDMOnlinePageFragment.setDownloadedDMList(downloadedDMList);
                }
            }
            else {
                if(ret instanceof  DMDownloadedPageFragment) {
                    mDMDownloadedPageFragment = (DMDownloadedPageFragment) ret;
                    mDMDownloadedPageFragment.setDMListChangeListener(new DMDownloadedPageFragment.DMListChangeListener() {
                        @Override
                        public void change() {
                            mDMOnlinePageFragment.updateAdapter();
                        }
                    });
                    mDMDownloadedPageFragment.setDownloadedDMList(downloadedDMList);
                }
            }
            return ret;
        }

        @Override
        public int getCount() {
            // Must match the positions used by getItem and the radio listener.
            return 2;
        }
    }

    /**
     * Inner class, so every instance holds a reference to this fragment.
     */
    public class FixedSpeedScroller extends Scroller {
        private int mDuration = 700;
        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator,
                                  boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        // Scrolling is suppressed entirely.
        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        }
    }

    /**
     * Returns the first DM whose edm_id equals the parsed id; an empty list returns null without
     * parsing, and a null or non-numeric id throws NumberFormatException otherwise.
     */
    public EDMDetailInfo getDM(String dmIdStr){
        for(EDMDetailInfo detailInfo : downloadedDMList){
            if(detailInfo.edm_id == Integer.valueOf(dmIdStr).intValue())
                return detailInfo;
        }
        return null;
    }
    /**
     * For REQUEST_CODE, RESULT_DELETE removes the returned DM from the in-memory list. Other
     * results are ignored, and other request codes go to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch(requestCode){

            case REQUEST_CODE: {
                // data is dereferenced without a check, so a delete result needs a non-null
                // Intent.
                if(resultCode == BrowseEDMActivity.RESULT_DELETE) {
                    Bundle b = data.getExtras();
                    // A result with no extras has no id, so nothing is removed.
                    if(b == null)
                        return ;
                    String dmIdStr = b.getString(BrowseEDMActivity.KEY_DELETE_DM_ID);
                    EDMDetailInfo dm = getDM(dmIdStr);
                    if (dm != null)
                        downloadedDMList.remove(dm);
                }
                break;
            }
            default:{
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }

        }
    }


    /**
     * Starts EDMActivity, not this fragment, with the store name and id as string extras.
     */
    public static void launch(Activity activity, String name, String id){
        Intent i = new Intent(activity, EDMActivity.class);

        i.putExtra(KEY_STORE_NAME, name);
        i.putExtra(KEY_STORE_ID, id);

        activity.startActivity(i);
    }
}
