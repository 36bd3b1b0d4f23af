/*
 * Binds the back image, tab layout and ViewPager of the `FragmentRecordTicket` layout to that
 * fragment's fields, and nulls them on unbind. All three ids must exist with the stated types, or
 * construction throws.
 */
package com.caldavel.unistyleapp.record.ticket;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;

public class FragmentRecordTicket_ViewBinding implements Unbinder {
  private FragmentRecordTicket target;

  @UiThread
  public FragmentRecordTicket_ViewBinding(FragmentRecordTicket target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vpData, "field 'vpData'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentRecordTicket target = this.target;
    // A second `unbind` call throws, because `target` was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tabs = null;
    target.vpData = null;
  }
}
