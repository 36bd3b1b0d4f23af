/*
 * Fills GiftDetailActivity's six view fields (nav bar, title, content, date, image and progress
 * overlay) from its view tree, using the window decor view as the default search root. Each lookup
 * is required and typed, so a missing or mismatched view fails at bind time. unbind nulls every
 * field and throws IllegalStateException if called again.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.ui.UniRoundedImageView;

public class GiftDetailActivity_ViewBinding implements Unbinder {
  private GiftDetailActivity target;

  @UiThread
  public GiftDetailActivity_ViewBinding(GiftDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDetailActivity_ViewBinding(GiftDetailActivity target, View source) {
    // Stored so unbind can later clear the same activity's fields.
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_gift_detail_title, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_gift_detail_content, "field 'txtContent'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_gift_detail_date, "field 'txtDate'", TextView.class);
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_gift_detail, "field 'imgDetail'", UniRoundedImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.big_progress_bar, "field 'progressBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the check above detect a repeated unbind.
    this.target = null;

    target.navBar = null;
    target.txtTitle = null;
    target.txtContent = null;
    target.txtDate = null;
    target.imgDetail = null;
    target.progressBar = null;
  }
}
