/*
 * Binds the member-account screen's views and event handlers to the activity: it finds the title,
 * back button, list and bottom bar in the root view and stores them on the activity's fields. The
 * back button and bottom bar get debounced click listeners that call imgBackClick and
 * userInfoUpdate, and list item taps pass their position to onListItemClick. unbind clears the
 * fields and listeners, and it throws if called twice.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
  private UpdateUserInfoActivity target;

  private View viewImgBack;

  private View viewListView;

  private View viewBottomBar;

  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
    // Binding to the window's decor view means the ids are searched across the whole window, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // findRequiredView fails on a missing id, and castView then checks the type. The text names
    // both the field and the handler in any error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'imgBackClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imgBackClick();
      }
    });
    // Only the item position is passed on. The activity maps positions to rows through its index
    // fields.
    view = Utils.findRequiredView(source, R.id.listview, "field 'listView' and method 'onListItemClick'");
    target.listView = Utils.castView(view, R.id.listview, "field 'listView'", ListView.class);
    viewListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onListItemClick(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottombar, "field 'bottomBar' and method 'userInfoUpdate'");
    target.bottomBar = Utils.castView(view, R.id.bottombar, "field 'bottomBar'", TextView.class);
    viewBottomBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.userInfoUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateUserInfoActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw here before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgBack = null;
    target.listView = null;
    target.bottomBar = null;

    // Removing the listeners drops their references to the activity through the captured target.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    ((AdapterView<?>) viewListView).setOnItemClickListener(null);
    viewListView = null;
    viewBottomBar.setOnClickListener(null);
    viewBottomBar = null;
  }
}
