package com.ixvovo.wmacommonkit.common;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

public class WMADateUtils {

    /**
     * Shows a date picker at defaultDate (today when null), limited to minDate..maxDate (no limit
     * for a null bound). hasSpinner picks the spinner style instead of the calendar.
     */
    public static void showSpinnerModeDatePicker(Context context, Calendar defaultDate, Calendar minDate, Calendar maxDate,
                                                 boolean hasSpinner, DatePickerDialog.OnDateSetListener listener) {
        Calendar date = defaultDate != null ? defaultDate : Calendar.getInstance();
        DatePickerDialog dialog;
        if (hasSpinner) {
            dialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog, listener,
                    date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        } else {
            dialog = new DatePickerDialog(context, listener,
                    date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
        DatePicker picker = dialog.getDatePicker();
        if (minDate != null) {
            picker.setMinDate(minDate.getTimeInMillis());
        }
        if (maxDate != null) {
            picker.setMaxDate(maxDate.getTimeInMillis());
        }
        dialog.show();
    }
}
