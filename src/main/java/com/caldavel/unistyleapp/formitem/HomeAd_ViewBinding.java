/*
 * Finds the root layout, pager container and indicator in source by id, requiring each to have the
 * expected type, and assigns them to HomeAd's fields; unbind sets them back to null and drops the
 * target.
 */
package com.caldavel.unistyleapp.formitem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

import me.relex.circleindicator.CircleIndicator;

public class HomeAd_ViewBinding implements Unbinder {
    private HomeAd target;

    public HomeAd_ViewBinding(HomeAd target, View source) {
        this.target = target;

        // Each lookup fails if the view is missing or has another type, naming the field in its
        // message.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootView'", RelativeLayout.class);
        target.mPagerContainer = Utils.findRequiredViewAsType(source, R.id.ad_pager_container, "field 'mPagerContainer'", FrameLayout.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
    }

    @Override
    public void unbind() {
        HomeAd target = this.target;
        // Unbinding twice fails with IllegalStateException, because the first call sets target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.mPagerContainer = null;
        target.mIndicator = null;
    }
}
