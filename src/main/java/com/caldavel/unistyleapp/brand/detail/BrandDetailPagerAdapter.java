/*
 * Supplies a ViewPager with one brand-list page for each BrandInfo in the list passed in. Each
 * entry's tab title is that entry's title. All page fragments are built up front in the
 * constructor from the same list, in the same order. So page, title and count for position i all
 * refer to the i-th BrandInfo.
 */
package com.caldavel.unistyleapp.brand.detail;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.brand.FragmentBrandList;
import com.caldavel.unistyleapp.data.DataMsg;
import com.caldavel.unistyleapp.member.msg.FragmentMemberMsgPage;
import com.caldavel.unistyleapp.network.model.BrandInfo;

import java.util.ArrayList;
import java.util.List;

public class BrandDetailPagerAdapter extends FragmentPagerAdapter {
    public void setOnCallBack(FragmentMemberMsgPage.Callback callBack) {
        this.callback = callBack;
    }
    private FragmentMemberMsgPage.Callback callback;
    @StringRes
    private static final int[] TAB_TITLES = new int[]{
            R.string.tab_member_point_coupon,
            R.string.tab_member_point_voucher,
            R.string.tab_member_point_activity
    };
    private final Context mContext;

    private ArrayList<BrandInfo> workList;

    private List<Fragment> fragmentList = new ArrayList<>();


    public BrandDetailPagerAdapter(Context context, FragmentManager fm, ArrayList<BrandInfo> workList) {
        super(fm);
        mContext = context;
        this.workList = workList;

        // Each page is created with the constant type 4, its single BrandInfo and no list. An
        // empty list gives zero pages and an empty tab row.
        for (BrandInfo data : workList) {
            fragmentList.add(FragmentBrandList.newInstance(4, data, null));
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance made in the constructor rather than a new one. FragmentPagerAdapter
        // calls this only when its manager holds no fragment for that position yet.
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The tab label comes straight from the BrandInfo at the same index that built the page,
        // so tabs and pages stay paired.
        return workList.get(position).title;
    }

    @Override
    public int getCount() {
        return workList.size();
    }

    public interface Callback {
        void onItemClick(final DataMsg data);
    }
}
