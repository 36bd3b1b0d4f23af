/*
 * Connects MainActivity's annotated fields to the views in its layout and routes each view's
 * clicks to the matching handler method. The constructor looks up every view by id and fails on
 * any that is missing. It keeps the clicked views so that unbind can detach their listeners, and
 * unbind works only once per binding.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btnHomeView;
  private View btnBankView;
  private View btnEDMView;
  private View btnBrandView;
  private View imgPayView;
  private View btnPayView;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's content
   * can be found.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description text
    // names the field and method in the error; castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'btnHome'");
    target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", Button.class);
    btnHomeView = view;
    // DebouncingOnClickListener ignores further taps until its posted re-enable runs, so a double
    // tap within one frame calls btnHome only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBank, "field 'btnBank' and method 'btnBank'");
    target.btnBank = Utils.castView(view, R.id.btnBank, "field 'btnBank'", Button.class);
    btnBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEDM, "field 'btnEDM' and method 'btnDM'");
    target.btnEDM = Utils.castView(view, R.id.btnEDM, "field 'btnEDM'", Button.class);
    btnEDMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDM();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBrand, "field 'btnBrand' and method 'btnBrand'");
    target.btnBrand = Utils.castView(view, R.id.btnBrand, "field 'btnBrand'", Button.class);
    btnBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBrand();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LinearLayout.class);
    // imgPay and btnPay are bound for clicks only and have no field in MainActivity, so these view
    // references exist only for unbind.
    view = Utils.findRequiredView(source, R.id.imgPay, "method 'imgPay'");
    imgPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPay, "method 'btnPay'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPay();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHome = null;
    target.btnBank = null;
    target.btnEDM = null;
    target.btnBrand = null;
    target.progressBar = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer refer to it.
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnBankView.setOnClickListener(null);
    btnBankView = null;
    btnEDMView.setOnClickListener(null);
    btnEDMView = null;
    btnBrandView.setOnClickListener(null);
    btnBrandView = null;
    imgPayView.setOnClickListener(null);
    imgPayView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
