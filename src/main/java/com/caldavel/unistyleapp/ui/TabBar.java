/*
 * Builds a horizontally scrollable row of text tabs on a RadioGroup, so checking one tab unchecks
 * the others. setTabs turns each TabData into a TabButton and installs the group's change
 * listener. That listener maps the checked child's position back to its TabData and reports tag
 * and index to the OnTabChangeListener. The triggerEvent flag lets setChecked select a tab without
 * notifying that listener. Each TabButton recolours its text when its checked state flips and
 * paints a bottom indicator bar while checked, using colours and sizes read once in the
 * constructor.
 */
package com.caldavel.unistyleapp.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.caldavel.unistyleapp.R;

import java.util.List;

public class TabBar extends HorizontalScrollView {
    private List<TabData> tabDataList;
    /**
     * ARGB defaults, used by the single-argument constructor or when the XML leaves the matching
     * attribute unset.
     */
    private int checkedTextColor = 0xff9b1b1b;
    private int defaultTextColor = 0xff000000;
    private int indicatorColor = 0xff9b1b1b;
    private int indicatorHeight = 8;
    /**
     * Pixel padding applied to all four sides of every tab button.
     */
    private int tabPadding = 48;
    private Context context;
    private RadioGroup tabsContainer;
    private boolean triggerEvent = true;
    private OnTabChangeListener listener;

    public TabBar(Context context) {
        super(context);
        init(context);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getColor and getDimensionPixelSize take positions within R.styleable.TabBar, so 0 to 4
        // must match the order in which the attributes are declared there. recycle releases the
        // array once all values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabBar);
        checkedTextColor = typedArray.getColor(0, checkedTextColor);
        defaultTextColor = typedArray.getColor(1, defaultTextColor);
        indicatorColor   = typedArray.getColor(2, indicatorColor);
        indicatorHeight  = typedArray.getDimensionPixelSize(3, indicatorHeight);
        tabPadding       = typedArray.getDimensionPixelSize(4, tabPadding);
        typedArray.recycle();
        init(context);
    }

    private void init(Context context){
        this.context = context;

        tabsContainer = new RadioGroup(context);
        tabsContainer.setOrientation(RadioGroup.HORIZONTAL);
        tabsContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        // The RadioGroup is the scroll view's single child, which HorizontalScrollView requires,
        // and every tab is added to it.
        this.addView(tabsContainer);
    }

    public void clearTabs(){
        tabsContainer.removeAllViews();
    }

    /**
     * An empty list returns at once and leaves the previous list, buttons and listener in place.
     * Buttons are appended after any existing ones, so the child index reported to the listener
     * maps to tabDataList entry i only when the container started empty, as after clearTabs.
     */
    public void setTabs(List<TabData> tabDataList, boolean initChecked) {
        // Check whether the tab list is empty.
        if (tabDataList.size() == 0) {
            return;
        }
        this.tabDataList = tabDataList;

        for (int i = 0; i < this.tabDataList.size(); ++i) {
            TabButton tb =new TabButton(context);
            tb.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            tb.setText(this.tabDataList.get(i).getTitle());
            tb.setFocusable(true);
            tb.setClickable(true);
            tabsContainer.addView(tb);
        }

        // triggerEvent is one-shot: when false, the next check change is swallowed and the flag
        // goes back to true. setChecked also restores it once its own change is done.
        tabsContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()  {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (listener != null) {
                    if (triggerEvent) {
                        // RadioGroup reports a view ID, so the checked button is looked up and its
                        // position in the group serves as the index into tabDataList.
                        int index = group.indexOfChild(group.findViewById(checkedId));
                        listener.onTabChanged(TabBar.this.tabDataList.get(index).getTag(), index);
                    }
                    else {
                        triggerEvent = true;
                    }
                }
            }
        });

        if (initChecked) {
            // Runs after the listener is installed, so selecting the first tab here is reported
            // like a tap whenever a listener is already registered.
            initChecked();
        }
    }

    /**
     * Passing false hides this one check from the listener. idx must be a valid child index, since
     * getChildAt returns null otherwise and the call on it throws. Checking a tab that is already
     * checked fires no change event.
     */
    public void setChecked(int idx, boolean triggerEvent) {
        tabsContainer.getChildCount();
        this.triggerEvent = triggerEvent;
        TabButton tb = (TabButton)tabsContainer.getChildAt(idx);
        tb.setChecked(true);
        // The group's listener runs synchronously inside tb.setChecked, so resetting here ensures
        // a call that caused no change cannot leave the flag false and swallow the next tap.
        this.triggerEvent = true;

        invalidate();
    }

    public void setTabs(List<TabData> tabDataList){
        setTabs(tabDataList, true);
    }

    /**
     * Checks the first tab, and the change is reported to a registered listener. With no tabs,
     * getChildAt(0) returns null and the call on it throws.
     */
    public void initChecked() {
        if (tabsContainer == null) {
            return;
        }

        TabButton tb = (TabButton) tabsContainer.getChildAt(0);
        tb.setChecked(true);

        invalidate();
    }

    /**
     * Behaves like setChecked(pos, true): the change is reported, and pos must be a valid child
     * index.
     */
    public void setTabChecked(int pos) {
        if (tabsContainer == null) {
            return;
        }

        TabButton tb = (TabButton)tabsContainer.getChildAt(pos);
        tb.setChecked(true);

        invalidate();
    }

    /**
     * Returns -1 when no tab is checked: getCheckedRadioButtonId gives -1, no view has that ID,
     * and indexOfChild of null is -1. getCurrentTag and getCurrentTabData then fail on the list
     * lookup.
     */
    public int getCurrentIndex() {
        if (tabsContainer == null) {
            return 0;
        }

        return tabsContainer.indexOfChild(tabsContainer.findViewById(tabsContainer.getCheckedRadioButtonId()));
    }

    public String getCurrentTag(){
        return tabDataList.get(this.getCurrentIndex()).getTag();
    }

    public TabData getCurrentTabData(){
        return tabDataList.get(this.getCurrentIndex());
    }

    /**
     * Reads the outer TabBar's colours and sizes, so those must be set before setTabs creates the
     * buttons.
     */
    private class TabButton extends AppCompatRadioButton {
        private Paint rectPaint;

        public TabButton(Context context) {
            this(context, null);
            init();
        }

        public TabButton(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
            init();
        }

        public TabButton(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        private void init() {
            // Makes sure onDraw runs so the indicator bar can be painted.
            this.setWillNotDraw(false);
            this.setTextColor(defaultTextColor);
            this.setPadding(tabPadding, tabPadding, tabPadding, tabPadding);

            rectPaint = new Paint();
            rectPaint.setAntiAlias(true);
            rectPaint.setStyle(Paint.Style.FILL);
            this.setGravity(Gravity.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Draw indicator line.
            if (this.isChecked()) {
                int height = this.getHeight();
                rectPaint.setColor(indicatorColor);
                float width = this.getWidth();
                // Fills a bar across the full width at the bottom edge. With a height of 120 and
                // indicatorHeight 8, it covers y 112 to 120.
                canvas.drawRect(0, height - indicatorHeight, width, height, rectPaint);
            }
        }

        @Override
        public void setChecked(boolean checked) {
            if (checked) {
                this.setTextColor(checkedTextColor);
            }
            else {
                this.setTextColor(defaultTextColor);
            }

            super.setChecked(checked);
        }
    }

    public interface OnTabChangeListener {
        void onTabChanged(String tag, int index);
    }

    public void setOnTabChangedListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Pair of the label shown on a tab and the tag passed to the listener.
     */
    public static class TabData {
        private String title;
        private String tag;

        public TabData(String title, String tag){
            this.title = title;
            this.tag = tag;
        }

        public String getTitle() {
            return title;
        }

        public String getTag(){
            return this.tag;
        }
    }
}
