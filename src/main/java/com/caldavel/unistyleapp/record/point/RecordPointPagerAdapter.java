/*
 * Supplies three fixed tab pages: two log pages built with arguments 0 and 1 around a middle page
 * of the Vdate type, each titled from a matching string resource. The middle page's query and
 * exchange events go through one inner callback that relays them to whatever outer callback is set
 * at that moment, so setOnCallBack may be called after construction. All pages are created once in
 * the constructor and returned by index.
 */
package com.caldavel.unistyleapp.record.point;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavel.unistyleapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class RecordPointPagerAdapter extends FragmentPagerAdapter {

    /**
     * Its order must match fragmentList, since getPageTitle and getItem index by the same
     * position, and its length sets the page count.
     */
    private static final int[] TAB_TITLES = new int[]{R.string.tab_record_point_get, R.string.tab_record_point_query, R.string.tab_record_point_use};
    private final Context mContext;
    private List<Fragment> fragmentList = new ArrayList<>();
    private Callback callback;

    public interface Callback {

        void onQuery();

        void onExchange();
    }

    public void setOnCallBack(Callback callback) {
        this.callback = callback;
    }

    public RecordPointPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
        FragmentRecordPointVdate fragmentRecordPointVdate = FragmentRecordPointVdate.newInstance();
        // vdateCallback is already assigned here because field initializers run before the
        // constructor body.
        fragmentRecordPointVdate.setOnCallBack(vdateCallback);

        fragmentList.add(FragmentRecordPointLog.newInstance(0));
        fragmentList.add(fragmentRecordPointVdate);
        fragmentList.add(FragmentRecordPointLog.newInstance(1));
    }

    /**
     * Reads callback on each event, so events that arrive before setOnCallBack, or while it is
     * null, are dropped.
     */
    private final FragmentRecordPointVdate.Callback vdateCallback = new FragmentRecordPointVdate.Callback(){
        @Override
        public void onQuery() {
            if (callback != null) {
                callback.onQuery();
            }
        }

        @Override
        public void onExchange() {
            if (callback != null) {
                callback.onExchange();
            }
        }
    };

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page restored by the fragment manager comes here without getItem, so the Vdate page
        // gets its callback again.
        Object item = super.instantiateItem(container, position);
        if (item instanceof FragmentRecordPointVdate) {
            ((FragmentRecordPointVdate) item).setOnCallBack(vdateCallback);
        }
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gets the first title, matching the log page built with 0.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
