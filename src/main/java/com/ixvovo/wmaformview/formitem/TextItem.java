/*
 * A form row showing a title, a content text, a notification icon and a trailing icon, with
 * chainable setters for each of them. The constructor looks up all five child views in getView().
 * getErrorMsg checks the content text for emptiness, then against the regex, and returns the
 * matching message or "". Unlike SimplePickerItem, it never changes any background. A click
 * anywhere on the row goes to the OnTextItemClickListener, which receives no arguments.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovo.wmaformview.R;

import java.util.regex.Pattern;

public class TextItem extends FormItemView {
    private Context context;
    private LinearLayout wholeLayout;
    private TextView titleView;
    private ImageView notification;
    private TextView contentView;
    private ImageView nextIcon;

    private String emptyErrorMessage;
    private String regexErrorMessage;

    public TextItem(Context context) {
        super(context);
        this.context = context;
        wholeLayout = getView().findViewById(R.id.wholeLayout);
        titleView = getView().findViewById(R.id.title_text);
        notification = getView().findViewById(R.id.notification);
        contentView = getView().findViewById(R.id.content_text);
        nextIcon = getView().findViewById(R.id.next);
    }

    public TextView getContentView() {
        return contentView;
    }

    public String getContentViewText() {
        return contentView.getText().toString();
    }

    @Override
    public String getErrorMsg() {
        // Both messages are null until their setters are called. An empty content returns
        // emptyErrorMessage without running the regex.
        if (TextUtils.isEmpty(getContentViewText())) {
            return emptyErrorMessage;
        } else if (validateRegexPattern()) {
            return "";
        } else {
            return regexErrorMessage;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_text;
    }

    public ImageView getNotification() {
        return notification;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public String getTitleViewText() {
        return titleView.getText().toString();
    }

    public LinearLayout getWholeLayout() {
        return wholeLayout;
    }

    public TextItem setBackground(int backgroundDrawable) {
        // Sets the drawable on wholeLayout rather than on getView().
        getWholeLayout().setBackgroundResource(backgroundDrawable);
        return this;
    }

    public TextItem setContentViewColor(int color) {
        contentView.setTextColor(color);
        return this;
    }

    public TextItem setContentViewHint(int stringRes) {
        contentView.setHint(stringRes);
        return this;
    }

    public TextItem setContentViewHint(String string) {
        contentView.setHint(string);
        return this;
    }

    public TextItem setContentViewHintTextColor(int color) {
        contentView.setHintTextColor(color);
        return this;
    }

    public TextItem setContentViewText(int stringRes) {
        contentView.setText(stringRes);
        return this;
    }

    public TextItem setContentViewText(String content) {
        contentView.setText(content);
        return this;
    }

    public TextItem setEmptyErrorMessage(String errorMessage) {
        emptyErrorMessage = errorMessage;
        return this;
    }

    public TextItem setNextIcon(int resId) {
        nextIcon.setImageResource(resId);
        return this;
    }

    public TextItem setNextPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        nextIcon.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return this;
    }

    public TextItem setNextVisibility(boolean isShow) {
        nextIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public TextItem setNotificationIcon(int resId) {
        notification.setImageResource(resId);
        return this;
    }

    public TextItem setNotificationVisibility(boolean isShow) {
        notification.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public TextItem setPadding(int padding) {
        wholeLayout.setPadding(padding, padding, padding, padding);
        return this;
    }

    public TextItem setPadding(int left, int top, int right, int bottom) {
        wholeLayout.setPadding(left, top, right, bottom);
        return this;
    }

    public TextItem setRegexErrorMessage(String errorMessage) {
        regexErrorMessage = errorMessage;
        return this;
    }

    public TextItem setTextItemOnclick(OnTextItemClickListener onTextItemClickListener) {
        // Each call replaces the previous listener on the row. The listener is given no reference
        // to this item.
        wholeLayout.setOnClickListener(v -> {
            onTextItemClickListener.onClick();
        });
        return this;
    }

    public TextItem setTitleIcon(int resId) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        // Uses a fixed padding resource between the icon and the title text. Use resId 0 to remove
        // the icon.
        titleView.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.common_padding_8));
        return this;
    }

    public TextItem setContentViewTextSize(int dimenRes) {
        // The argument is a dimension resource id, converted to pixels and applied with
        // COMPLEX_UNIT_PX.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(dimenRes));
        return this;
    }

    public TextItem setTitleViewColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public TextItem setTitleViewText(int stringRes) {
        titleView.setText(stringRes);
        return this;
    }

    public TextItem setTitleViewText(String title) {
        titleView.setText(title);
        return this;
    }

    public TextItem setTitleViewTextSize(int textDimenRes) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(textDimenRes));
        return this;
    }

    @Override
    public boolean validateRegexPattern() {
        // No pattern means the content passes. Otherwise the whole content must match. Example:
        // pattern "\d{11}" with content "1234" fails, so getErrorMsg returns regexErrorMessage.
        if (!TextUtils.isEmpty(getRegexPattern())) {
            return Pattern.matches(getRegexPattern(), getContentViewText());
        }
        return true;
    }

    /**
     * Callback for a click on the row, set through setTextItemOnclick.
     */
    public interface OnTextItemClickListener {
        void onClick();
    }
}
