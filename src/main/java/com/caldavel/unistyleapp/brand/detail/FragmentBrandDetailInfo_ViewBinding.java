/*
 * Wires FragmentBrandDetailInfo to its layout. The constructor finds each required view by id,
 * stores it in the matching field, and hooks the back-to-list and call buttons to backToBrandList
 * and callStore. A view missing from the layout makes the lookup throw, and the message names the
 * field or method it was for. unbind reverses all of this and may run only once per binding.
 */
package com.caldavel.unistyleapp.brand.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentBrandDetailInfo_ViewBinding implements Unbinder {
  private FragmentBrandDetailInfo target;

  /**
   * The two button views are kept only so unbind can detach their listeners.
   */
  private View btnBackToBrandList;

  private View btnCallBrand;

  @UiThread
  public FragmentBrandDetailInfo_ViewBinding(final FragmentBrandDetailInfo target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtFloor = Utils.findRequiredViewAsType(source, R.id.txt_brand_floor, "field 'txtFloor'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_brand_location, "field 'txtLocation'", TextView.class);
    target.txtIntorContent = Utils.findRequiredViewAsType(source, R.id.txt_brand_content, "field 'txtIntorContent'", TextView.class);
    target.txtTel = Utils.findRequiredViewAsType(source, R.id.txt_brand_tel, "field 'txtTel'", TextView.class);
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.brand_image, "field 'imgBrand'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back_to_brandlist, "method 'backToBrandList'");
    btnBackToBrandList = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current one has finished on
    // the main thread, so a fast double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backToBrandList();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_brand, "method 'callStore'");
    btnCallBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBrandDetailInfo target = this.target;
    // target is cleared by the first unbind, so a second call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.imgBack = null;
    target.txtFloor = null;
    target.txtLocation = null;
    target.txtIntorContent = null;
    target.txtTel = null;
    target.imgBrand = null;

    // Removing the listeners drops their references to the fragment held through target.
    btnBackToBrandList.setOnClickListener(null);
    btnBackToBrandList = null;
    btnCallBrand.setOnClickListener(null);
    btnCallBrand = null;
  }
}
