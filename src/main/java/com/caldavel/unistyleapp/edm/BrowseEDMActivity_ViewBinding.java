/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the footer
 * icon and the mask to onClickFooter and onClickMask. Views are looked up from the window's decor
 * view unless another root is given. unbind clears the four fields and both click listeners, and a
 * second call throws.
 */
package com.caldavel.unistyleapp.edm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class BrowseEDMActivity_ViewBinding implements Unbinder {
    private BrowseEDMActivity target;

    private View ivFooterBarView;
    private View flMaskView;

    public BrowseEDMActivity_ViewBinding(BrowseEDMActivity target) {
        // The decor view is the root of the whole window, so ids set by setContentView are found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    public BrowseEDMActivity_ViewBinding(final BrowseEDMActivity target, View source) {
        this.target = target;

        // Each required lookup throws when its id is missing, so a layout without any of these
        // four views fails here.
        target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
        View view = Utils.findRequiredView(source, R.id.iv_footer_bar, "field 'iv_footer_bar' and method 'onClickFooter'");
        target.iv_footer_bar = Utils.castView(view, R.id.iv_footer_bar, "field 'iv_footer_bar'", ImageView.class);
        ivFooterBarView = view;
        // Both click listeners are debounced, so repeated taps in quick succession are not all
        // delivered to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFooter();
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_mask, "field 'fl_mask' and method 'onClickMask'");
        target.fl_mask = Utils.castView(view, R.id.fl_mask, "field 'fl_mask'", FrameLayout.class);
        flMaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMask();
            }
        });
        target.ll_bot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'll_bot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BrowseEDMActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBar = null;
        target.iv_footer_bar = null;
        target.fl_mask = null;
        target.ll_bot = null;

        // Only the two views with listeners are kept, since navBar and ll_bot need no listener
        // cleared.
        ivFooterBarView.setOnClickListener(null);
        ivFooterBarView = null;
        flMaskView.setOnClickListener(null);
        flMaskView = null;
    }
}
