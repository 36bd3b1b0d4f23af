/*
 * Builds two tabs from the same history list: a type 0 page and a type 1 page, each filtering for
 * its own amount. Both pages share one page callback. It forwards load-next requests to the host's
 * Callback, and isLoading makes sure that two pages reaching their end produce only one request.
 * ReloadData clears that gate and appends the new list to both pages. instantiateItem re-attaches
 * the callback to pages restored by the fragment manager and keeps the page references current.
 */
package com.caldavel.unistyleapp.record.coupon;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataTicketCoupon;
import com.caldavel.unistyleapp.network.model.RemainCardHistory;

import java.util.ArrayList;
import java.util.List;

public class RecordCouponPagerAdapter extends FragmentPagerAdapter {
    /**
     * Order fixes the tabs, with position 0 for the type 0 page and 1 for the type 1 page.
     * getCount uses this length, so it must match the two entries in fragmentList.
     */
    private static final int[] TAB_TITLES = new int[]{R.string.tab_record_coupon_cash, R.string.tab_record_coupon_prd};
    private final Context mContext;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Shared gate for both pages: set by the first onLoadNext and cleared by ReloadData.
     */
    private boolean isLoading = false;
    private Callback callback;
    public void setOnCallBack(Callback callback) {
        this.callback = callback;
    }

    private FragmentRecordCouponCoupon cashFragment;
    private FragmentRecordCouponCoupon prdFragment;

    /**
     * Each page receives the whole list and keeps only the rows for its own type.
     */
    public void ReloadData(ArrayList<RemainCardHistory> list) {
        isLoading = false;
        cashFragment.reloadData(list);
        prdFragment.reloadData(list);
    }

    public RecordCouponPagerAdapter(Context context, FragmentManager fm, ArrayList<RemainCardHistory> list) {
        super(fm);
        mContext = context;

        cashFragment = FragmentRecordCouponCoupon.newInstance(0, list);
        // pageCallback is a field initializer, so it is already set when the constructor body runs
        // after super.
        cashFragment.setOnCallBack(pageCallback);

        prdFragment = FragmentRecordCouponCoupon.newInstance(1, list);
        prdFragment.setOnCallBack(pageCallback);

        fragmentList.add(cashFragment);
        fragmentList.add(prdFragment);
    }

    private final FragmentRecordCouponCoupon.Callback pageCallback = new FragmentRecordCouponCoupon.Callback() {
        @Override
        public void onItemClick(DataTicketCoupon item) {
        }
        @Override
        public void onLoadNext() {
            // If both pages reach their end before the answer arrives, only the first one causes a
            // request.
            if(callback != null && isLoading == false) {
                isLoading = true;
                callback.onLoadNext();
            }
        }
    };

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page restored by the fragment manager comes here without getItem, so it gets the
        // callback again and ReloadData reaches the page on screen.
        FragmentRecordCouponCoupon page = (FragmentRecordCouponCoupon) super.instantiateItem(container, position);
        page.setOnCallBack(pageCallback);
        // Position 0 is the type 0 page and any other position the type 1 page, matching the order
        // of TAB_TITLES.
        if (position == 0) {
            cashFragment = page;
        } else {
            prdFragment = page;
        }
        return page;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    //callback method
    public interface Callback{
        void onLoadNext();
    }
}
