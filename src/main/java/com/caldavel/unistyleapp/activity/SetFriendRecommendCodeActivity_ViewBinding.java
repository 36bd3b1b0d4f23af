/*
 * Connects SetFriendRecommendCodeActivity's annotated fields and click methods to views in its
 * layout, and undoes that in unbind. The constructor looks up each id in the source view and casts
 * it to the field's type. It also attaches debouncing click listeners that call
 * setFriendRecommendCode or skip. unbind may run only once: it clears the target's fields and
 * removes both listeners so the views stop referring to the activity.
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

public class SetFriendRecommendCodeActivity_ViewBinding implements Unbinder {
  private SetFriendRecommendCodeActivity target;

  /**
   * Kept here so unbind can still remove the listeners after the target's button fields are
   * cleared.
   */
  private View viewSetRecommend;
  private View viewSkip;

  /**
   * Uses the window's decor view as the source, so ids are searched across the whole activity
   * layout.
   */
  public SetFriendRecommendCodeActivity_ViewBinding(SetFriendRecommendCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetFriendRecommendCodeActivity_ViewBinding(final SetFriendRecommendCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.editSetFriendCode = Utils.findRequiredViewAsType(source, R.id.edit_set_code, "field 'editSetFriendCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_set_recommend, "field 'btnSetRecommend' and method 'setFriendRecommendCode'");
    target.btnSetRecommend = Utils.castView(view, R.id.btn_set_recommend, "field 'btnSetRecommend'", Button.class);
    viewSetRecommend = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFriendRecommendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'skip'");
    target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", Button.class);
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    target.txtBonusCount = Utils.findRequiredViewAsType(source, R.id.txt_bonus_count, "field 'txtBonusCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SetFriendRecommendCodeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSetFriendCode = null;
    target.btnSetRecommend = null;
    target.btnSkip = null;
    target.txtBonusCount = null;

    viewSetRecommend.setOnClickListener(null);
    viewSetRecommend = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
