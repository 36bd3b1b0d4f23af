/*
 * Wires the delete button in the nav-bar view of RightNavView to its btnNavDel field and its
 * deleteDM method. unbind reverses that wiring once and throws if it is called a second time.
 */
package com.caldavel.unistyleapp.edm;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class BrowseEDMActivity$RightNavView_ViewBinding implements Unbinder {
    private BrowseEDMActivity.RightNavView target;

    private View btnNavDelView;

    public BrowseEDMActivity$RightNavView_ViewBinding(final BrowseEDMActivity.RightNavView target, View source) {
        this.target = target;

        // findRequiredView throws if the inflated nav layout lacks btn_nav_del, so the binding
        // fails at construction rather than on the first click.
        View view = Utils.findRequiredView(source, R.id.btn_nav_del, "field 'btnNavDel' and method 'deleteDM'");
        target.btnNavDel = Utils.castView(view, R.id.btn_nav_del, "field 'btnNavDel'", ImageButton.class);
        btnNavDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteDM();
            }
        });
    }

    @Override
    public void unbind() {
        BrowseEDMActivity.RightNavView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind hit the exception above.
        this.target = null;

        target.btnNavDel = null;

        // Removing the listener drops the anonymous class's reference to the old target.
        btnNavDelView.setOnClickListener(null);
        btnNavDelView = null;
    }
}
