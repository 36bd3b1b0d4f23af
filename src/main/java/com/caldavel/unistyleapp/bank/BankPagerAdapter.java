package com.caldavel.unistyleapp.bank;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavel.unistyleapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class BankPagerAdapter extends FragmentPagerAdapter {


	/**
	 * Titles must stay in the same order as fragmentList: index 0 is the gift list, index 1 is the
	 * exchange tab. getCount uses this array's length, so both must have the same size.
	 */
	@StringRes
	private static final int[] TAB_TITLES = new int[]{R.string.tab_bank_gift_list,R.string.tab_bank_exchange};

	private final Context mContext;
	private FragmentBankExchange exchangeFragment;
	private FragmentBankGiftList giftListFragment;

	private List<Fragment> fragmentList = new ArrayList<Fragment>();

	private final FragmentBankExchange.ExchangeCallback exchangeCallback = new FragmentBankExchange.ExchangeCallback() {
		@Override
		public void onUpdateTotal(int total) {
			if (callback != null) {
				callback.onUpdateTotal(total);
			}
		}
	};

	private Callback callback;
	public interface Callback {
		void onUpdateTotal(int total);
	}
	public void setOnCallBack(Callback eventListener) {
		this.callback = eventListener;
	}

	/**
	 * Both fragments are created here for getItem; instantiateItem keeps the fields pointing at the
	 * fragments actually attached, including ones restored by the FragmentManager. The exchange
	 * total is relayed through callback, which is checked when it fires because it may be set
	 * after construction.
	 */
	public BankPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		mContext = context;

		giftListFragment = FragmentBankGiftList.newInstance();
		exchangeFragment = FragmentBankExchange.newInstance();
		exchangeFragment.setOnCallBack(exchangeCallback);

		fragmentList.add(giftListFragment);
		fragmentList.add(exchangeFragment);
	}

	/**
	 * cur is a page index. 0 reloads the gift list, 1 reloads the exchange tab, and any other
	 * value does nothing.
	 */
	public void reload(int cur) {
		if (cur == 0 && giftListFragment != null) {
			giftListFragment.reload();
		} else if (cur == 1 && exchangeFragment != null) {
			exchangeFragment.reload();
		}
	}

	@Override
	public Fragment getItem(int position) {
		// getItem is called to instantiate the fragment for the given page.
		return fragmentList.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object item = super.instantiateItem(container, position);
		if (item instanceof FragmentBankGiftList) {
			giftListFragment = (FragmentBankGiftList) item;
		} else if (item instanceof FragmentBankExchange) {
			exchangeFragment = (FragmentBankExchange) item;
			exchangeFragment.setOnCallBack(exchangeCallback);
		}
		return item;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mContext.getResources().getString(TAB_TITLES[position]);
	}

	@Override
	public int getCount() {
		return TAB_TITLES.length;
	}
}
