/*
 * Assigns FragmentBrandTabDetail's title, back arrow, tab row and pager fields from the inflated
 * layout by id, throwing if any of them is missing. unbind nulls them again and works once only: a
 * second call finds target cleared and throws IllegalStateException. No click handlers are bound
 * here; the fragment attaches its own listeners after binding.
 */
package com.caldavel.unistyleapp.brand.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;

public class FragmentBrandTabDetail_ViewBinding implements Unbinder {
  private FragmentBrandTabDetail target;

  @UiThread
  public FragmentBrandTabDetail_ViewBinding(FragmentBrandTabDetail target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // The tab row and pager are looked up with their exact classes, so a view of another type
    // under these ids fails here.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vpData, "field 'vpData'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBrandTabDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgBack = null;
    target.tabs = null;
    target.vpData = null;
  }
}
