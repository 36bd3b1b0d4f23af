/*
 * Binds the five widgets of one receipt row to views found under the given root, and clears them
 * again in unbind. The constructor looks each view up by id and casts it to its declared type; the
 * lookup fails if the id is missing from the root or the view has another type. unbind nulls every
 * field and works once: it clears target first, so a second call reaches the
 * IllegalStateException.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class GiftExchangeSuccessActivity$ReceiptItemView_ViewBinding implements Unbinder {
  private GiftExchangeSuccessActivity.ReceiptItemView target;

  public GiftExchangeSuccessActivity$ReceiptItemView_ViewBinding(
      GiftExchangeSuccessActivity.ReceiptItemView target, View source) {
    this.target = target;

    // The root is the row view that ReceiptItemView inflated, so these ids must exist in the row
    // layout, not in the activity layout.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.textStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'textStoreName'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_transaction_time, "field 'textTime'", TextView.class);
    target.textReceiptNumber = Utils.findRequiredViewAsType(source, R.id.text_receipt_number, "field 'textReceiptNumber'", TextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftExchangeSuccessActivity.ReceiptItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.textStoreName = null;
    target.textTime = null;
    target.textReceiptNumber = null;
    target.textAmount = null;
  }
}
