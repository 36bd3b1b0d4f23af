/*
 * Binds StoreActivity's views from a source view and wires two click handlers, then undoes both in
 * unbind. The constructor looks up seven required views, stores them in the activity's fields, and
 * attaches debouncing click listeners to the back image and the navigation button that call
 * imgBackClick and btnNavigation on the activity. The two listener views are kept in this object's
 * own fields so that unbind can detach them after clearing the activity's fields; unbind may run
 * only once.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caldavel.unistyleapp.R;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;
  /**
   * Held only so unbind can remove its click listener; it is the same view as target.imgBack,
   * looked up a second time.
   */
  private View imgBackView;
  private View btn_navigationView;

  public StoreActivity_ViewBinding(StoreActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.imgStore = Utils.findRequiredViewAsType(source, R.id.img_store, "field 'imgStore'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txtName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_store_address, "field 'txtAddress'", TextView.class);
    target.txtTel = Utils.findRequiredViewAsType(source, R.id.txt_store_tel, "field 'txtTel'", TextView.class);
    target.txtOpenTime = Utils.findRequiredViewAsType(source, R.id.txt_store_opentime_content, "field 'txtOpenTime'", TextView.class);
    // findRequiredView throws if the id is absent, so the layout must contain both imgBack and
    // btn_navigation.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBackClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigation, "method 'btnNavigation'");
    btn_navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNavigation();
      }
    });
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.imgStore = null;
    target.txtName = null;
    target.txtAddress = null;
    target.txtTel = null;
    target.txtOpenTime = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;

    btn_navigationView.setOnClickListener(null);
    btn_navigationView = null;
  }
}
