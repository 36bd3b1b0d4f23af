/*
 * Persists the signed-in member's session, profile, progress figures and a few UI flags in one
 * private SharedPreferences file, and reads them back. Every accessor opens that same file and
 * wraps its work in a try/catch that swallows exceptions, falling back to an empty string, zero,
 * false, LOGOUT or null. Writes go through apply(), so they are queued to disk asynchronously
 * while later reads in the same process already see the new value. Lists and objects are stored as
 * Gson JSON strings and the account string as Base64, and setLogout clears the session keys in one
 * edit.
 */
package com.caldavel.unistyleapp.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.caldavel.unistyleapp.application.UniApplication;
import com.caldavel.unistyleapp.network.model.BannerItem;
import com.caldavel.unistyleapp.network.model.Card;
import com.caldavel.unistyleapp.network.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

public class MemberHelper {
    /**
     * Name of the single preference file all keys live in; changing it leaves every previously
     * stored value unreachable.
     */
    private static final String MEMBER_PREFS = "members_v1";
    private static final String USER_ID = "pref_user_id";
    private static final String USER_MOBILE_NUMBER = "pref_user_mobile_number";
    private static final String USER_NAME = "pref_user_name";
    private static final String USER_BIRTHDAY = "pref_user_birthday";
    private static final String USER_EMAIL = "pref_user_email";
    private static final String MEMBER_CARDS = "member_cards";
    private static final String PREF_ACCOUNT = "pref_account";
    private static final String MEMBER_STATUS = "member_status";
    private static final String PREF_BONUS_PROGRESS = "pref_bonus_progress";
    private static final String PREF_LEVEL_PROGRESS = "pref_level_progress";
    private static final String PREF_CURRENT_BONUS = "pref_current_bonus";
    private static final String PREF_NEXT_LEVEL_GAP = "pref_next_level_gap";
    private static final String USER_TOKEN = "user_token";
    public static final String PREF_LOGIN_SUCCESS = "pref_login_success";
    public static final String PREF_SEARCH_HISTORY = "pref_search_history";
    /**
     * Status codes written under MEMBER_STATUS by setLogin and setLogout; getStatus falls back to
     * LOGOUT when nothing was stored.
     */
    public static final int LOGOUT = 0;
    public static final int VERIFIED = 1;
    public static final int UN_VERIFY = 2;
    private static final String PREF_BANNERS = "banner_json";
    public static final String PREF_MEMBER_QRCODE_PATH = "pref_qr_path";
    public static final String PREF_MEMBER_BARCODE_PATH = "pref_barcode_path";

    /**
     * Used directly as preference keys by saveMessage/getMessage and setBackList/getBackList.
     */
    public static final String MESSAGE = "message";
    public static final String BACK = "back";

    /**
     * Returns "" both when no token is stored and when the read throws, so callers cannot tell the
     * two apart.
     */
    public static String getUserToken(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            return sharedPreferences.getString(USER_TOKEN, "");
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Unlike the other savers it takes no Context and uses the application context from
     * UniApplication, so that context must already be set or the exception is swallowed and
     * nothing is saved.
     */
    public static void saveUserToken(String token) {
        try {
            SharedPreferences sharedPreferences = UniApplication.getAppContext().getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(USER_TOKEN, token);
            editor.apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes only the login flag; setLogout removes it again, so isLoginAndVerified reads false
     * after logout.
     */
    public static void saveIsLoginAndVerified(Context context, boolean isLogin) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(PREF_LOGIN_SUCCESS, isLogin);
            editor.apply();
            return;
        } catch (Exception ignored) {
        }
    }

    /**
     * Rebuilds a UserInfo field by field, so missing keys become "" rather than null; cards are
     * not restored here but through getMemberCard. Null comes back only when an exception is
     * thrown.
     */
    public static UserInfo getUserInfo(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            UserInfo userInfo = new UserInfo();
            userInfo.identifier = sharedPreferences.getString(USER_ID, "");
            userInfo.name = sharedPreferences.getString(USER_NAME, "");
            userInfo.setBirthdayString(sharedPreferences.getString(USER_BIRTHDAY, ""));
            userInfo.mobile = sharedPreferences.getString(USER_MOBILE_NUMBER, "");
            userInfo.email = sharedPreferences.getString(USER_EMAIL, "");
            // USER_ADDRESS and USER_ZIP are declared further down, but as compile-time constants
            // they can be referenced here.
            userInfo.address = sharedPreferences.getString(USER_ADDRESS, "");
            userInfo.zipcode = sharedPreferences.getString(USER_ZIP, "");
            return userInfo;
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Each field goes under its own key in one edit; a null userInfo throws before apply(), the
     * exception is swallowed and nothing is written.
     */
    public static void saveUserInfo(Context context, UserInfo userInfo) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(USER_ID, userInfo.identifier);
            editor.putString(USER_NAME, userInfo.name);
            editor.putString(USER_BIRTHDAY, userInfo.getBirthdayString());
            editor.putString(USER_EMAIL, userInfo.email);
            editor.putString(USER_MOBILE_NUMBER, userInfo.mobile);
            editor.putString(USER_ADDRESS, userInfo.address);
            editor.putString(USER_ZIP, userInfo.zipcode);
            // Gson turns a null cards field into the JSON text "null", which getMemberCard later
            // parses back to null.
            editor.putString(MEMBER_CARDS, new Gson().toJson(userInfo.cards));
            editor.apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces the whole stored banner list with its JSON form; getBannerImages reads it back.
     */
    public static void saveBannerJson(Context context, List<BannerItem> list) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(PREF_BANNERS, new Gson().toJson(list));
            editor.apply();
        } catch (Exception ignored) {
        }
    }

    public static void saveAccount(Context context, String account) {
        try {
            // Stored Base64-encoded; an empty value is saved if encoding fails
            String encodedAccount = "";
            try {
                // Uses the platform default charset; for example "abc" becomes "YWJj". A null
                // account throws here, is caught, and "" is stored instead.
                byte[] encodedValue = Base64.encodeBase64(account.getBytes());
                encodedAccount = new String(encodedValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(PREF_ACCOUNT, encodedAccount);
            editor.apply();
            return;
        } catch (Exception ignored) {
        }

    }

    /**
     * Reverses saveAccount; with nothing stored, "" decodes to an empty array, so the result is
     * "".
     */
    public static String getAccount(Context context) {
        String account = "";
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            String encodedValue = sharedPreferences.getString(PREF_ACCOUNT, "");
            try {
                byte[] decodedValue = Base64.decodeBase64(encodedValue.getBytes());
                account = new String(decodedValue);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception ignored) {
        }
        return account;
    }

    private static final String USER_ADDRESS = "pref_user_address";
    private static final String USER_ZIP = "pref_user_zip";

    /**
     * Stores the given int as the member status without checking it against LOGOUT, VERIFIED or
     * UN_VERIFY.
     */
    public static void setLogin(Context context, int status) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(MEMBER_STATUS, status);
            editor.apply();
            return;
        } catch (Exception ignored) {
        }
    }

    /**
     * Removes token, profile, cards, bonus, level and login-flag keys in a single apply; keys not
     * listed here, such as the saved account, banners and search history, survive logout. Status
     * is written as LOGOUT explicitly rather than removed.
     */
    public static void setLogout(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(USER_TOKEN);
            editor.remove(USER_ID);
            editor.remove(USER_NAME);
            editor.remove(USER_BIRTHDAY);
            editor.remove(USER_EMAIL);
            editor.remove(USER_MOBILE_NUMBER);
            editor.remove(MEMBER_CARDS);
            editor.remove(PREF_CURRENT_BONUS);
            editor.remove(PREF_NEXT_LEVEL_GAP);
            editor.remove(PREF_BONUS_PROGRESS);
            editor.remove(PREF_LEVEL_PROGRESS);
            editor.remove(PREF_LOGIN_SUCCESS);
            editor.putInt(MEMBER_STATUS, LOGOUT);
            editor.apply();
            return;
        } catch (Exception ignored) {
        }
    }

    public static int getStatus(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            return sharedPreferences.getInt(MEMBER_STATUS, LOGOUT);
        } catch (Exception ignored) {
        }
        return LOGOUT;
    }

    public static boolean isLoginAndVerified(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(PREF_LOGIN_SUCCESS, false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns null when no banners were saved or the JSON is malformed. The anonymous TypeToken
     * subclass keeps the generic type List<BannerItem>, so Gson builds BannerItem objects rather
     * than plain maps.
     */
    public static List<BannerItem> getBannerImages(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            String json = sharedPreferences.getString(PREF_BANNERS, null);
            if (json != null) {
                Gson gson = new Gson();
                try {
                    return gson.fromJson(json, new TypeToken<List<BannerItem>>() {
                    }.getType());
                } catch (JsonSyntaxException ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Parses the JSON under MEMBER_CARDS as one Card; returns null when the key is missing, holds
     * "null", or does not parse.
     */
    public static Card getMemberCard(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            String json = sharedPreferences.getString(MEMBER_CARDS, null);
            if (json != null) {
                Gson gson = new Gson();
                try {
                    return gson.fromJson(json, new TypeToken<Card>() {
                    }.getType());
                } catch (JsonSyntaxException ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Progress values are plain ints; the getters return 0 when nothing is stored, the same value
     * setLogout leaves behind by removing the key.
     */
    public static void saveBonusProgress(Context context, int current) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(PREF_BONUS_PROGRESS, current);
            editor.apply();
        } catch (Exception ignored) {
        }
    }

    public static int getBonusProgress(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            return sharedPreferences.getInt(PREF_BONUS_PROGRESS, 0);
        } catch (Exception ignored) {
        }
        return 0;
    }

    public static void saveLevelProgress(Context context, int current) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(PREF_LEVEL_PROGRESS, current);
            editor.apply();
        } catch (Exception ignored) {
        }
    }

    public static int getLevelProgress(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            return sharedPreferences.getInt(PREF_LEVEL_PROGRESS, 0);
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * Bonus is kept as a string; "" means not stored or cleared by setLogout.
     */
    public static String getCurrentBonus(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            return sharedPreferences.getString(PREF_CURRENT_BONUS, "");
        } catch (Exception ignored) {
        }
        return "";
    }

    public static void saveCurrentBonus(Context context, String current_bonus) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(PREF_CURRENT_BONUS, current_bonus);
            editor.apply();
        } catch (Exception ignored) {
        }
    }

    public static String getNextLevelGap(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            return sharedPreferences.getString(PREF_NEXT_LEVEL_GAP, "");
        } catch (Exception ignored) {
        }
        return "";
    }

    public static void saveNextLevelGap(Context context, String next_level_gap) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(PREF_NEXT_LEVEL_GAP, next_level_gap);
            editor.apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * After removal getBrandSearchHistoryList returns null, not an empty list.
     */
    public static void removeBrandSearchHistoryList(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(PREF_SEARCH_HISTORY);
            editor.apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * Overwrites the previous history with the whole list as a JSON array, keeping its order.
     */
    public static void saveBrandSearchHistoryList(Context context, List<String> list) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(PREF_SEARCH_HISTORY, new Gson().toJson(list));
            editor.apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * Gson builds an ArrayList for a List type by default, which lets the result be returned as
     * ArrayList. Missing or malformed JSON gives null.
     */
    public static ArrayList<String> getBrandSearchHistoryList(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            String json = sharedPreferences.getString(PREF_SEARCH_HISTORY, null);
            if (json != null) {
                Gson gson = new Gson();
                try {
                    return gson.fromJson(json, new TypeToken<List<String>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ignored) {
        }
        return null;

    }

    /**
     * The message int defaults to 0 in getMessage when never saved.
     */
    public static void saveMessage(Context context, int message) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(MESSAGE, message);
            editor.apply();
            return;
        } catch (Exception ignored) {
        }
    }

    public static int getMessage(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            return sharedPreferences.getInt(MESSAGE, 0);
        } catch (Exception ignored) {
        }
        return 0;
    }

    public static void setBackList(Context context, boolean back) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(BACK, back);
            editor.apply();
            return;
        }
        catch (Exception ignored)
        {
        }
    }

    /**
     * Returns a boxed Boolean, but every path here yields true or false, never null.
     */
    public static Boolean getBackList(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(BACK,false);
        }
        catch (Exception ignored)
        {
        }
        return false;
    }
}
