/*
 * A titled row whose two icons act as a pair. setLIconSelected and setRIconSelected each clear
 * both icons and then mark one, so after either call only one icon is selected. Taps on the icons
 * only call the caller's listeners, and the caller decides which icon to mark. The left icon is
 * marked at construction.
 */
package com.ixvovo.wmaformview.formitem.drawer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvovo.wmaformview.R;
import com.ixvovo.wmaformview.formitem.FormItemView;

//左右兩個可切換選中狀態的icon
public class DrawerSwitchItem extends FormItemView {

    private ConstraintLayout wholeLayout;
    private TextView titleView;
    private ImageView leftIcon;
    private ImageView rightIcon;

    private Context context;

    public DrawerSwitchItem(Context context) {
        super(context);
        this.context = context;

        wholeLayout = getView().findViewById(R.id.whole_layout);
        titleView = getView().findViewById(R.id.title);
        leftIcon = getView().findViewById(R.id.l_icon);
        rightIcon = getView().findViewById(R.id.r_icon);

        // The left icon starts as the chosen one.
        setLIconSelected();
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_drawer_switch;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    /**
     * Clears both marks. The two select setters call this first so they never leave both icons
     * selected.
     */
    public void clearSelected() {
        leftIcon.setSelected(false);
        rightIcon.setSelected(false);
    }

    public ConstraintLayout getWholeLayout() {
        return wholeLayout;
    }

    //設置左方icon點擊事件
    public DrawerSwitchItem setLClickListener(OnItemClickListener listener) {
        // A click does not change the selected state. The listener must call setLIconSelected or
        // setRIconSelected.
        leftIcon.setOnClickListener(v -> listener.onItemClick());
        return this;
    }

    public DrawerSwitchItem setLIconDrawable(Drawable drawable) {
        leftIcon.setImageDrawable(drawable);
        return this;
    }

    public DrawerSwitchItem setLIconSelected() {
        clearSelected();
        leftIcon.setSelected(true);
        return this;
    }

    //設置右方icon點擊事件
    public DrawerSwitchItem setRClickListener(OnItemClickListener listener) {
        // Same as the left icon: a tap only calls the listener.
        rightIcon.setOnClickListener(v -> listener.onItemClick());
        return this;
    }

    public DrawerSwitchItem setRIconDrawable(Drawable drawable) {
        rightIcon.setImageDrawable(drawable);
        return this;
    }

    public DrawerSwitchItem setRIconSelected() {
        clearSelected();
        rightIcon.setSelected(true);
        return this;
    }

    public DrawerSwitchItem setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
