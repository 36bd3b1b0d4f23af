/*
 * Connects a FragmentMemberPoint's home and back icons, tab strip and pager to the views with
 * matching ids under the given root, and releases them on unbind. The lookups use the
 * required-view helpers, which fail when an id is missing or its view has another type.
 */
package com.caldavel.unistyleapp.member.point;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;

public class FragmentMemberPoint_ViewBinding implements Unbinder {
  private FragmentMemberPoint target;

  @UiThread
  public FragmentMemberPoint_ViewBinding(FragmentMemberPoint target, View source) {
    this.target = target;

    target.imgHome = Utils.findRequiredViewAsType(source, R.id.imgHome, "field 'imgHome'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vpData, "field 'vpData'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMemberPoint target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as used up, so a later unbind call throws
    // instead of running again.
    this.target = null;

    target.imgHome = null;
    target.imgBack = null;
    target.tabs = null;
    target.vpData = null;
  }
}
