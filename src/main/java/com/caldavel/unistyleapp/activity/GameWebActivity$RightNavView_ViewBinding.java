/*
 * Binds a GameWebActivity.RightNavView to its inflated view. It finds the R.id.btn_nav_text text
 * view, stores it as btnClose and calls close on debounced clicks. There is no single-argument
 * constructor, so the caller supplies the root view. unbind removes the listener and clears the
 * field, and it can do so only once.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class GameWebActivity$RightNavView_ViewBinding implements Unbinder {
  private GameWebActivity.RightNavView target;

  /**
   * Kept so unbind can remove the listener after btnClose is cleared.
   */
  private View closeView;

  @UiThread
  public GameWebActivity$RightNavView_ViewBinding(final GameWebActivity.RightNavView target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time, naming btnClose and close, if the inflated view lacks this ID.
    view = Utils.findRequiredView(source, R.id.btn_nav_text, "field 'btnClose' and method 'close'");
    target.btnClose = Utils.castView(view, R.id.btn_nav_text, "field 'btnClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameWebActivity.RightNavView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
