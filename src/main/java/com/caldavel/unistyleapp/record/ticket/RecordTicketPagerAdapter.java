/*
 * Supplies the three pages of the ticket record ViewPager. All pages are
 * `FragmentRecordTicketCoupon` instances created up front in the constructor, each with a list
 * type and a carrier id. Tab titles come from `TAB_TITLES` in the same order. A row click on any
 * page reaches `pageCallback`, which forwards it to the outer `Callback` only when one has been
 * set. `instantiateItem` attaches `pageCallback` again to every page it returns, including pages
 * the fragment manager restores without calling `getItem`.
 */
package com.caldavel.unistyleapp.record.ticket;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.fragment.TicketListFragment;
import com.caldavel.unistyleapp.network.model.TicketHistoryItem;

import java.util.ArrayList;
import java.util.List;

public class RecordTicketPagerAdapter extends FragmentPagerAdapter {
    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.tab_member_ticket_coupon, R.string.tab_member_ticket_voucher, R.string.tab_member_ticket_activity};

    private final Context mContext;

    /**
     * Position i here must match `TAB_TITLES[i]`. `getCount` uses the titles array length (3), so
     * a mismatch in length would make `getItem` go out of range.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Stays null until `setOnCallBack` is called; clicks that arrive before then are dropped by
     * `pageCallback`.
     */
    private Callback callback;

    public void setOnCallBack(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onItemClick(String listType, String carrierId, TicketHistoryItem ticketHistoryItem);
    }

    public RecordTicketPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;

        FragmentRecordTicketCoupon fragmentCoupon = FragmentRecordTicketCoupon.newInstance(TicketListFragment.COUPON, "12");
        fragmentCoupon.setOnCallBack(pageCallback);

        FragmentRecordTicketCoupon fragmentVoucher = FragmentRecordTicketCoupon.newInstance(TicketListFragment.VOUCHER, "21");
        fragmentVoucher.setOnCallBack(pageCallback);

        FragmentRecordTicketCoupon fragmentOffer = FragmentRecordTicketCoupon.newInstance(TicketListFragment.COUPON, "11");
        fragmentOffer.setOnCallBack(pageCallback);

        fragmentList.add(fragmentCoupon);
        fragmentList.add(fragmentVoucher);
        fragmentList.add(fragmentOffer);
    }

    /**
     * Instance field initializers run before the constructor body, so this is already non-null
     * when the constructor hands it to each page.
     */
    private final FragmentRecordTicketCoupon.Callback pageCallback = new FragmentRecordTicketCoupon.Callback() {
        public void onItemClick(String listType, String carrierId, TicketHistoryItem ticketHistoryItem) {
            if (callback != null) {
                callback.onItemClick(listType, carrierId, ticketHistoryItem);
            }
        }
    };

    @Override
    public Fragment getItem(int position) {
        // Returns the instance built in the constructor; `FragmentPagerAdapter` asks for it only
        // when no fragment exists yet for that position.
        return fragmentList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages restored by the fragment manager come here without getItem, so each gets the
        // callback again.
        Object item = super.instantiateItem(container, position);
        ((FragmentRecordTicketCoupon) item).setOnCallBack(pageCallback);
        return item;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0, 1 and 2 map to the coupon, voucher and activity tab titles in that order.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles array, not from `fragmentList`.
        return TAB_TITLES.length;
    }
}
