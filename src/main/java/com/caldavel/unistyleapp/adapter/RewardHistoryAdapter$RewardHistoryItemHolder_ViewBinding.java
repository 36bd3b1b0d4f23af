/*
 * Connects the five text views of a reward history row to its holder and clears them again. The
 * constructor looks up each id in the row view and stores it on the holder, failing at once if an
 * id is missing or is not a TextView. unbind nulls its own target first, so a repeated call throws
 * IllegalStateException.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class RewardHistoryAdapter$RewardHistoryItemHolder_ViewBinding implements Unbinder {
  private RewardHistoryAdapter.RewardHistoryItemHolder target;

  public RewardHistoryAdapter$RewardHistoryItemHolder_ViewBinding(RewardHistoryAdapter.RewardHistoryItemHolder target,
      View source) {
    this.target = target;

    target.txtObtainTime = Utils.findRequiredViewAsType(source, R.id.txt_bonus_obtain_time, "field 'txtObtainTime'", TextView.class);
    target.txtDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.txt_bonus_description_title, "field 'txtDescriptionTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtBonusPoints = Utils.findRequiredViewAsType(source, R.id.txt_bonus_point, "field 'txtBonusPoints'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'txtPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardHistoryAdapter.RewardHistoryItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's fields are null, so any later rebinding through this holder in
    // getView would throw NullPointerException.
    target.txtObtainTime = null;
    target.txtDescriptionTitle = null;
    target.txtDescription = null;
    target.txtBonusPoints = null;
    target.txtPoint = null;
  }
}
