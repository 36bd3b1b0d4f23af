/*
 * Looks up the three views of a button row by id and stores them in a MemberAdapter.ButtonHolder,
 * then drops those references again on unbind. MemberAdapter's getView fills in the label and
 * hands both containers to setBackground.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MemberAdapter$ButtonHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs and null afterwards, which is how a second unbind is detected.
   */
  private MemberAdapter.ButtonHolder target;

  public MemberAdapter$ButtonHolder_ViewBinding(MemberAdapter.ButtonHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from the
    // row layout or the view has another class, so a mismatched layout fails while the holder is
    // being built.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
    target.rightContainer = Utils.findRequiredViewAsType(source, R.id.right_container, "field 'rightContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberAdapter.ButtonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.itemContainer = null;
    target.rightContainer = null;
  }
}
