/*
 * Connects OpenPointActivity's navBar and mWebView fields to the views with ids navbar and webview
 * under the given root. unbind clears both fields again and may run only once.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class OpenPointActivity_ViewBinding implements Unbinder {
  private OpenPointActivity target;

  public OpenPointActivity_ViewBinding(OpenPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenPointActivity_ViewBinding(OpenPointActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    OpenPointActivity target = this.target;
    // Nulling target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.mWebView = null;
  }
}
