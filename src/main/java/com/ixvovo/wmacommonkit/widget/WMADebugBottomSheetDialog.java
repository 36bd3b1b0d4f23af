/*
 * Fills the base bottom sheet with three debug actions: entering a scheme that is scheduled as a
 * local alert through WMALocalNotificationHelper, opening this app's system details page, and
 * opening the notification page through NotificationPageHelper. Each row comes from the base
 * generateTextView. The scheme action closes the sheet before it shows its input dialog.
 */
package com.ixvovo.wmacommonkit.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixvovo.wmacommonkit.R;
import com.ixvovo.wmacommonkit.common.NotificationPageHelper;
import com.ixvovo.wmacommonkit.common.WMAUtility;

import java.util.ArrayList;
import java.util.List;

public class WMADebugBottomSheetDialog extends WMABaseBottomSheetActionDialog {

    public WMADebugBottomSheetDialog(Context context) {
        super(context);
    }

    public WMADebugBottomSheetDialog(Context context, List<View> viewList) {
        super(context, viewList);
    }

    /**
     * Empty input is ignored; otherwise the text goes to enableSchemeAlert, which schedules the
     * alert about ten seconds ahead, and a toast is shown.
     */
    private void showSchemeInputDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getString(R.string.common_debug_bottom_local_a_title));

        final EditText input = new EditText(mContext);
        builder.setView(input);

        builder.setPositiveButton(mContext.getString(R.string.common_debug_bottom_local_a_ok), (dialog, which) -> {
            String value = input.getText().toString();
            if (!TextUtils.isEmpty(value)) {
                WMALocalNotificationHelper.enableSchemeAlert(mContext, value);
                Toast.makeText(mContext, mContext.getString(R.string.common_debug_bottom_local_timemsg), Toast.LENGTH_SHORT).show();
            }
        });
        // The empty handler only gives the button a label, because AlertDialog buttons close the
        // dialog on their own.
        builder.setNegativeButton(mContext.getString(R.string.common_debug_bottom_local_a_cancel), (dialog, which) -> {});

        builder.show();
    }

    @Override
    protected List<View> getDefaultView() {
        List<View> viewList = new ArrayList<>();
        viewList.add(generateTextView(mContext.getString(R.string.common_debug_bottom_action_scheme), v -> {
            dismiss();
            showSchemeInputDialog();
        }));
        viewList.add(generateTextView(mContext.getString(R.string.common_debug_bottom_setting), v -> {
            // Both system-page actions first check the context with WMAUtility.isInvalidContext
            // and do nothing when it reports the context as invalid.
            if (!WMAUtility.isInvalidContext(mContext)) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package: URI carrying this app's package name selects this app's page in the
                // system settings.
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                mContext.startActivity(intent);
            }
        }));
        viewList.add(generateTextView(mContext.getString(R.string.common_debug_bottom_notification), v -> {
            if (!WMAUtility.isInvalidContext(mContext)) {
                NotificationPageHelper.open(mContext);
            }
        }));
        return viewList;
    }
}
