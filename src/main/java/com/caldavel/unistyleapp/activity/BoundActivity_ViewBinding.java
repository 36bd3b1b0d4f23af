/*
 * Binds BoundActivity's annotated fields to views found by id and wires the bottom bar's click to
 * startBound, and unbind later undoes both. Construction must come after the activity's layout is
 * set, because each lookup is required and fails when its view is absent. unbind may run only
 * once; afterwards the target's view fields are null.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class BoundActivity_ViewBinding implements Unbinder {
  private BoundActivity target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View bottomBarView;

  public BoundActivity_ViewBinding(BoundActivity target) {
    // With no explicit root, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BoundActivity_ViewBinding(final BoundActivity target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // One lookup serves both the bottomBar field and the click handler.
    view = Utils.findRequiredView(source, R.id.bottombar, "field 'bottomBar' and method 'startBound'");
    target.bottomBar = Utils.castView(view, R.id.bottombar, "field 'bottomBar'", TextView.class);
    bottomBarView = view;
    // Debounced so rapid repeated taps do not start several bind attempts at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startBound();
      }
    });
    target.img_know = Utils.findRequiredViewAsType(source, R.id.img_know, "field 'img_know'", ImageView.class);
  }

  @Override
  public void unbind() {
    BoundActivity target = this.target;
    // A second unbind throws, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.listView = null;
    target.bottomBar = null;
    target.img_know = null;

    bottomBarView.setOnClickListener(null);
    bottomBarView = null;
  }
}
