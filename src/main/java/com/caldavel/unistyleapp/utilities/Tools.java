/*
 * Hex MD5 helper plus the constant header values that NetworkUtility returns.
 */
package com.caldavel.unistyleapp.utilities;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Tools {
    /**
     * Returns "" for null or empty input and when MD5 is unavailable; otherwise 32 lowercase hex
     * characters, two per digest byte, hashed from the platform-default-charset bytes.
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) return "";
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking turns the signed byte into 0..255, e.g. byte -1 gives "ff", while byte
                // 10 gives "a" and is padded to "0a" below so every byte takes two characters.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Fixed values returned by NetworkUtility.getHeaderKey and getHeaderSysId.
     */
    public static String getKey() {
        return "YOUR_API_KEY";
    }

    public static String getSysId() {
        return "AppSvc";
    }
}
