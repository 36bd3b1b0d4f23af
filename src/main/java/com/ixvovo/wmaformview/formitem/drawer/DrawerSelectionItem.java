/*
 * A drawer row that opens a linked DrawerOptionItem: a tap calls show on that item, then calls the
 * caller's listener. The row keeps its plain content text and colour so setCount can switch
 * between a compact count badge and the original text. The option item's view is exposed through
 * getDrawerOptionView so the drawer container can host it, and the row hides that view when
 * constructed.
 */
package com.ixvovo.wmaformview.formitem.drawer;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvovo.wmaformview.R;
import com.ixvovo.wmaformview.formitem.FormItemView;

//點擊後顯示對應的DrawerOptionItem選單
public class DrawerSelectionItem extends FormItemView {

    private ConstraintLayout wholeLayout;
    private TextView titleView;
    private TextView contentView;
    private ImageView nextIcon;

    private Context context;
    private DrawerOptionItem drawerOptionItem;

    /**
     * Last text passed to setContent. setCount restores it when the count equals the number of
     * options.
     */
    private String content;
    /**
     * Colour restored when the badge is removed. It is read from the content view at construction
     * and replaced by setContentTextColor.
     */
    private int defaultTextColor;

    public DrawerSelectionItem(Context context, String title, String content, int nextIconResId, DrawerOptionItem drawerOptionItem) {
        super(context);
        this.context = context;

        wholeLayout = getView().findViewById(R.id.whole_layout);
        titleView = getView().findViewById(R.id.title);
        contentView = getView().findViewById(R.id.content);
        nextIcon = getView().findViewById(R.id.next_icon);

        // Captured before any colour is set, so the layout's own colour can be restored later.
        defaultTextColor = contentView.getTextColors().getDefaultColor();

        setTitle(title);
        setContent(content);
        setNextIconDrawable(nextIconResId);

        this.drawerOptionItem = drawerOptionItem;
        drawerOptionItem.hide();
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_drawer_selection;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    public View getDrawerOptionView() {
        return drawerOptionItem.getView();
    }

    public DrawerSelectionItem setContent(String content) {
        this.content = content;
        contentView.setText(content);
        return this;
    }

    public DrawerSelectionItem setContentBackground(@DrawableRes int res) {
        contentView.setBackgroundResource(res);
        return this;
    }

    public DrawerSelectionItem setContentTextColor(@ColorInt int color) {
        defaultTextColor = color;
        contentView.setTextColor(color);
        return this;
    }

    public DrawerSelectionItem setCount(int count, @ColorInt int countTextColor, @DrawableRes int bgRes) {
        ConstraintLayout.LayoutParams cl = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
        // A count that differs from the number of options is shown as an 18dp-wide badge with its
        // own colour and background. An equal count returns the row to wrapped size, the saved
        // text and colour, and no background. Example: with 5 options, a count of 2 shows "2" and
        // a count of 5 shows the saved content. setOptionInfoList must already have been called on
        // the option item.
        if (count != drawerOptionItem.getOptionInfoList().size()) {
            // Converts 18dp to pixels using the screen density.
            cl.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics());
            contentView.setLayoutParams(cl);
            contentView.setText(String.valueOf(count));
            contentView.setTextColor(countTextColor);
            setContentBackground(bgRes);
        } else {
            cl.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            cl.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            contentView.setLayoutParams(cl);
            contentView.setText(content);
            Log.d("color", String.valueOf(defaultTextColor));
            contentView.setTextColor(defaultTextColor);
            // Resource id 0 removes the background.
            setContentBackground(0);
        }
        return this;
    }

    public DrawerSelectionItem setNextIconDrawable(@DrawableRes int res) {
        nextIcon.setImageResource(res);
        return this;
    }

    public DrawerSelectionItem setOnClickListener(OnItemClickListener listener) {
        wholeLayout.setOnClickListener(v -> {
            // show runs before the listener, so the option item takes its selection snapshot
            // before the caller's code runs.
            drawerOptionItem.show();
            listener.onItemClick();
        });
        return this;
    }

    public DrawerSelectionItem setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
