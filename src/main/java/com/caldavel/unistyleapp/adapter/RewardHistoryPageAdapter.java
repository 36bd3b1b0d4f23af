/*
 * Supplies two pages of reward history for one event: position 0 shows OBTAINED entries and the
 * other position shows USED entries. Each page is a new RewardHistoryListFragment built with the
 * event id given at construction.
 */
package com.caldavel.unistyleapp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavel.unistyleapp.fragment.RewardHistoryListFragment;

public class RewardHistoryPageAdapter extends FragmentPagerAdapter {
    private String mEventId;

    public RewardHistoryPageAdapter(FragmentManager fm, String eventId) {
        super(fm);
        mEventId = eventId;
    }

    @Override
    public Fragment getItem(int position) {
        // getCount is 2, so the pager only asks for positions 0 and 1, and the else branch serves
        // only the second page.
        if( position == 0 ) {
            return RewardHistoryListFragment.newInstance(mEventId, RewardHistoryListFragment.OBTAINED);
        }else{
            return RewardHistoryListFragment.newInstance(mEventId, RewardHistoryListFragment.USED);
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
