/*
 * Binds the five views of FragmentMemberPointCouponDetail by id and clears them again. The
 * constructor looks up the back image and the four text views in source and assigns them to
 * target's fields; ButterKnife's findRequiredViewAsType throws if any of them is missing or of
 * another type. unbind sets every field back to null and drops target, so the views are no longer
 * held after unbinding.
 */
package com.caldavel.unistyleapp.member.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentMemberPointCouponDetail_ViewBinding implements Unbinder {
  private FragmentMemberPointCouponDetail target;

  @UiThread
  public FragmentMemberPointCouponDetail_ViewBinding(FragmentMemberPointCouponDetail target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the view cannot be found or
    // cast.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtTicketName = Utils.findRequiredViewAsType(source, R.id.txtTicketName, "field 'txtTicketName'", TextView.class);
    target.txtTicketDate = Utils.findRequiredViewAsType(source, R.id.txtTicketDate, "field 'txtTicketDate'", TextView.class);
    target.txtTicketDetail = Utils.findRequiredViewAsType(source, R.id.txtTicketDetail, "field 'txtTicketDetail'", TextView.class);
    target.txtTicketUse = Utils.findRequiredViewAsType(source, R.id.txtTicketUse, "field 'txtTicketUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMemberPointCouponDetail target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTicketName = null;
    target.txtTicketDate = null;
    target.txtTicketDetail = null;
    target.txtTicketUse = null;
  }
}
