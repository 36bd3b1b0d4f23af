/*
 * Binds ChooseReceiptForGiftActivity's views from the source view: the navbar, progress overlay,
 * list, bottom bar and three labels. The bottom bar is also wired so debounced clicks call
 * startRedeem. unbind nulls every bound field, detaches the click listener, and may run only once.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class ChooseReceiptForGiftActivity_ViewBinding implements Unbinder {
  private ChooseReceiptForGiftActivity target;

  private View bottombarView;

  public ChooseReceiptForGiftActivity_ViewBinding(ChooseReceiptForGiftActivity target) {
    // Uses the window's decor view as the lookup root, so the binding sees the whole content view
    // set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseReceiptForGiftActivity_ViewBinding(final ChooseReceiptForGiftActivity target,
      View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.big_progress_bar, "field 'progressBar'", ViewGroup.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // The bottom bar is both a bound field and a click target, so its view is also kept in
    // bottombarView to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.bottombar, "field 'btnBottombar' and method 'startRedeem'");
    target.btnBottombar = Utils.castView(view, R.id.bottombar, "field 'btnBottombar'", TextView.class);
    bottombarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRedeem();
      }
    });
    target.txtReceiptCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'txtReceiptCount'", TextView.class);
    target.txtEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'txtEmptyView'", TextView.class);
    target.txtAmountSum = Utils.findRequiredViewAsType(source, R.id.tv_amount_sum, "field 'txtAmountSum'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseReceiptForGiftActivity target = this.target;
    // After the first unbind, target is null, so any later call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.progressBar = null;
    target.listView = null;
    target.btnBottombar = null;
    target.txtReceiptCount = null;
    target.txtEmptyView = null;
    target.txtAmountSum = null;

    // Removing the listener drops the view's reference to the activity through the click callback.
    bottombarView.setOnClickListener(null);
    bottombarView = null;
  }
}
