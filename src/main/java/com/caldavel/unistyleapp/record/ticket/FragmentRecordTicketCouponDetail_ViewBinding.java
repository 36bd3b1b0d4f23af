/*
 * Assigns the seven view fields of the coupon detail fragment by looking each one up by id in the
 * given root view, and sets them back to null on unbind. Each lookup goes through ButterKnife's
 * `findRequiredViewAsType`, which throws if the id is absent or has another view type; the quoted
 * field description is used in that error.
 */
package com.caldavel.unistyleapp.record.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentRecordTicketCouponDetail_ViewBinding implements Unbinder {
  private FragmentRecordTicketCouponDetail target;

  @UiThread
  public FragmentRecordTicketCouponDetail_ViewBinding(FragmentRecordTicketCouponDetail target,
      View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtTicketName = Utils.findRequiredViewAsType(source, R.id.txtTicketName, "field 'txtTicketName'", TextView.class);
    target.txtTicketDate = Utils.findRequiredViewAsType(source, R.id.txtTicketDate, "field 'txtTicketDate'", TextView.class);
    target.txtTicketStore = Utils.findRequiredViewAsType(source, R.id.txtTicketStore, "field 'txtTicketStore'", TextView.class);
    target.txtTicketDetail = Utils.findRequiredViewAsType(source, R.id.txtTicketDetail, "field 'txtTicketDetail'", TextView.class);
    target.txtTicketGive = Utils.findRequiredViewAsType(source, R.id.txtTicketGive, "field 'txtTicketGive'", TextView.class);
    target.txtTicketUse = Utils.findRequiredViewAsType(source, R.id.txtTicketUse, "field 'txtTicketUse'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentRecordTicketCouponDetail target = this.target;
    // `unbind` works once per binding; a second call finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference before clearing the fields, so the binding no longer holds the fragment
    // and any repeat call fails the check above.
    this.target = null;

    target.imgBack = null;
    target.txtTicketName = null;
    target.txtTicketDate = null;
    target.txtTicketStore = null;
    target.txtTicketDetail = null;
    target.txtTicketGive = null;
    target.txtTicketUse = null;
  }
}
