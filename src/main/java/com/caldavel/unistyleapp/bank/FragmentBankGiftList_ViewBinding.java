/*
 * Connects the four views of the gift list layout to the fragment's fields and sets them back to
 * null on unbind. The fragment may use these fields only after this constructor has run.
 */
package com.caldavel.unistyleapp.bank;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentBankGiftList_ViewBinding implements Unbinder {
    private FragmentBankGiftList target;

    public FragmentBankGiftList_ViewBinding(FragmentBankGiftList target, View source) {
        this.target = target;

        // Each lookup is required; when a view with that id is missing or has another type, the
        // quoted field name appears in the error.
        target.swipLay = Utils.findRequiredViewAsType(source, R.id.swipLay, "field 'swipLay'", SwipeRefreshLayout.class);
        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
        target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FragmentBankGiftList target = this.target;
        // The first call drops the target reference, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipLay = null;
        target.rcvData = null;
        target.txtNoData = null;
        target.progressBar = null;
    }
}
