/*
 * Assigns the six views of the coupon-use layout to the fragment's fields and releases them on
 * unbind. The constructor throws if any id is absent or has another view type, so the layout must
 * provide all six.
 */
package com.caldavel.unistyleapp.member.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentMemberTicketCouponUse_ViewBinding implements Unbinder {
    private FragmentMemberTicketCouponUse target;

    public FragmentMemberTicketCouponUse_ViewBinding(FragmentMemberTicketCouponUse target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.imgQRCode = Utils.findRequiredViewAsType(source, R.id.imgQRCode, "field 'imgQRCode'", ImageView.class);
        target.imgCode128 = Utils.findRequiredViewAsType(source, R.id.imgCode128, "field 'imgCode128'", ImageView.class);
        target.txtCode128 = Utils.findRequiredViewAsType(source, R.id.txtCode128, "field 'txtCode128'", TextView.class);
        // The countdown handler writes to txtCountDown every second, and the first tick is posted
        // after ButterKnife.bind, so this field is set by then.
        target.txtCountDown = Utils.findRequiredViewAsType(source, R.id.txtCountDown, "field 'txtCountDown'", TextView.class);
        target.txtExit = Utils.findRequiredViewAsType(source, R.id.txtExit, "field 'txtExit'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentMemberTicketCouponUse target = this.target;
        // A second unbind throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.imgQRCode = null;
        target.imgCode128 = null;
        target.txtCode128 = null;
        target.txtCountDown = null;
        target.txtExit = null;
    }
}
