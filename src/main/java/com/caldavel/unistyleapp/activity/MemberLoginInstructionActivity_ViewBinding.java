/*
 * Connects MemberLoginInstructionActivity's four buttons to its fields and their click handlers.
 * The constructor finds each required id, casts it to Button, stores it in the activity, and keeps
 * the view so a debounced listener can be removed later. Register, sign-in, bind and cancel are
 * wired in that order, each to the method of the same role. unbind clears every field and listener
 * and throws if the bindings are already cleared.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MemberLoginInstructionActivity_ViewBinding implements Unbinder {
  private MemberLoginInstructionActivity target;

  private View btnRegisterView;

  private View btnSignInView;

  private View btnBoundView;

  private View btnCancelView;

  public MemberLoginInstructionActivity_ViewBinding(MemberLoginInstructionActivity target) {
    // Lookups start at the window's decor view, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MemberLoginInstructionActivity_ViewBinding(final MemberLoginInstructionActivity target,
      View source) {
    this.target = target;

    View view;
    // The register view lookup throws if the id is missing; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_member_register, "field 'mBtnRegister' and method 'startRegister'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_member_register, "field 'mBtnRegister'", Button.class);
    btnRegisterView = view;
    // Debouncing drops rapid repeat taps, so one quick double tap starts only one child screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_member_sign_in, "field 'mBtnSignIn' and method 'startSignIn'");
    target.mBtnSignIn = Utils.castView(view, R.id.btn_member_sign_in, "field 'mBtnSignIn'", Button.class);
    btnSignInView = view;
    // Sign-in is wired the same way, to startSignIn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_member_bound, "field 'mBtnBound' and method 'startBound'");
    target.mBtnBound = Utils.castView(view, R.id.btn_member_bound, "field 'mBtnBound'", Button.class);
    btnBoundView = view;
    // The bind button calls startBound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startBound();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'cancel'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    btnCancelView = view;
    // The cancel button calls cancel, which only finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    MemberLoginInstructionActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnRegister = null;
    target.mBtnSignIn = null;
    target.mBtnBound = null;
    target.mBtnCancel = null;

    // All four listeners are removed so no button keeps a reference to the activity.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    btnBoundView.setOnClickListener(null);
    btnBoundView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
