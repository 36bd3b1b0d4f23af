/*
 * Binds a MemberAdapter.DetailHolder to a detail row: the left icon, label, value text, detail
 * button and the two containers are found by id under the source view and stored in the holder,
 * and unbind nulls them. In getView the value text is written only when the row carries an
 * editText, and the button is shown or hidden by the row's flag.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MemberAdapter$DetailHolder_ViewBinding implements Unbinder {
  private MemberAdapter.DetailHolder target;

  public MemberAdapter$DetailHolder_ViewBinding(MemberAdapter.DetailHolder target, View source) {
    this.target = target;

    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.img_left_icon, "field 'leftIcon'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    // The field is called value but its id is value_text, so renaming one does not rename the
    // other.
    target.value = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'value'", TextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
    target.rightContainer = Utils.findRequiredViewAsType(source, R.id.right_container, "field 'rightContainer'", LinearLayout.class);
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MemberAdapter.DetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is already null at this point, a second unbind throws.
    this.target = null;

    target.leftIcon = null;
    target.label = null;
    target.value = null;
    target.itemContainer = null;
    target.rightContainer = null;
    target.btnDetail = null;
  }
}
