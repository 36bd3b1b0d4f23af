/*
 * Binds a MemberAdapter.PopupWindowViewHolder to the gender row, storing the label, the left icon,
 * the selection text and the two containers. The selection text is the anchor getView uses:
 * clicking it opens the option popup below it, and a picked option is written back into that same
 * text view. unbind nulls the five fields and throws if the holder was already released.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MemberAdapter$PopupWindowViewHolder_ViewBinding implements Unbinder {
  private MemberAdapter.PopupWindowViewHolder target;

  public MemberAdapter$PopupWindowViewHolder_ViewBinding(
      MemberAdapter.PopupWindowViewHolder target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.imgLeftIcon = Utils.findRequiredViewAsType(source, R.id.img_left_icon, "field 'imgLeftIcon'", ImageView.class);
    target.tvGenderSelect = Utils.findRequiredViewAsType(source, R.id.tv_gender_select, "field 'tvGenderSelect'", TextView.class);
    // Both containers are cast to RelativeLayout to match the holder's field types, so a layout
    // using another container class fails here.
    target.rightContainer = Utils.findRequiredViewAsType(source, R.id.right_container, "field 'rightContainer'", RelativeLayout.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberAdapter.PopupWindowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.imgLeftIcon = null;
    target.tvGenderSelect = null;
    target.rightContainer = null;
    target.itemContainer = null;
  }
}
