/*
 * Connects a ticket item holder to the image, title, date and more-detail views of an inflated
 * ticket layout, following ButterKnife's Unbinder contract. unbind later drops those references.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class InvoiceExchangeAdapter$TicketItemHolder_ViewBinding implements Unbinder {
  private InvoiceExchangeAdapter.TicketItemHolder target;

  public InvoiceExchangeAdapter$TicketItemHolder_ViewBinding(
      InvoiceExchangeAdapter.TicketItemHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img_ticket_item, "field 'img'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_ticket_item_title, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_ticket_item_date, "field 'txtDate'", TextView.class);
    // imgMore has to be bound here before the holder's constructor hides it, or that call would
    // hit a null field.
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more_detail, "field 'imgMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    InvoiceExchangeAdapter.TicketItemHolder target = this.target;
    // A repeated unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txtTitle = null;
    target.txtDate = null;
    target.imgMore = null;
  }
}
