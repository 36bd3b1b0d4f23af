/*
 * Supplies one FragmentRecordConsumeList page per DataComsumeDate, in list order, with the page
 * count equal to the list size.
 */
package com.caldavel.unistyleapp.record.consume;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavel.unistyleapp.data.DataComsumeDate;
import com.caldavel.unistyleapp.data.DataTicketCoupon;

import java.util.List;

public class RecordConsumePagerAdapter extends FragmentPagerAdapter {
    private List<DataComsumeDate> dateList;
    private final Context mContext;

    private Callback callback;
    public interface Callback {
        void onItemClick(DataTicketCoupon item);
    }
    public void setOnCallBack(Callback callback) {
        this.callback = callback;
    }

    public RecordConsumePagerAdapter(Context context, FragmentManager fm, List<DataComsumeDate> dateList) {
        super(fm);
        mContext = context;
        this.dateList = dateList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the page's fragment is not already in the
        // FragmentManager, so a new instance here does not replace a live page.
        return FragmentRecordConsumeList.newInstance(dateList.get(position));
    }

    @Override
    public int getCount() {
        return dateList.size();
    }
}
