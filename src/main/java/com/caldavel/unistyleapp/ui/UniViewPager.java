/*
 * Extends ViewPager with three behaviours: it keeps one page loaded on each side of the current
 * one, hands mostly vertical drags to the parent, and sizes its height to the tallest loaded page.
 * When enabled, dispatchDraw paints a mask strip along the bottom and a centred row of page dots
 * over the pages. Their positions come from resources read in init and from the offsets given to
 * the setters.
 */
package com.caldavel.unistyleapp.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldavel.unistyleapp.R;

public class UniViewPager extends ViewPager {

   /**
    * Passed to setOffscreenPageLimit, so the current page and one neighbour on each side stay
    * attached as children.
    */
   private static final int sOffScreenPageLimit = 1;

   private boolean mIsSelectionIndicatorEnabled = false;
   private Drawable mMask;
   private Drawable mIndicator;
   private int mMaskHeight;
   private int mMaskBottomOffset = 0;
   private int mIndicatorSelectColor = 0;
   private int mIndicatorUnSelectColor;
   private int mSpacesBetweenIndicator;
   /**
    * Distance in pixels from the mask's bottom edge up to the bottom of the dots.
    */
   private int mIndicatorYOffset = 0;

   /*
    * Touch tracking used to hand mostly vertical drags back to the parent
    */
   private float mLastX;
   private float mLastY;
   private float mXDistance;
   private float mYDistance;

   public UniViewPager(Context context) {
      super(context);
      init();
   }

   public UniViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
      init();
   }

   private void init() {
      setOffscreenPageLimit(sOffScreenPageLimit);

      Resources res = getContext().getResources();
      mMask = res.getDrawable(R.drawable.pager_indicator_mask);
      mIndicator = res.getDrawable(R.drawable.pager_indicator);
      mMaskHeight = res.getDimensionPixelOffset(R.dimen.image_pager_mask_height);
      mSpacesBetweenIndicator = res.getDimensionPixelOffset(R.dimen.image_pager_indicator_spaces);
      mIndicatorUnSelectColor = res.getColor(R.color.pager_indicator_unselect_color);
      mIndicatorYOffset = res.getDimensionPixelOffset(R.dimen.image_pager_mask_height);

   }

   /**
    * Distances are measured between consecutive events, not from the down point. A move of dx 3
    * and dy 10 returns false and lets the parent intercept, so a vertical scroll container can
    * take the gesture. Any other event asks the parent not to intercept and is handled as a normal
    * page drag.
    */
   @Override
   public boolean onTouchEvent(MotionEvent ev) {
      switch (ev.getAction()) {
         case MotionEvent.ACTION_DOWN:
            mXDistance = mYDistance = 0f;
            mLastX = ev.getX();
            mLastY = ev.getY();
            break;
         case MotionEvent.ACTION_MOVE:
            final float curX = ev.getX();
            final float curY = ev.getY();
            mXDistance = Math.abs(curX - mLastX);
            mYDistance = Math.abs(curY - mLastY);
            mLastX = curX;
            mLastY = curY;
            if (mXDistance < mYDistance) {
               requestDisallowInterceptTouchEvent(false);
               return false;
            }
            break;
      }
      requestDisallowInterceptTouchEvent(true);
      return super.onTouchEvent(ev);
   }


   /**
    * Only children that are not GONE are measured, and only loaded pages are children, so the
    * height follows the tallest of the current and neighbouring pages. With no such child, the
    * default ViewPager measurement stays.
    */
   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);

      int height = 0;
      int count = getChildCount();

      View tallestChild = null;
      for (int i = 0; i < count; i++) {
         View child = getChildAt(i);
         if (child != null && child.getVisibility() != View.GONE) {
            child.measure(widthMeasureSpec, heightMeasureSpec);
            if (tallestChild == null || child.getMeasuredHeight() > tallestChild.getMeasuredHeight()) {
               tallestChild = child;
            }
         }
      }

      if (tallestChild != null) {
         height = measureHeight(heightMeasureSpec, tallestChild);
         setMeasuredDimension(getMeasuredWidth(), height);
      }
   }

   /**
    * EXACTLY keeps the given size, AT_MOST caps the child height, and UNSPECIFIED uses the child
    * height as is. For example, AT_MOST 600 gives 450 for a 450 child and 600 for an 800 child.
    */
   private int measureHeight(int measureSpec, View view) {
      int result = 0;
      int specMode = MeasureSpec.getMode(measureSpec);
      int specSize = MeasureSpec.getSize(measureSpec);

      if (specMode == MeasureSpec.EXACTLY) {
         result = specSize;
      } else {
         result = view == null ? 0 : view.getMeasuredHeight();
         if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
         }
      }
      return result;
   }

   private void drawableMask(Canvas canvas) {
      int bottom = getHeight()  - mMaskBottomOffset;
      // The canvas is in scrolled coordinates, so adding getScrollX keeps the mask fixed over the
      // visible page while the pages scroll.
      int left = getScrollX();
      int right = left + getWidth();
      int top = bottom - mMaskHeight;
      mMask.setBounds(left, top, right, bottom);
      mMask.draw(canvas);
   }

   private void drawIndicators(Canvas canvas) {
      PagerAdapter adapter = getAdapter();
      int count = 0;
      int curItem = 0;
      if (adapter != null) {
         count = adapter.getCount();
         curItem = getCurrentItem();
      }

      // Dots are drawn only for two or more pages, each one a square iw wide and iw tall. With iw
      // 20, three pages and spacing 10, the row is 20 * 3 + 10 * 2 = 80 wide and starts (width -
      // 80) / 2 from the visible left edge.
      if (count > 1) {
         int iw = mIndicator.getIntrinsicWidth();
         int indicatorWidth = iw * count + mSpacesBetweenIndicator * (count - 1);
         int startX = getScrollX() + (getWidth() - indicatorWidth) / 2;
         int y = getHeight() - mMaskBottomOffset - mIndicatorYOffset;

         for (int i = 0; i < count; ++i) {
            mIndicator.setBounds(startX, y - iw, startX + iw, y);
            if (i == curItem) {
               // The same drawable is reused for every dot, so its bounds and tint are reset
               // before each draw. mIndicatorSelectColor stays 0 until setIndicatorColor is
               // called.
               mIndicator.setColorFilter(mIndicatorSelectColor, PorterDuff.Mode.SRC_ATOP);
            } else {
               mIndicator.setColorFilter(mIndicatorUnSelectColor, PorterDuff.Mode.SRC_ATOP);
            }
            mIndicator.draw(canvas);
            startX += iw + mSpacesBetweenIndicator;
         }
      }
   }

   @Override
   protected void dispatchDraw(Canvas canvas) {
      // Children are drawn first so the mask and dots appear above the pages.
      super.dispatchDraw(canvas);
      if (mIsSelectionIndicatorEnabled) {
         drawableMask(canvas);
         drawIndicators(canvas);
      }

   }

   /**
    * Each setter calls invalidate so the change appears on the next draw.
    */
   public void enableSelectionIndicator(boolean enabled) {
      mIsSelectionIndicatorEnabled = enabled;

      invalidate();
   }

   public void setMaskBottomOffset(int maskBottomOffset) {
      mMaskBottomOffset = maskBottomOffset;

      invalidate();
   }

   public void setIndicatorColor(int color) {
      mIndicatorSelectColor = color;

      invalidate();
   }

}
