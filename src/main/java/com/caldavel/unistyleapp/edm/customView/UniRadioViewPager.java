package com.caldavel.unistyleapp.edm.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose page follows the radio-button tabs above it: it changes only through
 * setCurrentItem, and a swipe does not turn the page (the tabs would not follow it).
 */
public class UniRadioViewPager extends ViewPager {

    public UniRadioViewPager(Context context) {
        super(context);
    }

    public UniRadioViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
