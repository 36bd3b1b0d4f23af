/*
 * Hosts the two-tab EDM screen. On first view creation it binds its views, attaches an
 * EdmPagerAdapter to the ViewPager, links the TabLayout to it and makes the back button return
 * home through the main activity. The view is built only while rootView is null, so later
 * onCreateView calls return the same view without rebuilding the pager.
 */
package com.caldavel.unistyleapp.dm;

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

public class FragmentEdm extends BaseFragment {
    public static FragmentEdm newInstance() {return new FragmentEdm();}

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vpData)
    ViewPager vpData;

    private EdmPagerAdapter pagerAD;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_dm, container, false);
            // Binding must happen before vpData, tabs or imgBack are used below.
            ButterKnife.bind(this, rootView);

            // The child fragment manager is used because the pages are fragments nested inside
            // this one.
            pagerAD = new EdmPagerAdapter(getContext(), getChildFragmentManager());
            vpData.setAdapter(pagerAD);
            tabs.setupWithViewPager(vpData);
            tabs.setLongClickable(false);
            // Clearing each tab's tooltip, together with turning off long clicks above, keeps a
            // tooltip from appearing when a tab is long-pressed.
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (tabs.getTabAt(i) != null) {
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

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivityMain().goHome();
            }
        });
    }
}
