/*
 * Assigns the seven view fields of FragmentRecordConsumeDetail from the inflated layout and sets
 * them back to null on unbind. Every lookup is required, so a missing id or a view of the wrong
 * type makes binding throw right away rather than leaving a null field. unbind clears target
 * before touching the fields, so each binding can be released only once.
 */
package com.caldavel.unistyleapp.record.consume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class FragmentRecordConsumeDetail_ViewBinding implements Unbinder {
    private FragmentRecordConsumeDetail target;

    public FragmentRecordConsumeDetail_ViewBinding(FragmentRecordConsumeDetail target, View source) {
        this.target = target;

        // Each call throws if the id is absent or the found view is not the given class, naming
        // the field in the message.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtInvNo = Utils.findRequiredViewAsType(source, R.id.txtInvNo, "field 'txtInvNo'", TextView.class);
        target.txtDT = Utils.findRequiredViewAsType(source, R.id.txtDT, "field 'txtDT'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
        target.layPayTools = Utils.findRequiredViewAsType(source, R.id.layPayTools, "field 'layPayTools'", LinearLayout.class);
        target.layActed = Utils.findRequiredViewAsType(source, R.id.layActed, "field 'layActed'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragmentRecordConsumeDetail target = this.target;
        // A second unbind finds target already null and throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view hierarchy, so those
        // views are no longer reachable through the fragment.
        target.imgBack = null;
        target.txtName = null;
        target.txtInvNo = null;
        target.txtDT = null;
        target.txtAmount = null;
        target.layPayTools = null;
        target.layActed = null;
    }
}
