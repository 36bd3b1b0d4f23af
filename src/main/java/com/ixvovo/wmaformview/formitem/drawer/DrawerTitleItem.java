/*
 * A header row for the drawer, holding a title between a left and a right text button. The private
 * constructor only looks up the views, and the public one chains to it and sets the three texts.
 * Setters change text, colour, size and click listeners. The listener setters return this so they
 * can be chained.
 */
package com.ixvovo.wmaformview.formitem.drawer;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;

import com.ixvovo.wmaformview.R;
import com.ixvovo.wmaformview.formitem.FormItemView;

//此item是作為DrawerLayout中的title
public class DrawerTitleItem extends FormItemView {

    private TextView titleView;
    private TextView leftButton;        //左方按鈕
    private TextView rightButton;       //右方按鈕

    private Context context;
    private RelativeLayout wholeLayout;

    /**
     * Shared view lookup. It is private, so each instance is created through the public
     * constructor with its texts.
     */
    private DrawerTitleItem(Context context) {
        super(context);
        this.context = context;
        wholeLayout = getView().findViewById(R.id.whole_layout);
        titleView = getView().findViewById(R.id.tv_title);
        leftButton = getView().findViewById(R.id.btn_left);
        rightButton = getView().findViewById(R.id.btn_right);
    }

    public DrawerTitleItem(Context context, String title, String negativeTxt, String positiveTxt) {
        this(context);
        titleView.setText(title);
        leftButton.setText(negativeTxt);
        rightButton.setText(positiveTxt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_drawer_title;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    public void setBackgroundColor(@ColorInt int color) {
        wholeLayout.setBackgroundColor(color);
    }

    //設置Negative Button點擊事件
    public DrawerTitleItem setBtnLeftClickListener(View.OnClickListener listener) {
        // Replaces any listener set before.
        leftButton.setOnClickListener(listener);
        return this;
    }

    public void setBtnLeftText(String title) {
        leftButton.setText(title);
    }

    public void setBtnLeftTextColor(@ColorInt int color) {
        leftButton.setTextColor(color);
    }

    public void setBtnLeftTextSize(@DimenRes int resId) {
        // getDimension returns a pixel value already scaled for the device, so it is applied with
        // COMPLEX_UNIT_PX to avoid scaling it twice.
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(resId));
    }

    public DrawerTitleItem setBtnRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        return this;
    }

    //設置Positive Button標題
    public void setBtnRightText(String title) {
        rightButton.setText(title);
    }

    public void setBtnRightTextColor(@ColorInt int color) {
        rightButton.setTextColor(color);
    }

    public void setBtnRightTextSize(@DimenRes int resId) {
        // Same pixel conversion as the left button.
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(resId));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleTextColor(@ColorInt int color) {
        titleView.setTextColor(color);
    }

    public void setTitleTextSize(@DimenRes int resId) {
        // Same pixel conversion as the buttons.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(resId));
    }

}
