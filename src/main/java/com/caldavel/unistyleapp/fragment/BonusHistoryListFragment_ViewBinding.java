/*
 * ButterKnife binding that fills and clears the three view fields of BonusHistoryListFragment. The
 * constructor looks up each id in the inflated view and fails if one is missing or of the wrong
 * type; unbind sets them to null.
 */
package com.caldavel.unistyleapp.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class BonusHistoryListFragment_ViewBinding implements Unbinder {
  private BonusHistoryListFragment target;

  public BonusHistoryListFragment_ViewBinding(BonusHistoryListFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    BonusHistoryListFragment target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mProgressBar = null;
    target.mEmptyView = null;
  }
}
