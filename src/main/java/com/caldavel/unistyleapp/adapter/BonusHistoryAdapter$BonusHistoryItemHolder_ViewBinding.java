/*
 * Looks up the four text views of a bonus history row by id and stores them in a
 * BonusHistoryItemHolder; unbind clears them again.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class BonusHistoryAdapter$BonusHistoryItemHolder_ViewBinding implements Unbinder {
    private BonusHistoryAdapter.BonusHistoryItemHolder target;

    public BonusHistoryAdapter$BonusHistoryItemHolder_ViewBinding(BonusHistoryAdapter.BonusHistoryItemHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found in source, with the quoted field name in the
        // message.
        target.txtObtainTime = Utils.findRequiredViewAsType(source, R.id.txt_bonus_obtain_time, "field 'txtObtainTime'", TextView.class);
        target.txtDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.txt_bonus_description_title, "field 'txtDescriptionTitle'", TextView.class);
        // The field txtExpense is bound to the view txt_description.
        target.txtExpense = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtExpense'", TextView.class);
        target.txtBonusPoints = Utils.findRequiredViewAsType(source, R.id.txt_bonus_point, "field 'txtBonusPoints'", TextView.class);
    }

    @Override
    public void unbind() {
        BonusHistoryAdapter.BonusHistoryItemHolder target = this.target;
        // Unbinding twice throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtObtainTime = null;
        target.txtDescriptionTitle = null;
        target.txtExpense = null;
        target.txtBonusPoints = null;
    }
}
