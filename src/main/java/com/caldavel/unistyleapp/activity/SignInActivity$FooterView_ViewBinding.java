/*
 * Wires the sign-in footer's four buttons to SignInActivity.FooterView. Each id is looked up in
 * the footer view and given a debouncing click listener that calls the matching FooterView method.
 * Only the register button is also stored in a FooterView field. The login, bound and
 * forgot-password buttons are kept only in this object's fields so unbind can clear their
 * listeners.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class SignInActivity$FooterView_ViewBinding implements Unbinder {
  private SignInActivity.FooterView target;

  private View viewRegister;
  private View viewLogin;
  private View viewBound;
  private View viewForgetPassword;

  /**
   * There is no single-argument form: FooterView's ButterKnife.bind(this, v) supplies the inflated
   * footer view as the source.
   */
  public SignInActivity$FooterView_ViewBinding(final SignInActivity.FooterView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'launchRegisterActivity'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchRegisterActivity();
      }
    });
    // Login has a click method but no field, so only the View is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'performLogin'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bound, "method 'launchBoundActivity'");
    viewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchBoundActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "method 'forgotPassword'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity.FooterView target = this.target;
    // Throws if an earlier unbind has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRegister = null;

    // Every listener is removed, so the footer views no longer hold the FooterView or its
    // activity.
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewBound.setOnClickListener(null);
    viewBound = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
  }
}
