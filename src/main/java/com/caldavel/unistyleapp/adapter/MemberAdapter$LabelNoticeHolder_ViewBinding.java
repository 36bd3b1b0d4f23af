/*
 * Stores the label TextView of a notice row in a MemberAdapter.LabelNoticeHolder, where getView
 * writes the NOTICE_TYPE text. unbind clears the reference and throws IllegalStateException if it
 * is called again after clearing.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MemberAdapter$LabelNoticeHolder_ViewBinding implements Unbinder {
  private MemberAdapter.LabelNoticeHolder target;

  public MemberAdapter$LabelNoticeHolder_ViewBinding(MemberAdapter.LabelNoticeHolder target,
      View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberAdapter.LabelNoticeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
