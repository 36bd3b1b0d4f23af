/*
 * Sets FragmentRecordPointLog's rcvData field to the RecyclerView with id rcvData found under the
 * given view, and sets it back to null on unbind.
 */
package com.caldavel.unistyleapp.record.point;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentRecordPointLog_ViewBinding implements Unbinder {
  private FragmentRecordPointLog target;

  public FragmentRecordPointLog_ViewBinding(FragmentRecordPointLog target, View source) {
    this.target = target;

    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentRecordPointLog target = this.target;
    // The target is dropped after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
  }
}
