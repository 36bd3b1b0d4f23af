/*
 * Connects a news card holder to its image, title, subtitle and card views, following
 * ButterKnife's Unbinder contract. unbind later clears those fields.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MrNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MrNewsAdapter.ViewHolder target;

  public MrNewsAdapter$ViewHolder_ViewBinding(MrNewsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // textDate is bound to the text_subtitle id, and the adapter puts the date range there.
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textDate'", TextView.class);
    // The card view is needed because the adapter attaches the tap listener to it, not to the row
    // root.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    MrNewsAdapter.ViewHolder target = this.target;
    // A repeated unbind fails because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textTitle = null;
    target.textDate = null;
    target.cardView = null;
  }
}
