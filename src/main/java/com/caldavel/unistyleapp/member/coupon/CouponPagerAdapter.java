/*
 * Supplies the coupon screen's ViewPager with two pages, each a FragmentMemberCouponE built from
 * the same RemainCardInfo and differing only in kind (0 or 1), and takes their tab titles from
 * string resources. Both pages are created once in the constructor, so the adapter's data is
 * fixed; FragmentMemberCoupon builds a new adapter whenever it has new data.
 */
package com.caldavel.unistyleapp.member.coupon;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataMsg;
import com.caldavel.unistyleapp.member.msg.FragmentMemberMsgPage;
import com.caldavel.unistyleapp.network.model.RemainCardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 優惠券頁籤設定
 */

public class CouponPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index i titles the page created with kind i, so the cash title pairs with kind 0 and the
     * product title with kind 1.
     */
    private static final int[] TAB_TITLES = new int[]{R.string.tab_record_coupon_cash, R.string.tab_record_coupon_prd};

    private final Context mContext;
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentMemberMsgPage.Callback callback;
    public interface Callback {
        void onItemClick(DataMsg item);
    }
    public void setOnCallBack(FragmentMemberMsgPage.Callback callback) {
        this.callback = callback;
    }

    public CouponPagerAdapter(Context context, FragmentManager fm, RemainCardInfo remainCardInfo) {
        super(fm);
        mContext = context;
        // The fragments are made here and only returned by getItem, which never recreates them.
        fragmentList.add(FragmentMemberCouponE.newInstance(0, remainCardInfo));
        fragmentList.add(FragmentMemberCouponE.newInstance(1, remainCardInfo));
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position outside 0..1 throws ArrayIndexOutOfBoundsException.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // The title array's two entries match the two fragments in fragmentList; a new page needs
        // an entry in both.
        return TAB_TITLES.length;
    }

}
