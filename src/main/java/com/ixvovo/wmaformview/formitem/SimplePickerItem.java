/*
 * A form row that shows a title and a picked value, and on request opens either a date picker or a
 * one- or two-column option list. The constructors look up the child views in getView(), load
 * default picker text sizes and set the default calendar and validation type. The setters return
 * the item, so calls can be chained. showListPicker builds an options picker from the stored
 * sizes, colors and title, preselects any valid indices and shows it. getErrorMsg checks the
 * displayed text, then asks validateRegexPattern, and it switches the background between the error
 * and normal resources as it goes.
 */
package com.ixvovo.wmaformview.formitem;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixvovo.wmacommonkit.common.MyOptionsPickerBuilder;
import com.ixvovo.wmacommonkit.common.WMADateUtils;
import com.ixvovo.wmaformview.R;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

public class SimplePickerItem extends FormItemView {
    /**
     * Selects what validateRegexPattern matches the regex against: ORIGINAL_DATA uses
     * getOriginalData(), and CONTENT uses the text shown in contentView.
     */
    public static final int VALIDATE_TYPE_ORIGINAL_DATA = 0;
    public static final int VALIDATE_TYPE_CONTENT = 1;

    private Context context;
    private LinearLayout wholeLayout;
    private TextView titleView;
    private TextView contentView;
    private ImageView rightIcon;

    /**
     * These stay null until setMinDateCalendar or setMaxDateCalendar is called, and showDatePicker
     * passes them on as they are.
     */
    private Calendar minDateCalendar;
    private Calendar maxDateCalendar;
    private Calendar defaultCalendar;

    /**
     * A value kept apart from the displayed text. getOriginalData turns null into "", so regex
     * checks never see null.
     */
    private String originalData;

    private String emptyErrorMessage;
    private String regexErrorMessage;

    /**
     * These sizes hold pixel values taken from dimension resources, not resource ids. The colors
     * are boxed so that null can mean "not set", and showListPicker then leaves the builder's own
     * color.
     */
    private int pickerTitleTextSize;
    private int pickerButtonTextSize;
    private int pickerContentTextSize;
    private Integer pickerTitleTextColor;
    private Integer pickerCancelTextColor;
    private Integer pickerSubmitTextColor;

    private String titleText;

    /**
     * Both hold drawable resource ids. Zero means unset, so showError and clearError leave the
     * background alone.
     */
    private int errorBackground;
    private int background;

    @ValidateTypeDef
    private int validateType;

    @IntDef({VALIDATE_TYPE_ORIGINAL_DATA, VALIDATE_TYPE_CONTENT})
    public @interface ValidateTypeDef {
    }

    public interface SimplePickerClickListener {
        void onClick(SimplePickerItem simplePickerItem);
    }

    public SimplePickerItem(Context context) {
        super(context);
        this.context = context;
        // initViews is called after super(...) returns, because it reads from getView().
        initViews();
    }

    public SimplePickerItem(Context context, String regexPattern) {
        super(context, regexPattern);
        this.context = context;
        initViews();
    }

    private void initViews() {
        wholeLayout = getView().findViewById(R.id.whole_layout);
        titleView = getView().findViewById(R.id.title_text);
        contentView = getView().findViewById(R.id.picker_content);
        rightIcon = getView().findViewById(R.id.picker_next);
        pickerTitleTextSize = context.getResources().getDimensionPixelSize(R.dimen.common_normal_text);
        pickerButtonTextSize = context.getResources().getDimensionPixelSize(R.dimen.common_extralsmall_text);
        pickerContentTextSize = context.getResources().getDimensionPixelSize(R.dimen.common_small_text);
        // Starts at the current time and is never null, so setDefaultCalendar can copy into it in
        // place.
        defaultCalendar = Calendar.getInstance();
        validateType = VALIDATE_TYPE_ORIGINAL_DATA;
    }

    /**
     * This restores the normal background only if setBackground was called earlier. Otherwise any
     * error background set by showError stays in place.
     */
    public void clearError(){
        if (background != 0){
            getView().setBackgroundResource(background);
        }
    }

    @Override
    public String getErrorMsg() {
        // The empty check always uses the displayed text, even when validateType is ORIGINAL_DATA.
        // The returned message is null if its setter was never called. Example: with text "" this
        // shows the error and returns emptyErrorMessage, and with "abc" and a passing regex it
        // clears the error and returns "".
        if (TextUtils.isEmpty(getInputString())) {
            showError();
            return emptyErrorMessage;
        } else if (validateRegexPattern()) {
            clearError();
            return "";
        } else {
            showError();
            return regexErrorMessage;
        }
    }

    public String getInputString() {
        return contentView.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_simple_picker;
    }

    public String getOriginalData() {
        return originalData == null ? "" : originalData;
    }

    public String getTitleText() {
        // Reads the view's current text rather than the titleText field, so a title set straight
        // on the view is also returned.
        return !TextUtils.isEmpty(titleView.getText().toString()) ? titleView.getText().toString() : "";
    }

    public LinearLayout getWholeLayout() {
        return wholeLayout;
    }

    public SimplePickerItem setBackground(int background) {
        this.background = background;
        // The id is kept so that clearError can put this background back after an error.
        getView().setBackgroundResource(background);
        return this;
    }

    public SimplePickerItem setContentString(String string) {
        contentView.setText(string);
        return this;
    }

    public SimplePickerItem setContentTextColor(int textColor) {
        contentView.setTextColor(textColor);
        return this;
    }

    public SimplePickerItem setContentTextSize(int textDimenRes) {
        // The argument is a dimension resource id. getDimension already yields pixels, so the unit
        // is COMPLEX_UNIT_PX to avoid scaling the size a second time.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(textDimenRes));
        return this;
    }

    public SimplePickerItem setDefaultCalendar(@NonNull Calendar calendar) {
        // Copies only the time into the existing instance, so later changes to the caller's
        // calendar do not affect this item.
        defaultCalendar.setTime(calendar.getTime());
        return this;
    }

    public SimplePickerItem setEmptyErrorMessage(String message) {
        emptyErrorMessage = message;
        return this;
    }

    public SimplePickerItem setErrorBackground(int errorBackground) {
        this.errorBackground = errorBackground;
        return this;
    }

    public SimplePickerItem setHint(int hintRes) {
        contentView.setHint(hintRes);
        return this;
    }

    public SimplePickerItem setHint(String hint) {
        contentView.setHint(hint);
        return this;
    }

    public SimplePickerItem setHintTextColor(int hintTextColor) {
        contentView.setHintTextColor(hintTextColor);
        return this;
    }

    public SimplePickerItem setMaxDateCalendar(@NonNull Calendar maxDateCalendar) {
        // Created only when first set, so the bound stays null until a caller provides one. The
        // time is copied in, not the caller's object kept.
        if (this.maxDateCalendar == null) {
            this.maxDateCalendar = Calendar.getInstance();
        }
        this.maxDateCalendar.setTime(maxDateCalendar.getTime());
        return this;
    }

    public SimplePickerItem setMinDateCalendar(@NonNull Calendar minDateCalendar) {
        if (this.minDateCalendar == null) {
            this.minDateCalendar = Calendar.getInstance();
        }
        this.minDateCalendar.setTime(minDateCalendar.getTime());
        return this;
    }

    public SimplePickerItem setOriginalData(String originalData) {
        this.originalData = originalData;
        return this;
    }

    public SimplePickerItem setPadding(int padding) {
        wholeLayout.setPadding(padding, padding, padding, padding);
        return this;
    }

    public SimplePickerItem setPadding(int left, int top, int right, int bottom) {
        wholeLayout.setPadding(left, top, right, bottom);
        return this;
    }

    public SimplePickerItem setPickerButtonTextSize(int pickerButtonTextSize) {
        // The argument is a dimension resource id. Passing 0 keeps the current pixel size.
        if (pickerButtonTextSize != 0) {
            this.pickerButtonTextSize = context.getResources().getDimensionPixelSize(pickerButtonTextSize);
        }
        return this;
    }

    public SimplePickerItem setPickerCancelTextColor(int pickerCancelTextColor) {
        this.pickerCancelTextColor = pickerCancelTextColor;
        return this;
    }

    public SimplePickerItem setPickerContentTextSize(int pickerContentTextSize) {
        if (pickerContentTextSize != 0) {
            this.pickerContentTextSize = context.getResources().getDimensionPixelSize(pickerContentTextSize);
        }
        return this;
    }

    public SimplePickerItem setPickerSubmitTextColor(int pickerSubmitTextColor) {
        this.pickerSubmitTextColor = pickerSubmitTextColor;
        return this;
    }

    public SimplePickerItem setPickerTitleTextColor(int pickerTitleTextColor) {
        this.pickerTitleTextColor = pickerTitleTextColor;
        return this;
    }

    public SimplePickerItem setPickerTitleTextSize(int pickerTitleTextSize) {
        if (pickerTitleTextSize != 0) {
            this.pickerTitleTextSize = context.getResources().getDimensionPixelSize(pickerTitleTextSize);
        }
        return this;
    }

    public SimplePickerItem setRegexErrorMessage(String message) {
        regexErrorMessage = message;
        return this;
    }

    public SimplePickerItem setRightIcon(int resId) {
        rightIcon.setImageDrawable(context.getResources().getDrawable(resId));
        return this;
    }

    public SimplePickerItem setRightIcon(int resId, boolean isVisible) {
        rightIcon.setImageDrawable(context.getResources().getDrawable(resId));
        // Sets the drawable first and then shows it or hides it with GONE, so a hidden icon takes
        // no space.
        setRightIconVisibility(isVisible);
        return this;
    }

    public SimplePickerItem setRightIconVisibility(boolean isVisible) {
        rightIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    public SimplePickerItem setSimplePickerClickListener(@NonNull SimplePickerClickListener simplePickerClickListener) {
        // Each call replaces the previous click listener on the whole row. The item passes itself,
        // so one listener can serve several items.
        wholeLayout.setOnClickListener(v -> {
            simplePickerClickListener.onClick(this);
        });
        return this;
    }

    public SimplePickerItem setTitleLeftIcon(int resId, int padding) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        titleView.setCompoundDrawablePadding(padding);
        return this;
    }

    public SimplePickerItem setTitleText(int stringRes) {
        // The resolved string is stored because showListPicker uses titleText as the picker title
        // when its own title argument is empty.
        titleText = context.getString(stringRes);
        titleView.setText(stringRes);
        return this;
    }

    public SimplePickerItem setTitleText(String string) {
        titleText = string;
        titleView.setText(string);
        return this;
    }

    public SimplePickerItem setTitleTextColor(int textColor) {
        titleView.setTextColor(textColor);
        return this;
    }

    public SimplePickerItem setTitleTextSize(int textDimenRes) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(textDimenRes));
        return this;
    }

    public SimplePickerItem setValidateType(@ValidateTypeDef int validateType) {
        this.validateType = validateType;
        return this;
    }

    public void showDatePicker(boolean hasSpinner, DatePickerDialog.OnDateSetListener listener) {
        // minDateCalendar and maxDateCalendar may still be null here if their setters were never
        // called.
        WMADateUtils.showSpinnerModeDatePicker(context, defaultCalendar, minDateCalendar, maxDateCalendar, hasSpinner, listener);
    }

    public void showError() {
        if (errorBackground != 0) {
            getView().setBackgroundResource(errorBackground);
        }
    }

    /**
     * choosed_1 and choosed_2 are preselection indices, where -1 means none. link_list gives, for
     * each entry of list, the options of the second column.
     */
    public SimplePickerItem showListPicker(String title, String submit, String cancel, List<String> list, List<List<String>> link_list, int choosed_1, int choosed_2, OnOptionsSelectListener onOptionsSelectListener) {
        // The builder is configured and built before the list is checked, so an empty list still
        // builds a picker but never shows it.
        MyOptionsPickerBuilder myOptionsPickerBuilder = new MyOptionsPickerBuilder(context, onOptionsSelectListener)
                .setTitleText(TextUtils.isEmpty(title) ? titleText : title)
                .setSubmitText(submit)
                .setCancelText(cancel)
                .setTitleSize(pickerTitleTextSize)
                .setSubCalSize(pickerButtonTextSize)
                .setContentTextSize(pickerContentTextSize)
                .setLineSpacingMultiplier(1.7f);

        if (pickerTitleTextColor != null) {
            myOptionsPickerBuilder.setTitleColor(pickerTitleTextColor);
        }

        if (pickerCancelTextColor != null) {
            myOptionsPickerBuilder.setCancelColor(pickerCancelTextColor);
        }

        if (pickerSubmitTextColor != null) {
            myOptionsPickerBuilder.setSubmitColor(pickerSubmitTextColor);
        }

        OptionsPickerView optionsPickerView = myOptionsPickerBuilder.build();
        // A null or empty list returns early and nothing is displayed.
        if (list == null || list.isEmpty()) {
            return this;
        } else if (link_list == null || link_list.isEmpty()) {
            // Single-column mode. Example: a list of 3 entries with choosed_1 = 5 fails the size
            // check, so no entry is preselected.
            optionsPickerView.setPicker(list);
            if (choosed_1 != -1 && choosed_1 < list.size()) {
                optionsPickerView.setSelectOptions(choosed_1);
            }
        } else {
            // Two-column mode. setPicker receives both lists, and each sublist belongs to the list
            // entry at the same index.
            optionsPickerView.setPicker(list, link_list);
            if (choosed_1 != -1 && choosed_1 < list.size()) {
                // choosed_2 is bounded by the size of the sublist chosen by choosed_1. When it is
                // out of range, only the first column is preselected.
                if (choosed_2 != -1 && choosed_1 < link_list.size() && choosed_2 < link_list.get(choosed_1).size()) {
                    optionsPickerView.setSelectOptions(choosed_1, choosed_2);
                } else {
                    optionsPickerView.setSelectOptions(choosed_1);
                }
            }
        }

        // Reached only when the list was non-empty.
        optionsPickerView.show();
        return this;
    }

    public SimplePickerItem showListPicker(String title, String submit, String cancel, List<String> list, List<List<String>> link_list, OnOptionsSelectListener onOptionsSelectListener) {
        // Passes -1 for both indices, so nothing is preselected.
        showListPicker(title, submit, cancel, list, link_list, -1, -1, onOptionsSelectListener);
        return this;
    }

    @Override
    public boolean validateRegexPattern() {
        // With no pattern set, every value passes. Pattern.matches compiles the pattern on each
        // call and needs the whole input to match. Example: pattern "\d+" passes "42" but fails
        // "42a".
        if (!TextUtils.isEmpty(getRegexPattern())) {
            return Pattern.matches(validateType == VALIDATE_TYPE_CONTENT ? getRegexPattern() : getRegexPattern(), validateType == VALIDATE_TYPE_CONTENT ? getInputString() : getOriginalData());
        }
        return true;
    }
}
