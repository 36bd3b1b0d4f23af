/*
 * Connects a FragmentMemberPointCoupon's list, progress bar, empty text and indicator line to the
 * views with matching ids under the given root, and later detaches them. The constructor fills the
 * target's fields. unbind clears those fields and drops the target, so a binding can be unbound
 * only once.
 */
package com.caldavel.unistyleapp.member.point;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentMemberPointCoupon_ViewBinding implements Unbinder {
  private FragmentMemberPointCoupon target;

  @UiThread
  public FragmentMemberPointCoupon_ViewBinding(FragmentMemberPointCoupon target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mEmptyView'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.bonus_redeem_indicator, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMemberPointCoupon target = this.target;
    // A second unbind finds the target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mProgressBar = null;
    target.mEmptyView = null;
    target.mLine = null;
  }
}
