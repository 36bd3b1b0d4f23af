/*
 * Looks up four views by id in the given root (a tab layout, a RecyclerView, a no-data text and a
 * progress bar) and assigns them to fields of FragmentMemberTicketCoupon. unbind sets them back to
 * null.
 */
package com.caldavel.unistyleapp.member.ticket;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;

public class FragmentMemberTicketCoupon_ViewBinding implements Unbinder {
    private FragmentMemberTicketCoupon target;

    public FragmentMemberTicketCoupon_ViewBinding(FragmentMemberTicketCoupon target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has another type.
        target.tabKind = Utils.findRequiredViewAsType(source, R.id.tabKind, "field 'tabKind'", TabLayout.class);
        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
        target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FragmentMemberTicketCoupon target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabKind = null;
        target.rcvData = null;
        target.txtNoData = null;
        target.progressBar = null;
    }
}
