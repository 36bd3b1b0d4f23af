package com.caldavel.unistyleapp.record.consume;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;

/**
 * Compound row that inflates view_consume_acted into itself. setData puts the given text in
 * txtName.
 */
public class ViewComsumeActed extends LinearLayout {

    private Context context;
    private LinearLayout layoutMain;
    private TextView txtName;

    public void setData( String name){
        txtName.setText(name);
    }

    public ViewComsumeActed(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Both constructors call init, so txtName is looked up before setData can be used.
        init();
    }

    public ViewComsumeActed(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void init() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            // This is inflated with this view as root, so the layout's children attach directly to
            // this LinearLayout.
            layoutInflater.inflate(R.layout.view_consume_acted, this);
        }
        layoutMain = findViewById(R.id.layoutMain);
        txtName = findViewById(R.id.txtName);
    }
}
