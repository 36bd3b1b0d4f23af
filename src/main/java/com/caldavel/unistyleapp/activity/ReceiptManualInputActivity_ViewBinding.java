/*
 * Wires the manual receipt form to its layout. Each bound field of the activity is looked up by id
 * in the source view and cast to its declared type. The date row gets a click listener that calls
 * onEditDate, and the confirm button one that calls addReceipt. unbind clears each field and
 * listener, then nulls its own target, so it can succeed only once.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class ReceiptManualInputActivity_ViewBinding implements Unbinder {
  private ReceiptManualInputActivity target;

  private View receiptDateView;

  private View btnConfirmView;

  @UiThread
  public ReceiptManualInputActivity_ViewBinding(ReceiptManualInputActivity target) {
    // The one-argument form searches the whole window, so it works only after setContentView has
    // installed the layout, which the activity's onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptManualInputActivity_ViewBinding(final ReceiptManualInputActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or has
    // another type, so a broken layout fails at bind time rather than later with a null.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_receipt_number, "field 'editNumber'", EditText.class);
    target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_receipt_amount, "field 'editAmount'", EditText.class);
    target.editRandom = Utils.findRequiredViewAsType(source, R.id.edit_receipt_rand, "field 'editRandom'", EditText.class);
    view = Utils.findRequiredView(source, R.id.receipt_date, "field 'receiptDate' and method 'onEditDate'");
    target.receiptDate = Utils.castView(view, R.id.receipt_date, "field 'receiptDate'", ViewGroup.class);
    // The date row and confirm button are also kept as plain views, because unbind still needs
    // them to detach their listeners after the target's fields are nulled.
    receiptDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditDate();
      }
    });
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.picker_text, "field 'txtDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'addReceipt'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addReceipt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptManualInputActivity target = this.target;
    // The target is nulled before the fields are cleared, so calling unbind a second time throws
    // here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.editNumber = null;
    target.editAmount = null;
    target.editRandom = null;
    target.receiptDate = null;
    target.txtDate = null;
    target.btnConfirm = null;

    receiptDateView.setOnClickListener(null);
    receiptDateView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
