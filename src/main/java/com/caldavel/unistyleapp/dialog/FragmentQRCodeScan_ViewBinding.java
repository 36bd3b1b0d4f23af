/*
 * Fills FragmentQRCodeScan's back icon and scan frame fields from a root view, failing at bind
 * time if either view is absent or of the wrong type, and clears them again on unbind. After
 * unbind the target reference is gone, so a second unbind throws.
 */
package com.caldavel.unistyleapp.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentQRCodeScan_ViewBinding implements Unbinder {
  private FragmentQRCodeScan target;

  @UiThread
  public FragmentQRCodeScan_ViewBinding(FragmentQRCodeScan target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.frameScan = Utils.findRequiredViewAsType(source, R.id.scan_frame, "field 'frameScan'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentQRCodeScan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so any later unbind call reaches the throw above.
    this.target = null;

    target.imgBack = null;
    target.frameScan = null;
  }
}
