/*
 * Supplies a two-page fragment pager. Position 0 gets a message list created with the PUBLIC mode;
 * every other position gets one created with the PRIVATE mode.
 */
package com.caldavel.unistyleapp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavel.unistyleapp.fragment.MessageListFragment;

public class InboxPagerAdapter extends FragmentPagerAdapter {

    public InboxPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        if(position==0) return MessageListFragment.newInstance(MessageListFragment.PUBLIC);
        else return MessageListFragment.newInstance(MessageListFragment.PRIVATE);
    }

    @Override
    public int getCount() {
        // Must stay in step with getItem, which only tells position 0 apart from the rest.
        return 2;
    }
}
