/*
 * Shows one threshold item as a checkable row whose selected state follows the item's own selected
 * flag. A click toggles both, then calls the optional listener with this row. setData must run
 * first, because selecting and clicking both read the item.
 */
package com.caldavel.unistyleapp.bank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataBankGiftItem;

public class ViewBankGiftItemEx extends LinearLayout {
    private Context context;

    private LinearLayout layMain;
    private TextView txtGiftItem;
    private ImageView imgChk;

    private DataBankGiftItem dataBankGiftItem;

    public interface CallBack {
        void onClick(ViewBankGiftItemEx viewGiftItemEx);
    }
    CallBack callBack;
    public void setCallBack(CallBack val) {
        callBack = val;
    }

    /**
     * Gives callers direct access to the item's text view.
     */
    public TextView getTxtGiftItem() {
        return txtGiftItem;
    }

    public void setData(DataBankGiftItem data) {
        dataBankGiftItem = data;
        txtGiftItem.setText(dataBankGiftItem.getItemName());

        // The selected look is copied from the item before the enabled state is applied.
        setSelect(dataBankGiftItem.isSelected());

        if (dataBankGiftItem.getExchangeType() == 0) {
            layMain.setEnabled(true);
            imgChk.setEnabled(true);
            txtGiftItem.setEnabled(true);
        } else if (dataBankGiftItem.getExchangeType() == 1) {
            // Type 1 disables the row. A disabled view does not deliver its click, so these rows
            // cannot be toggled.
            layMain.setEnabled(false);
            imgChk.setEnabled(false);
            txtGiftItem.setEnabled(false);
        } else if (dataBankGiftItem.getExchangeType() == 2) {
            layMain.setEnabled(true);
            imgChk.setEnabled(true);
            txtGiftItem.setEnabled(true);
        }
    }

    /**
     * Writes the state to both the view and the item so the two stay in step; ViewBankGift calls
     * this to clear the previously chosen row.
     */
    public void setSelect(boolean selected) {
        layMain.setSelected(selected);
        dataBankGiftItem.setSelected(selected);
    }

    public ViewBankGiftItemEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ViewBankGiftItemEx(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.view_bank_gift_item_ex, this);
        }

        layMain = findViewById(R.id.layMain);
        txtGiftItem = findViewById(R.id.txtGiftItem);
        imgChk = findViewById(R.id.imgChk);

        setEvents();
    }

    private void setEvents() {
        layMain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChk();
            }
        });
    }

    private void setChk() {
        // The flag is flipped first and the view copies the new value, so a second click on the
        // same row unselects it.
        dataBankGiftItem.setSelected(!dataBankGiftItem.isSelected());
        layMain.setSelected(dataBankGiftItem.isSelected());

        if (callBack != null) {
            callBack.onClick(ViewBankGiftItemEx.this);
        }
    }
}
