/*
 * Binds the views of a message detail screen onto a FragmentMemberMsgDetail and later clears them.
 * The constructor looks up each required view in the inflated layout and assigns it to the
 * matching target field. unbind nulls the same four fields and forgets the target, so each binding
 * can be unbound only once.
 */
package com.caldavel.unistyleapp.member.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentMemberMsgDetail_ViewBinding implements Unbinder {
  private FragmentMemberMsgDetail target;

  public FragmentMemberMsgDetail_ViewBinding(FragmentMemberMsgDetail target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtPostTime = Utils.findRequiredViewAsType(source, R.id.txtPostTime, "field 'txtPostTime'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txtDetail, "field 'txtDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentMemberMsgDetail target = this.target;
    // A second unbind finds the target already cleared and throws here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtPostTime = null;
    target.txtTitle = null;
    target.txtDetail = null;
  }
}
