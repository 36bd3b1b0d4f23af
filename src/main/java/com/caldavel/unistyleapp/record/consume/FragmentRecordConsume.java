/*
 * Pages through three two-month spending periods, oldest first, in a ViewPager with a label
 * showing the current period's start and end dates. initData must fill dateList before the pager
 * adapter is built, and the pager then opens on the last, newest page. setTxtDate keeps the label
 * and the enabled state of the left and right arrows in step with the selected page. The arrows
 * move the pager one page, which fires onPageSelected; home tells an optional Callback and pops
 * the back stack, and add-receipt starts ReceiptScanActivity.
 */
package com.caldavel.unistyleapp.record.consume;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.ReceiptScanActivity;
import com.caldavel.unistyleapp.data.DataComsumeDate;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FragmentRecordConsume extends BaseFragment {

    /**
     * The loop in initData runs for i = 0, 1, 2, so a value of 2 yields three periods: the current
     * one and two earlier ones.
     */
    private static final int HISTORY_AVAILABLE_MAX = 2;

    private List<DataComsumeDate> dateList;
    private RecordConsumePagerAdapter pagerAD;

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgHome)
    ImageView imgHome;
    @BindView(R.id.layDateLeft)
    FrameLayout layDateLeft;
    @BindView(R.id.layDateRight)
    FrameLayout layDateRight;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtAddReceipt)
    TextView txtAddReceipt;
    @BindView(R.id.vpData)
    ViewPager vpData;

    /**
     * May stay null; the home handler checks it before use.
     */
    private Callback callback;
    public void setOnCallBack(Callback cb) { callback = cb; }

    public static FragmentRecordConsume newInstance() {
        return new FragmentRecordConsume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_record_consume, container, false);
            ButterKnife.bind(this, rootView);

            // data pager
            initData();
            pagerAD = new RecordConsumePagerAdapter(getContext(), getChildFragmentManager(), dateList);
            vpData.setAdapter(pagerAD);
            // With three periods, size() - 1 = 2 opens the newest period.
            vpData.setCurrentItem(dateList.size() -1);
            // Called directly because the page change listener is attached only later, in
            // setEvents, so it misses this first selection.
            setTxtDate(dateList.size() -1);
            setEvents();
        }
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setEvents() {

        vpData.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTxtDate(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
        layDateLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setTxtDate disables layDateLeft on page 0, so a tap cannot ask for page -1 here.
                vpData.setCurrentItem(vpData.getCurrentItem() -1);
            }
        });
        layDateRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpData.setCurrentItem(vpData.getCurrentItem() + 1);
            }
        });
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The callback runs before the pop, while the fragment is still attached.
                    callback.onGoHome();
                }
                getParentFragmentManager().popBackStack();

            }
        });
        txtAddReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), ReceiptScanActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setTxtDate(int pos) {

        // Clamps out-of-range positions, for example -1 to 0 and 3 to 2 with three entries.
        if (pos < 0) pos = 0;
        if (pos >= dateList.size()) pos = dateList.size() - 1;

        // Left is enabled only after the first page and right only before the last; with three
        // pages, page 1 enables both arrows.
        layDateLeft.setEnabled((pos != 0) ? true : false);
        layDateRight.setEnabled((pos >= dateList.size() - 1) ? false : true);



        txtDate.setText(dateList.get(pos).getStartDate() + " - " + dateList.get(pos).getEndDate());
    }


    private void initData() {

        // dateTime condition
        Calendar startTime = Calendar.getInstance();
        // Calendar.MONTH starts at 0, so odd values are February, April, June, August, October and
        // December; stepping them back one month makes each period begin in January, March, May,
        // July, September or November. For example, any day in April moves to March 1.
        if (startTime.get(Calendar.MONTH) % 2 == 1) {
            startTime.add(Calendar.MONTH, -1);
        }
        // The day is set after the month shift; Calendar clamps a day that does not exist in the
        // new month, such as December 31 moving back to November 30, before this line resets it to
        // 1.
        startTime.set(Calendar.DAY_OF_MONTH, 1);

        // history data
        dateList = new ArrayList<>();
        for (int i = 0; i <= HISTORY_AVAILABLE_MAX; i++) {


            String starDate = UniUtility.DEFAULT_DATE_FORMAT.format(startTime.getTime());

            // get end
            Calendar endCal = (Calendar)startTime.clone();
            // Two months forward then one day back gives the last day of the second month: March 1
            // becomes May 1, then April 30.
            endCal.add(Calendar.MONTH, 2);
            endCal.add(Calendar.DAY_OF_MONTH, -1);
            String endDate = UniUtility.DEFAULT_DATE_FORMAT.format(endCal.getTime());

            // endCal is a clone, so this step back affects only the next period's start. From
            // March 1 the loop yields March to April, then January to February, then November to
            // December of the year before.
            startTime.add(Calendar.MONTH, -2);

            DataComsumeDate dataComsumeDate = new DataComsumeDate();
            dataComsumeDate.setStartDate(starDate);
            dataComsumeDate.setEndDate(endDate);

            // Inserting at index 0 reverses the loop order, so the list ends oldest first and the
            // newest period is last.
            dateList.add(0, dataComsumeDate);
        }
    }

    public interface Callback {
        void onGoHome();
    }
}
