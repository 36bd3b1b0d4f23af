/*
 * Ties a ForgotPasswordEmailSentActivity to its layout by filling navBar and btnLogin from the
 * view tree and sending login-button clicks to reLogin. unbind clears both fields and the
 * listener, and it throws if called a second time.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class ForgotPasswordEmailSentActivity_ViewBinding implements Unbinder {
  private ForgotPasswordEmailSentActivity target;

  /**
   * Held apart from the target's btnLogin so the listener can still be removed in unbind.
   */
  private View btnLoginView;

  @UiThread
  public ForgotPasswordEmailSentActivity_ViewBinding(ForgotPasswordEmailSentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordEmailSentActivity_ViewBinding(final ForgotPasswordEmailSentActivity target,
      View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    // findRequiredView throws, naming both the field and the method, when R.id.btn_login is
    // absent, so a layout without the button fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'reLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordEmailSentActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.btnLogin = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
