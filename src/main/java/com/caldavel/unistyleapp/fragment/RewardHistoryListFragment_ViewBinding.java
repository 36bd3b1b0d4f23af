/*
 * Connects the three view fields of RewardHistoryListFragment to the views with the matching ids
 * in the inflated layout and clears them again. Each lookup in the constructor fails when its view
 * is missing or of another type. unbind nulls the fields and works only once, since this.target is
 * cleared.
 */
package com.caldavel.unistyleapp.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class RewardHistoryListFragment_ViewBinding implements Unbinder {
  private RewardHistoryListFragment target;

  public RewardHistoryListFragment_ViewBinding(RewardHistoryListFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardHistoryListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mProgressBar = null;
    target.mEmptyView = null;
  }
}
