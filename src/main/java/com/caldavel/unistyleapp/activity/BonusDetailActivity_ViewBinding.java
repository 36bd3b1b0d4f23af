/*
 * Connects a BonusDetailActivity to the views in its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also attaches debounced click
 * listeners that forward taps on the back image and on the redeem bar to the activity's
 * imgBackClick and redeemBonus methods. The two clickable views are kept in private fields so
 * unbind can detach their listeners later. unbind clears every field and listener and can succeed
 * only once per binding.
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

public class BonusDetailActivity_ViewBinding implements Unbinder {
  private BonusDetailActivity target;

  private View view7f090154;

  private View view7f090067;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups throw.
   */
  public BonusDetailActivity_ViewBinding(BonusDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BonusDetailActivity_ViewBinding(final BonusDetailActivity target, View source) {
    this.target = target;

    View view;
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'imgBackClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBackClick();
      }
    });
    target.imgBonus = Utils.findRequiredViewAsType(source, R.id.img_bonus_detail, "field 'imgBonus'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_bonus_detail_date, "field 'txtDate'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_bonus_detail_title, "field 'txtTitle'", TextView.class);
    // The redeem button is the view with id bottombar, cast to TextView. A view of another type at
    // that id makes castView throw.
    view = Utils.findRequiredView(source, R.id.bottombar, "field 'btnRedeem' and method 'redeemBonus'");
    target.btnRedeem = Utils.castView(view, R.id.bottombar, "field 'btnRedeem'", TextView.class);
    view7f090067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redeemBonus();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    BonusDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;
    target.imgBack = null;
    target.imgBonus = null;
    target.txtDate = null;
    target.txtTitle = null;
    target.btnRedeem = null;
    target.webView = null;

    // The views are still held in the private fields, so their listeners must be removed
    // explicitly to drop the references back to the activity.
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
  }
}
