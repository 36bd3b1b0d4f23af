/*
 * Connects a BonusExchangeSuccessActivity to its layout. The constructor fills the activity's nine
 * view fields by id. It gives the three buttons debounced click listeners that call
 * onKeepExchange, onBackToMember and onStartTicket. The button views are also kept in private
 * fields so that unbind can detach those listeners. unbind clears the activity's fields and the
 * listeners. A second call throws IllegalStateException because target is already null.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class BonusExchangeSuccessActivity_ViewBinding implements Unbinder {
  private BonusExchangeSuccessActivity target;

  private View view2131296388;

  private View view2131296375;

  private View view2131296376;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has called
   * setContentView.
   */
  public BonusExchangeSuccessActivity_ViewBinding(BonusExchangeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BonusExchangeSuccessActivity_ViewBinding(final BonusExchangeSuccessActivity target,
      View source) {
    this.target = target;

    // Shared scratch variable. Each clickable view is found, cast, saved into its private field
    // and given a listener before the variable is reused for the next button.
    View view;
    target.txtValidDate = Utils.findRequiredViewAsType(source, R.id.txt_valid_date, "field 'txtValidDate'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_exchange_title, "field 'txtTitle'", TextView.class);
    target.txtExchangeDate = Utils.findRequiredViewAsType(source, R.id.txt_exchange_date, "field 'txtExchangeDate'", TextView.class);
    target.txtExchangeStore = Utils.findRequiredViewAsType(source, R.id.txt_exchange_store, "field 'txtExchangeStore'", TextView.class);
    target.txtUsedPoints = Utils.findRequiredViewAsType(source, R.id.txt_used_bonus_point, "field 'txtUsedPoints'", TextView.class);
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView. The description string names the field and method in those errors.
    view = Utils.findRequiredView(source, R.id.btn_keep_exchange, "field 'btnKeepExchange' and method 'onKeepExchange'");
    target.btnKeepExchange = Utils.castView(view, R.id.btn_keep_exchange, "field 'btnKeepExchange'", TextView.class);
    view2131296388 = view;
    // A debounced listener drops a click that arrives while an earlier debounced click is still
    // pending. A quick double tap therefore reaches onKeepExchange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeepExchange();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_to_member, "field 'btnBackToMember' and method 'onBackToMember'");
    target.btnBackToMember = Utils.castView(view, R.id.btn_back_to_member, "field 'btnBackToMember'", TextView.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_to_ticket, "field 'btnBackToTicket' and method 'onStartTicket'");
    target.btnBackToTicket = Utils.castView(view, R.id.btn_back_to_ticket, "field 'btnBackToTicket'", TextView.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTicket();
      }
    });
    target.txtRedeemDescription = Utils.findRequiredViewAsType(source, R.id.txt_used_description, "field 'txtRedeemDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    BonusExchangeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above instead of
    // touching the activity again.
    this.target = null;

    target.txtValidDate = null;
    target.txtTitle = null;
    target.txtExchangeDate = null;
    target.txtExchangeStore = null;
    target.txtUsedPoints = null;
    target.btnKeepExchange = null;
    target.btnBackToMember = null;
    target.btnBackToTicket = null;
    target.txtRedeemDescription = null;

    // Each saved button loses its listener, so the view no longer references the activity through
    // it.
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
