/*
 * Binds the add-receipt text view inside RightNavView. The constructor finds btn_nav_text in the
 * inflated source view, stores it in the target's txtScanReceipt field, and sends debounced clicks
 * to startScan. unbind clears that field and the click listener.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class ChooseReceiptForGiftActivity$RightNavView_ViewBinding implements Unbinder {
  private ChooseReceiptForGiftActivity.RightNavView target;

  private View btnNavTextView;

  public ChooseReceiptForGiftActivity$RightNavView_ViewBinding(
      final ChooseReceiptForGiftActivity.RightNavView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_nav_text, "field 'txtScanReceipt' and method 'startScan'");
    target.txtScanReceipt = Utils.castView(view, R.id.btn_nav_text, "field 'txtScanReceipt'", TextView.class);
    btnNavTextView = view;
    // The listener is a DebouncingOnClickListener, so rapid repeated taps do not open several scan
    // screens at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startScan();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseReceiptForGiftActivity.RightNavView target = this.target;
    // unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtScanReceipt = null;

    btnNavTextView.setOnClickListener(null);
    btnNavTextView = null;
  }
}
