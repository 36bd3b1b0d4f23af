/*
 * Fills FragmentBrandList's rcvMsg and txtNoData fields with the views of those ids under the
 * given root, failing if a view is missing or has the wrong type. unbind nulls the fields again.
 * unbind may run only once per binding; a second call throws IllegalStateException.
 */
package com.caldavel.unistyleapp.brand;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentBrandList_ViewBinding implements Unbinder {
  private FragmentBrandList target;

  @UiThread
  public FragmentBrandList_ViewBinding(FragmentBrandList target, View source) {
    this.target = target;

    target.rcvMsg = Utils.findRequiredViewAsType(source, R.id.rcvMsg, "field 'rcvMsg'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBrandList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the null check above catches any repeated call.
    this.target = null;

    target.rcvMsg = null;
    target.txtNoData = null;
  }
}
