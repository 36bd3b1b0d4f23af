/*
 * Finds the five views of a bonus item row by id and stores them in a BonusSectionItemHolder:
 * image, title, date, redeem light and redeem button. unbind clears target first, so a second call
 * throws, then sets all five fields to null.
 */
package com.caldavel.unistyleapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavel.unistyleapp.R;

public class BonusItemAdapter$BonusSectionItemHolder_ViewBinding implements Unbinder {
    private BonusItemAdapter.BonusSectionItemHolder target;

    public BonusItemAdapter$BonusSectionItemHolder_ViewBinding(BonusItemAdapter.BonusSectionItemHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, naming the field
        // in the message.
        target.img = Utils.findRequiredViewAsType(source, R.id.img_bonus_item, "field 'img'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_bonus_item_title, "field 'txtTitle'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_bonus_item_date, "field 'txtDate'", TextView.class);
        target.imgRedeemLight = Utils.findRequiredViewAsType(source, R.id.bonus_redeem_light, "field 'imgRedeemLight'", ImageView.class);
        // btnRedeem must be a Button, because BonusItemAdapter sets its text, background and click
        // listener.
        target.btnRedeem = Utils.findRequiredViewAsType(source, R.id.btn_bonus_redeem, "field 'btnRedeem'", Button.class);
    }

    @Override
    public void unbind() {
        BonusItemAdapter.BonusSectionItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.txtTitle = null;
        target.txtDate = null;
        target.imgRedeemLight = null;
        target.btnRedeem = null;
    }
}
