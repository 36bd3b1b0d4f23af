/*
 * Connects the three view fields of MessageListFragment to the views with the matching ids in the
 * inflated layout and clears them again. The constructor looks each id up in source and fails when
 * a view is missing or of another type. unbind nulls the fields and can run only once, since
 * this.target is cleared.
 */
package com.caldavel.unistyleapp.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mProgressBar = null;
    target.mEmptyView = null;
  }
}
