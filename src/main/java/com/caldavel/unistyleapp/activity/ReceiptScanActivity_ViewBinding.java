package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

/**
 * Looks up the scan screen's nav bar and scan frame by id for ReceiptScanActivity. Neither view
 * gets a listener here, so unbind only nulls the two fields and its own target, and it throws if
 * called a second time.
 */
public class ReceiptScanActivity_ViewBinding implements Unbinder {
  private ReceiptScanActivity target;

  @UiThread
  public ReceiptScanActivity_ViewBinding(ReceiptScanActivity target) {
    // The decor view is searched, so setContentView must have run before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptScanActivity_ViewBinding(ReceiptScanActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.frameScan = Utils.findRequiredViewAsType(source, R.id.scan_frame, "field 'frameScan'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.frameScan = null;
  }
}
