/*
 * Fills GameWebActivity's navBar and webView from its view tree, using the window decor view when
 * built from the activity alone. unbind nulls both fields and throws if the binding was already
 * cleared.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class GameWebActivity_ViewBinding implements Unbinder {
  private GameWebActivity target;

  @UiThread
  public GameWebActivity_ViewBinding(GameWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameWebActivity_ViewBinding(GameWebActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the check above detect a repeated unbind.
    this.target = null;

    target.navBar = null;
    target.webView = null;
  }
}
