/*
 * Connects RewardEventListActivity's nav bar, list, progress overlay and empty-text fields to
 * views found by id under a root view, and clears them again in unbind. The one-argument
 * constructor uses the activity window's decor view as that root.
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

public class RewardEventListActivity_ViewBinding implements Unbinder {
  private RewardEventListActivity target;

  public RewardEventListActivity_ViewBinding(RewardEventListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardEventListActivity_ViewBinding(RewardEventListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view is
    // of another type.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.big_progress_bar, "field 'progressBar'", ViewGroup.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardEventListActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.mListView = null;
    target.progressBar = null;
    target.mEmptyView = null;
  }
}
