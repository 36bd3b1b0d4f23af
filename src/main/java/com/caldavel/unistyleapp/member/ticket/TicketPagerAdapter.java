/*
 * Provides the three tabs of a ViewPager: a fixed title per position and one
 * FragmentMemberTicketCoupon per position, all created up front in the constructor. Each page
 * reports item clicks to the shared pageCallback, which forwards them to whatever outer Callback
 * is set at the time of the click. Because of this, setOnCallBack can be called before or after
 * the pages exist.
 */
package com.caldavel.unistyleapp.member.ticket;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.fragment.TicketListFragment;
import com.caldavel.unistyleapp.network.model.TicketItem;

import java.util.ArrayList;
import java.util.List;

public class TicketPagerAdapter extends FragmentPagerAdapter {

    /**
     * Sets both getCount and the titles, so positions run 0 to 2 and must line up with the order
     * of fragmentList.
     */
    private static final int[] TAB_TITLES = new int[]{R.string.tab_member_point_coupon, R.string.tab_member_point_voucher, R.string.tab_member_point_activity};
    private final Context mContext;
    private Callback callback;
    /**
     * Filled once in the constructor; getItem hands out these same instances by index.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public void setOnCallBack(Callback callback) {
        this.callback = callback;
    }

    public TicketPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
        // Pages are wired to pageCallback, not to the outer callback, so a later setOnCallBack
        // still reaches them. Positions 0 and 2 both use the COUPON type and differ only in the
        // second argument.
        FragmentMemberTicketCoupon fragment = FragmentMemberTicketCoupon.newInstance(TicketListFragment.COUPON, "12");
        fragment.setOnCallBack(pageCallback);
        FragmentMemberTicketCoupon fragment1 = FragmentMemberTicketCoupon.newInstance(TicketListFragment.VOUCHER, "21");
        fragment1.setOnCallBack(pageCallback);
        FragmentMemberTicketCoupon fragment2 = FragmentMemberTicketCoupon.newInstance(TicketListFragment.COUPON, "11");
        fragment2.setOnCallBack(pageCallback);
        fragmentList.add(fragment);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
    }

    /**
     * Reads the outer callback when the click happens; if none has been set yet, the click is
     * dropped.
     */
    private final FragmentMemberTicketCoupon.Callback pageCallback = new FragmentMemberTicketCoupon.Callback() {
        @Override
        public void onItemClick(String type, String code, TicketItem ticketItem) {
            if (callback != null) {
                callback.onItemClick(type, code, ticketItem);
            }
        }
    };

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter reuses a fragment the FragmentManager already holds, for example
        // after recreation, and then skips getItem. Setting the callback again here keeps reused
        // pages connected.
        Object item = super.instantiateItem(container, position);
        if (item instanceof FragmentMemberTicketCoupon) {
            ((FragmentMemberTicketCoupon) item).setOnCallBack(pageCallback);
        }
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException for any position outside 0 to 2.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    public interface Callback {
        void onItemClick(String type, String code, TicketItem ticketItem);
    }
}
