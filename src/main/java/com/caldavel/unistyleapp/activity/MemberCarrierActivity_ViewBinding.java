/*
 * Connects MemberCarrierActivity's annotated fields to views in its layout and routes back-button
 * clicks to imgBackClick. The constructor finds each required view by id and stores it in the
 * activity. unbind clears these references and the listener, and may be called only once.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.ixvovo.wmaformview.FormView;

public class MemberCarrierActivity_ViewBinding implements Unbinder {
  private MemberCarrierActivity target;

  private View imgBackView;

  public MemberCarrierActivity_ViewBinding(MemberCarrierActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity must have
    // set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  public MemberCarrierActivity_ViewBinding(final MemberCarrierActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // The description string appears in the exception ButterKnife throws when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'imgBackClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgBackClick();
      }
    });
    target.formView = Utils.findRequiredViewAsType(source, R.id.form_view, "field 'formView'", FormView.class);
  }

  @Override
  public void unbind() {
    MemberCarrierActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgBack = null;
    target.formView = null;

    // The click listener is removed so the view no longer holds a reference back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
