/*
 * Binds MemberValidateSuccessActivity's two text fields and its back-to-member button, wiring that
 * button's clicks to backToMember through a debouncing listener. The one-argument form searches
 * the activity's decor view. unbind nulls the fields and detaches the listener.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MemberValidateSuccessActivity_ViewBinding implements Unbinder {
  private MemberValidateSuccessActivity target;

  private View view2131296375;

  public MemberValidateSuccessActivity_ViewBinding(MemberValidateSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All three ids must resolve. A missing view or a wrong type stops binding with an error naming
   * the field.
   */
  public MemberValidateSuccessActivity_ViewBinding(final MemberValidateSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtPoints =
        Utils.findRequiredViewAsType(source, R.id.validate_success_point, "field 'txtPoints'",
            TextView.class);
    target.txtTime =
        Utils.findRequiredViewAsType(source, R.id.validate_success_time, "field 'txtTime'",
            TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back_to_member, "field 'btnBackToMember' "
        + "and method 'backToMember'");
    target.btnBackToMember = Utils.castView(view, R.id.btn_back_to_member,
        "field 'btnBackToMember'", Button.class);
    // Kept only so unbind can clear the listener set just below.
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backToMember();
      }
    });
  }

  @Override public void unbind() {
    MemberValidateSuccessActivity target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPoints = null;
    target.txtTime = null;
    target.btnBackToMember = null;

    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
