/*
 * Binds a MemberAdapter.HyperViewHolder to the notice-with-link row, storing two labels and the
 * link text. getView writes only the link text, which it builds from an HTML anchor, and attaches
 * a click handler to it. unbind nulls the three fields and rejects a second call.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MemberAdapter$HyperViewHolder_ViewBinding implements Unbinder {
  private MemberAdapter.HyperViewHolder target;

  public MemberAdapter$HyperViewHolder_ViewBinding(MemberAdapter.HyperViewHolder target,
      View source) {
    this.target = target;

    target.label1 = Utils.findRequiredViewAsType(source, R.id.label_1, "field 'label1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label_2, "field 'label2'", TextView.class);
    target.hyperLink = Utils.findRequiredViewAsType(source, R.id.hyper_link, "field 'hyperLink'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberAdapter.HyperViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label1 = null;
    target.label2 = null;
    target.hyperLink = null;
  }
}
