/*
 * A ViewPager for onboarding screens. Its height follows its tallest visible page, it can draw a
 * row of page-indicator bars along its bottom edge, and it hands vertical drags to its parent.
 * Indicator colours and the bar height come from app resources in init. Indicators are off until
 * enableSelectionIndicator(true) is called, and they are drawn in dispatchDraw after the pages so
 * they sit on top.
 */
package com.caldavel.unistyleapp.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldavel.unistyleapp.R;

public class OnboardingViewPager extends ViewPager {
    private boolean mIsSelectionIndicatorEnabled = false;
    private Paint mPaint;
    private int mIndicatorSelectColor = 0;
    private int mIndicatorUnSelectColor;
    private int mIndicatorYOffset = 0;

    /**
     * Keeps one page on each side of the current one attached.
     */
    private static final int sOffScreenPageLimit = 1;

    public OnboardingViewPager(final Context context) {
        super(context);

        init();
    }

    public OnboardingViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOffscreenPageLimit(sOffScreenPageLimit);

        final Resources res = getContext().getResources();
        mIndicatorSelectColor = res.getColor(R.color.brand_color);
        mIndicatorUnSelectColor = res.getColor(R.color.brand_color_text);
        // Used as the height of the indicator bars, measured up from the bottom edge.
        mIndicatorYOffset = res.getDimensionPixelOffset(R.dimen.common_padding);

        mPaint = new Paint();
    }

    /**
     * Lets the parent intercept the gesture when the movement is more vertical than horizontal;
     * otherwise keeps the touch events for paging.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            // A new gesture resets the tracking state, and the last position becomes the point
            // later moves are measured from.
            case MotionEvent.ACTION_DOWN: {
                mYDistance = 0.0f;
                mXDistance = 0.0f;

                mLastX = ev.getX();
                mLastY = ev.getY();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float curX = ev.getX();
                final float curY = ev.getY();

                // The distances are from the previous move event, not from the down point, so each
                // move is judged on its own step.
                mXDistance = Math.abs(curX - mLastX);
                mYDistance = Math.abs(curY - mLastY);

                mLastX = curX;
                mLastY = curY;

                // A mostly vertical step, e.g. dx 3 and dy 10, lets the parent intercept again and
                // returns false so the pager does not page.
                if (mXDistance < mYDistance) {
                    requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            }
        }

        // Down events, horizontal moves and every other action keep the parent from intercepting,
        // and the pager handles them.
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }

    private float mLastX;
    private float mLastY;
    private float mYDistance;
    private float mXDistance;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        View tallestChild = null;
        final int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            final View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                // Each visible child is measured with the pager's own specs, so an unbounded
                // height spec lets a page report its natural height.
                child.measure(widthMeasureSpec, heightMeasureSpec);
                if (tallestChild == null || child.getMeasuredHeight() > tallestChild.getMeasuredHeight()) {
                    tallestChild = child;
                }
            }
        }
        if (tallestChild != null) {
            // The width set by super is kept; only the height is replaced.
            setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, tallestChild));
        }
    }

    private int measureHeight(int measureSpec, View view) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = 0;

        //Set the height from the base view if available
        if (view != null) {
            result = view.getMeasuredHeight();
        }
        // EXACTLY takes the spec size, AT_MOST clamps the child's height (e.g. a 620 pixel child
        // with a 500 limit gives 500), and UNSPECIFIED uses the child's height as is.
        if (mode != MeasureSpec.EXACTLY) {
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        } else {
            result = size;
        }
        return result;
    }

    private void drawIndicators(Canvas canvas) {
        int count = 0;
        int selectedPos = 0;

        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            count = adapter.getCount();
            selectedPos = this.getCurrentItem();
        }

        // With zero or one page no indicators are drawn.
        if (count > 1) {
            // Integer division, e.g. a width of 300 over 3 pages gives 100-pixel bars, and any
            // remainder stays undrawn at the right.
            final int itemWidth = getWidth() / adapter.getCount();

            final int top = mIndicatorYOffset;
            // Starting at getScrollX keeps the bars fixed on screen while the pager's content
            // scrolls.
            final int startLeft = getScrollX();
            final int bottom = getHeight();
            int left = startLeft;
            int right = startLeft + itemWidth;

            for (int i = 0; i < count; i++, left += itemWidth, right += itemWidth) {
                // selected color
                if (i == selectedPos) {
                    mPaint.setColor(mIndicatorSelectColor);
                    // un-selected color
                } else {
                    mPaint.setColor(mIndicatorUnSelectColor);
                }
                // Each bar spans from bottom minus the offset down to the bottom edge.
                canvas.drawRect(left, bottom - top, right, bottom, mPaint);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mIsSelectionIndicatorEnabled) {
            drawIndicators(canvas);
        }
    }

    public void enableSelectionIndicator(boolean enabled) {
        mIsSelectionIndicatorEnabled = enabled;
        invalidate();
    }

    public void setMaskBottomOffset(int offset) {
        invalidate();
    }

    public void setIndicatorColor(int color) {
        // Only the selected bar's colour changes; unselected bars keep the resource colour.
        mIndicatorSelectColor = color;
        invalidate();
    }

}
