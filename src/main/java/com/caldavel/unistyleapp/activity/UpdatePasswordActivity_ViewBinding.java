/*
 * Finds the password screen's nav bar and list view in the given root view and stores them on the
 * activity, then wires taps on the bottom bar to saveNewPassword. unbind reverses this and throws
 * if called a second time.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View viewBottomBar;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or has the wrong type, and
    // the quoted text names the field in that error.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.bottombar, "method 'saveNewPassword'");
    viewBottomBar = view;
    // The debouncing listener filters rapid repeat taps, so one burst of taps does not start
    // several saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saveNewPassword();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and a click that arrives
    // later has no activity to reach.
    this.target = null;

    target.navBar = null;
    target.listView = null;

    viewBottomBar.setOnClickListener(null);
    viewBottomBar = null;
  }
}
