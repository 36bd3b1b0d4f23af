/*
 * Binds MemberCardActivity's fields to its layout and attaches a debounced click listener to the
 * confirm button that calls close. Only that button keeps a bound-view reference, because it alone
 * gets a listener. unbind nulls every field, removes that listener and throws if called a second
 * time.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class MemberCardActivity_ViewBinding implements Unbinder {

    private MemberCardActivity target;

    private View boundConfirm;

    /**
     * Searches the decor view, so the activity's content must be set before this runs.
     */
    public MemberCardActivity_ViewBinding(MemberCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberCardActivity_ViewBinding(final MemberCardActivity target, View source) {
        this.target = target;

        View view;
        target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
        // The confirm view is both stored as a Button field and wired to close, so it is looked up
        // once and then cast separately.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'close'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        boundConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        target.imgMemberQR = Utils.findRequiredViewAsType(source, R.id.img_card_qrcode, "field 'imgMemberQR'", ImageView.class);
        target.imgMemberBarCode = Utils.findRequiredViewAsType(source, R.id.img_card_barcode, "field 'imgMemberBarCode'", ImageView.class);
        target.txtCardNumber = Utils.findRequiredViewAsType(source, R.id.txt_card_number, "field 'txtCardNumber'", TextView.class);
        target.txtStarLevel = Utils.findRequiredViewAsType(source, R.id.txt_star_level, "field 'txtStarLevel'", TextView.class);
        // progressDialog is bound as a generic ViewGroup, so any ViewGroup with the
        // big_progress_bar id passes the cast.
        target.progressDialog = Utils.findRequiredViewAsType(source, R.id.big_progress_bar, "field 'progressDialog'", ViewGroup.class);
        target.view_member_star = Utils.findRequiredViewAsType(source, R.id.view_member_star, "field 'view_member_star'", LinearLayout.class);
        target.imgOp = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgOp'", ImageView.class);
    }

    @Override
    public void unbind() {
        MemberCardActivity target = this.target;
        // Nulling target marks the binding as spent, and a repeat call fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBar = null;
        target.btnConfirm = null;
        target.imgMemberQR = null;
        target.imgMemberBarCode = null;
        target.txtCardNumber = null;
        target.txtStarLevel = null;
        target.progressDialog = null;
        target.view_member_star = null;
        target.imgOp = null;

        // Removing the listener drops the anonymous listener that holds the activity reference.
        boundConfirm.setOnClickListener(null);
        boundConfirm = null;
    }
}
