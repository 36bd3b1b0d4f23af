/*
 * ButterKnife's binder for FragmentMemberLinks: the constructor looks up imgBack and rcvList in
 * the inflated view by id and stores them on the fragment, and unbind nulls both fields and its
 * own target reference.
 */
package com.caldavel.unistyleapp.member.links;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentMemberLinks_ViewBinding implements Unbinder {
  private FragmentMemberLinks target;

  public FragmentMemberLinks_ViewBinding(FragmentMemberLinks target, View source) {
    this.target = target;

    // The lookup throws when the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentMemberLinks target = this.target;
    // Unbinding a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rcvList = null;
  }
}
