/*
 * Supplies one FragmentPagerAD page per BannerItem to a ViewPager and relays each page's events to
 * one outside Callback. Every page gets the shared pageCallback, whether getItem creates it or
 * instantiateItem restores it. pageCallback passes clicks on unchanged, but passes image heights
 * on only when a new smallest one arrives. setOnCallBack may be called at any time, and events
 * that arrive before it are dropped.
 */
package com.caldavel.unistyleapp.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.caldavel.unistyleapp.fragment.FragmentPagerAD;
import com.caldavel.unistyleapp.network.model.BannerItem;

import java.util.ArrayList;
import java.util.List;

public class ADPagerAdapter extends FragmentStatePagerAdapter {
    private List<FragmentPagerAD> fragmentList;
    private List<BannerItem> workList;
    /**
     * Smallest height reported so far; 0 means none has been reported yet.
     */
    private double heightOld = 0;

    public interface Callback {
        void onImgLoad(double newHeight);
        void onClick(BannerItem bannerItem);
    }

    private Callback callback;

    public void setOnCallBack(Callback callback) {
        this.callback = callback;
    }

    public ADPagerAdapter(FragmentManager fm, List<BannerItem> workList) {
        super(fm);
        this.workList = workList;

        fragmentList = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        // Fragments are created once and cached. A new fragment is stored at its position in the
        // list, with empty slots for lower positions not requested yet.
        if (fragmentList.size() <= position || fragmentList.get(position) == null) {
            FragmentPagerAD fragment = new FragmentPagerAD();
            fragment.setOnCallBack(pageCallback);

            // Pads with nulls up to position. For an empty list and position 2, three nulls are
            // added and index 2 is then replaced.
            while (fragmentList.size() <= position) {
                fragmentList.add(null);
            }
            fragmentList.set(position, fragment);
            Bundle bundle = new Bundle();

            // Each page receives its own BannerItem through the arguments bundle, so position must
            // be below workList.size().
            bundle.putSerializable("bannerItem", workList.get(position));
            fragment.setArguments(bundle);
            return fragment;
        } else {
            return fragmentList.get(position);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages restored from saved state come here without getItem, so each gets the callback
        // again.
        Object item = super.instantiateItem(container, position);
        ((FragmentPagerAD) item).setOnCallBack(pageCallback);
        return item;
    }

    private final FragmentPagerAD.Callback pageCallback = new FragmentPagerAD.Callback() {
        @Override
        public void onImgLoad(double newHeight) {
            // Example: reports of 300, then 250, then 320 pass on 300 and 250 and drop 320, so the
            // outside height only ever shrinks.
            if (heightOld == 0 || heightOld > newHeight) {
                heightOld = newHeight;
                if (callback != null)
                    callback.onImgLoad(newHeight);
            }
        }

        @Override
        public void onClick(BannerItem bannerItem) {
            if (callback != null)
                callback.onClick(bannerItem);
        }
    };

    @Override
    public int getCount() {
        return workList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are 1-based: position 0 gives "1".
        return "" + (position + 1);
    }
}
