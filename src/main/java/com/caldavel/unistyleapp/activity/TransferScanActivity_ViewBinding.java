/*
 * Binds the scanner activity's nav bar and the scan frame that setScannerView adds the scanner
 * view into. There are no click bindings, so unbind only nulls the two fields, and it throws if
 * called twice.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class TransferScanActivity_ViewBinding implements Unbinder {
  private TransferScanActivity target;

  public TransferScanActivity_ViewBinding(TransferScanActivity target) {
    // Searches from the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TransferScanActivity_ViewBinding(TransferScanActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.frameScan = Utils.findRequiredViewAsType(source, R.id.scan_frame, "field 'frameScan'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TransferScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.frameScan = null;
  }
}
