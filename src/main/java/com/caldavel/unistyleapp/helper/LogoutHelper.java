/*
 * Shows one logout prompt at a time; confirming it logs the member out through MemberHelper and
 * opens MemberLoginInstructionActivity. The shared instance keeps the current dialog, so calls
 * while it is showing are ignored, and the dismiss listener clears the reference afterwards.
 */
package com.caldavel.unistyleapp.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.MemberLoginInstructionActivity;
import com.caldavel.unistyleapp.utilities.MemberHelper;

public class LogoutHelper {

    /**
     * 單例類別處理
     */
    private static volatile LogoutHelper instance;

    /**
     * The dialog currently on screen, or null; the guard in showDialog checks it so prompts do not
     * stack.
     */
    private AlertDialog dialog;

    public static LogoutHelper getInstance() {
        if (instance == null) {
            synchronized (LogoutHelper.class) {
                if (instance == null) {
                    instance = new LogoutHelper();
                }
            }
        }
        return instance;
    }

    /**
     * context must be an Activity, because it is cast to Activity before showing and any other
     * context throws ClassCastException. If the activity is finishing, the dialog is dropped
     * without being shown.
     */
    public void showDialog(final Context context, String message) {
        if(dialog != null && dialog.isShowing()){
            return;
        }

        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.hint)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //清除當前登入資訊
                        MemberHelper.setLogout(context);
                        //登出後導回登入畫面
                        Intent intent = new Intent(context, MemberLoginInstructionActivity.class);
                        // CLEAR_TOP finishes activities above an existing login instruction
                        // activity, and SINGLE_TOP reuses that instance instead of re-creating it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning false for every key leaves keys, Back included, to the
                        // dialog's default handling.
                        return false;
                    }
                })
                .create();
        // Touches outside do not close it, so it closes only through the button or the default
        // Back handling.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Comparing with the dismissed dialog stops an older dialog's dismissal from
                // clearing the reference to a newer one.
                if (dialog == d) {
                    dialog = null;
                }
            }
        });
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        } else {
            dialog = null;
        }
    }
}
