/*
 * Binds the scan screen's right nav item to its view. The constructor finds btn_nav_text in the
 * source, stores it as tvScanReceipt and sends its clicks to mannualType. unbind clears the field
 * and the listener, and a second call throws.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class ReceiptScanActivity$RightNavView_ViewBinding implements Unbinder {
  private ReceiptScanActivity.RightNavView target;

  private View scanReceiptView;

  @UiThread
  public ReceiptScanActivity$RightNavView_ViewBinding(ReceiptScanActivity.RightNavView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_nav_text, "field 'tvScanReceipt' and method 'mannualType'");
    target.tvScanReceipt = Utils.castView(view, R.id.btn_nav_text, "field 'tvScanReceipt'", TextView.class);
    scanReceiptView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a double tap opens the manual screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mannualType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptScanActivity.RightNavView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its field is cleared, so a repeat call fails at the check above.
    this.target = null;

    target.tvScanReceipt = null;

    scanReceiptView.setOnClickListener(null);
    scanReceiptView = null;
  }
}
