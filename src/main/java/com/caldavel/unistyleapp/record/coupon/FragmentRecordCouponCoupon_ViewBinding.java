/*
 * Binds the page's RecyclerView and empty-state TextView from the inflated layout onto the
 * fragment, and nulls them again on unbind. findRequiredViewAsType throws if an id is missing or
 * the view has another type.
 */
package com.caldavel.unistyleapp.record.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentRecordCouponCoupon_ViewBinding implements Unbinder {
  private FragmentRecordCouponCoupon target;

  public FragmentRecordCouponCoupon_ViewBinding(FragmentRecordCouponCoupon target, View source) {
    this.target = target;

    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentRecordCouponCoupon target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.txtNoData = null;
  }
}
