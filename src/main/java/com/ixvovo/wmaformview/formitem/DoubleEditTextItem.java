/*
 * A form item with two pairs of title and edit text, separated by a divider, with each inner view
 * exposed for direct styling. getErrorMsg always returns null, so it never fails form checks. The
 * protected showError and clearError switch both fields' text color and the item background
 * between the error state and the normal state. The normal color and background are kept in
 * fields, so clearError restores whatever setEditTextColor or setBackgroundResource last set.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.ixvovo.wmaformview.R;

public class DoubleEditTextItem extends FormItemView {

    private EditText firstContentView;
    private TextView firstTitleView;
    private EditText secondContentView;
    private TextView secondTitleView;
    private LinearLayout wholeLayout;
    private Context context;
    private View divider;

    /**
     * Offered to callers through getFormatString and setFormatString. With the arguments "a" and
     * "b" it gives "ab" followed by a newline.
     */
    private String formatString = "%s%s\n";

    /**
     * Stays 0 until setErrorDrawable is called. Because setBackgroundResource(0) removes the
     * background, showError would then clear the background instead of marking it.
     */
    private int errorDrawable;
    /**
     * Stays 0 until setErrorTextColor is called. As an ARGB color, 0 is fully transparent, so
     * showError would make the typed text invisible.
     */
    private int errorTextColor;
    private int editTextColor;
    private int backgroundResource;

    public DoubleEditTextItem(Context context) {
        super(context);
        this.context = context;
        wholeLayout = getView().findViewById(R.id.wholeLayout);
        firstTitleView = getView().findViewById(R.id.first_title_text);
        firstContentView = getView().findViewById(R.id.first_edit_text);
        secondTitleView = getView().findViewById(R.id.second_title_text);
        secondContentView = getView().findViewById(R.id.second_edit_text);
        divider = getView().findViewById(R.id.divider);
        // Read before any error styling, so clearError returns the text to the layout's starting
        // color. Only the first field is read, and clearError gives its color to both fields.
        editTextColor = firstContentView.getCurrentTextColor();
        backgroundResource = R.drawable.common_bg_corner;
    }

    /**
     * The second and fourth arguments become hints, not text, so both fields start empty.
     */
    public DoubleEditTextItem(Context context, String firstTitleText, String firstEditTextText, String secondTitleText, String secondEditTextText) {
        this(context);
        setFirstTitleText(firstTitleText);
        setFirstHint(firstEditTextText);
        setSecondTitleText(secondTitleText);
        setSecondHint(secondEditTextText);
    }

    protected void clearError() {
        // Both fields return to one shared color, even if they had different colors before.
        getFirstContentView().setTextColor(editTextColor);
        getSecondContentView().setTextColor(editTextColor);
        getView().setBackgroundResource(backgroundResource);
    }

    public View getDivider() {
        return divider;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    public String getFirstContentText() {
        return firstContentView.getText().toString();
    }

    public TextView getFirstContentView() {
        return firstContentView;
    }

    public String getFirstTitleText() {
        return firstTitleView.getText().toString();
    }

    public TextView getFirstTitleView() {
        return firstTitleView;
    }

    public String getFormatString() {
        return formatString;
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_double_edit_text;
    }

    public String getSecondContentText() {
        return secondContentView.getText().toString();
    }

    public TextView getSecondContentView() {
        return secondContentView;
    }

    public String getSecondTitleText() {
        return secondTitleView.getText().toString();
    }

    public TextView getSecondTitleView() {
        return secondTitleView;
    }

    public LinearLayout getWholeLayout() {
        return wholeLayout;
    }

    public void setBackgroundResource(@DrawableRes int backgroundResource) {
        // Stored so that clearError restores this background after an error.
        this.backgroundResource = backgroundResource;
        this.getView().setBackgroundResource(backgroundResource);
    }

    public void setDividerColor(@ColorInt int color) {
        divider.setBackgroundColor(color);
    }

    public DoubleEditTextItem setDividerHeight(int height) {
        // Sets the height in pixels on the existing params; it takes effect on the next layout
        // pass.
        divider.getLayoutParams().height = height;
        return this;
    }

    public DoubleEditTextItem setDividerMargin(int marginLeft, int marginRight) {
        // The cast requires the divider's parent to give it LinearLayout params, otherwise a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) divider.getLayoutParams();
        params.leftMargin = marginLeft;
        params.rightMargin = marginRight;
        return this;
    }

    public void setEditTextColor(@ColorInt int editTextColor) {
        // Stored so that clearError returns to this color instead of the one read at construction.
        this.editTextColor = editTextColor;
        firstContentView.setTextColor(editTextColor);
        secondContentView.setTextColor(editTextColor);
    }

    public void setErrorDrawable(@DrawableRes int errorDrawable) {
        // Only read by showError; setting it does not change the current background.
        this.errorDrawable = errorDrawable;
    }

    public void setErrorTextColor(int errorTextColor) {
        // Only read by showError; setting it does not recolor the fields at once.
        this.errorTextColor = errorTextColor;
    }

    public void setFirstContentInputType(int inputType) {
        firstContentView.setInputType(inputType);
    }

    public DoubleEditTextItem setFirstContentText(String text) {
        firstContentView.setText(text);
        return this;
    }

    public void setFirstContentText(@StringRes int resource) {
        firstContentView.setText(resource);
    }

    public void setFirstHint(@StringRes int resource) {
        firstContentView.setHint(resource);
    }

    public void setFirstHint(String hint) {
        firstContentView.setHint(hint);
    }

    public void setFirstTitleText(@StringRes int text) {
        firstTitleView.setText(text);
    }

    public void setFirstTitleText(String text) {
        firstTitleView.setText(text);
    }

    public void setFormatString(String formatString) {
        // Replaces the pattern that getFormatString returns.
        this.formatString = formatString;
    }

    public void setHintTextColor(@ColorInt int color) {
        firstContentView.setHintTextColor(color);
        secondContentView.setHintTextColor(color);
    }

    public DoubleEditTextItem setPadding(int padding) {
        // The padding goes on wholeLayout, inside any background on the item root.
        wholeLayout.setPadding(padding, padding, padding, padding);
        return this;
    }

    public DoubleEditTextItem setPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        wholeLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return this;
    }

    public void setSecondContentInputType(int inputType) {
        secondContentView.setInputType(inputType);
    }

    public void setSecondContentText(@StringRes int resource) {
        secondContentView.setText(resource);
    }

    public void setSecondContentText(String text) {
        secondContentView.setText(text);
    }

    public void setSecondHint(@StringRes int resource) {
        secondContentView.setHint(resource);
    }

    public void setSecondHint(String hint) {
        secondContentView.setHint(hint);
    }

    public void setSecondTitleText(@StringRes int resource) {
        secondTitleView.setText(resource);
    }

    public void setSecondTitleText(String text) {
        secondTitleView.setText(text);
    }

    public void setTitleTextColor(@ColorInt int color) {
        firstTitleView.setTextColor(color);
        secondTitleView.setTextColor(color);
    }

    protected void showError() {
        // Both fields are recolored together, whichever input holds the fault. The background
        // switches to errorDrawable, which removes it while the drawable is still 0.
        getFirstContentView().setTextColor(errorTextColor);
        getSecondContentView().setTextColor(errorTextColor);
        getView().setBackgroundResource(errorDrawable);
    }
}
