/*
 * Binds the search button inside a RightNavView to that object's btnNavSearch field and search
 * method. There is only a two-argument constructor because the target is a plain object, so
 * RightNavView passes its own inflated view as the source. unbind clears the field and the
 * listener, and throws if it is called twice.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class BrandSearchBaseActivity$RightNavView_ViewBinding implements Unbinder {
  private BrandSearchBaseActivity.RightNavView target;

  private View btnNavSearchView;

  public BrandSearchBaseActivity$RightNavView_ViewBinding(
      final BrandSearchBaseActivity.RightNavView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_nav_search, "field 'btnNavSearch' and method 'search'");
    target.btnNavSearch = Utils.castView(view, R.id.btn_nav_search, "field 'btnNavSearch'", ImageButton.class);
    btnNavSearchView = view;
    // Taps are debounced before they reach search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    BrandSearchBaseActivity.RightNavView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNavSearch = null;

    btnNavSearchView.setOnClickListener(null);
    btnNavSearchView = null;
  }
}
