/*
 * A tappable option row that carries an id and a title and shows its chosen state on a select
 * button. A tap reports the id and the new state to the OnSelectListener and flips the button.
 * With no listener set, taps change nothing. setBtnSelect changes the mark without calling the
 * listener, which lets an owner redraw many rows at once.
 */
package com.ixvovo.wmaformview.formitem.drawer;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvovo.wmaformview.R;
import com.ixvovo.wmaformview.formitem.FormItemView;

//可點擊切換選取狀態的選項item
public class SelectionItem extends FormItemView {

    private ConstraintLayout wholeLayout;
    private TextView titleView;
    private ImageView selectButton;

    private OnSelectListener listener;
    private String id;

    /**
     * Only looks up views. An item made this way has no id and no tap handling.
     */
    public SelectionItem(Context context) {
        super(context);
        wholeLayout = getView().findViewById(R.id.whole_layout);
        titleView = getView().findViewById(R.id.title);
        selectButton = getView().findViewById(R.id.btn_select);
    }

    public SelectionItem(Context context, String id, String title) {
        this(context);
        this.id = id;
        titleView.setText(title);
        wholeLayout.setOnClickListener(v -> {
            if (listener != null) {
                // The listener is called before the button flips, so during the callback
                // isSelected still returns the old state.
                if (selectButton.isSelected()) {
                    listener.onSelect(id, false);
                    selectButton.setSelected(false);
                } else {
                    listener.onSelect(id, true);
                    selectButton.setSelected(true);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_selection;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selectButton.isSelected();
    }

    public void setBtnSelect(boolean isSelect) {
        selectButton.setSelected(isSelect);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setTitleLeftDrawable(@DrawableRes int resId) {
        // Sets only the left drawable. The zeros leave the top, right and bottom empty.
        titleView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public interface OnSelectListener {
        void onSelect(String id, boolean isSelect);
    }
}
