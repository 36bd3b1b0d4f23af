/*
 * Binds a grid cell ViewHolder's image, inner layout and page-number text from the cell view by
 * id, and fails on a missing or mistyped view. unbind clears all three fields.
 */
package com.caldavel.unistyleapp.edm;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class DownloadedEDMGridViewActivity$GridDMAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadedEDMGridViewActivity.GridDMAdapter.ViewHolder target;

  public DownloadedEDMGridViewActivity$GridDMAdapter$ViewHolder_ViewBinding(DownloadedEDMGridViewActivity.GridDMAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageViewDm = Utils.findRequiredViewAsType(source, R.id.img_dm, "field 'imageViewDm'", ImageView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_inner, "field 'rlLayout'", RelativeLayout.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.txt_page, "field 'tvPage'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadedEDMGridViewActivity.GridDMAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewDm = null;
    target.rlLayout = null;
    target.tvPage = null;
  }
}
