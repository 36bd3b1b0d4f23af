/*
 * Supplies a two-page pager: page 0 shows a BonusListFragment built with VOUCHER and page 1 one
 * built with COUPON.
 */
package com.caldavel.unistyleapp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavel.unistyleapp.fragment.BonusListFragment;

public class BonusPageAdapter extends FragmentPagerAdapter {
    public BonusPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the COUPON list, and the pager asks only for positions
        // 0 and 1 because getCount returns 2.
        return (position==0?BonusListFragment.newInstance(BonusListFragment.VOUCHER ):
                BonusListFragment.newInstance(BonusListFragment.COUPON));
    }

    @Override
    public int getCount() {
        return 2;
    }
}
