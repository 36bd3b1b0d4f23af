/*
 * Connects BrandSearchActivity's annotated fields and click methods to the views in its layout.
 * The one-argument constructor searches the activity window's decor view, so setContentView must
 * run before binding, as it does in onCreate before ButterKnife.bind. Each required view is looked
 * up by id and cast, and the quoted field name is used when reporting a missing or mistyped view.
 * Three of these views also get debounced click listeners that call clearSearchHistory, onSearch
 * and onBack, and unbind undoes all of this once.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class BrandSearchActivity_ViewBinding implements Unbinder {
  private BrandSearchActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View txtClearView;

  private View txtConfirmView;

  private View btnBackView;

  public BrandSearchActivity_ViewBinding(BrandSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandSearchActivity_ViewBinding(final BrandSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.big_progress_bar, "field 'progressBar'", ViewGroup.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'emptyView'", TextView.class);
    // One lookup serves both the txtClear field and the clearSearchHistory click method, so the
    // view is found first and cast separately.
    view = Utils.findRequiredView(source, R.id.txt_clear, "field 'txtClear' and method 'clearSearchHistory'");
    target.txtClear = Utils.castView(view, R.id.txt_clear, "field 'txtClear'", TextView.class);
    txtClearView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearchHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_right_text, "field 'txtConfirm' and method 'onSearch'");
    target.txtConfirm = Utils.castView(view, R.id.nav_right_text, "field 'txtConfirm'", TextView.class);
    txtConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_nav_back, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.img_nav_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    BrandSearchActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.listView = null;
    target.progressBar = null;
    target.emptyView = null;
    target.txtClear = null;
    target.txtConfirm = null;
    target.btnBack = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    txtClearView.setOnClickListener(null);
    txtClearView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
