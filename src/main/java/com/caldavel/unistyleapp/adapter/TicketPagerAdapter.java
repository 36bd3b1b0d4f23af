/*
 * Provides three ticket list pages for a ViewPager. Each page is a TicketListFragment built with a
 * type, a string code and the history flag given at construction. Pages 0 and 2 are both COUPON
 * but use different codes, and page 1 is VOUCHER.
 */
package com.caldavel.unistyleapp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavel.unistyleapp.fragment.TicketListFragment;

public class TicketPagerAdapter extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 3;
    private boolean mIsHistory = false;

    public TicketPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public TicketPagerAdapter(FragmentManager fm, boolean isRedeemedTicket) {
        super(fm);
        this.mIsHistory = isRedeemedTicket;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return TicketListFragment.newInstance(TicketListFragment.COUPON, "12", mIsHistory);
        } else if (position == 1) {
            return TicketListFragment.newInstance(TicketListFragment.VOUCHER, "21", mIsHistory);
        } else {
            return TicketListFragment.newInstance(TicketListFragment.COUPON, "11", mIsHistory);
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
