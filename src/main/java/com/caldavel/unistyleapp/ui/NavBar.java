/*
 * A title bar inflated from view_navbar, with a back button, a title, a container on the right for
 * extra views and an optional divider line. An XML boolean decides whether the divider is shown.
 * The back button closes the hosting Activity when the view's context is one.
 */
package com.caldavel.unistyleapp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;

public class NavBar extends RelativeLayout {

    /**
     * Read once in the constructor; later changes to it would not affect the divider's visibility.
     */
    private boolean isShowUnderLine;

    private TextView title;
    public ImageButton backBtn;
    private FrameLayout rightContainer;
    private View underLineView;

    public NavBar(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Passing this as the parent with attachToRoot true adds the layout's views straight into
        // this bar, so findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_navbar, this, true);

        // Extract attributes from xml layout.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.NavBar, 0, 0);
        try {
            // Index 0 of the NavBar styleable; the divider shows unless the attribute is
            // explicitly false.
            isShowUnderLine = attributes.getBoolean(0, true);
        } finally {
            attributes.recycle();
        }

        backBtn = findViewById(R.id.img_nav_back);
        title = findViewById(R.id.txt_nav_title);
        rightContainer = findViewById(R.id.right_container);
        underLineView = findViewById(R.id.nav_divider);

        if (!isShowUnderLine) {
            underLineView.setVisibility(GONE);
        }

        // With a non-Activity context, for example a wrapped one, no click listener is set and the
        // back button does nothing by default.
        if (context instanceof Activity) {
            backBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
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

    public void setBackBtnVisible(boolean visible) {
        // GONE also frees the button's space, so the title can shift.
        backBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    public void addViewToRight(View view) {
        rightContainer.addView(view);
    }

    public void removeViewToRight(View view) {
        rightContainer.removeView(view);
    }
}
