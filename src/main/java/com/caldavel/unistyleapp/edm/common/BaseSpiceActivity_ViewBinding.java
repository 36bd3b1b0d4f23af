/*
 * Points BaseSpiceActivity's progressBar at the big_progress_bar view, and unbind clears that
 * field again.
 */
package com.caldavel.unistyleapp.edm.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class BaseSpiceActivity_ViewBinding implements Unbinder {
  private BaseSpiceActivity target;

  @UiThread
  public BaseSpiceActivity_ViewBinding(BaseSpiceActivity target) {
    // With no root view given, the window's decor view is searched, so the whole activity layout
    // is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSpiceActivity_ViewBinding(BaseSpiceActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.big_progress_bar, "field 'progressBar'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSpiceActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
