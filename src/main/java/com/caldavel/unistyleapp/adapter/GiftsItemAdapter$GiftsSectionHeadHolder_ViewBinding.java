/*
 * Connects a gifts section-header holder to the views of an inflated header layout, following
 * ButterKnife's Unbinder contract. The constructor looks up the title, subtitle and eraser views
 * by id and stores them on the holder. unbind clears those fields so the holder stops referencing
 * the views.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class GiftsItemAdapter$GiftsSectionHeadHolder_ViewBinding implements Unbinder {
  private GiftsItemAdapter.GiftsSectionHeadHolder target;

  public GiftsItemAdapter$GiftsSectionHeadHolder_ViewBinding(
      GiftsItemAdapter.GiftsSectionHeadHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the layout has no view with
    // this id.
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_bonus_section_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.txt_section_subtitle, "field 'subtitle'", TextView.class);
    target.eraser = Utils.findRequiredView(source, R.id.first_line_eraser, "field 'eraser'");
  }

  @Override
  public void unbind() {
    GiftsItemAdapter.GiftsSectionHeadHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.eraser = null;
  }
}
