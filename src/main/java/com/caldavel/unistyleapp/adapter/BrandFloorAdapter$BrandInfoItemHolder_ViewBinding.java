/*
 * Looks up the four views of a brand list row by id, stores them in a BrandInfoItemHolder, and
 * clears them again on unbind.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class BrandFloorAdapter$BrandInfoItemHolder_ViewBinding implements Unbinder {
  private BrandFloorAdapter.BrandInfoItemHolder target;

  public BrandFloorAdapter$BrandInfoItemHolder_ViewBinding(BrandFloorAdapter.BrandInfoItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or its view is not of the
    // given class, and the quoted field name goes into that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.image, "field 'img'", ImageView.class);
    target.largerImg = Utils.findRequiredViewAsType(source, R.id.image_larger, "field 'largerImg'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'txtSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandFloorAdapter.BrandInfoItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.largerImg = null;
    target.txtTitle = null;
    target.txtSubTitle = null;
  }
}
