/*
 * Binds the plain divider view of a line row into a MemberAdapter.LineHolder, typed only as View.
 * getView recolors it for line rows and resizes it for blank margin rows. unbind clears it once.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MemberAdapter$LineHolder_ViewBinding implements Unbinder {
  private MemberAdapter.LineHolder target;

  public MemberAdapter$LineHolder_ViewBinding(MemberAdapter.LineHolder target, View source) {
    this.target = target;

    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    MemberAdapter.LineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
  }
}
