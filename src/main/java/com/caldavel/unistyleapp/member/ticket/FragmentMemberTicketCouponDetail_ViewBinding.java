/*
 * Connects the eight views of the ticket detail layout to the fragment's fields and later releases
 * them. The constructor looks up each view by id in the given root and stores it on the target,
 * and unbind nulls those fields. ButterKnife.bind in the fragment creates this binder, so each id
 * here must exist in the inflated layout with the matching view type.
 */
package com.caldavel.unistyleapp.member.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentMemberTicketCouponDetail_ViewBinding implements Unbinder {
    private FragmentMemberTicketCouponDetail target;

    public FragmentMemberTicketCouponDetail_ViewBinding(FragmentMemberTicketCouponDetail target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is of another type; the
        // quoted field name appears in that error message.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.imgBonus = Utils.findRequiredViewAsType(source, R.id.imgBonus, "field 'imgBonus'", ImageView.class);
        target.txtTicketName = Utils.findRequiredViewAsType(source, R.id.txtTicketName, "field 'txtTicketName'", TextView.class);
        target.txtTicketDate = Utils.findRequiredViewAsType(source, R.id.txtTicketDate, "field 'txtTicketDate'", TextView.class);
        target.txtTicketStore = Utils.findRequiredViewAsType(source, R.id.txtTicketStore, "field 'txtTicketStore'", TextView.class);
        target.txtTicketDetail = Utils.findRequiredViewAsType(source, R.id.txtTicketDetail, "field 'txtTicketDetail'", TextView.class);
        target.txtTicketGive = Utils.findRequiredViewAsType(source, R.id.txtTicketGive, "field 'txtTicketGive'", TextView.class);
        target.txtTicketUse = Utils.findRequiredViewAsType(source, R.id.txtTicketUse, "field 'txtTicketUse'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentMemberTicketCouponDetail target = this.target;
        // A second unbind call fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.imgBonus = null;
        target.txtTicketName = null;
        target.txtTicketDate = null;
        target.txtTicketStore = null;
        target.txtTicketDetail = null;
        target.txtTicketGive = null;
        target.txtTicketUse = null;
    }
}
