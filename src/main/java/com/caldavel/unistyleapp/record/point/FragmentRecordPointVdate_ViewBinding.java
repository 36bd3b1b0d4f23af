/*
 * Sets FragmentRecordPointVdate's two summary TextViews and its RecyclerView from the views with
 * the same ids under the given root, and sets all three back to null on unbind.
 */
package com.caldavel.unistyleapp.record.point;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentRecordPointVdate_ViewBinding implements Unbinder {
  private FragmentRecordPointVdate target;

  public FragmentRecordPointVdate_ViewBinding(FragmentRecordPointVdate target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type under that id; the field name is given so a
    // failed lookup can report which field it was.
    target.txtTotalBbounsSummary = Utils.findRequiredViewAsType(source, R.id.txtTotalBbounsSummary, "field 'txtTotalBbounsSummary'", TextView.class);
    target.txtBbounsSummary = Utils.findRequiredViewAsType(source, R.id.txtBbounsSummary, "field 'txtBbounsSummary'", TextView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentRecordPointVdate target = this.target;
    // The target is cleared after the first unbind, so a second call throws instead of writing to
    // a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTotalBbounsSummary = null;
    target.txtBbounsSummary = null;
    target.rcvData = null;
  }
}
