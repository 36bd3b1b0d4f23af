/*
 * Connects a ForgotPasswordActivity to its layout. The constructor looks up the nav bar, the ID
 * field and the confirm button by resource ID, stores them in the activity's fields and routes
 * confirm clicks to RetrievePasswordRequest. unbind reverses this by clearing those fields and the
 * click listener, and it may run only once per binding.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the activity's btnConfirm
   * field has been nulled.
   */
  private View btnConfirmView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the search root, so every bound ID must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.txtId = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'txtId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'RetrievePasswordRequest'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener filters out rapid repeat taps, so one press sends one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.RetrievePasswordRequest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.txtId = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
