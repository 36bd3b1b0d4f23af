/*
 * Shows a bottom-sheet fragment that lists device and build details, then caller-supplied lines,
 * as bold white rows, with action and close controls that report to an optional listener.
 * newInstance stores the version name, build type and the line list (as Gson JSON) in the
 * arguments. onCreate reads them back, and setupDialog builds the rows from getDefaultInfoStrings
 * and the decoded list. The sheet cannot be dragged hidden or cancelled by touching outside, and
 * it has no dim. A shown flag, set in show and cleared in onDismiss, blocks repeated show calls
 * while it is open.
 */
package com.ixvovo.wmacommonkit.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.ixvovo.wmacommonkit.R;
import com.ixvovo.wmacommonkit.common.WMAUtility;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class WMADebugInfoDialog extends BottomSheetDialogFragment {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    public static final String VERSION_NAME = "version_name";
    public static final String BUILD_TYPE = "build_type";
    public static final String CONTENT = "content";

    public interface OnClickListener {
        /**
         * OnClick action callback
         */
        void onAction();

        /**
         * OnClick close callback
         */
        void onClose();
    }

    /**
     * Set in onAttach, so it is null until the fragment is attached; row building and
     * getDefaultInfoStrings depend on it.
     */
    protected Context mContext;

    /**
     * True from a successful show until onDismiss.
     */
    private boolean shown;
    private OnClickListener clickListener;

    private String versionName;
    private String buildType;
    private List<String> contentList;

    /**
     * The list is stored as a JSON string because the arguments bundle carries strings here;
     * onCreate turns it back into a list with WMAUtility.toList. Gson writes a null list as the
     * text null.
     */
    public static WMADebugInfoDialog newInstance(String versionName, String buildType, List<String> contentList) {
        WMADebugInfoDialog fragment = new WMADebugInfoDialog();
        Bundle args = new Bundle();
        args.putString(VERSION_NAME, versionName);
        args.putString(BUILD_TYPE, buildType);
        args.putString(CONTENT, new Gson().toJson(contentList));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are filled only when arguments exist, as they do when the fragment is created
        // through newInstance.
        if (getArguments() != null) {
            versionName = getArguments().getString(VERSION_NAME);
            buildType = getArguments().getString(BUILD_TYPE);
            contentList = WMAUtility.toList(getArguments().getString(CONTENT), String.class);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sets the window animation style and removes the background dim, so the screen behind
        // stays fully visible.
        dialog.getWindow().getAttributes().windowAnimations = R.style.common_DialogAnimation;
        dialog.getWindow().setDimAmount(0f);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The flag is cleared before super.onDismiss, so a later show call can open the dialog
        // again.
        shown = false;
        super.onDismiss(dialog);
    }

    /**
     * Set custom callback event, please refer to {@link OnClickListener}
     * @param clickListener The callback
     */
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Rows are bold, white and vertically centered, with padding and text size taken from
     * dimension resources; they carry no click handling.
     */
    protected TextView generateTextView(String str) {
        int Padding = getResources().getDimensionPixelSize(R.dimen.common_padding_1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textView = new TextView(mContext);
        textView.setText(str);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(Padding, Padding, Padding, Padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.common_extralsmall_text));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.common_white));
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * The framework calls this to build the sheet. After setContentView, the inflated view's
     * parent is the sheet container, so the behavior lookup and the transparent background both
     * act on that parent.
     */
    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        // Show bottom sheet
        View view = View.inflate(getContext(), R.layout.dialog_debuginfo, null);
        dialog.setContentView(view);

        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Together with setCanceledOnTouchOutside(false), this stops the sheet from being dragged
        // hidden or closed by a tap outside it.
        mBehavior.setHideable(false);
        dialog.setCanceledOnTouchOutside(false);

        View parent = (View) view.getParent();
        parent.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));

        LinearLayout content_layout = view.findViewById(R.id.content_container);
        TextView action = view.findViewById(R.id.action);
        TextView close = view.findViewById(R.id.close);

        // Button choice callback
        action.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onAction();
            }
        });
        // Neither control dismisses the dialog: each only calls the listener, and nothing happens
        // when no listener is set.
        close.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClose();
            }
        });

        // Device and build rows come first, then the caller's lines in list order.
        List<String> defaultInfoStrings = getDefaultInfoStrings();
        for (int i = 0; i < defaultInfoStrings.size(); i++) {
            content_layout.addView(generateTextView(defaultInfoStrings.get(i)));
        }
        for (int i = 0; i < contentList.size(); i++) {
            content_layout.addView(generateTextView(contentList.get(i)));
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Ignore repeated calls while the dialog is already shown
        if (shown) return;
        // The flag is set only after super.show returns.
        super.show(manager, tag);
        shown = true;
    }

    /**
     * Every row formats a label and a value through the common_debug_bottom_formatinfo resource.
     * For release "13" and SDK_INT 33, the first value reads "13 TIRAMISU ( 33 )". The second row
     * gives manufacturer and model, and the last two show the version name and build type from the
     * arguments.
     */
    public List<String> getDefaultInfoStrings() {
        List<String> infoStrings = new ArrayList<>();
        infoStrings.add(mContext.getString(R.string.common_debug_bottom_formatinfo,
                getString(R.string.common_debug_bottom_os_version),
                String.format(
                        "%s %s ( %d )",
                        Build.VERSION.RELEASE,
                        getCodeName(android.os.Build.VERSION.SDK_INT),
                        Build.VERSION.SDK_INT
                )
        ));
        infoStrings.add(mContext.getString(R.string.common_debug_bottom_formatinfo,
                getString(R.string.common_debug_bottom_os_version),
                String.format("%s %s", Build.MANUFACTURER, Build.MODEL)
        ));
        infoStrings.add(getString(R.string.common_debug_bottom_formatinfo,
                getString(R.string.common_debug_bottom_version_name),
                versionName
        ));
        infoStrings.add(getString(R.string.common_debug_bottom_formatinfo,
                getString(R.string.common_debug_bottom_build_type),
                buildType
        ));

        return infoStrings;
    }

    /**
     * Walks the public fields of Build.VERSION_CODES and returns the name of the first int
     * constant equal to sdkInt, in the order getFields yields them. With no match it returns the
     * empty string, leaving only the release and the number in the row.
     */
    private static String getCodeName(int sdkInt) {
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                if (field.getType() == int.class && field.getInt(null) == sdkInt) {
                    return field.getName();
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return "";
    }
}
