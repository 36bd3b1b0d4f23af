/*
 * Connects ForgetPwdOtpVerifyActivity's annotated fields and click handlers to its layout views,
 * and undoes both in unbind. The one-argument constructor binds against the activity's decor view.
 * The two-argument constructor finds each required view by id, casts it to the field's type, and
 * gives the resend and confirm buttons a debouncing click listener. Those two views are also kept
 * in their own fields, so unbind can detach their listeners after clearing the activity's
 * references.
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

public class ForgetPwdOtpVerifyActivity_ViewBinding implements Unbinder {
  private ForgetPwdOtpVerifyActivity target;

  private View btnVerifyCodeResendView;

  private View btnConfirmView;

  public ForgetPwdOtpVerifyActivity_ViewBinding(ForgetPwdOtpVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdOtpVerifyActivity_ViewBinding(final ForgetPwdOtpVerifyActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view has
    // another type.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_verify_code_resend, "field 'btnVerifyCodeResend' and method 'resendVerify'");
    target.btnVerifyCodeResend = Utils.castView(view, R.id.btn_verify_code_resend, "field 'btnVerifyCodeResend'", TextView.class);
    btnVerifyCodeResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendVerify();
      }
    });
    target.txtOtp = Utils.findRequiredViewAsType(source, R.id.txt_forget_pwd_otp, "field 'txtOtp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'verify'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verify();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdOtpVerifyActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.btnVerifyCodeResend = null;
    target.txtOtp = null;
    target.btnConfirm = null;

    btnVerifyCodeResendView.setOnClickListener(null);
    btnVerifyCodeResendView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
