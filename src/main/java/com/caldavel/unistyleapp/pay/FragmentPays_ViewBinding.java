/*
 * Connects FragmentPays' imgBack and rcvList fields to the matching views in the inflated layout,
 * and clears them again on unbind. ButterKnife.bind(this, rootView) in FragmentPays runs the
 * constructor.
 */
package com.caldavel.unistyleapp.pay;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentPays_ViewBinding implements Unbinder {
    private FragmentPays target;

    public FragmentPays_ViewBinding(FragmentPays target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from the layout or the view has another
        // type, so a layout change shows up at bind time.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FragmentPays target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.rcvList = null;
    }
}
