/*
 * Fills the five view fields of a gift item row holder from the row layout and nulls them again on
 * unbind. The constructor runs when the holder binds itself, before the holder's own constructor
 * hides the count text. unbind clears its stored target before touching the fields, so it may run
 * only once per binding.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class RewardGiftAdapter$GiftsSectionItemHolder_ViewBinding implements Unbinder {
  private RewardGiftAdapter.GiftsSectionItemHolder target;

  public RewardGiftAdapter$GiftsSectionItemHolder_ViewBinding(RewardGiftAdapter.GiftsSectionItemHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img_bonus_item, "field 'img'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_bonus_item_title, "field 'txtTitle'", TextView.class);
    target.txtStickCount = Utils.findRequiredViewAsType(source, R.id.txt_bonus_item_date, "field 'txtStickCount'", TextView.class);
    // The Button and ImageView types are checked at lookup, so the layout's redeem control and
    // light must be those view types or binding fails before getView ever runs.
    target.btnRedeem = Utils.findRequiredViewAsType(source, R.id.btn_bonus_redeem, "field 'btnRedeem'", Button.class);
    target.imgRedeemLight = Utils.findRequiredViewAsType(source, R.id.bonus_redeem_light, "field 'imgRedeemLight'", ImageView.class);
  }

  @Override
  public void unbind() {
    RewardGiftAdapter.GiftsSectionItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txtTitle = null;
    target.txtStickCount = null;
    target.btnRedeem = null;
    target.imgRedeemLight = null;
  }
}
