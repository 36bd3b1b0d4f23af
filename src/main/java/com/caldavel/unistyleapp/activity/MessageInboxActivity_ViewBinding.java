/*
 * Connects a MessageInboxActivity to its layout. The constructor looks up five views by id and
 * stores them in the activity's fields. It then attaches debounced click listeners to three
 * edit-bar views, which call the activity's selectallAction, readAction and removeAction. Those
 * three clickable views are kept in this object so that unbind can detach their listeners. unbind
 * clears every field the constructor set, and it can run only once.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.edm.customView.UniRadioViewPager;
import com.caldavel.unistyleapp.ui.NavBar;

/**
 * Binds the inbox's pager, tab group, edit bar, nav bar and progress cover, and sends the edit
 * bar's taps to selectallAction, readAction and removeAction.
 */
public class MessageInboxActivity_ViewBinding implements Unbinder {
    private MessageInboxActivity target;

    private View tvAllView;
    private View btnReadView;
    private View btnRemoveView;

    public MessageInboxActivity_ViewBinding(MessageInboxActivity target) {
        // The window's decor view is the root, so each id is searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public MessageInboxActivity_ViewBinding(final MessageInboxActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field or method, when the id is missing.
        // So a layout without one of these ids stops binding at that line.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", UniRadioViewPager.class);
        target.rgInbox = Utils.findRequiredViewAsType(source, R.id.rg_inbox, "field 'rgInbox'", RadioGroup.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
        target.navBar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navBar'", NavBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.big_progress_bar, "field 'progressBar'", ViewGroup.class);
        tvAllView = Utils.findRequiredView(source, R.id.tv_all, "method 'selectallAction'");
        // The debouncing listener ignores taps that come in quick succession, so a double tap runs
        // the action once.
        tvAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectallAction();
            }
        });
        btnReadView = Utils.findRequiredView(source, R.id.btn_read, "method 'readAction'");
        btnReadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.readAction();
            }
        });
        btnRemoveView = Utils.findRequiredView(source, R.id.btn_remove, "method 'removeAction'");
        btnRemoveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.removeAction();
            }
        });
    }

    @Override
    public void unbind() {
        MessageInboxActivity target = this.target;
        // The target reference doubles as the bound flag and is nulled next. A second unbind
        // therefore throws here instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;
        target.rgInbox = null;
        target.mBottomLayout = null;
        target.navBar = null;
        target.progressBar = null;

        // Removing the listeners drops the anonymous classes' references to the activity, which
        // the views would otherwise still hold.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        btnReadView.setOnClickListener(null);
        btnReadView = null;
        btnRemoveView.setOnClickListener(null);
        btnRemoveView = null;
    }
}
