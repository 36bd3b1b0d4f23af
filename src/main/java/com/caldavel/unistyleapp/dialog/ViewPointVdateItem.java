package com.caldavel.unistyleapp.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;

/**
 * Row view for one expiry entry that shows a date and a point amount, each followed by a fixed
 * suffix. Both constructors store the context and run init, which inflates the row layout into
 * this LinearLayout and looks up the two text views that setDate writes to.
 */
public class ViewPointVdateItem extends LinearLayout {


    private TextView txtEndDate;
    private TextView txtPoint;
    private Context context;


    /**
     * Values are shown as given, with only the suffix appended; a point value of "15" is shown as
     * "15 點".
     */
    public void setDate(String date, String point) {
        txtEndDate.setText(date + " 到期");
        txtPoint.setText(point + " 點");
    }

    public ViewPointVdateItem(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    public ViewPointVdateItem(final Context context) {
        super(context);
        this.context = context;

        init();
    }


    public void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // Passing this as the root attaches the inflated layout as children of this view, so
            // the lookups below find the row's text views.
            inflater.inflate(R.layout.view_point_vdate_item, this);
        }

        txtEndDate = findViewById(R.id.txtEndDate);
        txtPoint = findViewById(R.id.txtPoint);
    }

}
