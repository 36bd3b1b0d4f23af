/*
 * Binds a RewardEventItemHolder's image, title and date views from a reward event row, and clears
 * them on unbind.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class RewardEventAdapter$RewardEventItemHolder_ViewBinding implements Unbinder {
  private RewardEventAdapter.RewardEventItemHolder target;

  public RewardEventAdapter$RewardEventItemHolder_ViewBinding(
      RewardEventAdapter.RewardEventItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, with the quoted
    // field name in the message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardEventAdapter.RewardEventItemHolder target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txtTitle = null;
    target.txtDate = null;
  }
}
