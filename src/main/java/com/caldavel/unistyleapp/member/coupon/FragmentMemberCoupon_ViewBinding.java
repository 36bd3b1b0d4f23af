/*
 * Binds FragmentMemberCoupon's four view fields (back, record, tabs, pager) to views in the given
 * root through ButterKnife. It throws if any id is missing or has the wrong type, so the layout
 * must contain all four. unbind nulls the fields; it may run once.
 */
package com.caldavel.unistyleapp.member.coupon;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;

public class FragmentMemberCoupon_ViewBinding implements Unbinder {

    private FragmentMemberCoupon target;

    public FragmentMemberCoupon_ViewBinding(FragmentMemberCoupon target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.imgRecord = Utils.findRequiredViewAsType(source, R.id.imgRecord, "field 'imgRecord'", ImageView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.vpData = Utils.findRequiredViewAsType(source, R.id.vpData, "field 'vpData'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FragmentMemberCoupon target = this.target;
        // target is set to null next, so a second unbind call fails here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.imgRecord = null;
        target.tabs = null;
        target.vpData = null;
    }
}
