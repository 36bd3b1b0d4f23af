/*
 * Connects RewardGiftDetailActivity's nav bar, image, date, title, redeem button and web view to
 * views found by id, and sends clicks on the bottom bar to onRedeem. The one-argument constructor
 * searches the window's decor view.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class RewardGiftDetailActivity_ViewBinding implements Unbinder {
  private RewardGiftDetailActivity target;

  private View bottombarView;

  public RewardGiftDetailActivity_ViewBinding(RewardGiftDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardGiftDetailActivity_ViewBinding(final RewardGiftDetailActivity target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.imgBonus = Utils.findRequiredViewAsType(source, R.id.img_bonus_detail, "field 'imgBonus'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_bonus_detail_date, "field 'txtDate'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_bonus_detail_title, "field 'txtTitle'", TextView.class);
    // The bottom bar is looked up once and serves as both the btnRedeem field and the click
    // source; its reference is kept so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.bottombar, "field 'btnRedeem' and method 'onRedeem'");
    target.btnRedeem = Utils.castView(view, R.id.bottombar, "field 'btnRedeem'", TextView.class);
    bottombarView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not open two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRedeem();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    RewardGiftDetailActivity target = this.target;
    // Calling unbind twice throws; removing the listener stops the view from calling into the
    // activity after the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.imgBonus = null;
    target.txtDate = null;
    target.txtTitle = null;
    target.btnRedeem = null;
    target.webView = null;

    bottombarView.setOnClickListener(null);
    bottombarView = null;
  }
}
