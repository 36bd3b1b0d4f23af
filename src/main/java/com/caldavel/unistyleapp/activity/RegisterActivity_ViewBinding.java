/*
 * Binds RegisterActivity's views by id and wires the bottom bar tap to
 * launchMemberValidateActivity through a listener that debounces repeated taps. The one-argument
 * constructor searches the activity's decor view. unbind clears every bound field and the click
 * listener, and may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View bottomBarView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bottombar, "field 'bottomBar' and method 'launchMemberValidateActivity'");
    target.bottomBar = Utils.castView(view, R.id.bottombar, "field 'bottomBar'", TextView.class);
    // Kept so unbind can remove the click listener later.
    bottomBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.launchMemberValidateActivity();
      }
    });
    target.img_know = Utils.findRequiredViewAsType(source, R.id.img_know, "field 'img_know'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because the first one has already nulled target.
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
