/*
 * Finds the icon image and the label in an item view by id and stores them in a DetailHolder.
 * unbind clears both fields and throws if it is called a second time.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class AboutUsAdapter$DetailHolder_ViewBinding implements Unbinder {
    private AboutUsAdapter.DetailHolder target;

    public AboutUsAdapter$DetailHolder_ViewBinding(AboutUsAdapter.DetailHolder target, View source) {
        this.target = target;

        // Throws when the view is missing from the layout, naming the field in the message.
        target.leftIcon = Utils.findRequiredViewAsType(source, R.id.img_left_icon, "field 'leftIcon'", ImageView.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutUsAdapter.DetailHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftIcon = null;
        target.label = null;
    }
}
