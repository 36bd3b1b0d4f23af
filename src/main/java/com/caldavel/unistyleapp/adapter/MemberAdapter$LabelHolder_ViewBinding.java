/*
 * Binds the single label of a label row into a MemberAdapter.LabelHolder. getView hides or shows
 * that label depending on whether the row's text is null, and sets its color. unbind nulls the
 * field once.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MemberAdapter$LabelHolder_ViewBinding implements Unbinder {
  private MemberAdapter.LabelHolder target;

  public MemberAdapter$LabelHolder_ViewBinding(MemberAdapter.LabelHolder target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberAdapter.LabelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
