/*
 * Looks up the bank screen's back and home icons, total amount text, tab bar and pager by id and
 * stores them in the FragmentBank fields. On unbind it sets those fields back to null.
 */
package com.caldavel.unistyleapp.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;

public class FragmentBank_ViewBinding implements Unbinder {
    private FragmentBank target;

    public FragmentBank_ViewBinding(FragmentBank target, View source) {
        this.target = target;

        // Every view is required: a missing id or a view of another class fails here, and the
        // error names the quoted field.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.imgHome = Utils.findRequiredViewAsType(source, R.id.imgHome, "field 'imgHome'", ImageView.class);
        target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtTotalAmount, "field 'txtTotalAmount'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.vpData = Utils.findRequiredViewAsType(source, R.id.vpData, "field 'vpData'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FragmentBank target = this.target;
        // The target is cleared before the fields, so a second unbind finds null and throws rather
        // than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.imgHome = null;
        target.txtTotalAmount = null;
        target.tabs = null;
        target.vpData = null;
    }
}
