/*
 * A title bar whose back control is a text view, inflated from view_navbar_left_text. Its three
 * child views are found by position, not by id. Tapping the back text runs the hosting Activity's
 * back-press handling.
 */
package com.caldavel.unistyleapp.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;

public class NavBarLeftText extends RelativeLayout {

    public TextView backBtn;
    private TextView title;
    private FrameLayout rightContainer;

    public NavBarLeftText(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.view_navbar_left_text, this, true);
        // The casts depend on the inflated views being this layout's first three children, in the
        // order TextView, TextView, FrameLayout; any other order makes them throw.
        backBtn = (TextView) getChildAt(0);
        title = (TextView) getChildAt(1);
        rightContainer = (FrameLayout) getChildAt(2);

        // The listener is attached only when the context is an Activity.
        if (context instanceof Activity) {
            backBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).onBackPressed();
                }
            });
        }
    }

    public void setTitle(CharSequence title) {
        this.title.setText(title);
    }

    public void setTitle(int titleResId) {
        this.title.setText(titleResId);
    }

    public void setTitleColor(int color) {
        this.title.setTextColor(color);
    }

    public void setBackBtnText(String text) {
        this.backBtn.setText(text);
    }

    public void setBackBtnTextColor(int color) {
        this.backBtn.setTextColor(color);
    }

    public void addViewToRight(View view) {
        rightContainer.addView(view);
    }
}
