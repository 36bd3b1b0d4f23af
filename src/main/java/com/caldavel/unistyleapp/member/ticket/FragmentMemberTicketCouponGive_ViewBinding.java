/*
 * Binds the four views of the coupon-transfer layout to the fragment's fields on construction and
 * nulls them again on unbind. A missing id or a wrong view type makes the constructor throw.
 */
package com.caldavel.unistyleapp.member.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentMemberTicketCouponGive_ViewBinding implements Unbinder {
    private FragmentMemberTicketCouponGive target;

    public FragmentMemberTicketCouponGive_ViewBinding(FragmentMemberTicketCouponGive target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.txtScanCardNo = Utils.findRequiredViewAsType(source, R.id.txtScanCardNo, "field 'txtScanCardNo'", TextView.class);
        // editCardNo is looked up as a TextView, matching the field type in the fragment.
        target.editCardNo = Utils.findRequiredViewAsType(source, R.id.editCardNo, "field 'editCardNo'", TextView.class);
        target.txtConfirm = Utils.findRequiredViewAsType(source, R.id.txtConfirm, "field 'txtConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentMemberTicketCouponGive target = this.target;
        // unbind may run only once; the cleared target makes a repeat call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.txtScanCardNo = null;
        target.editCardNo = null;
        target.txtConfirm = null;
    }
}
