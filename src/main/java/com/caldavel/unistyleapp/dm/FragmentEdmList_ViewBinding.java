/*
 * Binds rcvMsg of a FragmentEdmList from a source view, failing if that view is missing or of the
 * wrong type, and clears it again on unbind.
 */
package com.caldavel.unistyleapp.dm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentEdmList_ViewBinding implements Unbinder {
  private FragmentEdmList target;

  @UiThread
  public FragmentEdmList_ViewBinding(FragmentEdmList target, View source) {
    this.target = target;

    target.rcvMsg = Utils.findRequiredViewAsType(source, R.id.rcvMsg, "field 'rcvMsg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentEdmList target = this.target;
    // Because target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMsg = null;
  }
}
