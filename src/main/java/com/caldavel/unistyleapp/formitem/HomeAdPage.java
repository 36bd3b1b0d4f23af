/*
 * One banner page with a root layout and an image bound by ButterKnife. Its setters return this,
 * so HomeAd.build can set ratio, image and click handler in one chained expression.
 */
package com.caldavel.unistyleapp.formitem;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.helper.ImageHelper;
import com.ixvovo.wmaformview.formitem.FormItemView;

public class HomeAdPage extends FormItemView {
    @BindView(R.id.root_layout)
    ConstraintLayout mRootLayout;
    @BindView(R.id.ad_image)
    ImageView mImage;
    private Context mContext;

    public HomeAdPage(Context context) {
        super(context);
        mContext = context;
        ButterKnife.bind(this, getView());
    }

    public ConstraintLayout getRootLayout() {
        return mRootLayout;
    }

    /**
     * Hands the URL and the image view to ImageHelper, using this page's context.
     */
    public HomeAdPage setImage(String imageUrl) {
        ImageHelper.loadImage(mContext, mImage, imageUrl);
        return this;
    }

    /**
     * Sets a ConstraintLayout ratio string such as "16:9" on the image, so its height follows its
     * width.
     */
    public HomeAdPage setImageDimenRatio(String imageScale) {

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mImage.getLayoutParams();
        layoutParams.dimensionRatio = imageScale;
        mImage.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * The listener sits on the whole root layout, so a tap anywhere on the page counts.
     */
    public HomeAdPage setOnClickListener(View.OnClickListener listener) {
        mRootLayout.setOnClickListener(listener);
        return this;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_home_ad_page;
    }
}
