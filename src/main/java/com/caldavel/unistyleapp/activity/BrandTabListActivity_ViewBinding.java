/*
 * Connects BrandTabListActivity's nav bar, tab bar, list and progress fields to their views; when
 * given only the activity, it looks them up by id in the window's decor view. The list also gets
 * an item click listener that forwards the clicked position to getBrandDetail. unbind clears the
 * fields and that listener, and throws if the bindings were already cleared.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.ui.TabBar;

public class BrandTabListActivity_ViewBinding implements Unbinder {
  private BrandTabListActivity target;

  private View listViewView;

  public BrandTabListActivity_ViewBinding(BrandTabListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandTabListActivity_ViewBinding(final BrandTabListActivity target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tabbar, "field 'tabBar'", TabBar.class);
    view = Utils.findRequiredView(source, R.id.listview, "field 'mListView' and method 'getBrandDetail'");
    target.mListView = Utils.castView(view, R.id.listview, "field 'mListView'", ListView.class);
    listViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.getBrandDetail(p2);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.big_progress_bar, "field 'progressBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrandTabListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.tabBar = null;
    target.mListView = null;
    target.progressBar = null;

    ((AdapterView<?>) listViewView).setOnItemClickListener(null);
    listViewView = null;
  }
}
