/*
 * A form item that shows an icon and a title inside one clickable layout, which the FormItemView
 * base inflates from its own layout id. Each setter styles one inner view and returns this, so
 * calls can be chained. getErrorMsg always returns null, so this item never fails a form check.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.ixvovo.wmaformview.R;

public class BottomNavigationItem extends FormItemView {

    private ImageView iconView;
    private TextView titleView;
    private LinearLayout wholeLayout;
    private Context context;

    public BottomNavigationItem(Context context) {
        super(context);
        this.context = context;
        wholeLayout = getView().findViewById(R.id.whole_layout);
        iconView = getView().findViewById(R.id.icon);
        titleView = getView().findViewById(R.id.title);
        // Zero width with weight 1 lets items in a horizontal LinearLayout split its width evenly;
        // for example, four items in a 1080px row get 270px each.
        wholeLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_bottom_navigation;
    }

    public BottomNavigationItem setBackgroundColor(@ColorInt int color) {
        wholeLayout.setBackgroundColor(color);
        return this;
    }

    public BottomNavigationItem setIconImage(@DrawableRes int resource) {
        iconView.setImageResource(resource);
        return this;
    }

    public BottomNavigationItem setIconImage(Drawable drawable) {
        iconView.setImageDrawable(drawable);
        return this;
    }

    public BottomNavigationItem setIconMarginWithContent(int marginDP) {
        // Changes the title's existing params in place, so the title must sit inside a
        // LinearLayout. The new margin appears when the title is next laid out.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        params.topMargin = marginDP;
        return this;
    }

    public BottomNavigationItem setItemClickListener(View.OnClickListener listener) {
        // The listener goes on the whole item, so a tap anywhere in it counts, not only a tap on
        // the icon.
        wholeLayout.setOnClickListener(listener);
        return this;
    }

    public BottomNavigationItem setItemPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        wholeLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return this;
    }

    public BottomNavigationItem setTitleText(@StringRes int resource) {
        // The resource version always makes the title visible. The String version ignores null or
        // empty text and keeps the earlier text and visibility.
        titleView.setText(resource);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public BottomNavigationItem setTitleText(String title) {
        if (TextUtils.isEmpty(title) == false) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public BottomNavigationItem setTitleTextColor(@ColorInt int color) {
        titleView.setTextColor(color);
        return this;
    }

    public BottomNavigationItem setTitleTextSize(@DimenRes int resource) {
        // getDimension already returns pixels, and the PX unit stops them being scaled again. For
        // example, a 14sp dimen at scale 2 gives 28px, which the default sp unit would turn into
        // 56px.
        float size = context.getResources().getDimension(resource);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

}
