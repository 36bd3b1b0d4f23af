/*
 * Looks up six views under the given root view and stores them in BrandActivity's fields, typed as
 * the layout expects, and unbind clears those fields again. Utils.findRequiredViewAsType fails at
 * construction if an id is missing or has another type, so a layout change shows up at once. The
 * target is held until the first unbind.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.edm.customView.UniRadioViewPager;
import com.caldavel.unistyleapp.ui.NavBar;

public class BrandActivity_ViewBinding implements Unbinder {
  private BrandActivity target;

  public BrandActivity_ViewBinding(BrandActivity target) {
    // With no root given, the activity window's decor view is the root, so the content view must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BrandActivity_ViewBinding(BrandActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", UniRadioViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.big_progress_bar, "field 'progressBar'", ViewGroup.class);
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
  }

  @Override
  public void unbind() {
    BrandActivity target = this.target;
    // A second unbind finds the target already nulled below and throws instead of quietly clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.rg = null;
    target.mPager = null;
    target.progressBar = null;
    target.rbLeft = null;
    target.rbRight = null;
  }
}
