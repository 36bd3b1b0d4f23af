/*
 * Connects OtpVerifyActivity's navBar, resend button, OTP field and confirm button to their views
 * by id, and routes taps on the two buttons to resendVerify and verify. The one-argument
 * constructor searches the window's decor view. unbind clears the fields, then detaches both
 * listeners, and may run only once.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class OtpVerifyActivity_ViewBinding implements Unbinder {
  private OtpVerifyActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View btnVerifyCodeResendView;

  private View btnConfirmView;

  public OtpVerifyActivity_ViewBinding(OtpVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtpVerifyActivity_ViewBinding(final OtpVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    // One lookup serves both the field and the click handler, so the failure message names both.
    view = Utils.findRequiredView(source, R.id.btn_verify_code_resend, "field 'btnVerifyCodeResend' and method 'resendVerify'");
    target.btnVerifyCodeResend = Utils.castView(view, R.id.btn_verify_code_resend, "field 'btnVerifyCodeResend'", TextView.class);
    btnVerifyCodeResendView = view;
    // Taps pass through ButterKnife's debouncing listener, which filters rapid repeats before they
    // reach the activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resendVerify();
      }
    });
    target.txtOtp = Utils.findRequiredViewAsType(source, R.id.txt_otp, "field 'txtOtp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'verify'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verify();
      }
    });
  }

  @Override
  public void unbind() {
    OtpVerifyActivity target = this.target;
    // Nulling target first makes a second unbind fail fast instead of touching views that are
    // already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.btnVerifyCodeResend = null;
    target.txtOtp = null;
    target.btnConfirm = null;

    // Removing the listeners drops the anonymous classes' captured references to the activity.
    btnVerifyCodeResendView.setOnClickListener(null);
    btnVerifyCodeResendView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
