package com.caldavel.unistyleapp.edm.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

/**
 * Binds the nav bar of the DM page viewer; the pages themselves live in FeatureImageListFragment.
 */
public class ZoomInZoomOutForDMActivity_ViewBinding implements Unbinder {
  private ZoomInZoomOutForDMActivity target;

  public ZoomInZoomOutForDMActivity_ViewBinding(ZoomInZoomOutForDMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZoomInZoomOutForDMActivity_ViewBinding(ZoomInZoomOutForDMActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
  }

  @Override
  public void unbind() {
    ZoomInZoomOutForDMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
  }
}
