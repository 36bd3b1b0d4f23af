/*
 * Shows a tabbed pager of point pages and turns the page adapter's callbacks into navigation. The
 * adapter is built with the child fragment manager and linked to the TabLayout, so each adapter
 * page gets one tab. The view, the adapter and all listeners are set up only on the first
 * onCreateView and kept in rootView, so later calls reuse them. The adapter's onBack and both the
 * home and back images pop the parent back stack, and onMemberTicket opens the ticket screen
 * through goMemberTicket.
 */
package com.caldavel.unistyleapp.member.point;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataMsg;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.member.ticket.FragmentMemberTicket;

public class FragmentMemberPoint extends BaseFragment {

    @BindView(R.id.vpData)
    ViewPager vpData;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.imgHome)
    ImageView imgHome;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    private PointPagerAdapter pagerAD;

    public static FragmentMemberPoint newInstance() {
        FragmentMemberPoint fragment = new FragmentMemberPoint();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView comes from BaseFragment and is kept after the first inflate, so inflating,
        // binding and adding listeners happen once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_point, container, false);
            ButterKnife.bind(this, rootView);
            // The pages are fragments nested inside this one, so they must be managed by the child
            // fragment manager and not the parent's.
            pagerAD = new PointPagerAdapter(getContext(), getChildFragmentManager());
            pagerAD.setOnCallBack(new PointPagerAdapter.Callback() {
                @Override
                public void onItemClick(DataMsg item) {

                }

                @Override
                public void onMemberTicket() {
                    // Posting to imgBack's handler runs goMemberTicket after the adapter's
                    // callback has returned, not inside it.
                    imgBack.post(new Runnable() {
                        @Override
                        public void run() {
                            goMemberTicket();
                        }
                    });
                }

                @Override
                public void onBack() {
                    getParentFragmentManager().popBackStack();
                }
            });
            vpData.setAdapter(pagerAD);

            // setupWithViewPager makes one tab per adapter page, so the tooltip loop below must
            // run after it or it would find no tabs.
            tabs.setupWithViewPager(vpData);
            /** Disable the long press tooltips */
            tabs.setLongClickable(false);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (tabs.getTabAt(i) != null) {
                    // A null tooltip text removes the tooltip that a tab would otherwise show on
                    // long press.
                    TooltipCompat.setTooltipText(tabs.getTabAt(i).view, null);
                }
            }

            setEvents();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("dev1", "onResume...");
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
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Home does the same as back here: it pops one entry from the parent back stack.
                getParentFragmentManager().popBackStack();
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Adds the ticket fragment into the layRootFill container through the BaseFragment helper,
     * which slides it in from the right.
     */
    public void goMemberTicket() {
        BaseFragment fragment = FragmentMemberTicket.newInstance();
        addFragmentFromRight(R.id.layRootFill, fragment);
    }
}
