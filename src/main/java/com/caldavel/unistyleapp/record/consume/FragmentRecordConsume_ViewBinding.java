/*
 * Connects a FragmentRecordConsume to its layout by finding each of its views by id in the
 * constructor and storing it in the fragment's matching field. unbind sets them all back to null
 * so the fragment stops holding the views.
 */
package com.caldavel.unistyleapp.record.consume;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentRecordConsume_ViewBinding implements Unbinder {
  private FragmentRecordConsume target;

  public FragmentRecordConsume_ViewBinding(FragmentRecordConsume target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.imgHome, "field 'imgHome'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtAddReceipt = Utils.findRequiredViewAsType(source, R.id.txtAddReceipt, "field 'txtAddReceipt'", TextView.class);
    target.layDateLeft = Utils.findRequiredViewAsType(source, R.id.layDateLeft, "field 'layDateLeft'", FrameLayout.class);
    target.layDateRight = Utils.findRequiredViewAsType(source, R.id.layDateRight, "field 'layDateRight'", FrameLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vpData, "field 'vpData'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentRecordConsume target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a second unbind throws.
    this.target = null;

    target.imgHome = null;
    target.imgBack = null;
    target.txtAddReceipt = null;
    target.layDateLeft = null;
    target.layDateRight = null;
    target.txtDate = null;
    target.vpData = null;
  }
}
