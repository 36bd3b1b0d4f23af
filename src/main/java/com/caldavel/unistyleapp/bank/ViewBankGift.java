/*
 * Shows one gift: its name, a selection-type label and a row for each threshold item. In mode 0
 * the rows are plain status rows. In any other mode they are checkable rows. When one row is
 * clicked, this view clears the row chosen before it and then tells its own listener that the
 * choice changed.
 */
package com.caldavel.unistyleapp.bank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataBankGift;
import com.caldavel.unistyleapp.data.DataBankGiftItem;

public class ViewBankGift extends LinearLayout {
    private Context context;

    private LinearLayout layoutMain;
    private TextView txtBankGift;
    private TextView txtSelType;
    private LinearLayout layGiftItemList;

    private DataBankGift dataBankGift;

    /**
     * The row currently treated as chosen. It is set from the data when rows are built and
     * replaced on each click.
     */
    private ViewBankGiftItemEx selViewBankGiftItemEx;

    public interface CallBack {
        void onValChange();
    }
    /**
     * Optional listener; when null, clicks only update the rows.
     */
    CallBack callBack;
    public void setCallBack(CallBack val) {
        callBack = val;
    }

    public void setData(int mode, DataBankGift data) {
        dataBankGift = data;

        txtBankGift.setText(dataBankGift.getGiftName());

        // Only selection type 1 gets the choose-one label; other values leave the label blank.
        if (dataBankGift.getSelType() == 1) {
            txtSelType.setText("各門檻擇一兌換");
        } else {
            txtSelType.setText("");
        }

        // Old rows are removed first, so calling setData again does not stack rows.
        layGiftItemList.removeAllViews();
        for (DataBankGiftItem dataGiftItem : data.getGiftItemList()) {
            if (mode == 0) {
                ViewBankGiftItem viewGiftItem = new ViewBankGiftItem(getContext());
                viewGiftItem.setData(dataGiftItem);
                layGiftItemList.addView(viewGiftItem);
            } else {
                ViewBankGiftItemEx viewGiftItemEx = new ViewBankGiftItemEx(getContext());
                viewGiftItemEx.setData(dataGiftItem);
                layGiftItemList.addView(viewGiftItemEx);

                // An item already selected in the data becomes the starting choice, so the first
                // click on another row clears it.
                if (dataGiftItem.isSelected()) {
                    selViewBankGiftItemEx = viewGiftItemEx;
                }

                viewGiftItemEx.setCallBack(new ViewBankGiftItemEx.CallBack() {
                    @Override
                    public void onClick(ViewBankGiftItemEx viewGiftItemEx) {
                        // Clicking the row that is already chosen skips the clearing step, so that
                        // row's own toggle stands.
                        if( selViewBankGiftItemEx != null && selViewBankGiftItemEx != viewGiftItemEx) {
                            selViewBankGiftItemEx.setSelect(false);
                        }

                        selViewBankGiftItemEx = viewGiftItemEx;

                        if (callBack != null) {
                            callBack.onValChange();
                        }
                    }
                });
            }
        }
    }

    public ViewBankGift(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ViewBankGift(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void init() {
        // The layout is inflated into this view itself; the lookups below search its children.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.view_bank_gift, this);
        }

        layoutMain = findViewById(R.id.layoutMain);
        txtBankGift = findViewById(R.id.txtBankGift);
        txtSelType = findViewById(R.id.txtSelType);
        layGiftItemList = findViewById(R.id.layGiftItemList);

        setEvents();
    }

    private void setEvents() {
        layoutMain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}
