/*
 * GeneralSetting is a thin wrapper over the app's default SharedPreferences. It stores strings and
 * flags, either set locally or taken from server config items, and reads them back with defaults
 * of "" (strings) or true (flags). updateConfig files each ConfigInfoItem by its title: the
 * "homepage", "友好連結…" and "付款碼…" groups are saved as Gson JSON arrays under fixed keys, which the
 * matching list getters decode. Every other item is stored under its own key. After saving,
 * updateConfig compares the installed version name with the stored latest version and may show a
 * force or recommended update dialog. That dialog is built on the Context passed to the
 * constructor.
 */
package com.caldavel.unistyleapp.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.ConfigInfoItem;

import java.util.ArrayList;
import java.util.List;

//以下為APP設定取用值

public class GeneralSetting {

    /**
     * Keys into the default SharedPreferences. Those without a setter below are written, within
     * this class, only through updateConfig, updateWithoutUpdateHint or putValue, which store each
     * item under its own key.
     */
    public static final String MEMBER_POINTS_BUY = "member_bonus_buy";//APP設定 會員集點設定 兌換所需點數

    public static final String PRIVACY_TERM = "privacy_terms";//隱私權條款

    public static final String MEMBER_BONUS_POINT = "member_bonus_point";//APP設定 會員集點設定 消費點數

    public static final String MEMBER_BONUS_VALUE = "member_bonus_value";//APP設定 會員集點設定 點數比例

    public static final String MEMBER_CANCELLATION_URL = "MemberCancellationURL";//APP設定 會員取消連結

    public static final String POPUPTEXT = "PopupText";

    /**
     * The five START keys are the bare digit strings "1" to "5"; getStart1 to getStart5 read them
     * with a default of "".
     */
    public static final String START1 = "1";

    public static final String START2 = "2";

    public static final String START3 = "3";

    public static final String START4 = "4";

    public static final String START5 = "5";

    public static final String SERVICE_TERM = "service_terms";//APP服務條款

    /**
     * Serves twice: as the exact title that updateConfig matches, and as the key under which that
     * group's JSON array is saved.
     */
    public static final String FOOD_ORDER_PLATFORM_TITLE = "homepage";

    public static final String KEY_FRIEND_LINK = "friend_link";//友好連結

    public static final String KEY_ONLINE_STORE = "online_store";

    public static final String KEY_PAYMENT = "payment";//線上付款連結

    public static final String LATEST_ANDROID_VERSION = "android_app_latest_version";//最新版本
    /**
     * needShowUpdateDialog treats only the stored string "1" as true.
     */
    public static final String ANDROID_APP_VERSION_DETECT = "android_app_version_detect";
    /**
     * Codes compared against the result of UniUtility.getUpdateStatus in showUpdateDialog.
     */
    public static final int NO_NEED_UPDATE = 0;
    public static final int RECOMMEND_UPDATE = 1;
    public static final int FORCE_UPDATE = 2;
    /**
     * Both the force and the recommend dialogs open the URL stored under this key.
     */
    public static final String APP_DOWNLOAD_LINK = "android_app_downloadlink";

    public static final String PREF_RECEIVE_PUSH = "pref_receive_push";

    public static final String NEED_SHOW_TUTOR = "need_show_tutor";
    public static final String PREF_BANNER_CATE_ID = "pref_cate_id";
    public static final String PREF_STORE_ID = "pref_store_id";

    public static final String PREF_FRIEND_RECOMMEND_BONUS_COUNT = "pref_friend_bonus_count";
    public static final String PREF_DEVICE_TOKEN = "pref_device_token";

    public static final String PREF_LAST_ACTIVITY_BEFORE_LOGIN = "pref_last_activity";

    public static final String PREF_LAST_GOT_REWARD_DATE = "pref_last_raward_date";
    public static final String APP_NEWS_ID = "app_news_id";

    public static final String CARD_PRIVACY_ID = "card_privacy_id";

    public static final String STORE_INFO_ID = "store_info_id";

    public static final String TRANS_NOTIFY_ID = "trans_notify_id";

    /**
     * Used to build the update dialogs; on the force path the back-key handler casts it to
     * Activity.
     */
    private Context context;
    private final SharedPreferences prefs;
    private List<String> downloadLinks = new ArrayList<>();

    public GeneralSetting(Context context) {
        this.context = context;
        // The default preferences are shared app-wide, so anything else writing the same keys sees
        // and overwrites these values.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns true only when the stored latest version is greater than the installed one, compared
     * part by part.
     */
    public boolean hasNewVersion() {
        String currentVersion = UniUtility.getVersionNameWithoutSuffix();
        String latestVersion = getLatestVersion();
        String[] layers = currentVersion.split("\\.");
        String[] latestLayers = latestVersion.split("\\.");
        // Both versions must split into exactly three dot-separated parts; an unset latest version
        // ("" splits to one part) returns false. A part that is not an integer makes
        // Integer.valueOf throw NumberFormatException.
        if (layers == null || layers.length != 3 || latestLayers == null || latestLayers.length != 3) {
            return false;
        }
        // Compare major, minor and patch in order; the first differing part decides
        for (int i = 0; i < 3; i++) {
            // Example: current "1.2.10" and latest "1.3.0". At i=0 the parts are 1 and 1, so the
            // loop continues; at i=1, 3 > 2, so the method returns true.
            int latest = Integer.valueOf(latestLayers[i]);
            int current = Integer.valueOf(layers[i]);
            if (latest != current) {
                return latest > current;
            }
        }
        // All three parts equal means no newer version.
        return false;
    }

    public String getLatestVersion() {
        return prefs.getString(LATEST_ANDROID_VERSION, "");
    }



    public boolean needShowUpdateDialog(){
        // The default "0" is used when the key is absent, so an unset flag means no dialog.
        String s = prefs.getString(ANDROID_APP_VERSION_DETECT, "0");
        return s.equals("1");
    }

    public String getValueByKey(String key){
        // Returns "" for a missing key; a key stored as a non-String type makes getString throw
        // ClassCastException.
        return prefs.getString(key, "");
    }

    public String getPrivacyTerm(){
        return prefs.getString(PRIVACY_TERM, "");
    }

    public String getMemberCancellationURL(){
        return prefs.getString(MEMBER_CANCELLATION_URL, "");
    }

    public String getPopupText() {
        return prefs.getString(POPUPTEXT, "");
    }

    public String getStart1() {
        return prefs.getString(START1, "");
    }

    public String getStart2() {
        return prefs.getString(START2, "");
    }

    public String getStart3() {
        return prefs.getString(START3, "");
    }

    public String getStart4() {
        return prefs.getString(START4, "");
    }

    public String getStart5() {return prefs.getString(START5, "");}

    public String getServiceTerm(){return prefs.getString(SERVICE_TERM, "");}



    public List<ConfigInfoItem> getFoodOrderPlatformList(){
        // With nothing saved, the JSON is "", for which Gson.fromJson returns null rather than an
        // empty list; callers must handle null.
        String jsonString = prefs.getString(FOOD_ORDER_PLATFORM_TITLE, "");
        Gson gson = new Gson();
        return gson.fromJson(jsonString, new TypeToken<List<ConfigInfoItem>>() {}.getType());
    }

    public List<ConfigInfoItem> getFriendLinkList(){
        // Same contract as getFoodOrderPlatformList: null when no friend-link group has been saved
        // yet.
        String jsonString = prefs.getString(KEY_FRIEND_LINK, "");
        Gson gson = new Gson();
        return gson.fromJson(jsonString, new TypeToken<List<ConfigInfoItem>>() {}.getType());
    }

    public List<ConfigInfoItem> getPaymentList(){
        // Items come back in the reversed order in which updateConfig stored them.
        String jsonString = prefs.getString(KEY_PAYMENT, "");
        Gson gson = new Gson();
        return gson.fromJson(jsonString, new TypeToken<List<ConfigInfoItem>>() {}.getType());
    }

    public void saveDeviceToken(String token){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_DEVICE_TOKEN, token);
        editor.apply();
    }

    public String getDeviceToken(){
        return prefs.getString(PREF_DEVICE_TOKEN,"");
    }

    //更新後顯示更新dialog
    public void updateConfig(List<ConfigInfoItem> configInfoItems){
        // A null list changes nothing and shows no dialog.
        if (configInfoItems == null){
            return;
        }

        List<ConfigInfoItem> onlineOrderList = new ArrayList<>();
        List<ConfigInfoItem> friendlyList = new ArrayList<>();
        List<ConfigInfoItem> paymentList = new ArrayList<>();

        for(ConfigInfoItem item : configInfoItems){
            SharedPreferences.Editor editor = prefs.edit();
            // TextUtils.equals accepts a null title, but the startsWith calls that follow would
            // throw NullPointerException on one.
            if (TextUtils.equals(item.getTitle(),FOOD_ORDER_PLATFORM_TITLE )){
                onlineOrderList.add(item);
            } else if(item.getTitle().startsWith("友好連結")){
                friendlyList.add(item);
            } else if(item.getTitle().startsWith("付款碼")){
                // Inserting at index 0 reverses arrival order: items A, B, C with this prefix are
                // saved as [C, B, A].
                paymentList.add(0,item);
            }else {
                // Ungrouped items are written under their own key, so a server item keyed
                // LATEST_ANDROID_VERSION or ANDROID_APP_VERSION_DETECT updates what the version
                // checks read.
                editor.putString(item.getKey(), item.getValue());
                editor.apply();
            }
        }
        // Only non-empty groups are rewritten; a config with no items of a group leaves that
        // group's previously saved JSON in place.
        if (!CollectionUtils.isEmpty(onlineOrderList)){
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(FOOD_ORDER_PLATFORM_TITLE, new Gson().toJson(onlineOrderList));
            editor.apply();
        }
        if (!CollectionUtils.isEmpty(friendlyList)){
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_FRIEND_LINK, new Gson().toJson(friendlyList));
            editor.apply();
        }
        if (!CollectionUtils.isEmpty(paymentList)){
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_PAYMENT, new Gson().toJson(paymentList));
            editor.apply();
        }
        // apply updates the in-memory preferences at once, so getLatestVersion inside
        // showUpdateDialog already sees a version saved above.
        showUpdateDialog();
    }

    //更新後不顯示更新dialog
    public void updateWithoutUpdateHint(List<ConfigInfoItem> configInfoItems){

        if (configInfoItems == null){
            return;
        }

        // Every item, including the grouped titles, is stored as a plain entry under its own key;
        // no JSON arrays are built and no dialog is shown.
        for(ConfigInfoItem item : configInfoItems){
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(item.getKey(), item.getValue());
            editor.apply();
        }
    }

    public void setPushEnable(boolean enable){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_RECEIVE_PUSH, enable);
        editor.apply();
    }

    public boolean isPushEnable(){
        // Push is treated as enabled until setPushEnable(false) is saved.
        return prefs.getBoolean(PREF_RECEIVE_PUSH, true);
    }

    public void setNeedShowOnboarding(boolean needShow){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(NEED_SHOW_TUTOR, needShow);
        editor.apply();
    }

    public boolean isNeedShowOnboarding(){
        // Onboarding is shown until setNeedShowOnboarding(false) is saved.
        return prefs.getBoolean(NEED_SHOW_TUTOR, true);
    }

    public void saveStoreID(String id){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_STORE_ID, id);
        editor.apply();
    }

    public void saveFriendRecommendBonusCount(String s){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_FRIEND_RECOMMEND_BONUS_COUNT, s);
        editor.apply();
    }

    public String getFriendRecommendBonusCount(){
        return prefs.getString(PREF_FRIEND_RECOMMEND_BONUS_COUNT, "");
    }

    /**
     * Generic setter for any string key, matching getValueByKey.
     */
    public void putValue(String key, String value){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void saveLastActivityBeforeLogin(String value){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_LAST_ACTIVITY_BEFORE_LOGIN, value);
        editor.apply();
    }

    public String getLastActivityBeforeLogin(){
        return prefs.getString(PREF_LAST_ACTIVITY_BEFORE_LOGIN, "");
    }

    public void saveBannerCategoryID(String id){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_BANNER_CATE_ID, id);
        editor.apply();
    }

    public void saveAppNewsId(String appNewsId){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(APP_NEWS_ID, appNewsId);
        editor.apply();
    }

    public String getAppNewsId(){
        return prefs.getString(APP_NEWS_ID, "");
    }

    public void saveCardPrivacyId(String cardPrivacyId){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(CARD_PRIVACY_ID, cardPrivacyId);
        editor.apply();
    }

    public String getCardPrivacyId(){
        return prefs.getString(CARD_PRIVACY_ID, "");
    }

    public void saveStoreInfoId(String storeInfoId){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(STORE_INFO_ID, storeInfoId);
        editor.apply();
    }

    public String getStoreInfoId(){
        return prefs.getString(STORE_INFO_ID, "");
    }

    public void saveTransNotifyId(String transNotifyId){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(TRANS_NOTIFY_ID, transNotifyId);
        editor.apply();
    }

    public String getTransNotifyId(){
        return prefs.getString(TRANS_NOTIFY_ID, "");
    }

    public String getBannerCategoryID(){
        return prefs.getString(PREF_BANNER_CATE_ID, "");
    }

    public String getStoreId() {
        return prefs.getString(PREF_STORE_ID, "");
    }

    public static boolean isReleaseMode(){
        // Constant true; callers branching on it always take the release path.
        return true;
    }

    private void showUpdateDialog(){
        // Splits both version names on dots the same way as hasNewVersion, then lets
        // UniUtility.getUpdateStatus choose among the three status codes.
        String currentVersion = UniUtility.getVersionNameWithoutSuffix();
        String latestVersion = getLatestVersion();
        String[] layers = currentVersion.split("\\.");
        String[] latestLayers = latestVersion.split("\\.");
        int needUpdate = UniUtility.getUpdateStatus(layers, latestLayers);
        if (needUpdate == NO_NEED_UPDATE){
            return;
        } else if (needUpdate == FORCE_UPDATE){
            final AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_update_title)
                    .setMessage(context.getString(R.string.force_download_latest_version, getLatestVersion()))
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        // This listener does nothing; the real click handler is attached in onShow
                        // below so that pressing the button does not close the dialog.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Releasing Back finishes the host Activity, which throws
                            // ClassCastException if context is not an Activity. Returning false
                            // keeps the dialog's default key handling.
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                                Activity activity = (Activity) context;
                                activity.finish();
                            }
                            return false;
                        }
                    })
                    .create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // getButton returns a button only once the dialog is shown, hence the
                    // OnShowListener. A View listener replaces the dialog's auto-dismiss, so the
                    // dialog stays open after the browser is launched.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            UniUtility.openBrowser(context, prefs.getString(APP_DOWNLOAD_LINK, ""));
                        }
                    });
                }
            });
            // Touching outside cannot close the force dialog; Back finishes the Activity instead.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else if (needUpdate == RECOMMEND_UPDATE){
            AlertDialog recommendUpdate = new AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_update_title)
                    .setMessage(context.getString(R.string.download_latest_version, getLatestVersion()))
                    .setPositiveButton(R.string.dialog_update_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            UniUtility.openBrowser(context, prefs.getString(APP_DOWNLOAD_LINK, ""));
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    })
                    .create();
            // The recommended update can be dismissed by touching outside or by the cancel button,
            // which does nothing else.
            recommendUpdate.setCanceledOnTouchOutside(true);
            recommendUpdate.show();
        }

    }
}
