/*
 * Binds a MemberAdapter.TextViewHolder to a read-only text row with a label, a hint text and an
 * item container. getView fills the label and hint from the row and styles only the item
 * container, passing null for the missing right container. unbind clears the three fields once.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MemberAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private MemberAdapter.TextViewHolder target;

  public MemberAdapter$TextViewHolder_ViewBinding(MemberAdapter.TextViewHolder target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.hint = null;
    target.itemContainer = null;
  }
}
