/*
 * Binds the activity's grid and nav bar and forwards grid item clicks to onItemClick with the
 * clicked position. unbind clears both fields and the click listener.
 */
package com.caldavel.unistyleapp.edm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class DownloadedEDMGridViewActivity_ViewBinding implements Unbinder {
  private DownloadedEDMGridViewActivity target;

  private View gridDmView;

  public DownloadedEDMGridViewActivity_ViewBinding(DownloadedEDMGridViewActivity target) {
    // Without a given root view, the views are looked up in the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadedEDMGridViewActivity_ViewBinding(final DownloadedEDMGridViewActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.grid_dm, "field 'gridView' and method 'onItemClick'");
    target.gridView = Utils.castView(view, R.id.grid_dm, "field 'gridView'", GridView.class);
    gridDmView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position (p2) is passed on; the clicked view and row id are not used.
        target.onItemClick(p2);
      }
    });
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
  }

  @Override
  public void unbind() {
    DownloadedEDMGridViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.navBar = null;

    ((AdapterView<?>) gridDmView).setOnItemClickListener(null);
    gridDmView = null;
  }
}
