/*
 * Binds MessageInboxActivity's inner RightNavView: its nav text view becomes txtClose, and a
 * debounced tap on it calls close. There is no one-argument constructor, so the caller supplies
 * the inflated view as source.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MessageInboxActivity$RightNavView_ViewBinding implements Unbinder {
  private MessageInboxActivity.RightNavView target;

  private View view2131296398;

  public MessageInboxActivity$RightNavView_ViewBinding(final MessageInboxActivity.RightNavView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_nav_text, "field 'txtClose' and method 'close'");
    target.txtClose = Utils.castView(view, R.id.btn_nav_text, "field 'txtClose'", TextView.class);
    // Held so unbind can remove the click listener.
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override public void unbind() {
    MessageInboxActivity.RightNavView target = this.target;
    // Throws if unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtClose = null;

    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
