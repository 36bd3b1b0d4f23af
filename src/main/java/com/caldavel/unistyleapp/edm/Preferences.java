/*
 * Wraps one private SharedPreferences file in a process-wide singleton with synchronized typed
 * getters and setters. The flag keys (login, guide, new message, member entry) are stored as true
 * but are tested with contains. Setting a key turns a flag on, and removing the key turns it off.
 * The member-entry flag and the temporary password are read once, because reading them also
 * removes them. Every write goes through commit, so the change reaches storage before the call
 * returns.
 */
package com.caldavel.unistyleapp.edm;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    private static final String TAG = "Preferences";

    private static final String PREFERENCES_FILE = "feds_prefs";

    private static final String IS_NEW_MESSAGE = "is_new_message";

    public static final String BOOK_CODE_LIST = "book_code_list";

    public static final String CODE_ACTION_CLASS = "action_class";

    public static final String CODE_ASKQ = "code_askq";

    public static final String CODE_CHILD = "code_child";

    public static final String CODE_HOLDTYPE = "code_holdtype";

    public static final String CODE_INHAB = "code_inhab";

    public static final String CODE_INTEREST = "code_interest";

    public static final String CODE_MARRY = "code_marry";

    public static final String CODE_OCCU = "code_occu";

    public static final String CODE_SEX = "code_sex";

    public static final String GETIN_MEMBER = "getin_mem";

    public static final String PARAMETER_CHOICE_LIST = "parameter_choice_list";

    public static final String TMP_PASSWORD = "tmp_password";

    public static final String ISLOGIN = "islogin";

    public static final String GUID = "guid";

    /**
     * 會員到期/失效日
     */
    public static final String LOGIN_EXPIRE_DATE = "login_expired_date";

    /**
     * 指南是否已經觀看
     **/
    public static final String IS_GUIDED = "is_guided";

    public static final String UPDATING = "updating";

    /**
     * Created by the first getPreferences call that has a non-null context, then kept for the life
     * of the process.
     */
    private static Preferences sPreferences;

    private final SharedPreferences mSharedPreferences;

    private Preferences(Context context) {
        this.mSharedPreferences = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Returns null only while no instance exists and the context is null; once the instance is
     * built, later contexts are ignored.
     */
    public static synchronized Preferences getPreferences(Context context) {
        if (sPreferences == null) {
            if (context == null) return null;
            sPreferences = new Preferences(context);
        }
        return sPreferences;
    }

    /**
     * Needs getPreferences to return an instance, so the context must be non-null when no instance
     * exists yet.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return getPreferences(context).mSharedPreferences;
    }

    public synchronized boolean removeKey(String key) {
        // commit writes synchronously and returns whether the change was saved.
        return this.mSharedPreferences.edit().remove(key).commit();
    }

    public synchronized boolean containKey(String key) {
        return this.mSharedPreferences.contains(key);
    }

    /**
     * Each overload stores the value under its own type, and reading it back through a getter of
     * another type throws ClassCastException.
     */
    public synchronized void setValue(String key, String value) {
        this.mSharedPreferences.edit().putString(key, value).commit();
    }

    public synchronized void setValue(String key, float value) {
        this.mSharedPreferences.edit().putFloat(key, value).commit();
    }

    public synchronized void setValue(String key, boolean value) {
        this.mSharedPreferences.edit().putBoolean(key, value).commit();
    }

    public synchronized void setValue(String key, int value) {
        this.mSharedPreferences.edit().putInt(key, value).commit();
    }

    /**
     * A missing key reads as null here, and as 0 from getFloat and getInt.
     */
    public synchronized String getString(String key) {
        return this.mSharedPreferences.getString(key, null);
    }

    public synchronized float getFloat(String key) {
        return this.mSharedPreferences.getFloat(key, 0);
    }

    /**
     * A missing key reads as true, so this getter cannot tell an absent flag from one set to true;
     * the flag methods below test presence with contains instead.
     */
    public synchronized boolean getBoolean(String key) {
        return this.mSharedPreferences.getBoolean(key, true);
    }

    public synchronized int getInt(String key) {
        return this.mSharedPreferences.getInt(key, 0);
    }

    public synchronized void clear() {
        this.mSharedPreferences.edit().clear().commit();
    }

    public synchronized void setGetinMem() {
        setValue(GETIN_MEMBER, true);
    }

    /**
     * Returns whether the flag was set, and removes it.
     */
    public synchronized boolean checkGetinMem() {
        // Two calls in a row return true and then false, because the first call removes the key.
        boolean contains = this.mSharedPreferences.contains(GETIN_MEMBER);
        removeGetinMem();
        return contains;
    }

    public synchronized void removeGetinMem() {
        removeKey(GETIN_MEMBER);
    }

    public synchronized void setTmpPw(String value) {
        setValue(TMP_PASSWORD, value);
    }

    public synchronized String getTmpPw() {
        String value;
        // The password is removed as it is read, so a second call returns null.
        value = getString(TMP_PASSWORD);
        removeTmpPw();
        return value;
    }

    public synchronized void removeTmpPw() {
        removeKey(TMP_PASSWORD);
    }

    /**
     * 檢查是否已登入
     */
    public synchronized boolean checkLogin() {
        return this.mSharedPreferences.contains(ISLOGIN);
    }

    /**
     * 將已登入狀態設為true
     */
    public synchronized void setLogin() {
        // The stored true is never read back; checkLogin only checks that the key exists.
        setValue(ISLOGIN, true);
    }

    /**
     * 將已登入狀態移除
     */
    public synchronized void removeLogin() {
        removeKey(ISLOGIN);
    }

    /**
     * 儲存使用者guid
     */
    public synchronized void setGUID(String guid) {
        setValue(GUID, guid);
    }

    /**
     * 取得使用者guid
     */
    public synchronized String getGUID() {
        return getString(GUID);
    }

    /**
     * 移除使用者guid
     */
    public synchronized void removeGUID() {
        removeKey(GUID);
    }

    /**
     * 檢查使用者是否有guid
     */
    public synchronized boolean containGUID() {
        return containKey(GUID);
    }

    /**
     * 當會員登入成功後，儲存會員到期日
     */
    public synchronized void setLoginEDate(String date) {
        setValue(LOGIN_EXPIRE_DATE, date);
    }

    /**
     * 取得會員到期日
     */
    public synchronized String getLoginEDate() {
        return getString(LOGIN_EXPIRE_DATE);
    }

    /**
     * 移除會員到期日
     */
    public synchronized void removeLoginEDate() {
        removeKey(LOGIN_EXPIRE_DATE);
    }

    /**
     * 檢查會員是否儲存過到期日
     */
    public synchronized boolean containLoginEDate() {
        return containKey(LOGIN_EXPIRE_DATE);
    }

    public synchronized void setGuide() {
        setValue(IS_GUIDED, true);
    }

    public synchronized boolean isGuide() {
        // No method here removes IS_GUIDED by name; only clear, or removeKey with that key, resets
        // it.
        return mSharedPreferences.contains(IS_GUIDED);
    }

    public synchronized void setNewMessage() {
        setValue(IS_NEW_MESSAGE, true);
    }

    public synchronized boolean containNewMessage() {
        return mSharedPreferences.contains(IS_NEW_MESSAGE);
    }

    public synchronized void removeNewMessage() {
        removeKey(IS_NEW_MESSAGE);
    }
}//--end of class Preferences
