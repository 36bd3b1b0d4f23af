/*
 * Binds RightNavView's grid button. The constructor finds the required btn_right_nav view, stores
 * it as imgGridView and routes debounced clicks to navGridView; unbind reverses all three.
 */
package com.caldavel.unistyleapp.edm.common;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class ZoomInZoomOutForDMActivity$RightNavView_ViewBinding implements Unbinder {
  private ZoomInZoomOutForDMActivity.RightNavView target;

  private View view2131296405;

  public ZoomInZoomOutForDMActivity$RightNavView_ViewBinding(
      final ZoomInZoomOutForDMActivity.RightNavView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_right_nav, "field 'imgGridView' and method 'navGridView'");
    target.imgGridView = Utils.castView(view, R.id.btn_right_nav, "field 'imgGridView'", ImageView.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navGridView();
      }
    });
  }

  @Override
  public void unbind() {
    ZoomInZoomOutForDMActivity.RightNavView target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGridView = null;

    // Detaching the listener drops its reference to the target, so the view no longer calls
    // navGridView.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
