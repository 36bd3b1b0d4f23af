/*
 * Looks up each required view of a GiftListActivity inside a source view and stores it in the
 * activity's fields. The bottom bar's click is wired to onStartDetail, and unbind clears the
 * fields again. The one-argument constructor uses the window's decor view as the source. unbind
 * works once; a second call throws.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

/**
 * Binds the purchase-gift list screen's fields and routes bottom-bar clicks to onStartDetail.
 */
public class GiftListActivity_ViewBinding implements Unbinder {
  private GiftListActivity target;

  private View bottomBarView;

  @UiThread
  public GiftListActivity_ViewBinding(GiftListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftListActivity_ViewBinding(final GiftListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.big_progress_bar, "field 'progressBar'", ViewGroup.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mEmptyView'", TextView.class);
    // The bottom bar is looked up once for both the field and the click handler. It is kept in
    // bottomBarView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.bottombar, "field 'mBottomBar' and method 'onStartDetail'");
    target.mBottomBar = Utils.castView(view, R.id.bottombar, "field 'mBottomBar'", TextView.class);
    bottomBarView = view;
    // ButterKnife's debouncing listener filters out quick repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartDetail();
      }
    });
    target.mLine = Utils.findRequiredView(source, R.id.bonus_redeem_indicator, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the IllegalStateException above.
    this.target = null;

    target.mListView = null;
    target.navBar = null;
    target.progressBar = null;
    target.mEmptyView = null;
    target.mBottomBar = null;
    target.mLine = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    bottomBarView.setOnClickListener(null);
    bottomBarView = null;
  }
}
