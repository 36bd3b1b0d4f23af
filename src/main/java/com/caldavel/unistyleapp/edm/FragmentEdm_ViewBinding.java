/*
 * Binds FragmentEdm's four view fields from the inflated root view and clears them on unbind.
 * Unlike the activity binding, it has no base class to delegate to and binds no navBar. Each
 * lookup needs a view of the stated type, and a second unbind throws IllegalStateException.
 */
package com.caldavel.unistyleapp.edm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.edm.customView.UniRadioViewPager;

public class FragmentEdm_ViewBinding implements Unbinder {
    private FragmentEdm target;

    /**
     * view is the root that FragmentEdm passes to ButterKnife.bind after it inflates fragment_edm.
     */
    public FragmentEdm_ViewBinding(FragmentEdm target, View view) {
        this.target = target;

        // A missing id or a wrong view type throws IllegalStateException naming the field.
        target.rgEdm = Utils.findRequiredViewAsType(view, R.id.rg_edm, "field 'rgEdm'", RadioGroup.class);
        target.txtStoreName = Utils.findRequiredViewAsType(view, R.id.txt_store_name, "field 'txtStoreName'", TextView.class);
        target.mPager = Utils.findRequiredViewAsType(view, R.id.dm_pager, "field 'mPager'", UniRadioViewPager.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.big_progress_bar, "field 'progressBar'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        FragmentEdm target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call fails the check above.
        this.target = null;

        target.rgEdm = null;
        target.txtStoreName = null;
        target.mPager = null;
        target.progressBar = null;
    }
}
