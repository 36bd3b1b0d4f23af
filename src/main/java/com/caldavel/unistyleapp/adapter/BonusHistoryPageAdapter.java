/*
 * Feeds a two-page pager with BonusHistoryListFragment pages: page 0 shows the OBTAINED list and
 * page 1 the USED list.
 */
package com.caldavel.unistyleapp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavel.unistyleapp.fragment.BonusHistoryListFragment;

public class BonusHistoryPageAdapter extends FragmentPagerAdapter {

    public BonusHistoryPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gets USED.
        if (position == 0) {
            return BonusHistoryListFragment.newInstance(BonusHistoryListFragment.OBTAINED);
        } else {
            return BonusHistoryListFragment.newInstance(BonusHistoryListFragment.USED);
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
