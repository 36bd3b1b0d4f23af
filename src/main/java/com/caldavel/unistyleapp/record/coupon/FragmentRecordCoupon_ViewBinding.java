/*
 * Binds the back button, tab bar and pager from the inflated layout onto FragmentRecordCoupon, and
 * nulls those fields on unbind. findRequiredViewAsType throws if any of the three ids is missing
 * or the view has the wrong type.
 */
package com.caldavel.unistyleapp.record.coupon;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;

public class FragmentRecordCoupon_ViewBinding implements Unbinder {
  private FragmentRecordCoupon target;

  public FragmentRecordCoupon_ViewBinding(FragmentRecordCoupon target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vpData, "field 'vpData'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentRecordCoupon target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tabs = null;
    target.vpData = null;
  }
}
