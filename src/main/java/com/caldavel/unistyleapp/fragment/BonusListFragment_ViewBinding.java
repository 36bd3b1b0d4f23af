/*
 * ButterKnife binding that fills and clears the four view fields of BonusListFragment. The
 * constructor looks up each id in the inflated view and fails if one is missing; unbind sets them
 * back to null.
 */
package com.caldavel.unistyleapp.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class BonusListFragment_ViewBinding implements Unbinder {
  private BonusListFragment target;

  public BonusListFragment_ViewBinding(BonusListFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mEmptyView'", TextView.class);
    // Bound as a plain View, so no type check is made on this id.
    target.mLine = Utils.findRequiredView(source, R.id.bonus_redeem_indicator, "field 'mLine'");
  }

  @Override
  public void unbind() {
    BonusListFragment target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mProgressBar = null;
    target.mEmptyView = null;
    target.mLine = null;
  }
}
