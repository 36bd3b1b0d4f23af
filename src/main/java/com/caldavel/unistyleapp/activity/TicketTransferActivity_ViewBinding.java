/*
 * Binds TicketTransferActivity's nav bar and number field, and routes debounced clicks on the OK
 * button to btnOk. unbind nulls those fields and detaches the listener. The one-argument
 * constructor searches from the window's decor view, so the content view must be set before
 * binding.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class TicketTransferActivity_ViewBinding implements Unbinder {
  private TicketTransferActivity target;

  private View viewBtnOk;

  public TicketTransferActivity_ViewBinding(TicketTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketTransferActivity_ViewBinding(final TicketTransferActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'btnOk'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOk();
      }
    });
  }

  @Override
  public void unbind() {
    TicketTransferActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.number = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
