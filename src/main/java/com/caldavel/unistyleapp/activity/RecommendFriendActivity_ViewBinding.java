/*
 * Connects RecommendFriendActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each view by id, stores it in the activity's fields and routes
 * invite-button taps to shareReferralCode. unbind reverses this and may run only once.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class RecommendFriendActivity_ViewBinding implements Unbinder {
  private RecommendFriendActivity target;

  private View view2131296387;

  public RecommendFriendActivity_ViewBinding(RecommendFriendActivity target) {
    // With no source given, views are looked up from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendFriendActivity_ViewBinding(final RecommendFriendActivity target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    // The description names both the field and the method, and it appears in the error raised if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'shareReferralCode'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
    view2131296387 = view;
    // The debouncing listener drops taps that arrive in quick succession, so one press triggers
    // one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareReferralCode();
      }
    });
    target.txtReferralCode = Utils.findRequiredViewAsType(source, R.id.txt_referral_code, "field 'txtReferralCode'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendFriendActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.btnInvite = null;
    target.txtReferralCode = null;

    // Removing the listener drops the view's reference back to the activity through the anonymous
    // listener.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
