/*
 * Fills the fragment's seven view fields from the inflated layout and sets them back to null on
 * unbind. Each lookup requires a view with the given id and type.
 */
package com.caldavel.unistyleapp.bank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentBankExchange_ViewBinding implements Unbinder {
    private FragmentBankExchange target;

    /**
     * findRequiredViewAsType throws when a view is missing or of another type, naming the field in
     * its message. A layout change must therefore keep all seven ids and types.
     */
    public FragmentBankExchange_ViewBinding(FragmentBankExchange target, View source) {
        this.target = target;

        target.swipLay = Utils.findRequiredViewAsType(source, R.id.swipLay, "field 'swipLay'", SwipeRefreshLayout.class);
        target.txtTicketTotal = Utils.findRequiredViewAsType(source, R.id.txtTicketTotal, "field 'txtTicketTotal'", TextView.class);
        target.txtExchange = Utils.findRequiredViewAsType(source, R.id.txtExchange, "field 'txtExchange'", TextView.class);
        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
        target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.layOpt = Utils.findRequiredViewAsType(source, R.id.layOpt, "field 'layOpt'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragmentBankExchange target = this.target;
        // Unbinding works once per binding; a second call throws because target was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the old view tree. The fragment
        // must bind again before it touches these views.
        target.swipLay = null;
        target.txtTicketTotal = null;
        target.txtExchange = null;
        target.rcvData = null;
        target.txtNoData = null;
        target.progressBar = null;
        target.layOpt = null;
    }
}
