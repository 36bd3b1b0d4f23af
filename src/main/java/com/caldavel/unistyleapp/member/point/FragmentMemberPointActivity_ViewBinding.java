/*
 * Binds the two views of FragmentMemberPointActivity by id and clears them again. The constructor
 * finds each view in source and casts it to its field's type; ButterKnife's findRequiredViewAsType
 * throws if a view is missing or of another type. unbind clears the fields once.
 */
package com.caldavel.unistyleapp.member.point;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentMemberPointActivity_ViewBinding implements Unbinder {
  private FragmentMemberPointActivity target;

  @UiThread
  public FragmentMemberPointActivity_ViewBinding(FragmentMemberPointActivity target, View source) {
    this.target = target;

    target.rcvMsg = Utils.findRequiredViewAsType(source, R.id.rcvMsg, "field 'rcvMsg'", RecyclerView.class);
    target.txtNotFound = Utils.findRequiredViewAsType(source, R.id.txtNotFound, "field 'txtNotFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMemberPointActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMsg = null;
    target.txtNotFound = null;
  }
}
