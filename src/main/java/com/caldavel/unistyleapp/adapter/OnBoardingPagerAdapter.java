/*
 * Feeds a ViewPager with one onboarding page per banner item, plus a final page. Banner pages show
 * the item's feature image. Tapping the final page reports completion to the hosting context
 * through OnBoardingFinishListener. The pager asks getCount for the number of pages, calls
 * instantiateItem to inflate and attach each page, and calls destroyItem to detach it. The page
 * view itself serves as the key object passed between these calls.
 */
package com.caldavel.unistyleapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.BannerItem;

import java.util.List;

public class OnBoardingPagerAdapter extends PagerAdapter {

    private Context mContext;
    private OnBoardingFinishListener mListener;
    List<BannerItem> getBannerList;

    public OnBoardingPagerAdapter(Context context, List<BannerItem> bannerList) {
        mContext = context;
        // The context must implement OnBoardingFinishListener; otherwise this cast throws
        // ClassCastException and the adapter is never built.
        mListener = (OnBoardingFinishListener) context;
        this.getBannerList = bannerList;
    }

    @Override
    public int getCount() {
        // One extra page follows the banners: with 3 banners the count is 4, positions 0–2 are
        // banners and position 3 is the finish page.
        return getBannerList.size() + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated layout itself as the key, so an identity comparison
        // is enough to match a page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewGroup layout;
        if (position == getBannerList.size()) {
            layout = (LinearLayout) inflater.inflate(R.layout.item_onboarding_lastpage, null);
            layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.onBoardingFinish();
                }
            });
        } else {
            layout = (RelativeLayout) inflater.inflate(R.layout.item_onboarding, null);
            ImageView img = layout.findViewById(R.id.img);
            TextView title = layout.findViewById(R.id.title);
            TextView subtitle = layout.findViewById(R.id.subtitle);
            // A banner without a feature image keeps whatever image the layout declares; the scale
            // type below is set in both cases.
            if (getBannerList.get(position).getFeatureImage() != null) {
                Glide.with(img.getContext())
                        .load(getBannerList.get(position).getFeatureImage().getFeatureImageUrl())
                        .into(img);
            }
            img.setScaleType(ImageView.ScaleType.CENTER);
        }
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnBoardingFinishListener {
        void onBoardingFinish();
    }
}
