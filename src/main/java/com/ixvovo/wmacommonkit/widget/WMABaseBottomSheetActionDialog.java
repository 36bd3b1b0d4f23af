/*
 * Builds a Material bottom-sheet dialog whose body is a vertical list of views with 1 dp divider
 * lines between them, plus a close control that dismisses it. Each constructor stores the context
 * and then calls setDialog. setDialog inflates the layout, adds the subclass's getDefaultView()
 * entries first and any caller-supplied views after them, and installs the result as the dialog
 * content. Callers then use show and dismiss, which both read the dialog that setDialog created.
 */
package com.ixvovo.wmacommonkit.widget;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixvovo.wmacommonkit.R;
import com.ixvovo.wmacommonkit.common.WMAUtility;

import java.util.ArrayList;
import java.util.List;

public abstract class WMABaseBottomSheetActionDialog {
    /**
     * Called from setDialog while the base constructor runs, so implementations can use mContext
     * but not fields that the subclass constructor assigns afterward.
     */
    protected abstract List<View> getDefaultView();

    protected Context mContext;
    /**
     * Stays null if the cast or inflation in setDialog throws before the dialog is created.
     */
    private BottomSheetDialog bottomSheetDialog;

    public WMABaseBottomSheetActionDialog(Context context) {
        mContext = context;
        setDialog(null);
    }

    public WMABaseBottomSheetActionDialog(Context context, List<View> viewList) {
        mContext = context;
        setDialog(viewList);
    }

    public void setDialog(List<View> viewList) {
        // A null list is treated as empty, so only the default entries appear.
        List<View> buttons = viewList != null ? viewList : new ArrayList<>();

        try {
            // Reaching the layout inflater needs an Activity; any other context makes this cast
            // throw, and the catch below only logs it, leaving no dialog built.
            Activity activity = (Activity) mContext;
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_action, null);
            bottomSheetDialog = new BottomSheetDialog(mContext);

            LinearLayout content_layout = view.findViewById(R.id.content_container);
            TextView close = view.findViewById(R.id.close);

            // Dividers go only between entries: three default views give view, line, view, line,
            // view.
            if (!getDefaultView().isEmpty()) {
                for (int i = 0; i < getDefaultView().size(); i++) {
                    content_layout.addView(getDefaultView().get(i));
                    if (i != getDefaultView().size() - 1) {
                        content_layout.addView(generateLineView());
                    }
                }
            }

            // The caller's block starts with its own divider, even when there are no default
            // entries; two buttons give line, button, line, button.
            if (!buttons.isEmpty()) {
                content_layout.addView(generateLineView());
                for (int i = 0; i < buttons.size(); i++) {
                    content_layout.addView(buttons.get(i));
                    if (i != buttons.size() - 1) {
                        content_layout.addView(generateLineView());
                    }
                }
            }

            // The close control always dismisses directly, whatever views were added.
            close.setOnClickListener(v -> bottomSheetDialog.dismiss());

            bottomSheetDialog.setContentView(view);

            // Removes the background of the Material sheet container, so only the inflated
            // layout's own background shows behind the content.
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackground(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a full-width, centered row whose padding, text size and colour come from resources;
     * the listener is attached only when non-null, so a null listener gives a plain label.
     */
    public TextView generateTextView(String str, View.OnClickListener clickListener) {
        int VPadding = mContext.getResources().getDimensionPixelSize(R.dimen.common_padding_12);
        int HPadding = mContext.getResources().getDimensionPixelSize(R.dimen.common_padding_8);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textView = new TextView(mContext);
        textView.setText(str);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(HPadding, VPadding, HPadding, VPadding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.common_normal_text));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.common_ink_gray));
        textView.setLayoutParams(params);
        if (clickListener != null) {
            textView.setOnClickListener(clickListener);
        }
        return textView;
    }

    /**
     * The height is fixed at 1 dp, converted to pixels by WMAUtility, so the padding does not
     * change the divider's size.
     */
    public View generateLineView() {
        int VPadding = mContext.getResources().getDimensionPixelSize(R.dimen.common_padding_12);
        int HPadding = mContext.getResources().getDimensionPixelSize(R.dimen.common_padding_8);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, WMAUtility.convertDpToPixel(mContext, 1));

        View view = new View(mContext);
        view.setPadding(HPadding, VPadding, HPadding, VPadding);
        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_light_gray));
        view.setLayoutParams(params);
        return view;
    }

    /**
     * show does nothing while the dialog is visible, and dismiss does nothing while it is hidden,
     * so repeated calls are harmless.
     */
    public void show() {
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
    }

    public void dismiss() {
        if (bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }
}
