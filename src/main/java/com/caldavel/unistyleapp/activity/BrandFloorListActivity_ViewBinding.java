/*
 * Binds the four views BrandFloorListActivity uses (nav bar, list, empty-message text and progress
 * overlay) into its fields and clears them on unbind. A lookup fails at construction if an id is
 * missing or has another type. The one-argument constructor searches the window's decor view, so
 * the content view must be set first.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class BrandFloorListActivity_ViewBinding implements Unbinder {
  private BrandFloorListActivity target;

  public BrandFloorListActivity_ViewBinding(BrandFloorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandFloorListActivity_ViewBinding(BrandFloorListActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mEmptyView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.big_progress_bar, "field 'progressBar'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BrandFloorListActivity target = this.target;
    // Once unbound, target is null, so a second call throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.mListView = null;
    target.mEmptyView = null;
    target.progressBar = null;
  }
}
