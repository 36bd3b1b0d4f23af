/*
 * Binds FragmentMemberCouponE's webview and rcvData fields to views in the given root. It throws
 * if an id is missing or has the wrong type. unbind nulls both fields and may run once.
 */
package com.caldavel.unistyleapp.member.coupon;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentMemberCouponE_ViewBinding implements Unbinder {

    private FragmentMemberCouponE target;

    public FragmentMemberCouponE_ViewBinding(FragmentMemberCouponE target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FragmentMemberCouponE target = this.target;
        // target is cleared below, so a second unbind call fails here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.rcvData = null;
    }
}
