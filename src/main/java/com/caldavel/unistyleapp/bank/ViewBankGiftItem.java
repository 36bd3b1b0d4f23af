/*
 * Displays one threshold item as a read-only status row. The label text, the color and which views
 * are visible all come from the item's exchange type. The first click on an unselected row goes to
 * an optional listener, and then the row marks itself selected.
 */
package com.caldavel.unistyleapp.bank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataBankGiftItem;

public class ViewBankGiftItem extends LinearLayout {
    private Context context;

    private LinearLayout layoutMain;
    private TextView txtGiftItem;
    private TextView txtSelType;
    private TextView txtBalance;

    private DataBankGiftItem dataBankGiftItem;

    public interface CallBack {
        void onClick(ViewBankGiftItem viewGiftItem);
    }
    CallBack callBack;
    public void setCallBack(CallBack val) {
        callBack = val;
    }

    public void setData(DataBankGiftItem data) {
        dataBankGiftItem = data;
        txtGiftItem.setText(dataBankGiftItem.getItemName());

        // Types 0 and 1 show the status label, each with its own text color and background, and
        // hide the balance. Type 2 hides the label and shows the remaining count. Any other type
        // leaves the row as it was.
        if (dataBankGiftItem.getExchangeType() == 0) {
            txtGiftItem.setTextColor(0xff424449);
            txtSelType.setText("可兌換");
            txtSelType.setBackgroundResource(R.drawable.btn_purple);
            txtBalance.setText("");

            txtSelType.setVisibility(VISIBLE);
            txtBalance.setVisibility(GONE);
        } else if (dataBankGiftItem.getExchangeType() == 1) {
            txtGiftItem.setTextColor(0xffB4B4BC);
            txtSelType.setText("已兌畢");
            txtSelType.setBackgroundResource(R.drawable.btn_red);
            txtBalance.setText("");

            txtSelType.setVisibility(VISIBLE);
            txtBalance.setVisibility(GONE);
        } else if (dataBankGiftItem.getExchangeType() == 2) {
            // Type 2 sets no text color, so the row keeps whatever color it already had.
            txtSelType.setText("");
            txtBalance.setText("剩餘" + dataBankGiftItem.getBalance());

            txtSelType.setVisibility(GONE);
            txtBalance.setVisibility(VISIBLE);
        }
    }

    public ViewBankGiftItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ViewBankGiftItem(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.view_bank_gift_item, this);
        }

        layoutMain = findViewById(R.id.layoutMain);
        txtGiftItem = findViewById(R.id.txtGiftItem);
        txtSelType = findViewById(R.id.txtSelType);
        txtBalance = findViewById(R.id.txtBalance);

        setEvents();
    }

    private void setEvents() {
        layoutMain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected row ignores further clicks, and nothing in this class clears the
                // selection. The listener therefore fires at most once per row unless other code
                // unselects it.
                if (isSelected()) {
                    return;
                }

                if (callBack != null) {
                    // The listener runs before the row becomes selected, so it still sees the old
                    // state.
                    callBack.onClick(ViewBankGiftItem.this);
                }

                setSelected(true);
            }
        });
    }

}
