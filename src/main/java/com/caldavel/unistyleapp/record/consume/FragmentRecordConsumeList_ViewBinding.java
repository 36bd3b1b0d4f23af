/*
 * Connects a FragmentRecordConsumeList to its layout. The constructor finds the list, the no-data
 * text and the progress bar by id and stores them in the fragment, and unbind sets those fields
 * back to null.
 */
package com.caldavel.unistyleapp.record.consume;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentRecordConsumeList_ViewBinding implements Unbinder {
  private FragmentRecordConsumeList target;

  public FragmentRecordConsumeList_ViewBinding(FragmentRecordConsumeList target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentRecordConsumeList target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.txtNoData = null;
    target.progressBar = null;
  }
}
