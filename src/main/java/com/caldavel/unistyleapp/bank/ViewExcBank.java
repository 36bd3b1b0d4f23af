/*
 * Shows a bank summary: bank name, card number and accumulated balance, with the last two placed
 * after fixed labels. Both constructors run init, which inflates the layout and looks up the views
 * once. After that, setData fills in the values.
 */
package com.caldavel.unistyleapp.bank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;

public class ViewExcBank extends LinearLayout {
    private Context context;

    private LinearLayout layoutMain;
    private TextView txtBankName;
    private TextView txtCardNo;
    private TextView txtBalance;

    public interface CallBack {
        void onValChange();
    }
    CallBack callBack;

    /**
     * Apart from the labels, the strings are shown unchanged; a null card number or balance
     * appears as the text "null" through string concatenation.
     */
    public void setData(String bankName, String cardNo, String balance) {
        txtBankName.setText(bankName);
        txtCardNo.setText("卡號末四碼 " + cardNo);
        txtBalance.setText("累計金額：" + balance);
    }

    public ViewExcBank(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ViewExcBank(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this view must come before the lookups, which search its children.
        if (inflater != null) {
            inflater.inflate(R.layout.view_exc_bank, this);
        }

        layoutMain = findViewById(R.id.layoutMain);
        txtBankName = findViewById(R.id.txtBankName);
        txtCardNo = findViewById(R.id.txtCardNo);
        txtBalance = findViewById(R.id.txtBalance);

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
