/*
 * Assigns the message page's RecyclerView and not-found TextView from the inflated layout onto a
 * FragmentMemberMsgPage, and clears them again on unbind. unbind drops the target before nulling
 * the fields, so a second call throws IllegalStateException.
 */
package com.caldavel.unistyleapp.member.msg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentMemberMsgPage_ViewBinding implements Unbinder {
  private FragmentMemberMsgPage target;

  public FragmentMemberMsgPage_ViewBinding(FragmentMemberMsgPage target, View source) {
    this.target = target;

    target.rcvMsg = Utils.findRequiredViewAsType(source, R.id.rcvMsg, "field 'rcvMsg'", RecyclerView.class);
    target.txtNotFound = Utils.findRequiredViewAsType(source, R.id.txtNotFound, "field 'txtNotFound'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentMemberMsgPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMsg = null;
    target.txtNotFound = null;
  }
}
