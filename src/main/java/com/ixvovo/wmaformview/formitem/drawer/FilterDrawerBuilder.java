/*
 * Wraps an Activity's existing content in a DrawerLayout whose end-side drawer holds a vertical
 * FormView of form items. The constructor builds the drawer container and its adapter.
 * withDrawerLayout must be called before build, since build inserts the inflated layout. build
 * moves the activity's first content child to index 0 of the DrawerLayout and puts the container
 * at index 1. The open, close and state calls act on the end-gravity drawer and do nothing if no
 * DrawerLayout has been inflated.
 */
package com.ixvovo.wmaformview.formitem.drawer;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.R;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.FormItemView;

public class FilterDrawerBuilder {

    private Activity activity;
    private ViewGroup contentParent;
    private RelativeLayout drawerContainer;
    private FormView formView;
    private FormViewAdapter adapter;

    private View contentView;
    private DrawerLayout drawerLayout;
    private DrawerTitleItem titleItem;

    public FilterDrawerBuilder(Activity activity) {
        this.activity = activity;
        setupDrawerContainer();
    }

    /**
     * 配置右側視圖容器
     */
    private void setupDrawerContainer() {
        drawerContainer = new RelativeLayout(activity);
        // Clickable and focusable, so touches on empty parts of the drawer are consumed by it and
        // not passed to the content underneath.
        drawerContainer.setClickable(true);
        drawerContainer.setFocusable(true);

        DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(
                DrawerLayout.LayoutParams.MATCH_PARENT,
                DrawerLayout.LayoutParams.MATCH_PARENT
        );
        // END gravity makes the container the end-side drawer. The open and close calls below use
        // the same gravity.
        layoutParams.gravity = Gravity.END;
        drawerContainer.setLayoutParams(layoutParams);
        drawerContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.common_white));

        formView = new FormView(activity);
        formView.setOrientation(LinearLayout.VERTICAL);
        adapter = new FormViewAdapter();
        formView.setAdapter(adapter);
        drawerContainer.addView(formView);
    }

    public FilterDrawerBuilder addDrawerItems(FormItemView... items) {
        for (FormItemView view : items) {
            adapter.add(view);
            // A DrawerSelectionItem also adds its option panel to the container itself. Because it
            // is added later in the RelativeLayout, the panel is drawn over the list instead of
            // being shown as a row.
            if (view instanceof DrawerSelectionItem)
                drawerContainer.addView(((DrawerSelectionItem) view).getDrawerOptionView());
        }
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * <p>將主視圖添加至DrawerLayout</p>
     * DrawerLayout的主視圖必須放在左側，POSITION必須為0;因DrawerLayout的站位素材格式已固定為該配置，
     * 若要變更左(主)右(Drawer)，則必須更變drawer layout格式
     */
    public FilterDrawerBuilder build() {
        contentParent = activity.findViewById(android.R.id.content);
        // Takes only the first child of android.R.id.content. It is detached before being added
        // again, since a view can have only one parent.
        contentView = contentParent.getChildAt(0);
        contentParent.removeView(contentView);
        contentParent.addView(drawerLayout);
        drawerLayout.addView(contentView, 0);
        // Index 0 is the main content and index 1 is the drawer, the order the comment above
        // requires.
        drawerLayout.addView(drawerContainer, 1);
        return this;
    }

    public void closeDrawer() {
        // Only closes when a layout exists and the drawer is open.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END);
    }

    public void openDrawer() {
        if (drawerLayout != null && !drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    public FilterDrawerBuilder setDrawerTitleBar(String title, String negativeTxt, String positiveTxt,
                                                 View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        titleItem = new DrawerTitleItem(activity, title, negativeTxt, positiveTxt);
        titleItem.setTitleTextSize(R.dimen.common_large_text);
        titleItem.setBtnLeftClickListener(negativeListener);
        titleItem.setBtnRightClickListener(positiveListener);
        // Index 0 places the title bar above every item in the list, whether added before or
        // after.
        adapter.add(0, titleItem);
        adapter.notifyDataSetChanged();

        return this;
    }

    public FilterDrawerBuilder withDrawerLayout(@LayoutRes int resId) {
        // -1 selects the library's default drawer layout. contentParent is set only in build, so
        // before build runs this inflates with a null parent.
        drawerLayout = (DrawerLayout) ((resId != -1) ? activity.getLayoutInflater().inflate(resId, contentParent, false) :
                activity.getLayoutInflater().inflate(R.layout.formview_drawer, contentParent, false));
        return this;
    }
}
