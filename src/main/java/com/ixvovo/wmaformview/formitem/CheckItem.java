/*
 * A form item with a checkbox, a title and a right icon, whose validation is switched on by
 * validateChecked. Once it is on, every getErrorMsg call both answers and restyles the item. An
 * unchecked box returns the stored message and shows the error background; a checked box returns
 * null and shows the normal background. The normal background is kept in a field, so restoring it
 * after an error uses whatever setBackgroundResource last set.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.core.widget.TextViewCompat;

import com.ixvovo.wmaformview.R;

public class CheckItem extends FormItemView {

    private CheckBox checkBox;
    private RelativeLayout wholeLayout;
    private Context context;
    private TextView titleView;
    private ImageView rightIcon;
    private RelativeLayout rightLayout;

    private String errorMessage;
    /**
     * Off by default, so getErrorMsg returns null whatever the checkbox state until
     * validateChecked is called.
     */
    private boolean validateEnabled = false;
    private int backgroundResource;
    /**
     * Stays 0 until setErrorDrawable is called, and setBackgroundResource(0) removes the
     * background instead of showing an error drawable.
     */
    private int errorDrawable;

    public CheckItem(Context context) {
        super(context);
        this.context = context;
        wholeLayout = getView().findViewById(R.id.wholeLayout);
        checkBox = getView().findViewById(R.id.checkbox);
        titleView = getView().findViewById(R.id.title);
        rightIcon = getView().findViewById(R.id.right_icon);
        rightLayout = getView().findViewById(R.id.right_layout);
        // The default normal background, which applyNormalBackground also restores.
        backgroundResource = R.drawable.common_bg_corner;
    }

    private void applyErrorBackground() {
        getView().setBackgroundResource(errorDrawable);
    }

    private void applyNormalBackground() {
        getView().setBackgroundResource(backgroundResource);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    @Override
    public String getErrorMsg() {
        // For example, after validateChecked("x") an unchecked box returns "x" and switches to the
        // error drawable. Once the box is checked, the next call returns null and restores
        // backgroundResource.
        if (validateEnabled && isChecked() == false) {
            applyErrorBackground();
            return errorMessage;
        }
        // This also runs when validation is off, so every check replaces any background set
        // directly on getView with backgroundResource.
        applyNormalBackground();
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_check;
    }

    public RelativeLayout getWholeLayout() {
        return wholeLayout;
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public CheckItem setBackgroundResource(@DrawableRes int backgroundResource) {
        // The value is stored before it is applied, so a later getErrorMsg that clears an error
        // restores this background and not the default.
        this.backgroundResource = backgroundResource;
        this.getView().setBackgroundResource(backgroundResource);
        return this;
    }

    public CheckItem setCheckBoxClickable(boolean clickable) {
        // Turning clickability off stops the checkbox toggling on its own taps; setChecked can
        // still change it.
        checkBox.setClickable(clickable);
        return this;
    }

    public CheckItem setCheckDrawable(Drawable drawable) {
        // Puts the drawable at the left of the checkbox text, sized to its intrinsic bounds.
        checkBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public CheckItem setCheckPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        checkBox.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return this;
    }

    public CheckItem setChecked(boolean checked) {
        checkBox.setChecked(checked);
        return this;
    }

    public CheckItem setErrorDrawable(@DrawableRes int errorDrawable) {
        this.errorDrawable = errorDrawable;
        return this;
    }

    public CheckItem setOnItemClickListener(final OnItemClickListener listener) {
        // Only taps on the right layout reach the listener. It uses this item's own no-argument
        // interface, not FormView's.
        rightLayout.setOnClickListener(view -> listener.onItemClick());
        return this;
    }

    public CheckItem setPadding(int padding) {
        // The padding goes on wholeLayout, not on the item root that carries the background.
        wholeLayout.setPadding(padding, padding, padding, padding);
        return this;
    }

    public CheckItem setPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        wholeLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return this;
    }

    public CheckItem setRightIconDrawable(Drawable drawable) {
        rightIcon.setImageDrawable(drawable);
        return this;
    }

    public CheckItem setRightIconVisibility(int visibility) {
        rightIcon.setVisibility(visibility);
        return this;
    }

    public CheckItem setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    public CheckItem setTitleTextAutoSize(@DimenRes int minTextSize, @DimenRes int maxTextSize) {
        int minSize = context.getResources().getDimensionPixelSize(minTextSize);
        int maxSize = context.getResources().getDimensionPixelSize(maxTextSize);
        // Both sizes are turned into whole pixels, and the title resizes in 1px steps between
        // them. For example, dimens of 12sp and 16sp at scale 2 give a range of 24 to 32px.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(titleView, minSize, maxSize, 1, TypedValue.COMPLEX_UNIT_PX);
        return this;
    }

    public CheckItem setTitleTextColor(@ColorInt int color) {
        titleView.setTextColor(color);
        return this;
    }

    public CheckItem validateChecked(String errorMessage) {
        // Switches validation on. The message is stored and returned later by getErrorMsg whenever
        // the box is unchecked.
        validateEnabled = true;
        this.errorMessage = errorMessage;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
