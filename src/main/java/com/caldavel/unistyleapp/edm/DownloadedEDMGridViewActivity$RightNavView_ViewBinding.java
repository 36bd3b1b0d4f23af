/*
 * Binds RightNavView's close text and routes clicks on it to close() through a
 * DebouncingOnClickListener, which drops repeated clicks arriving in quick succession. unbind
 * clears the field, removes the click listener from the stored view and drops that view; calling
 * unbind twice throws IllegalStateException.
 */
package com.caldavel.unistyleapp.edm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class DownloadedEDMGridViewActivity$RightNavView_ViewBinding implements Unbinder {
  private DownloadedEDMGridViewActivity.RightNavView target;

  private View closeButtonView;

  public DownloadedEDMGridViewActivity$RightNavView_ViewBinding(final DownloadedEDMGridViewActivity.RightNavView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_nav_text, "field 'txtClose' and method 'close'");
    target.txtClose = Utils.castView(view, R.id.btn_nav_text, "field 'txtClose'", TextView.class);
    // The view is kept so that unbind can detach the listener later.
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    DownloadedEDMGridViewActivity.RightNavView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtClose = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
