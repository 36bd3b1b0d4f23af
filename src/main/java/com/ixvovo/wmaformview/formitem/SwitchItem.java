/*
 * A form row that holds a single labeled switch, with chainable setters for its text, padding,
 * checked state and colors. getErrorMsg returns null, so the row produces no validation message.
 * setSwitchColor builds color state lists for the thumb and track from one theme color and applies
 * them as drawable tints.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ixvovo.wmaformview.R;

public class SwitchItem extends FormItemView {
    RelativeLayout wholeLayout;
    SwitchCompat switchLayout;

    public SwitchItem(Context context) {
        super(context);
        wholeLayout = getView().findViewById(R.id.whole_layout);
        switchLayout = getView().findViewById(R.id.switchLayout);
    }

    public SwitchItem(Context context, String regexPattern) {
        super(context, regexPattern);
        wholeLayout = getView().findViewById(R.id.whole_layout);
        switchLayout = getView().findViewById(R.id.switchLayout);
    }

    /**
     * Each state list has two entries, and ColorStateList uses the first spec that matches. The
     * empty spec matches any state, so the checked spec must come first, or the unchecked colors
     * would always win.
     */
    private void setSwitchTint(SwitchCompat switchCompat, int themeColor) {

        // 白色
        int thumbColorUnChecked = Color.WHITE;
        // 30%灰色
        int trackColorUnChecked = Color.parseColor("#4D000000");

        int thumbColorChecked = themeColor;
        // Keeps the theme color's RGB and replaces its alpha with 0x4D (77 of 255, about 30%). For
        // example, 0xFF2196F3 gives a checked track of 0x4D2196F3.
        int trackColorChecked = Color.argb(0x4D, Color.red(thumbColorChecked), Color.green(thumbColorChecked), Color.blue(thumbColorChecked));

        int[][] thumb_state = new int[][] {
                new int[] { android.R.attr.state_checked },  // check
                new int[] { },  // unchecked
        };
        int[][] track_state = new int[][] {
                new int[] { android.R.attr.state_checked },  // check
                new int[] { },  // unchecked
        };

        int[] thumbColor = new int[]{thumbColorChecked, thumbColorUnChecked};
        int[] trackColor = new int[]{trackColorChecked, trackColorUnChecked};

        // Tints the switch's own thumb and track drawables, so the colors follow the checked state
        // whenever it changes.
        DrawableCompat.setTintList(switchCompat.getThumbDrawable(), new ColorStateList(thumb_state, thumbColor));
        DrawableCompat.setTintList(switchCompat.getTrackDrawable(), new ColorStateList(track_state, trackColor));
    }

    @Override
    public String getErrorMsg() {
        // Returns null rather than "", so callers comparing against "" will see a difference.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_switch;
    }

    public SwitchCompat getSwitchLayout() {
        return switchLayout;
    }

    public boolean isChecked() {
        return switchLayout.isChecked();
    }

    public SwitchItem setBackgroundColor(int color) {
        // Colors only the switch view, not wholeLayout. Padding set with setPadding keeps the
        // row's own background.
        switchLayout.setBackgroundColor(color);
        return this;
    }

    public SwitchItem setChecked(boolean isChecked) {
        switchLayout.setChecked(isChecked);
        return this;
    }

    public SwitchItem setPadding(int padding) {
        wholeLayout.setPadding(padding, padding, padding, padding);
        return this;
    }

    public SwitchItem setPadding(int left, int top, int right, int bottom) {
        wholeLayout.setPadding(left, top, right, bottom);
        return this;
    }

    public SwitchItem setSwitchColor(int color) {
        setSwitchTint(switchLayout, color);
        return this;
    }

    public SwitchItem setText(int stringRes) {
        switchLayout.setText(stringRes);
        return this;
    }

    public SwitchItem setText(String string) {
        switchLayout.setText(string);
        return this;
    }

    public SwitchItem setTextSize(float size) {
        // TextView.setTextSize(float) reads the value in sp, unlike the pixel-based sizing used in
        // the other items.
        switchLayout.setTextSize(size);
        return this;
    }
}
