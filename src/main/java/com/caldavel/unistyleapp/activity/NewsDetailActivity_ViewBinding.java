/*
 * Connects NewsDetailActivity's view fields to views found by id under a root view, and sends taps
 * on the back image to the activity's imgBackClick. The one-argument constructor searches the
 * whole window, and the two-argument one searches a given view. unbind clears the fields and the
 * click listener, and it may run only once per binding.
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

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view after the activity's fields
   * are cleared.
   */
  private View imgBackView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * the required lookups fail.
   */
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtHeaderTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the error message names both of
    // them.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'imgBackClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before doClick forwards them to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgBackClick();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_news_detail_title, "field 'txtTitle'", TextView.class);
    target.webviewContent = Utils.findRequiredViewAsType(source, R.id.web_news_detail_content, "field 'webviewContent'", WebView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_news_detail_date, "field 'txtDate'", TextView.class);
    // The field named for a calendar button is bound to the view with id bottombar, so a rename on
    // either side must keep this pairing.
    target.mBtnAddToCalendar = Utils.findRequiredViewAsType(source, R.id.bottombar, "field 'mBtnAddToCalendar'", TextView.class);
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_news_detail, "field 'imgDetail'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.webviewContent = null;
    target.txtDate = null;
    target.mBtnAddToCalendar = null;
    target.imgDetail = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
