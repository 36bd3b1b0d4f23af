/*
 * Shows a brand's title above a row of tabs and a ViewPager, with one brand-list page for each
 * subcategory of the BrandInfo passed in. The pager adapter uses the child fragment manager, so
 * the pages belong to this fragment. Views, adapter and tabs are built only while rootView is
 * null. A view kept in rootView is returned with the pages and tabs it already has.
 */
package com.caldavel.unistyleapp.brand.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.model.BrandInfo;

public class FragmentBrandTabDetail extends BaseFragment {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vpData)
    ViewPager vpData;
    @BindView(R.id.imgBack)
    ImageView imgBack;


    private BrandInfo brandInfo = null;

    private BrandDetailPagerAdapter pagerAD;


    public static FragmentBrandTabDetail newInstance(BrandInfo brandInfo) {
        FragmentBrandTabDetail fragmentBrandTabDetail = new FragmentBrandTabDetail();
        Bundle bundle = new Bundle();
        bundle.putSerializable("brandInfo", brandInfo);
        fragmentBrandTabDetail.setArguments(bundle);
        return fragmentBrandTabDetail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        if (bundle != null) {
            // The BrandInfo is read on every call, but it is used only inside the first-build
            // branch below.
            brandInfo = (BrandInfo) bundle.getSerializable("brandInfo");
        }

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_brand_tab_detail, container, false);
            ButterKnife.bind(this, rootView);
            txtTitle.setText(brandInfo.title);
            // The subcategory list sets the pages, their tab titles and the page count.
            pagerAD = new BrandDetailPagerAdapter(getContext(), getChildFragmentManager(), brandInfo.getSubcategory());
            vpData.setAdapter(pagerAD);
            // Running this after setAdapter creates the tabs at once from the adapter's count and
            // page titles.
            tabs.setupWithViewPager(vpData);
            tabs.setLongClickable(false);
            // Clearing each tab's tooltip text stops the long-press title popup. getTabAt is
            // checked because it returns null for an index out of range.
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (tabs.getTabAt(i) != null)
                    TooltipCompat.setTooltipText(tabs.getTabAt(i).view, null);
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
                // Pops the parent manager's back stack, which removes this fragment together with
                // its child pages.
                FragmentBrandTabDetail.this.getParentFragmentManager().popBackStack();
            }
        });
    }

}
