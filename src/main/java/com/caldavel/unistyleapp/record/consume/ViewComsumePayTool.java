/*
 * Compound row that inflates view_consume_pay_tool into itself and shows a name with an amount
 * followed by 元.
 */
package com.caldavel.unistyleapp.record.consume;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;

import java.text.NumberFormat;
import java.util.Locale;

public class ViewComsumePayTool extends LinearLayout {

    private Context context;
    private LinearLayout layoutMain;
    private TextView txtName;
    private TextView txtAmount;

    public void setData( String name, int amount){
        txtName.setText(name);
        // For example, 1500 shows as 1,500元 in a locale that groups with commas; both constructors
        // run init first, so the text views are already looked up.
        txtAmount.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(amount)+"元");
    }

    public ViewComsumePayTool(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ViewComsumePayTool(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void init() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater is returned, nothing is inflated and the lookups below yield null.
        if (layoutInflater != null) {
            layoutInflater.inflate(R.layout.view_consume_pay_tool, this);
        }
        layoutMain = findViewById(R.id.layoutMain);
        txtName = findViewById(R.id.txtName);
        txtAmount = findViewById(R.id.txtAmount);
        // Runs after the lookups because it sets a listener on layoutMain.
        setEvents();
    }

    private void setEvents()
    {
        layoutMain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
