/*
 * Finds the section title text and the first_line_eraser view in a section header row and stores
 * them in a BonusSectionHeadHolder. unbind clears both and throws if it is called twice.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class BonusItemAdapter$BonusSectionHeadHolder_ViewBinding implements Unbinder {
    private BonusItemAdapter.BonusSectionHeadHolder target;

    public BonusItemAdapter$BonusSectionHeadHolder_ViewBinding(BonusItemAdapter.BonusSectionHeadHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.txt_bonus_section_title, "field 'title'", TextView.class);
        // Kept as a plain View, since only its visibility is changed.
        target.eraser = Utils.findRequiredView(source, R.id.first_line_eraser, "field 'eraser'");
    }

    @Override
    public void unbind() {
        BonusItemAdapter.BonusSectionHeadHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.eraser = null;
    }
}
