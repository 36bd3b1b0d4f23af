/*
 * Connects a More-menu row holder to its left icon, label and right container views, following
 * ButterKnife's Unbinder contract. unbind clears them again.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MoreAdapter$DetailHolder_ViewBinding implements Unbinder {
  private MoreAdapter.DetailHolder target;

  public MoreAdapter$DetailHolder_ViewBinding(MoreAdapter.DetailHolder target, View source) {
    this.target = target;

    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.img_left_icon, "field 'leftIcon'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.rightContainer = Utils.findRequiredViewAsType(source, R.id.right_container, "field 'rightContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoreAdapter.DetailHolder target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.label = null;
    target.rightContainer = null;
  }
}
