/*
 * Masks personal data for display by replacing inner characters with asterisks and keeping a few
 * leading and trailing ones. emailMask reuses the name rule, while birthMask and addressMask use
 * fixed positions.
 */
package com.caldavel.unistyleapp.helper;

import android.text.TextUtils;

import com.annimon.stream.IntStream;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataMaskHelper {
    /**
     * By length: 1 character is unchanged, 2 keep the first plus "*", 3 or more keep first and
     * last, so "Wang" becomes "W**g". An empty name gives an empty string; name must not be null.
     */
    public static String nameMask(String name) {
        if (name.length() == 1) {
            return name;
        } else if (name.length() == 2) {
            return String.format("%s*", name.charAt(0));
        } else if (name.length() > 2) {
            return maskExcludeFirstAndLast(name);
        }

        return "";
    }

    /**
     * Puts length minus 2 asterisks between the first and last characters; 2 characters or fewer
     * give an empty string.
     */
    public static String maskExcludeFirstAndLast(String chinese) {
        if(chinese.length()>2){
            StringBuilder name = new StringBuilder();
            IntStream.range(0, chinese.length() - 2).forEach((item) -> {
                name.append("*");
            });
            return String.format("%s%s%s", chinese.charAt(0), name, chinese.charAt(chinese.length() - 1));
        }
        return "";

    }

    /*birthDate : 民國生日年月日 , monthDay : 沒有遮罩的資訊*/
    public static String birthMask(String birthDate, String monthDay) {
        if (birthDate.length() >= 4) {
            return String.format("%2s**/%s/**", birthDate.substring(0, 2), monthDay);
        }
        return "";
    }

    public static String emailMask(String email) {
        String[] mails = email.split("@");
        if (mails.length == 2) {
            return String.format("%s@%s", nameMask(mails[0]), mails[1]);
        }

        return email;
    }

    public static String addressMask(String address) {
        // Addresses of 9 characters or fewer are returned unchanged. Longer ones keep the first 4
        // and last 5 characters with one asterisk for each character between, so 12 characters
        // give 4 + "***" + 5.
        if (address.length() > 9) {
            Matcher addressMatcher = Pattern.compile("(.{4}).+(.{5})").matcher(address);
            StringBuilder addressMasking = new StringBuilder();
            if (addressMatcher.find()) {
                String head = addressMatcher.group(1);
                addressMasking.append(TextUtils.isEmpty(head) ? "" : head);
                //長度減9 (使用掉了前四 後五)
                IntStream.range(0, address.length() - 9).forEach((item) -> addressMasking.append("*"));
                String tail = addressMatcher.group(2);
                addressMasking.append(TextUtils.isEmpty(tail) ? "" : tail);
            }
            address = addressMasking.toString();
        }

        return address;
    }
}
