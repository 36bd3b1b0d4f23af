/*
 * Sets FragmentRecordPoint's back icon, home icon, tab strip and view pager from the views with
 * the same ids under the given root, and sets all four back to null on unbind. The fragment's
 * onCreateView reads these fields right after binding.
 */
package com.caldavel.unistyleapp.record.point;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;

public class FragmentRecordPoint_ViewBinding implements Unbinder {
  private FragmentRecordPoint target;

  public FragmentRecordPoint_ViewBinding(FragmentRecordPoint target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type under that id; the field name is given so a
    // failed lookup can report which field it was.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.imgHome, "field 'imgHome'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vpData, "field 'vpData'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentRecordPoint target = this.target;
    // The target reference is dropped after the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgHome = null;
    target.tabs = null;
    target.vpData = null;
  }
}
