/*
 * Connects OnBoardingActivity's mViewPager field to the view with id viewpager under the given
 * root, and clears it again in unbind.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.OnboardingViewPager;

public class OnBoardingActivity_ViewBinding implements Unbinder {
  private OnBoardingActivity target;

  public OnBoardingActivity_ViewBinding(OnBoardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnBoardingActivity_ViewBinding(OnBoardingActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", OnboardingViewPager.class);
  }

  @Override
  public void unbind() {
    OnBoardingActivity target = this.target;
    // Because target is nulled first, a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
