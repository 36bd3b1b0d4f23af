/*
 * ButterKnife binding that fills and clears the list and spinner fields of BrandFloorListFragment.
 * Each id must exist with the right type in the inflated view.
 */
package com.caldavel.unistyleapp.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class BrandFloorListFragment_ViewBinding implements Unbinder {
  private BrandFloorListFragment target;

  public BrandFloorListFragment_ViewBinding(BrandFloorListFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BrandFloorListFragment target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mProgressBar = null;
  }
}
