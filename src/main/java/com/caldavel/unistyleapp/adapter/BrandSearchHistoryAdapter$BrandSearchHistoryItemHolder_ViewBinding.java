/*
 * Looks up the title text view of a search history row by id and assigns it to the holder; unbind
 * clears it.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class BrandSearchHistoryAdapter$BrandSearchHistoryItemHolder_ViewBinding implements Unbinder {
  private BrandSearchHistoryAdapter.BrandSearchHistoryItemHolder target;

  public BrandSearchHistoryAdapter$BrandSearchHistoryItemHolder_ViewBinding(BrandSearchHistoryAdapter.BrandSearchHistoryItemHolder target,
      View source) {
    this.target = target;

    // Throws if txt_title is missing from the row or is not a TextView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandSearchHistoryAdapter.BrandSearchHistoryItemHolder target = this.target;
    // Calling unbind twice throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
  }
}
