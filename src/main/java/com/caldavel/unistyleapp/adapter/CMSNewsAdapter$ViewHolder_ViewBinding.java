/*
 * Finds the image, title, subtitle and card views of a news row by id, puts them into a
 * CMSNewsAdapter.ViewHolder, and sets them back to null on unbind.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class CMSNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CMSNewsAdapter.ViewHolder target;

  public CMSNewsAdapter$ViewHolder_ViewBinding(CMSNewsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // The subtitle view is the one held as textDate, which the adapter fills with the event date
    // range.
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textDate'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    CMSNewsAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textTitle = null;
    target.textDate = null;
    target.cardView = null;
  }
}
