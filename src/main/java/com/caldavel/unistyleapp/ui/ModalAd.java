/*
 * Shows one home advertisement as a full-screen dialog holding a close button and the ad's feature
 * image. The private constructor builds the dialog and wires both clicks. Callers go through
 * newInstance, can then chain setOnAdClickListener, and finish with show.
 */
package com.caldavel.unistyleapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.helper.ImageHelper;
import com.caldavel.unistyleapp.network.model.HomeAdWholeInfo;

public class ModalAd {

    private Context mContext;
    private Dialog mDialog;
    private ImageView mBtnClose;
    private ImageView mModalImage;

    private HomeAdWholeInfo mHomeAdWholeInfo;
    private OnModalAdClickListener mClickListener;

    private ModalAd(Context context, HomeAdWholeInfo homeAdWholeInfo) {
        mContext = context;
        mHomeAdWholeInfo = homeAdWholeInfo;
        // FullScreenDialogStyle sets the dialog's look; the inflated layout becomes its whole
        // content.
        mDialog = new Dialog(context, R.style.FullScreenDialogStyle);
        View view = View.inflate(mContext, R.layout.view_modal_ad, null);
        mBtnClose = view.findViewById(R.id.btn_close);
        mModalImage = view.findViewById(R.id.modal_ad_image);
        mDialog.setContentView(view);
        mBtnClose.setOnClickListener(v -> mDialog.dismiss());
        initView();
    }

    public static ModalAd newInstance(Context context, HomeAdWholeInfo homeAdWholeInfo) {
        return new ModalAd(context, homeAdWholeInfo);
    }

    public interface OnModalAdClickListener {
        void onClick(HomeAdWholeInfo homeAdWholeInfo);
    }

    private void initView() {
        // The image URL comes from the ad's feature image, so an ad must carry one when the dialog
        // is created.
        ImageHelper.loadImage(mContext, mModalImage, mHomeAdWholeInfo.getFeatureImage().getFeatureImageUrl());
        mModalImage.setOnClickListener(view -> {
            // The listener is read at click time, so one set after construction still receives
            // clicks. Without one, taps on the image do nothing.
            if (mClickListener != null) {
                mClickListener.onClick(mHomeAdWholeInfo);
            }
        });
    }

    public ModalAd setOnAdClickListener(OnModalAdClickListener listener) {
        mClickListener = listener;
        // Returning this lets the listener be set in the same chain as newInstance and show.
        return this;
    }

    public void show() {
        // The guard stops a second show call from reshowing a dialog that is already open.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
