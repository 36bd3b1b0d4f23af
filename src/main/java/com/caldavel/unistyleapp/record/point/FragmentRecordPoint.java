/*
 * Hosts the point record screen: a tab strip bound to a view pager whose pages come from
 * RecordPointPagerAdapter, plus back and home icons. The view is inflated and wired only on the
 * first onCreateView, guarded by rootView, so returning to the fragment reuses the same pager,
 * adapter and listeners. Requests from the pager adapter come back here: a query moves the pager
 * to its first page, and an exchange opens the member point screen. The home icon notifies the
 * optional callback and then pops this fragment from the parent's back stack.
 */
package com.caldavel.unistyleapp.record.point;

import android.os.Bundle;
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
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.member.point.FragmentMemberPoint;

public class FragmentRecordPoint extends BaseFragment
{
    /**
     * Built once in onCreateView; setEvents registers a callback on it, so it must exist before
     * setEvents runs.
     */
    private RecordPointPagerAdapter pagerAD;

    @BindView(R.id.imgBack) ImageView imgBack;
    @BindView(R.id.imgHome) ImageView imgHome;

    @BindView(R.id.tabs) TabLayout tabs;
    @BindView(R.id.vpData) ViewPager vpData;

    /**
     * Optional host listener; while it is null, the home icon only pops the back stack.
     */
    private Callback callback;

    public interface Callback {
        public void onGoHome();
    }

    public void setOnCallBack(Callback cb) {
        callback = cb;
    }

    public static FragmentRecordPoint newInstance() {
        FragmentRecordPoint fragment = new FragmentRecordPoint();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView comes from BaseFragment; later calls skip inflation and binding and return the
        // cached view, which keeps the current pager page.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_record_point, container, false);
            // The @BindView fields stay null until this bind call, so every view access must come
            // after it.
            ButterKnife.bind(this, rootView);

            // Uses the child fragment manager because the pages are nested fragments owned by this
            // fragment.
            pagerAD = new RecordPointPagerAdapter(getContext(), getChildFragmentManager());
            vpData.setAdapter(pagerAD);

            // Tabs are built from the adapter's pages, so this must follow setAdapter; the loop
            // below relies on the tab count set here.
            tabs.setupWithViewPager(vpData);
            tabs.setLongClickable(false);
            vpData.setCurrentItem(0);
            // Together with setLongClickable(false), clearing each tab view's tooltip keeps a long
            // press from showing a label popup; getTabAt can return null, hence the check.
            for (int i=0;i<tabs.getTabCount();i++) {
                if (tabs.getTabAt(i)!=null) {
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
        pagerAD.setOnCallBack(new RecordPointPagerAdapter.Callback() {
            @Override
            public void onQuery() {
                // A query from any page returns the pager to page 0.
                vpData.setCurrentItem(0);
            }

            @Override
            public void onExchange() {
                goMemberPoint();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home callback runs before the pop, while this fragment is still on the
                // stack.
                if (callback!=null) {
                    callback.onGoHome();
                }

                getParentFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Stacks FragmentMemberPoint into the layRootFill container through the BaseFragment helper,
     * over this screen.
     */
    public void goMemberPoint() {
        addFragmentFromRight(R.id.layRootFill, FragmentMemberPoint.newInstance());
    }
}
