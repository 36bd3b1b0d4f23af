/*
 * Binds FragmentBrand's back and search images, tab layout and view pager from a source view, and
 * clears those fields in unbind. No click listeners are attached, so unlike
 * StoreActivity_ViewBinding it keeps no views of its own.
 */
package com.caldavel.unistyleapp.brand;

import android.view.View;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caldavel.unistyleapp.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentBrand_ViewBinding implements Unbinder {
  private FragmentBrand target;


  public FragmentBrand_ViewBinding(FragmentBrand target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vpData, "field 'vpData'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentBrand target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgSearch = null;
    target.tabs = null;
    target.vpData = null;
  }
}
