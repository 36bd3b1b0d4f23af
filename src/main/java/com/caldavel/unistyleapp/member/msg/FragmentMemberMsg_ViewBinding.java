/*
 * Binds the message screen's views onto a FragmentMemberMsg: an ImageView, a TabLayout with its
 * ViewPager, a LinearLayout bar, and four TextViews. Each lookup is required, so the inflated
 * layout must contain all eight ids. unbind nulls the same eight fields and forgets the target, so
 * calling it a second time throws.
 */
package com.caldavel.unistyleapp.member.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;

public class FragmentMemberMsg_ViewBinding implements Unbinder {
  private FragmentMemberMsg target;

  public FragmentMemberMsg_ViewBinding(FragmentMemberMsg target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtEdit = Utils.findRequiredViewAsType(source, R.id.txtEdit, "field 'txtEdit'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.vpMsg = Utils.findRequiredViewAsType(source, R.id.vpMsg, "field 'vpMsg'", ViewPager.class);
    target.layEdit = Utils.findRequiredViewAsType(source, R.id.layEdit, "field 'layEdit'", LinearLayout.class);
    target.txtSelAll = Utils.findRequiredViewAsType(source, R.id.txtSelAll, "field 'txtSelAll'", TextView.class);
    target.txtReaded = Utils.findRequiredViewAsType(source, R.id.txtReaded, "field 'txtReaded'", TextView.class);
    target.txtDel = Utils.findRequiredViewAsType(source, R.id.txtDel, "field 'txtDel'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentMemberMsg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes a repeated unbind fail at the check
    // above.
    this.target = null;

    target.imgBack = null;
    target.txtEdit = null;
    target.tabs = null;
    target.vpMsg = null;
    target.layEdit = null;
    target.txtSelAll = null;
    target.txtReaded = null;
    target.txtDel = null;
  }
}
