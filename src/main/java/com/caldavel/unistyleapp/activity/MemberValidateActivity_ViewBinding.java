/*
 * Connects MemberValidateActivity's annotated fields and click handlers to the views of its
 * layout, and clears them again on unbind. The one-argument constructor looks the views up in the
 * activity's window decor view. The two-argument one fills the five fields and installs debouncing
 * click listeners that call validate and resendCode. The two button views are kept so unbind can
 * remove their listeners.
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

public class MemberValidateActivity_ViewBinding implements Unbinder {
  private MemberValidateActivity target;

  private View view2131296426;
  private View view2131296403;

  public MemberValidateActivity_ViewBinding(MemberValidateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the quoted field description, if the id is missing or the
   * view has the wrong type.
   */
  public MemberValidateActivity_ViewBinding(final MemberValidateActivity target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.editCodeText = Utils.findRequiredViewAsType(source, R.id.validate_text, "field 'editCodeText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_validate, "field 'btnValidate' and method 'validate'");
    target.btnValidate = Utils.castView(view, R.id.btn_validate, "field 'btnValidate'", Button.class);
    // The view is kept so unbind can later detach its listener.
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resend, "field 'btnResendCode' and method 'resendCode'");
    target.btnResendCode = Utils.castView(view, R.id.btn_resend, "field 'btnResendCode'", Button.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendCode();
      }
    });
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txtPhoneNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberValidateActivity target = this.target;
    // unbind may run once. A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.editCodeText = null;
    target.btnValidate = null;
    target.btnResendCode = null;
    target.txtPhoneNumber = null;

    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
  }
}
