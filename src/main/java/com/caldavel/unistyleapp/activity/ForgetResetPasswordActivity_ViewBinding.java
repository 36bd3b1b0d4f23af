/*
 * Binds ForgetResetPasswordActivity's fields and click handlers to its layout and releases them in
 * unbind. The constructor first finds the nav bar and both password fields. For the confirm button
 * and each of the two visibility toggles, it then finds the view, casts it to Button, keeps it in
 * a private field and installs a debouncing listener that calls the matching activity method.
 * unbind clears the activity's fields first, then detaches and drops each listener view; calling
 * it twice throws.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class ForgetResetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetResetPasswordActivity target;

  private View btnConfirmView;

  private View btnTriggerPwdView;

  private View btnTriggerNewPwdView;

  /**
   * Binding against the decor view lets the lookups search the whole activity window.
   */
  public ForgetResetPasswordActivity_ViewBinding(ForgetResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetResetPasswordActivity_ViewBinding(final ForgetResetPasswordActivity target,
      View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.txtPwd = Utils.findRequiredViewAsType(source, R.id.txt_pwd, "field 'txtPwd'", EditText.class);
    target.txtNewPwd = Utils.findRequiredViewAsType(source, R.id.txt_new_pwd, "field 'txtNewPwd'", EditText.class);
    View view;
    // The description names both the field and the handler, so an error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'verify'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verify();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_trigger_pwd, "field 'btnTriggerPwd' and method 'triggerPwd'");
    target.btnTriggerPwd = Utils.castView(view, R.id.btn_trigger_pwd, "field 'btnTriggerPwd'", Button.class);
    // Kept apart from target.btnTriggerPwd so unbind can still reach the view after the activity's
    // field is set to null.
    btnTriggerPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.triggerPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_trigger_new_pwd, "field 'btnTriggerNewPwd' and method 'triggerNewPwd'");
    target.btnTriggerNewPwd = Utils.castView(view, R.id.btn_trigger_new_pwd, "field 'btnTriggerNewPwd'", Button.class);
    btnTriggerNewPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.triggerNewPwd();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.txtPwd = null;
    target.txtNewPwd = null;
    target.btnConfirm = null;
    target.btnTriggerPwd = null;
    target.btnTriggerNewPwd = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnTriggerPwdView.setOnClickListener(null);
    btnTriggerPwdView = null;
    btnTriggerNewPwdView.setOnClickListener(null);
    btnTriggerNewPwdView = null;
  }
}
