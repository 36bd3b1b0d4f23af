/*
 * Binds a ReceiptAdapter.ViewHolder's checkbox, store name, time, receipt number, amount and
 * clickable row layout from a receipt row, and releases them on unbind.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class ReceiptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReceiptAdapter.ViewHolder target;

  public ReceiptAdapter$ViewHolder_ViewBinding(ReceiptAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.textStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'textStoreName'", TextView.class);
    // The time field reads from text_transaction_time, so the field name and the id differ; the
    // quoted name in the lookup is what an error message shows.
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_transaction_time, "field 'textTime'", TextView.class);
    target.textReceiptNumber = Utils.findRequiredViewAsType(source, R.id.text_receipt_number, "field 'textReceiptNumber'", TextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReceiptAdapter.ViewHolder target = this.target;
    // Unbind works once; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.textStoreName = null;
    target.textTime = null;
    target.textReceiptNumber = null;
    target.textAmount = null;
    target.layout = null;
  }
}
