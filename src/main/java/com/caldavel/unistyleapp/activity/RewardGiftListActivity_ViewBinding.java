/*
 * Connects RewardGiftListActivity's nav bar, list, progress overlay, empty text and indicator line
 * to views found by id under a root view, and clears them again in unbind. The one-argument
 * constructor uses the window's decor view as that root.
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

public class RewardGiftListActivity_ViewBinding implements Unbinder {
  private RewardGiftListActivity target;

  public RewardGiftListActivity_ViewBinding(RewardGiftListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardGiftListActivity_ViewBinding(RewardGiftListActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.big_progress_bar, "field 'progressBar'", ViewGroup.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mEmptyView'", TextView.class);
    // The indicator is bound as a plain View, since the activity only toggles its visibility.
    target.mLine = Utils.findRequiredView(source, R.id.bonus_redeem_indicator, "field 'mLine'");
  }

  @Override
  public void unbind() {
    RewardGiftListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.mListView = null;
    target.progressBar = null;
    target.mEmptyView = null;
    target.mLine = null;
  }
}
