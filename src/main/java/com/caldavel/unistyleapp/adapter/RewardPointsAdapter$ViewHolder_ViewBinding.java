/*
 * Attaches the image, reward count text and left spacer view of a reward point cell to its holder,
 * and clears them on unbind. The constructor requires all three ids in the cell layout. unbind
 * clears its own target before the fields, so calling it twice throws IllegalStateException.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class RewardPointsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardPointsAdapter.ViewHolder target;

  public RewardPointsAdapter$ViewHolder_ViewBinding(RewardPointsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvRewardCount = Utils.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'tvRewardCount'", TextView.class);
    target.leftBlank = Utils.findRequiredView(source, R.id.left_blank, "field 'leftBlank'");
  }

  @Override
  public void unbind() {
    RewardPointsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvRewardCount = null;
    target.leftBlank = null;
  }
}
