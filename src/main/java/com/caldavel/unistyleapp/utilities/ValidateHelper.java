/*
 * Form validators that each check one rule; on failure they show a dialog through
 * UniUtility.showCommonDialog and return false, and on success they return true without any UI.
 * Overloads fill in default alert text from string resources, and an empty title means the dialog
 * uses the generic hint title. Because a failing check shows its own dialog, callers can chain
 * checks with && and stop at the first failure.
 */
package com.caldavel.unistyleapp.utilities;

import android.content.Context;
import android.text.TextUtils;

import com.caldavel.unistyleapp.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateHelper {


    public static boolean validateEmpty(Context context, String value, String message) {
        // Whitespace-only text counts as empty.
        if (value == null || value.trim().equals("")) {
            UniUtility.showCommonDialog(context, message);
            return false;
        }
        return true;
    }

    public static boolean validateEmpty(Context context, String value, String title, String message) {
        if (value == null || value.trim().equals("")) {
            UniUtility.showCommonDialog(context, title, message);
            return false;
        }
        return true;
    }

    public static boolean validateBirthday(Context context, String value, String message) {
        // Besides empty text, the literal "YYYY" counts as no birthday chosen.
        if ("".equals(value) || value.equals("YYYY")) {
            UniUtility.showCommonDialog(context, message);
            return false;
        }
        return true;
    }

    /**
     * Requires exactly one uppercase letter followed by nine digits.
     */
    public static final Pattern TWPID_PATTERN =
            Pattern.compile("^[A-Z]\\d{9}");

    public static boolean validateId(Context context, String value) {
        // Input is uppercased before matching, and matches() needs the whole string to fit, so
        // "a123456789" passes and an 11-character value fails.
        Matcher matcher = TWPID_PATTERN.matcher(value.toUpperCase());
        if (!matcher.matches()) {
            UniUtility.showCommonDialog(context, context.getString(R.string.alert_id_format));
            return false;
        }
        return true;
    }

    /**
     * Echoes the flag back, showing the license alert only when it is false.
     */
    public static boolean validateLicense(Context context, boolean isPermissionCheck) {
        if (!isPermissionCheck) {
            UniUtility.showCommonDialog(context, context.getString(R.string.alert_license));
        }
        return isPermissionCheck;
    }

    public static boolean validateMobilePhoneLength(Context context, int length) {
        // Only the length is checked, and it must be exactly 10.
        if (length != 10) {
            UniUtility.showCommonDialog(context, context.getString(R.string.alert_mobilephone_format));
            return false;
        }
        return true;
    }

    public static boolean validatePasswordLengthAndFormat(Context context, String password){
        String alertMsg = context.getString(R.string.g_e_checkpwd);
        return validatePasswordLengthAndFormat(context, password, alertMsg);
    }

    public static boolean validatePasswordLengthAndFormat(Context context, String password, String alertMsg) {
        return validatePasswordLengthAndFormat(context, password, "", alertMsg);
    }

    public static boolean validatePasswordLengthAndFormat(Context context, String password, String alertTitle, String alertMsg) {
        // Requires 8 to 20 characters from letters, digits, dot and underscore; it may not start
        // or end with dot or underscore or hold two of them in a row, e.g. "abc_def1" passes,
        // "abc..def1" and "_abcdefg" fail.
        if(!password.matches("^(?=.{8,20}$)(?![_.])(?!.*[_.]{2})[a-zA-Z0-9._]+(?<![_.])$")){
            if(TextUtils.isEmpty(alertTitle)){
                UniUtility.showCommonDialog(context, alertMsg);
            }else{
                UniUtility.showCommonDialog(context, alertTitle, alertMsg);
            }
            return false;
        }
        return true;
    }

    public static boolean validatePassword(Context context, String password, String passwordConfirm){
        String alertMsg = context.getString(R.string.alert_password_confirm);
        return validatePassword(context, password, passwordConfirm, alertMsg);
    }

    public static boolean validatePassword(Context context, String password, String passwordConfirm, String alertMsg) {
        return validatePassword(context, password, passwordConfirm, "" , alertMsg);
    }

    public static boolean validatePassword(Context context, String password, String passwordConfirm, String alertTitle, String alertMsg) {
        // Both entries must be non-null, non-empty and equal; any one failure shows the same
        // alert.
        if (password == null || passwordConfirm == null || password.isEmpty() || passwordConfirm.isEmpty()
                || !password.equals(passwordConfirm)) {
            if(TextUtils.isEmpty(alertTitle)){
                UniUtility.showCommonDialog(context, alertMsg);
            }else{
                UniUtility.showCommonDialog(context, alertTitle, alertMsg);
            }
            return false;
        }
        return true;
    }
}
