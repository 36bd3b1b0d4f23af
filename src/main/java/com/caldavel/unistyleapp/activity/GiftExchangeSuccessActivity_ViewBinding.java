/*
 * Wires the activity's nine annotated fields to views in its window and sends clicks on the three
 * buttons to onKeepExchange, onBackToMember and onStartTicket. The three button views are also
 * kept in fields of their own. After unbind has nulled the target's fields, it can still reach
 * those views to detach their listeners. unbind works once; a second call throws.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class GiftExchangeSuccessActivity_ViewBinding implements Unbinder {
  private GiftExchangeSuccessActivity target;

  private View keepExchangeView;

  private View backToMemberView;

  private View backToTicketView;

  public GiftExchangeSuccessActivity_ViewBinding(GiftExchangeSuccessActivity target) {
    // The decor view serves as the search root, so this constructor must run after setContentView,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public GiftExchangeSuccessActivity_ViewBinding(final GiftExchangeSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtValidDate = Utils.findRequiredViewAsType(source, R.id.txt_valid_date, "field 'txtValidDate'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_exchange_title, "field 'txtTitle'", TextView.class);
    target.txtExchangeDate = Utils.findRequiredViewAsType(source, R.id.txt_exchange_date, "field 'txtExchangeDate'", TextView.class);
    target.txtExchangeStore = Utils.findRequiredViewAsType(source, R.id.txt_exchange_store, "field 'txtExchangeStore'", TextView.class);
    target.txtExchangeCount = Utils.findRequiredViewAsType(source, R.id.txt_exchange_count, "field 'txtExchangeCount'", TextView.class);
    target.linearlayoutContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'linearlayoutContainer'", LinearLayout.class);
    // Each button is looked up once. That view is used both to cast into the field and to attach
    // the listener, and it is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_keep_exchange, "field 'btnKeepExchange' and method 'onKeepExchange'");
    target.btnKeepExchange = Utils.castView(view, R.id.btn_keep_exchange, "field 'btnKeepExchange'", TextView.class);
    keepExchangeView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous click's reset
    // has been posted to the main thread. A fast double tap therefore does not start two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKeepExchange();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_to_member, "field 'btnBackToMember' and method 'onBackToMember'");
    target.btnBackToMember = Utils.castView(view, R.id.btn_back_to_member, "field 'btnBackToMember'", TextView.class);
    backToMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackToMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_to_ticket, "field 'btnBackToTicket' and method 'onStartTicket'");
    target.btnBackToTicket = Utils.castView(view, R.id.btn_back_to_ticket, "field 'btnBackToTicket'", TextView.class);
    backToTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartTicket();
      }
    });
  }

  @Override
  public void unbind() {
    GiftExchangeSuccessActivity target = this.target;
    // target is cleared before the fields, so any later unbind call throws instead of acting
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtValidDate = null;
    target.txtTitle = null;
    target.txtExchangeDate = null;
    target.txtExchangeStore = null;
    target.txtExchangeCount = null;
    target.linearlayoutContainer = null;
    target.btnKeepExchange = null;
    target.btnBackToMember = null;
    target.btnBackToTicket = null;

    // The anonymous listeners capture target, so removing them stops the buttons from keeping the
    // activity reachable.
    keepExchangeView.setOnClickListener(null);
    keepExchangeView = null;
    backToMemberView.setOnClickListener(null);
    backToMemberView = null;
    backToTicketView.setOnClickListener(null);
    backToTicketView = null;
  }
}
