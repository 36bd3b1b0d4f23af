package com.caldavel.unistyleapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.helper.ImageHelper;
import com.caldavel.unistyleapp.network.model.BannerItem;
import com.caldavel.unistyleapp.network.model.FeatureImage;

/**
 * One page of the home banner pager (ADPagerAdapter): the "bannerItem" argument's image across the
 * full width. Once the image has loaded it reports the height that keeps the image's proportions,
 * and a tap reports the banner.
 */
public class FragmentPagerAD extends Fragment {

    public interface Callback {
        void onImgLoad(double newHeight);

        void onClick(BannerItem bannerItem);
    }

    private Callback callback;

    public void setOnCallBack(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ImageView imgAD = (ImageView) inflater.inflate(R.layout.fragment_pager_ad, container, false);
        final BannerItem bannerItem = (BannerItem) getArguments().getSerializable("bannerItem");
        final FeatureImage featureImage = bannerItem.getFeatureImage();

        ImageHelper.loadImage(getContext(), imgAD, featureImage.getFeatureImageUrl(), R.drawable.img_default,
                R.drawable.img_default, new ImageHelper.ImageLoadListener() {
                    @Override
                    public void onSuccess() {
                        // The width and height the server gives for the image set its proportions.
                        if (callback != null && featureImage.getWidth() > 0) {
                            double screenWidth = imgAD.getResources().getDisplayMetrics().widthPixels;
                            callback.onImgLoad(screenWidth * featureImage.getHeight() / featureImage.getWidth());
                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                });
        imgAD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(bannerItem);
                }
            }
        });
        return imgAD;
    }
}
