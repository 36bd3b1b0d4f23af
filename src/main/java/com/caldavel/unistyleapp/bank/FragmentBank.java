/*
 * Hosts a two-tab pager of bank gift pages beneath a header that shows a running total. The layout
 * is inflated, bound and wired only while rootView is null, so when the view is recreated the
 * existing view, adapter and listeners are reused. Selecting a page asks the adapter to reload
 * that page, and totals relayed from the exchange page through the adapter's callback update the
 * header text.
 */
package com.caldavel.unistyleapp.bank;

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
import com.caldavel.unistyleapp.data.DataBank;
import com.caldavel.unistyleapp.fragment.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FragmentBank extends BaseFragment {
	
	@BindView(R.id.vpData) ViewPager vpData;
	@BindView(R.id.tabs) TabLayout tabs;

	@BindView(R.id.txtTotalAmount) TextView txtTotalAmount;

	@BindView(R.id.imgBack) ImageView imgBack;
	@BindView(R.id.imgHome) ImageView imgHome;

	private BankPagerAdapter pagerAD;

	private ArrayList<DataBank> searchList = null;
	private ArrayList<DataBank> queryList = null;
	
	private DecimalFormat decimalFormat = new DecimalFormat("#,###");
	
	
	private boolean searchApiComplete = false;
	private boolean queryApiComplete = false;
	
	private boolean searchSetViewComplete = false;
	private boolean querySetViewComplete = false;
	
	
	public static FragmentBank newInstance() {
		return new FragmentBank();
	}
	
	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		
		// Binding, adapter setup and listener wiring run only once per rootView, so they are not
		// repeated when the fragment's view is requested again.
		if (rootView == null) {
			rootView = layoutInflater.inflate(R.layout.fragment_bank, viewGroup, false);
			
			ButterKnife.bind(this,rootView);
			
			setPageAdapter();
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
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int cur) {
				// The page index matches the adapter's tab order: 0 is the gift list and 1 is the
				// exchange page.
				pagerAD.reload(cur);
			}

			@Override
			public void onPageScrollStateChanged(int i) {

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
				// goHome runs first, and then this fragment is popped from its parent's back
				// stack.
				getActivityMain().goHome();
				getParentFragmentManager().popBackStack();
			}
		});
		
	}

	private void setPageAdapter() {
		// Uses the child fragment manager because the pages are nested inside this fragment.
		pagerAD = new BankPagerAdapter(getContext(),getChildFragmentManager());
		pagerAD.setOnCallBack(new BankPagerAdapter.Callback() {
			@Override
			public void onUpdateTotal(int total) {
				// Formats with grouping separators after a fixed label; for example, 12345 shows
				// as 12,345.
				txtTotalAmount.setText("本日消費累計：NT$" + decimalFormat.format(total));
			}
		});

		// Set up the ViewPager with the sections adapter.
		vpData.setAdapter(pagerAD);
		// setupWithViewPager creates the tabs from the adapter's page titles, so the tooltip loop
		// below must run after it.
		tabs.setupWithViewPager(vpData);
		tabs.setLongClickable(false);

		// Clears the tooltip on each tab that exists, so long-pressing a tab shows no popup.
		for (int i = 0; i < tabs.getTabCount(); i++) {
			if (tabs.getTabAt(i) != null) {
				TooltipCompat.setTooltipText(tabs.getTabAt(i).view, null);
			}
		}
	}
}
