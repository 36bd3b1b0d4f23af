/*
 * Binds the three views of a gift section header row into its holder's fields and later clears
 * them. The constructor looks up each id in the row view and fills the holder; unbind drops its
 * own reference first, so a second unbind call throws IllegalStateException instead of clearing
 * twice.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class RewardGiftAdapter$GiftsSectionHeadHolder_ViewBinding implements Unbinder {
  private RewardGiftAdapter.GiftsSectionHeadHolder target;

  public RewardGiftAdapter$GiftsSectionHeadHolder_ViewBinding(RewardGiftAdapter.GiftsSectionHeadHolder target,
      View source) {
    this.target = target;

    // These required lookups fail with an exception if an id is missing from the header layout or
    // has the wrong view type, so the layout must contain all three ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_bonus_section_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.txt_section_subtitle, "field 'subtitle'", TextView.class);
    target.eraser = Utils.findRequiredView(source, R.id.first_line_eraser, "field 'eraser'");
  }

  @Override
  public void unbind() {
    RewardGiftAdapter.GiftsSectionHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.eraser = null;
  }
}
