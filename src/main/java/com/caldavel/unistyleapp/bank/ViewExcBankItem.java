/*
 * Shows one numbered entry with a name and a message line. Construction inflates the layout once,
 * and setData fills in the values.
 */
package com.caldavel.unistyleapp.bank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;

public class ViewExcBankItem extends LinearLayout {
    private Context context;

    private LinearLayout layoutMain;
    private TextView txtNo;
    private TextView txtName;
    private TextView txtMsg;

    /**
     * The number is followed by a period, so 3 appears as "3."; the name and message are shown as
     * given.
     */
    public void setData(int no, String name, String msg) {
        txtNo.setText(no + ".");
        txtName.setText(name);
        txtMsg.setText(msg);
    }

    public ViewExcBankItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ViewExcBankItem(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void init() {
        // Both constructors pass through here, so the views exist before setData can be called.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.view_exc_bank_item, this);
        }

        layoutMain = findViewById(R.id.layoutMain);
        txtNo = findViewById(R.id.txtNo);
        txtName = findViewById(R.id.txtName);
        txtMsg = findViewById(R.id.txtMsg);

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
