/*
 * Connects a gift item holder to the image, title, date and redeem-button views of an inflated
 * item layout, following ButterKnife's Unbinder contract. unbind later clears those fields.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class GiftsItemAdapter$GiftsSectionItemHolder_ViewBinding implements Unbinder {
  private GiftsItemAdapter.GiftsSectionItemHolder target;

  public GiftsItemAdapter$GiftsSectionItemHolder_ViewBinding(
      GiftsItemAdapter.GiftsSectionItemHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent from the layout, or
    // when the found view is not the expected type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img_bonus_item, "field 'img'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_bonus_item_title, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_bonus_item_date, "field 'txtDate'", TextView.class);
    target.btnRedeem = Utils.findRequiredViewAsType(source, R.id.btn_bonus_redeem, "field 'btnRedeem'", Button.class);
  }

  @Override
  public void unbind() {
    GiftsItemAdapter.GiftsSectionItemHolder target = this.target;
    // Clearing target first makes any later unbind call fail instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txtTitle = null;
    target.txtDate = null;
    target.btnRedeem = null;
  }
}
