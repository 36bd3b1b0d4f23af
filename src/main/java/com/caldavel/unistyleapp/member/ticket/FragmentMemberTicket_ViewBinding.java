/*
 * Assigns two image views, a tab layout and a ViewPager from the given root to fields of
 * FragmentMemberTicket, and clears them again in unbind.
 */
package com.caldavel.unistyleapp.member.ticket;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;

public class FragmentMemberTicket_ViewBinding implements Unbinder {
    private FragmentMemberTicket target;

    public FragmentMemberTicket_ViewBinding(FragmentMemberTicket target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, so the layout must
        // contain all four.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.imgRecord = Utils.findRequiredViewAsType(source, R.id.imgRecord, "field 'imgRecord'", ImageView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.vpData = Utils.findRequiredViewAsType(source, R.id.vpData, "field 'vpData'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FragmentMemberTicket target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.imgRecord = null;
        target.tabs = null;
        target.vpData = null;
    }
}
