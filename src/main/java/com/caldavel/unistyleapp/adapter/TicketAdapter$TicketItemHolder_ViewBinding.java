/*
 * Binds a TicketItemHolder's five view fields to a ticket row layout and clears them again on
 * unbind. The constructor keeps the holder as its target and looks up each view by id in source.
 * After unbind, all the holder fields are null.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class TicketAdapter$TicketItemHolder_ViewBinding implements Unbinder {
  private TicketAdapter.TicketItemHolder target;

  public TicketAdapter$TicketItemHolder_ViewBinding(TicketAdapter.TicketItemHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class, and the quoted field name appears in the message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img_ticket_item, "field 'img'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_ticket_item_title, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_ticket_item_date, "field 'txtDate'", TextView.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txt_ticket_item_qty, "field 'txtQty'", TextView.class);
    target.viewQty = Utils.findRequiredView(source, R.id.view_ticket_item_qty, "field 'viewQty'");
  }

  @Override
  public void unbind() {
    TicketAdapter.TicketItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txtTitle = null;
    target.txtDate = null;
    target.txtQty = null;
    target.viewQty = null;
  }
}
