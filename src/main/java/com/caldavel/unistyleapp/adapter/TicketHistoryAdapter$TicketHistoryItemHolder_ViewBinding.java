/*
 * Binds and releases the seven TextViews of a TicketHistoryItemHolder against a ticket history
 * row. The constructor looks each one up by id in source and stores it on the target. unbind nulls
 * them and drops the target, so a second unbind throws.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class TicketHistoryAdapter$TicketHistoryItemHolder_ViewBinding implements Unbinder {
  private TicketHistoryAdapter.TicketHistoryItemHolder target;

  public TicketHistoryAdapter$TicketHistoryItemHolder_ViewBinding(
      TicketHistoryAdapter.TicketHistoryItemHolder target, View source) {
    this.target = target;

    // Throws when an id is missing from source or the view is not a TextView, and names the field
    // in the message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtObtainTime = Utils.findRequiredViewAsType(source, R.id.txt_obtain_time, "field 'txtObtainTime'", TextView.class);
    target.txtRedeemTime = Utils.findRequiredViewAsType(source, R.id.txt_redeem_time, "field 'txtRedeemTime'", TextView.class);
    target.txtStore = Utils.findRequiredViewAsType(source, R.id.txt_redeem_store, "field 'txtStore'", TextView.class);
    target.txtMerchant = Utils.findRequiredViewAsType(source, R.id.txt_merchant_of_use, "field 'txtMerchant'", TextView.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txt_redeem_qty, "field 'txtQty'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_redeem_status, "field 'txtStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketHistoryAdapter.TicketHistoryItemHolder target = this.target;
    // Guards against unbinding twice, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtObtainTime = null;
    target.txtRedeemTime = null;
    target.txtStore = null;
    target.txtMerchant = null;
    target.txtQty = null;
    target.txtStatus = null;
  }
}
