/*
 * Builds the three-tab pager of point pages: coupon, voucher and gift lists. Each page is a
 * FragmentMemberPointCoupon created up front and titled from TAB_TITLES in the same order. All
 * three pages report back and member-ticket taps through one shared inner callback. That callback
 * forwards each event to the listener set with setOnCallBack, when one is present. Pages restored
 * by the fragment manager get the inner callback again in instantiateItem.
 */
package com.caldavel.unistyleapp.member.point;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataMsg;
import com.caldavel.unistyleapp.fragment.BonusListFragment;

import java.util.ArrayList;
import java.util.List;

public class PointPagerAdapter extends FragmentPagerAdapter {

    //Init
    @StringRes
    private static final int[] TAB_TITLES = new int[]{
            R.string.tab_member_point_coupon,
            R.string.tab_member_point_voucher,
            R.string.tab_member_point_activity};
    private final Context mContext;
    /**
     * This may stay null, because each forward checks it when the event fires, so it can be set
     * after the adapter is built.
     */
    private Callback callback;

    public interface Callback {
        void onItemClick(DataMsg dataMsg);
        void onMemberTicket();
        void onBack();
    }

    public void setOnCallBack(Callback callback) {
        this.callback = callback;
    }

    //Data
    private List<Fragment> fragmentList = new ArrayList<>();

    public PointPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;

        FragmentMemberPointCoupon fragmentMemberPointCoupon = FragmentMemberPointCoupon.newInstance(BonusListFragment.COUPON);
        FragmentMemberPointCoupon fragmentMemberPointVoucher = FragmentMemberPointCoupon.newInstance(BonusListFragment.VOUCHER);
        FragmentMemberPointCoupon fragmentMemberPointActivity = FragmentMemberPointCoupon.newInstance(BonusListFragment.GIFT);

        // The inner callback field is already set at this point: field initializers run right
        // after super(fm) and before these statements.
        fragmentMemberPointCoupon.setOnCallBack(fragmentMemberPointCouponCallback);
        fragmentMemberPointVoucher.setOnCallBack(fragmentMemberPointCouponCallback);
        fragmentMemberPointActivity.setOnCallBack(fragmentMemberPointCouponCallback);

        // Each page's position here must match its title in TAB_TITLES, since getItem and
        // getPageTitle use the same index.
        fragmentList.add(fragmentMemberPointCoupon);
        fragmentList.add(fragmentMemberPointVoucher);
        fragmentList.add(fragmentMemberPointActivity);
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        return fragmentList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages restored by the fragment manager come here without getItem, so each gets the
        // callback again.
        Object item = super.instantiateItem(container, position);
        ((FragmentMemberPointCoupon) item).setOnCallBack(fragmentMemberPointCouponCallback);
        return item;
    }

    /**
     * Indexes TAB_TITLES directly, so a position outside 0 to 2 throws.
     */
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // Show 3 total pages.
        return TAB_TITLES.length;
    }

    /**
     * Shared by all three pages. It only relays events, so the tab that fired an event is not
     * passed on.
     */
    FragmentMemberPointCoupon.CallBack fragmentMemberPointCouponCallback = new FragmentMemberPointCoupon.CallBack() {
        @Override
        public void onBack() {
            if (callback != null) callback.onBack();
        }

        @Override
        public void onMemberTicket() {
            if (callback != null) callback.onMemberTicket();
        }
    };
}
