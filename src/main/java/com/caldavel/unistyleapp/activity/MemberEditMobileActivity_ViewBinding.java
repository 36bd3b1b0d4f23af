/*
 * Connects MemberEditMobileActivity's annotated fields to views in its layout and routes the
 * change-number button to changeMobileNumber. The constructor looks up each required id, casts the
 * view to its declared type, and stores it in the activity. unbind nulls these references, removes
 * the listener, and throws if called a second time.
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

public class MemberEditMobileActivity_ViewBinding implements Unbinder {
  private MemberEditMobileActivity target;

  private View btnChangeNumberView;

  public MemberEditMobileActivity_ViewBinding(MemberEditMobileActivity target) {
    // The single-argument form searches from the window's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MemberEditMobileActivity_ViewBinding(final MemberEditMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted description names the field in that error.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.editNewMobile = Utils.findRequiredViewAsType(source, R.id.new_mobile_text, "field 'editNewMobile'", EditText.class);
    target.txtInstruction = Utils.findRequiredViewAsType(source, R.id.txt_instruction, "field 'txtInstruction'", TextView.class);
    // The button's view is kept separately so unbind can remove its listener after the activity
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_change_mobile_number, "field 'btnChangeNumber' and method 'changeMobileNumber'");
    target.btnChangeNumber = Utils.castView(view, R.id.btn_change_mobile_number, "field 'btnChangeNumber'", Button.class);
    btnChangeNumberView = view;
    // Debouncing drops quick repeat taps, so a double tap does not send two edit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeMobileNumber();
      }
    });
  }

  @Override
  public void unbind() {
    MemberEditMobileActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.editNewMobile = null;
    target.txtInstruction = null;
    target.btnChangeNumber = null;

    // Removing the listener drops the last reference from the button back to the activity.
    btnChangeNumberView.setOnClickListener(null);
    btnChangeNumberView = null;
  }
}
