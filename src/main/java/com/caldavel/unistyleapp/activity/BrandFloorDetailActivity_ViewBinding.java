/*
 * Binds BrandFloorDetailActivity's views to its fields and wires the back-to-list and call buttons
 * to the activity's backToBrandList and callStore methods. Both buttons are kept in fields so that
 * unbind can detach their listeners along with nulling the view fields. A missing or wrongly typed
 * view fails during construction, and unbind works once.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class BrandFloorDetailActivity_ViewBinding implements Unbinder {
  private BrandFloorDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners, because the activity has no field for
   * these buttons.
   */
  private View btnBackToBrandListView;
  private View btnCallBrandView;

  public BrandFloorDetailActivity_ViewBinding(BrandFloorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandFloorDetailActivity_ViewBinding(final BrandFloorDetailActivity target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.big_progress_bar, "field 'progressBar'", ViewGroup.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_brand_title, "field 'txtTitle'", TextView.class);
    target.txtFloor = Utils.findRequiredViewAsType(source, R.id.txt_brand_floor, "field 'txtFloor'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_brand_location, "field 'txtLocation'", TextView.class);
    target.txtIntorContent = Utils.findRequiredViewAsType(source, R.id.txt_brand_content, "field 'txtIntorContent'", TextView.class);
    target.txtTel = Utils.findRequiredViewAsType(source, R.id.txt_brand_tel, "field 'txtTel'", TextView.class);
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.brand_image, "field 'imgBrand'", ImageView.class);
    // The description names the method this view drives, so a failed lookup reports which handler
    // lost its button.
    view = Utils.findRequiredView(source, R.id.btn_back_to_brandlist, "method 'backToBrandList'");
    btnBackToBrandListView = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset runs, so a quick double
    // tap calls backToBrandList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backToBrandList();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_brand, "method 'callStore'");
    btnCallBrandView = view;
    // The same debouncing applies here, so a rapid double tap opens at most one phone dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callStore();
      }
    });
  }

  @Override
  public void unbind() {
    BrandFloorDetailActivity target = this.target;
    // A repeated unbind throws, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.progressBar = null;
    target.txtTitle = null;
    target.txtFloor = null;
    target.txtLocation = null;
    target.txtIntorContent = null;
    target.txtTel = null;
    target.imgBrand = null;

    // Removing the listeners stops the buttons from holding the anonymous classes, which capture
    // the activity.
    btnBackToBrandListView.setOnClickListener(null);
    btnBackToBrandListView = null;
    btnCallBrandView.setOnClickListener(null);
    btnCallBrandView = null;
  }
}
