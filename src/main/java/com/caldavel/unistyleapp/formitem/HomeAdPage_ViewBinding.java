/*
 * Finds the root layout and ad image in source by id, requiring each to have the expected type,
 * and assigns them to a HomeAdPage's fields; unbind sets them back to null.
 */
package com.caldavel.unistyleapp.formitem;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class HomeAdPage_ViewBinding implements Unbinder {
    private HomeAdPage target;

    public HomeAdPage_ViewBinding(HomeAdPage target, View source) {
        this.target = target;

        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", ConstraintLayout.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'mImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeAdPage target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLayout = null;
        target.mImage = null;
    }
}
