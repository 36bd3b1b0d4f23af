/*
 * Binds FragmentBrandDetail's title text and back arrow by id when created, throwing if either
 * view is missing from the layout. unbind nulls both fields and throws if called a second time.
 * The fragment sets the back arrow's click listener itself, so there is no listener here to
 * remove.
 */
package com.caldavel.unistyleapp.brand.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentBrandDetail_ViewBinding implements Unbinder {
  private FragmentBrandDetail target;

  @UiThread
  public FragmentBrandDetail_ViewBinding(FragmentBrandDetail target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBrandDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgBack = null;
  }
}
