/*
 * Binds FeatureImageListFragment's four view fields to views found under source and wires the
 * close button's clicks to the fragment's close method; unbind undoes both. The button is also
 * kept in closeButtonView, so unbind can still remove its listener after the fragment's fields are
 * cleared. findRequiredView fails with the given description when a view is missing from the
 * layout.
 */
package com.caldavel.unistyleapp.edm.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FeatureImageListFragment_ViewBinding implements Unbinder {
  private FeatureImageListFragment target;

  private View closeButtonView;

  @UiThread
  public FeatureImageListFragment_ViewBinding(FeatureImageListFragment target, View source) {
    this.target = target;

    target.photo_container = Utils.findRequiredView(source, R.id.photo_container, "field 'photo_container'");
    target.pageNumber = Utils.findRequiredViewAsType(source, R.id.page_number, "field 'pageNumber'", TextView.class);
    target.photoPager = Utils.findRequiredViewAsType(source, R.id.photo_pager, "field 'photoPager'", ViewPager.class);
    // The description names both the field and the click method, so a missing view is reported for
    // both uses.
    View view = Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close' and method 'close'");
    target.btn_close = view;
    closeButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so close is not
    // triggered twice by a double press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureImageListFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_container = null;
    target.pageNumber = null;
    target.photoPager = null;
    target.btn_close = null;

    // The listener holds the fragment, so removing it drops that reference from the button.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
