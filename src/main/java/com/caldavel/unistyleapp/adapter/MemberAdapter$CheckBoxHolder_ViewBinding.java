/*
 * Binds a MemberAdapter.CheckBoxHolder to a checkbox row. The constructor finds the checkbox,
 * label, detail button and both containers by id and stores them in the holder, and unbind drops
 * them again. getView then drives the checkbox state, shows or hides btnDetail from the row's flag
 * and styles the two containers.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MemberAdapter$CheckBoxHolder_ViewBinding implements Unbinder {
  private MemberAdapter.CheckBoxHolder target;

  public MemberAdapter$CheckBoxHolder_ViewBinding(MemberAdapter.CheckBoxHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // The label here is found under text_label rather than label as in the other rows, so the
    // checkbox layout must carry that id.
    target.label = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'label'", TextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", ViewGroup.class);
    target.rightContainer = Utils.findRequiredViewAsType(source, R.id.right_container, "field 'rightContainer'", ViewGroup.class);
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MemberAdapter.CheckBoxHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.label = null;
    target.itemContainer = null;
    target.rightContainer = null;
    target.btnDetail = null;
  }
}
