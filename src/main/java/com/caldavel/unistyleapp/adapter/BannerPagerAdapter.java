/*
 * Pages BannerItem images in a ViewPager, each page being an ImageView inflated from item_banner.
 * Picasso loads the images from the network when online and only from its cache when offline. A
 * tap reports the banner's redirect flag and URL to the context, if that context implements
 * BannerPagerAdapterListener.
 */
package com.caldavel.unistyleapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.BannerItem;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

	private static final String TAG = "BannerPagerAdapter";
	
	private Context mContext;
	private List<BannerItem> mBanners;

	private BannerPagerAdapterListener mListener;

	public interface BannerPagerAdapterListener {
		void onBannerClick(boolean isWebEnabled, String bannerRedirectURL);
	}

	public BannerPagerAdapter(Context context, List<BannerItem> bannerAdList) {
		super();
		
		mBanners = bannerAdList;
		mContext = context;
		try {
			// If the context is not a listener, the cast fails, mListener stays null and taps do
			// nothing.
			mListener = (BannerPagerAdapterListener) context;
		} catch (ClassCastException e) {
			e.getMessage();
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
		final BannerItem bannerItem = mBanners.get(position);
		
		container.addView(view);

		String featureImageUrl = bannerItem.getFeatureImage().getFeatureImageUrl();
		// The layout's root view must be an ImageView, or this cast throws.
		ImageView bannerImageView = (ImageView) view;

		if (NetworkManager.isOnline(mContext)) {
			Picasso.with(mContext).load(featureImageUrl).into(bannerImageView);
		} else {
			// OFFLINE makes Picasso skip the network, so if there is no cached copy the image
			// stays empty.
			Picasso.with(mContext).load(featureImageUrl).networkPolicy(NetworkPolicy.OFFLINE).into(bannerImageView);
		}
		bannerImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onBannerClick(bannerItem.isRedirectEnable(), bannerItem.getRedirectURL());
				}
			}
		});
		// The view itself is the page key: isViewFromObject compares it by identity and
		// destroyItem removes it.
		return bannerImageView;
	}

	@Override
	public int getCount() {
		return mBanners == null ? 0 : mBanners.size();
	}

	@Override
	public void destroyItem(ViewGroup pager, int position, Object o) {
		pager.removeView((View) o);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}
}
