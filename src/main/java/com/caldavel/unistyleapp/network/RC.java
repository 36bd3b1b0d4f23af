/*
 * Turns a server result code plus message into caller callbacks and, for some codes, dialogs or
 * logout steps. handleCommonRC compares the code as a string against the constants in a fixed
 * order. Success and the change-password code call onSuccess, and every other handled code calls
 * onFail, either at once or only after a dialog is confirmed. The nested callback interfaces form
 * a chain, so callers opt in to mobile validation or forget-password follow-ups by implementing
 * the wider interface.
 */
package com.caldavel.unistyleapp.network;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.BoundActivity;
import com.caldavel.unistyleapp.activity.MessageInboxActivity;
import com.caldavel.unistyleapp.activity.ReceiptScanActivity;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.helper.LogoutHelper;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.UniUtility;

public class RC {

    /**
     * Codes are matched with equals, so the exact text counts; for example, "1.0" would not count
     * as success.
     */
    public static final String RC_SUCCESS = "1";
    public static final String RC_NEED_LOGOUT = "0";
    public static final String RC_ERROR = "-1";
    public static final String RC_OLD_PASSWORD_WRONG = "-401.0000";
    public static final String RC_ACCOUNT_PWD_WRONG = "-401.0001";
    public static final String RC_UN_VERIFY = "-401.0002";
    public static final String RC_UN_BOUND = "-401.0003";
    public static final String RC_NEED_LOGIN = "-401.0005";
    public static final String RC_NO_BONUS = "-401.0304";
    public static final String RC_NEED_CHANGE_PASSWORD = "-401.0006";
    public static final String RC_NEED_VERIFY = "-401.0004";
    public static final String RC_PWD_WRONG_3_TIMES = "-404.0011";
    public static final String RC_EMPTY_RECEIPT = "-401.0306";
    public static final String RC_EMPTY_TICKET_RECORD = "-402.0202";
    public static final String RC_NO_FIT_RECEIPTS = "-401.0406";

    /**
     * A null code returns false, because the call is made on the constant.
     */
    public static boolean isSuccess(String resultCode) {
        return RC_SUCCESS.equals(resultCode);
    }

    public static void handleCommonRC(Context context,
                                      String resultCode,
                                      String resultMsg,
                                      boolean isNeedDialog,
                                      final CallBack callBack) {
        // With a null context, neither onSuccess nor onFail is called, so the caller gets no
        // result at all.
        if (context == null) {
            return;
        }

        if (RC_SUCCESS.equals(resultCode)) {
            if (callBack != null) callBack.onSuccess();

        } else if (RC_UN_VERIFY.equals(resultCode)) {
            // Only a BoundActivity whose callback supports validation starts validation directly,
            // with no dialog and no onFail.
            if (context instanceof BoundActivity && callBack instanceof CallBackWithMobileValidate) {
                if (callBack != null) ((CallBackWithMobileValidate) callBack).onStartMobileValidate();

            } else {
                // onFail fires before the dialog appears; confirming then starts validation only
                // if the callback implements CallBackWithMobileValidate.
                if (callBack != null) callBack.onFail();
                DialogConfirmDlg dialogConfirmDlg = new DialogConfirmDlg(context,
                        context.getString(R.string.hint),
                        resultMsg,
                        context.getString(R.string.confirm),
                        "",
                        new DialogConfirmDlg.Callback() {
                            @Override
                            public void onConfirm() {
                                if (callBack instanceof CallBackWithMobileValidate) {
                                    if (callBack != null) ((CallBackWithMobileValidate) callBack).onStartMobileValidate();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });

                // Dialog branches cast context to Activity, so they need an Activity context. The
                // isFinishing check keeps a dialog from being shown on a window that is closing.
                if (!((Activity) context).isFinishing()) {
                    dialogConfirmDlg.show();
                }
            }

        } else if (RC_ACCOUNT_PWD_WRONG.equals(resultCode)) {
            if (callBack != null) callBack.onFail();
            // Shows a fixed message here and ignores resultMsg.
            DialogConfirmDlg dialogConfirmDlg = new DialogConfirmDlg(context,
                    context.getString(R.string.hint),
                    "使用者名稱、密碼輸入錯誤!\n" +
                            "請重新輸入或點選忘記密碼",
                    context.getString(R.string.confirm),
                    "",
                    new DialogConfirmDlg.Callback() {
                        @Override
                        public void onConfirm() {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

            if (!((Activity) context).isFinishing()) {
                dialogConfirmDlg.show();
            }
        } else if (RC_PWD_WRONG_3_TIMES.equals(resultCode)) {
            if (callBack != null) callBack.onFail();
            // Confirming reaches onForgetPassword only when the callback implements
            // CallbackWithForgetPassword; other callbacks just close the dialog.
            DialogConfirmDlg dialogConfirmDlg = new DialogConfirmDlg(context,
                    context.getString(R.string.hint),
                    "您輸入的密碼錯誤3次，\n" +
                            "將進入忘記密碼頁面請進行重新設定",
                    context.getString(R.string.confirm),
                    "",
                    new DialogConfirmDlg.Callback() {
                        @Override
                        public void onConfirm() {
                            if (callBack instanceof CallbackWithForgetPassword) {
                                if (callBack != null) ((CallbackWithForgetPassword) callBack).onForgetPassword();
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

            if (!((Activity) context).isFinishing()) {
                dialogConfirmDlg.show();
            }

        } else if (RC_UN_BOUND.equals(resultCode)) {
            if (callBack != null) callBack.onFail();

        } else if (RC_NEED_LOGIN.equals(resultCode)) {
            if (callBack != null) callBack.onFail();

        } else if (RC_NEED_LOGOUT.equals(resultCode)) {
            // The logout dialog is requested before onFail is delivered.
            LogoutHelper.getInstance().showDialog(context, resultMsg);
            if (callBack != null) callBack.onFail();

        } else if (RC_NEED_CHANGE_PASSWORD.equals(resultCode)) {
            // Reported to the caller as success, not failure.
            if (callBack != null) callBack.onSuccess();

        } else if (RC_NEED_VERIFY.equals(resultCode)) {
            // Member state is logged out locally before onFail and before the dialog. Cancel
            // finishes the screen, which requires an AppCompatActivity context.
            MemberHelper.setLogout(context);
            if (callBack != null) callBack.onFail();

            DialogConfirmDlg dialogConfirmDlg = new DialogConfirmDlg(context,
                    context.getString(R.string.hint),
                    context.getString(R.string.not_mobile_verified_yet),
                    context.getString(R.string.confirm),
                    context.getString(R.string.cancel),
                    new DialogConfirmDlg.Callback() {
                        @Override
                        public void onConfirm() {
                            if (callBack instanceof CallBackWithMobileValidate) {
                                if (callBack != null) ((CallBackWithMobileValidate) callBack).onStartMobileValidate();
                            }
                        }

                        @Override
                        public void onCancel() {
                            ((AppCompatActivity) context).finish();
                        }
                    });
            if (!((Activity) context).isFinishing()) dialogConfirmDlg.show();

        } else if (RC_NO_BONUS.equals(resultCode)) {
            // These four codes fail quietly, with no dialog, and leave any display to the caller.
            if (callBack != null) callBack.onFail();
        } else if (RC_NO_FIT_RECEIPTS.equals(resultCode)) {
            if (callBack != null) callBack.onFail();
        } else if (RC_EMPTY_RECEIPT.equals(resultCode)) {
            if (callBack != null) callBack.onFail();
        } else if (RC_EMPTY_TICKET_RECORD.equals(resultCode)) {
            if (callBack != null) callBack.onFail();
        } else {
            // Covers unlisted codes and null. RC_ERROR and the inbox and receipt-scan screens fail
            // quietly, and the rest show a dialog only when isNeedDialog is true.
            if (RC_ERROR.equals(resultCode)) {
                if (callBack != null) callBack.onFail();

            } else if (context instanceof MessageInboxActivity ||
                    context instanceof ReceiptScanActivity) {
                if (callBack != null) callBack.onFail();

            } else if (isNeedDialog) {
                // Here onFail is delayed until the user confirms; cancel produces no callback.
                UniUtility.showCommonDialog(context,
                        resultMsg,
                        new DialogConfirmDlg.Callback() {
                            @Override
                            public void onConfirm() {
                                if (callBack != null) callBack.onFail();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

            } else {
                if (callBack != null) callBack.onFail();
            }
        }
    }

    /**
     * Receives exactly one outcome per handled code, except where a dialog is dismissed by cancel
     * or a validation start replaces it.
     */
    public interface CallBack {
        void onSuccess();

        void onFail();
    }

    /**
     * Adds a hook used by the unverified and need-verify codes to begin mobile validation.
     */
    public interface CallBackWithMobileValidate extends CallBack {
        void onStartMobileValidate();
    }

    /**
     * Extends the validation callback, so implementers must provide all four methods.
     */
    public interface CallbackWithForgetPassword extends CallBackWithMobileValidate {
        void onForgetPassword();
    }
}
