/*
 * Binds RightNavView's btn_right_nav view as an ImageView and sends its clicks to navTicket.
 * unbind nulls the field and removes the listener, and a second unbind throws.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class GiftListActivity$RightNavView_ViewBinding implements Unbinder {
  private GiftListActivity.RightNavView target;

  private View navTicketView;

  public GiftListActivity$RightNavView_ViewBinding(final GiftListActivity.RightNavView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_right_nav, "field 'imgNavTicket' and method 'navTicket'");
    target.imgNavTicket = Utils.castView(view, R.id.btn_right_nav, "field 'imgNavTicket'", ImageView.class);
    navTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navTicket();
      }
    });
  }

  @Override
  public void unbind() {
    GiftListActivity.RightNavView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNavTicket = null;

    // The listener captures target, so it is removed here rather than left on the view.
    navTicketView.setOnClickListener(null);
    navTicketView = null;
  }
}
