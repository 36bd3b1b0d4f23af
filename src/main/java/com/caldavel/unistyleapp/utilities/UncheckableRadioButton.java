/*
 * A radio button that can be cleared by activating it again while checked, instead of staying
 * checked as a plain radio button does.
 */
package com.caldavel.unistyleapp.utilities;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class UncheckableRadioButton extends AppCompatRadioButton {
    public UncheckableRadioButton(final Context context) {
        super(context);
    }

    public UncheckableRadioButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public UncheckableRadioButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The base toggle only ever checks the button, so a checked button is cleared here instead;
     * unchecked buttons keep the normal behavior.
     */
    @Override
    public void toggle() {
        if (isChecked()) {
            setChecked(false);
        } else {
            super.toggle();
        }
    }

    /**
     * Reports this class's own name to accessibility services.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        return UncheckableRadioButton.class.getName();
    }
}
