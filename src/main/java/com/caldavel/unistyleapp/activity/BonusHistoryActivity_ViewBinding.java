/*
 * Fills the five view fields of a BonusHistoryActivity by id from a root view and clears them
 * again in unbind. No click listeners are attached, so no views are saved, and the activity
 * installs the radio group's listener itself. unbind can succeed once; a second call throws
 * IllegalStateException.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.edm.customView.UniRadioViewPager;
import com.caldavel.unistyleapp.ui.NavBar;

public class BonusHistoryActivity_ViewBinding implements Unbinder {
  private BonusHistoryActivity target;

  /**
   * Searches the window's decor view, so setContentView must already have run.
   */
  public BonusHistoryActivity_ViewBinding(BonusHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BonusHistoryActivity_ViewBinding(BonusHistoryActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.rgBonusHistory = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rgBonusHistory'", RadioGroup.class);
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
    // The pager is looked up as UniRadioViewPager. A view of another type at id pager fails the
    // type check and throws.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", UniRadioViewPager.class);
  }

  @Override
  public void unbind() {
    BonusHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.rgBonusHistory = null;
    target.rbLeft = null;
    target.rbRight = null;
    target.mPager = null;
  }
}
