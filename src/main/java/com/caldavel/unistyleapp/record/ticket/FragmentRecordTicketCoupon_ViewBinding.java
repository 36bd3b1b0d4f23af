/*
 * Binds the tab bar, list, empty-state text and progress bar of the `FragmentRecordTicketCoupon`
 * layout to that fragment's fields, and clears them again on unbind. Each view is required: a
 * missing id or a wrong type makes the lookup throw while the binding is built.
 */
package com.caldavel.unistyleapp.record.ticket;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;

public class FragmentRecordTicketCoupon_ViewBinding implements Unbinder {
  private FragmentRecordTicketCoupon target;

  @UiThread
  public FragmentRecordTicketCoupon_ViewBinding(FragmentRecordTicketCoupon target, View source) {
    this.target = target;

    target.tabKind = Utils.findRequiredViewAsType(source, R.id.tabKind, "field 'tabKind'", TabLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentRecordTicketCoupon target = this.target;
    // Guards against clearing twice; after the first call `target` is null, so a repeat call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabKind = null;
    target.rcvData = null;
    target.txtNoData = null;
    target.progressBar = null;
  }
}
