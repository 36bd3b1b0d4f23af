/*
 * Builds an AlertDialog around two NumberPickers side by side in a centred LinearLayout, and
 * reports their values through an OnDateSetListener set beforehand.
 */
package com.caldavel.unistyleapp.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.caldavel.unistyleapp.R;

import java.util.Calendar;

/**
 * Picks a year and a month (1-12), starting at the current ones. The year runs from last year to
 * this year. Confirming hands them to the listener's onDateSet with no DatePicker and day 0.
 */
public class MonthYearPickerDialog extends DialogFragment {

    private DatePickerDialog.OnDateSetListener listener;

    /**
     * Set this before showing the dialog. The field is not saved with the fragment, so a
     * re-created dialog has none.
     */
    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        final NumberPicker yearPicker = new NumberPicker(getActivity());
        // Only two years can be chosen: a current year of Y gives Y - 1 and Y.
        yearPicker.setMinValue(year - 1);
        yearPicker.setMaxValue(year);
        yearPicker.setValue(year);

        final NumberPicker monthPicker = new NumberPicker(getActivity());
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar.MONTH counts from 0, so adding 1 matches the picker's 1-12 range: January,
        // month 0, shows as 1.
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setGravity(Gravity.CENTER);
        layout.addView(yearPicker);
        layout.addView(monthPicker);

        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // With no listener, confirming just closes the dialog.
                    if (listener != null) {
                        // The month goes out as 1-12, not 0-11 as DatePickerDialog would pass it,
                        // and the view is null, so listeners must not use it.
                        listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 0);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
