/*
 * Connects RedeemTicketActivity's annotated fields to the views in its layout and routes
 * confirm-button taps to close. The constructor fills eight fields from the source view by id, and
 * each lookup requires the view to exist with the stated type. unbind clears those fields and the
 * listener and can run only once per binding.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class RedeemTicketActivity_ViewBinding implements Unbinder {
  private RedeemTicketActivity target;

  /**
   * Holds the confirm button so unbind can detach its listener after the activity's own field is
   * cleared.
   */
  private View view2131296383;

  public RedeemTicketActivity_ViewBinding(RedeemTicketActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RedeemTicketActivity_ViewBinding(final RedeemTicketActivity target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
    // The text names both the field and the method for the error reported when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'close'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296383 = view;
    // Debouncing ignores rapid repeat taps, which limits duplicate redeem requests from a single
    // press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
    // The txt_star_level id is bound to the countdown text field.
    target.txtCountingTime = Utils.findRequiredViewAsType(source, R.id.txt_star_level, "field 'txtCountingTime'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgMemberQR = Utils.findRequiredViewAsType(source, R.id.img_card_qrcode, "field 'imgMemberQR'", ImageView.class);
    target.imgMemberBarCode = Utils.findRequiredViewAsType(source, R.id.img_card_barcode, "field 'imgMemberBarCode'", ImageView.class);
    target.txtCardNumber = Utils.findRequiredViewAsType(source, R.id.txt_card_number, "field 'txtCardNumber'", TextView.class);
    // The progress overlay is bound as a plain ViewGroup, whose visibility the activity toggles.
    target.progressDialog = Utils.findRequiredViewAsType(source, R.id.big_progress_bar, "field 'progressDialog'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    RedeemTicketActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.btnConfirm = null;
    target.txtCountingTime = null;
    target.txtTitle = null;
    target.imgMemberQR = null;
    target.imgMemberBarCode = null;
    target.txtCardNumber = null;
    target.progressDialog = null;

    // Clearing the listener releases the anonymous listener's reference to the activity.
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
  }
}
