/*
 * Looks up imgBack, tabs and vpData in a source view and assigns them to a FragmentEdm. Each
 * lookup fails if its view is absent or of the wrong type. unbind sets all three fields back to
 * null.
 */
package com.caldavel.unistyleapp.dm;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;

public class FragmentEdm_ViewBinding implements Unbinder {
  private FragmentEdm target;

  @UiThread
  public FragmentEdm_ViewBinding(FragmentEdm target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vpData, "field 'vpData'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentEdm target = this.target;
    // Nulling target below makes unbind usable only once, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tabs = null;
    target.vpData = null;
  }
}
