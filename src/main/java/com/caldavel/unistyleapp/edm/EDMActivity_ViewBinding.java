/*
 * Binds EDMActivity's view fields to views found by id and clears those fields again. The
 * constructor first runs the base binding, then looks up each required view under the given root
 * and stores it in the activity's field. unbind nulls the fields and then delegates to the base
 * unbind, and it can succeed only once per binding.
 */
package com.caldavel.unistyleapp.edm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.edm.common.BaseSpiceActivity_ViewBinding;
import com.caldavel.unistyleapp.edm.customView.UniRadioViewPager;
import com.caldavel.unistyleapp.ui.NavBar;

public class EDMActivity_ViewBinding extends BaseSpiceActivity_ViewBinding {
    private EDMActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set.
     */
    public EDMActivity_ViewBinding(EDMActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EDMActivity_ViewBinding(EDMActivity target, View view) {
        super(target, view);
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // another type; the quoted field name is put into that message.
        target.navBar = Utils.findRequiredViewAsType(view, R.id.navbar, "field 'navBar'", NavBar.class);
        target.rgEdm = Utils.findRequiredViewAsType(view, R.id.rg_edm, "field 'rgEdm'", RadioGroup.class);
        target.txtStoreName = Utils.findRequiredViewAsType(view, R.id.txt_store_name, "field 'txtStoreName'", TextView.class);
        target.mPager = Utils.findRequiredViewAsType(view, R.id.dm_pager, "field 'mPager'", UniRadioViewPager.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.big_progress_bar, "field 'progressBar'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        EDMActivity target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBar = null;
        target.rgEdm = null;
        target.txtStoreName = null;
        target.mPager = null;
        target.progressBar = null;

        // The base class's fields are cleared after this class's own fields.
        super.unbind();
    }
}
