package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Stand-in for the PickerView library's picker settings (com.bigkoo.pickerview, not served by any
 * registry here): what a builder fills in for OptionsPickerView. Sizes are in pixels, 0 for the
 * default; a null text or colour keeps the default.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;

    public String textContentTitle;
    public String textContentConfirm;
    public String textContentCancel;

    public Integer textColorTitle;
    public Integer textColorConfirm;
    public Integer textColorCancel;

    public int textSizeTitle;
    public int textSizeSubmitCancel;
    public int textSizeContent;

    public float lineSpacingMultiplier = 1f;

    public PickerOptions(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }
}
