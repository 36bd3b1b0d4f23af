/*
 * Supplies a two-page tabbed pager in which each page is a FragmentEdmList, built in the
 * constructor with argument 1 or 2. Tab titles are read from string resources by position. The
 * page count comes from the title array, so that array and fragmentList must stay the same length.
 */
package com.caldavel.unistyleapp.dm;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataMsg;
import com.caldavel.unistyleapp.member.msg.FragmentMemberMsgPage;

import java.util.ArrayList;
import java.util.List;

public class EdmPagerAdapter extends FragmentPagerAdapter {
    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.tab_edm_now_dm, R.string.tab_edm_download_dm};

    private final Context mContext;
    /**
     * The list is filled once per adapter, and getItem returns these same instances rather than
     * building new ones.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentMemberMsgPage.Callback callback;

    public void setOnCallBack(FragmentMemberMsgPage.Callback callback) {
        this.callback = callback;
    }

    public EdmPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
        fragmentList.add(FragmentEdmList.newInstance(1));
        fragmentList.add(FragmentEdmList.newInstance(2));
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // position indexes TAB_TITLES directly, so it must be 0 or 1.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    public interface Callback {
        void onItemClick(DataMsg item);
    }
}
