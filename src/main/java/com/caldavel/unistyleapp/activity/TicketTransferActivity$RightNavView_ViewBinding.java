/*
 * Wires the right nav-bar text button of a RightNavView. The constructor finds the required view
 * inside the given source, stores it as btnScan and attaches a debounced click listener that calls
 * confirmLogout. unbind reverses both steps and may run only once.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class TicketTransferActivity$RightNavView_ViewBinding implements Unbinder {
  private TicketTransferActivity.RightNavView target;

  private View viewBtnNavText;

  public TicketTransferActivity$RightNavView_ViewBinding(final TicketTransferActivity.RightNavView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_nav_text, "field 'btnScan' and method 'confirmLogout'");
    target.btnScan = Utils.castView(view, R.id.btn_nav_text, "field 'btnScan'", TextView.class);
    viewBtnNavText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmLogout();
      }
    });
  }

  @Override
  public void unbind() {
    TicketTransferActivity.RightNavView target = this.target;
    // The first unbind nulls target, so a second call throws here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnScan = null;

    // Clearing the listener drops the anonymous class that captured the target, so the view no
    // longer keeps it reachable.
    viewBtnNavText.setOnClickListener(null);
    viewBtnNavText = null;
  }
}
