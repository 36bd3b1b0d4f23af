package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the PickerView library's option listener (com.bigkoo.pickerview, not served by any
 * registry here): told which rows were chosen when the picker is confirmed.
 */
public interface OnOptionsSelectListener {
    /**
     * options1 is the row of the first column, options2 that of the second (0 with one column);
     * v is the picker's content view.
     */
    void onOptionsSelect(int options1, int options2, View v);
}
