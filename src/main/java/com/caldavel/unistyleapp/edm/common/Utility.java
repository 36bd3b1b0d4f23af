/*
 * Static helpers shared by the DM screens: they persist lists as Gson JSON in SharedPreferences or
 * the app's Preferences wrapper, parse and reformat date strings, validate password and
 * carrier-code input, size the top-left nav button from screen metrics, show one-button hint
 * dialogs, and convert between comma-separated strings and lists. Each save method has a load
 * counterpart that reads the same key. For example, a list written by saveStoreDMList comes back
 * through loadStoreDMListFromPref. The public static padding ratio is shared state that the
 * nav-button layout methods divide by.
 */
package com.caldavel.unistyleapp.edm.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.edm.Preferences;
import com.caldavel.unistyleapp.edm.edmnetwork.EDMDetailInfo;
import com.caldavel.unistyleapp.edm.task.AbortableTask;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Utility {
    /**
     * Divisor for the nav button's left margin. With 60 and a 1080 px wide screen the margin is
     * 1080 / 60 = 18 px. Changing it affects every later nav-button call that refreshes the
     * layout.
     */
    public static int top_left_Btn_left_Padding_Ratio = 60;
    public static Activity tempActivity;
    /**
     * Key for the full DM list JSON. Per-store lists use it as a prefix, followed by an underscore
     * and the store string.
     */
    public static final String KEY_DM_DETAIL_LIST_JSON = "KEY_DM_DETAIL_LIST_JSON";
    /**
     * Name of a separate SharedPreferences file that holds only the available DM indices, so
     * saveDMAvailablelList can clear it wholesale.
     */
    public static final String AVAILABLE_DM_LIST = "AVAILABLE_DM_LIST";
    /**
     * Key in the default SharedPreferences under which checked-in event names are kept as a JSON
     * string array.
     */
    private static final String CHECKED_EVENTS = "CheckedEvents";
    public final static SimpleDateFormat sdfYYYY_MM_DD = new SimpleDateFormat(
            "yyyy/MM/dd");
    public final static SimpleDateFormat sdfYYYY_MM = new SimpleDateFormat(
            "yyyy/MM");

    /**
     * Formats with two fixed decimals and grouping: for example, 1234.5 becomes 1,234.50.
     */
    public static final DecimalFormat decimalFormatPoint = new DecimalFormat("#,##0.00");

    /**
     * Reads the JSON array stored by addCheckedInEvent. With nothing stored, the default empty
     * string makes Gson return null, which is reported as not checked.
     */
    public static boolean isEventChecked(Context context, String eventName) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = preferences.getString(CHECKED_EVENTS, "");
        TypeToken<List<String>> token = new TypeToken<List<String>>() {
        };
        List<String> lsEvents = gson.fromJson(json, token.getType());
        if(lsEvents != null && lsEvents.contains(eventName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Appends eventName to the stored JSON array unless it is already present, so repeated calls
     * keep one entry per name. apply writes asynchronously.
     */
    public static void addCheckedInEvent(Context context, String eventName) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        Gson gson = new Gson();
        String json = preferences.getString(CHECKED_EVENTS, "");

        TypeToken<List<String>> token = new TypeToken<List<String>>() {
        };
        List<String> ts = gson.fromJson(json, token.getType());
        // No list is stored yet, so this starts one that already contains the name, and the
        // contains check below skips a second add.
        if (ts == null) {
            ts = new ArrayList<>();
            ts.add(eventName);
        }

        if (!ts.contains(eventName)) {
            ts.add(eventName);
        }
        json = gson.toJson(ts);

        editor.putString(CHECKED_EVENTS, gson.toJson(ts));
        editor.apply();
    }


    /**
     * Parses a JSON collection into a new ArrayList, with the element type fixed by the caller's
     * TypeToken. Any failure yields an empty list instead of an exception. This includes Gson
     * returning null on empty input, which makes the ArrayList copy throw.
     */
    public static <T> ArrayList<T> parseJSON2Arraylist(String json, TypeToken<Collection<T>> typeToken) {
        Gson gson = new Gson();
        Type type = typeToken.getType();
        ArrayList<T> list = null;
        try {
            Collection<T> t = gson.fromJson(json, type);
            list = new ArrayList<>(t);
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Measures the text's width in px at the given sp size. The AT_MOST spec caps the width at the
     * screen width, so longer text wraps and reports at most that width.
     */
    public static int measureTextViewWidth(Activity activity, String str, int textSizeSp, int leftPx) {
        TextView textView = new TextView(activity);
        textView.setText(str);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.measure(View.MeasureSpec.makeMeasureSpec(getScreenWidth(activity), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = textView.getMeasuredWidth();
        return width;
    }

    /**
     * True only when called on the main looper's thread.
     */
    public static boolean checkIsUIThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Same parse-or-empty rule as parseJSON2Arraylist, but it uses the caller's Gson and prints
     * the stack trace on failure.
     */
    public static ArrayList<EDMDetailInfo> loadDMDetailListFromString(String jsonString, Gson gson) {
        Type type = new TypeToken<Collection<EDMDetailInfo>>() {
        }.getType();
        ArrayList<EDMDetailInfo> dmList = null;
        try {
            Collection<EDMDetailInfo> cdmdi = gson.fromJson(jsonString, type);
            dmList = new ArrayList<>(cdmdi);
        } catch (Exception e) {
            e.printStackTrace();
            dmList = new ArrayList<>();
        }

        return dmList;
    }

    /**
     * Loads the list written by saveDMDetailList. A missing or malformed value yields an empty
     * list.
     */
    public static ArrayList<EDMDetailInfo> loadDMDetailListFromPref(
            Preferences pref, Gson gson) {
        ArrayList<EDMDetailInfo> dmList;

        String json = pref.getString(KEY_DM_DETAIL_LIST_JSON);
        Type type = new TypeToken<Collection<EDMDetailInfo>>() {
        }.getType();
        Collection<EDMDetailInfo> cdmdi = null;
        try {
            cdmdi = gson.fromJson(json, type);
            dmList = new ArrayList<>(cdmdi);
        } catch (Exception e) {
            e.printStackTrace();
            dmList = new ArrayList<>();
        }
        return dmList;
    }

    /**
     * Reads the per-store list saved by saveStoreDMList. storeNo must equal the store_name passed
     * when saving, because both build the key as the base key, an underscore and that string.
     */
    public static ArrayList<EDMDetailInfo> loadStoreDMListFromPref(
            Preferences pref, Gson gson, String storeNo) {
        ArrayList<EDMDetailInfo> dmList;

        String json = pref.getString(KEY_DM_DETAIL_LIST_JSON + "_" + storeNo);
        Type type = new TypeToken<Collection<EDMDetailInfo>>() {
        }.getType();
        Collection<EDMDetailInfo> cdmdi = null;
        try {
            cdmdi = gson.fromJson(json, type);
            dmList = new ArrayList<>(cdmdi);
        } catch (Exception e) {
            e.printStackTrace();
            dmList = new ArrayList<>();
        }
        return dmList;
    }

    /**
     * Stamps every item with store_name, which mutates the caller's objects, then stores the list
     * under the store-specific key.
     */
    public static void saveStoreDMList(ArrayList<EDMDetailInfo> dmList,
                                       Preferences pref, Gson gson, String store_name) {
        for (EDMDetailInfo dmdi : dmList) {
            dmdi.store_name = store_name;
        }
        String json = gson.toJson(dmList);
        pref.setValue(KEY_DM_DETAIL_LIST_JSON + "_" + store_name, json);
    }

    /**
     * Overwrites the single global DM list JSON.
     */
    public static void saveDMDetailList(ArrayList<EDMDetailInfo> dmList,
                                        Preferences pref, Gson gson) {
        String json = gson.toJson(dmList);
        pref.setValue(KEY_DM_DETAIL_LIST_JSON, json);
    }

    /**
     * Replaces the whole available set. Each index is stored as an int under its own decimal
     * string key, so duplicate indices collapse into one entry.
     */
    public static void saveDMAvailablelList(List<Integer> dmAvailableList,
                                            Context context) {
        SharedPreferences available_DM_List = context.getSharedPreferences(AVAILABLE_DM_LIST, 0);
        SharedPreferences.Editor editor = available_DM_List.edit();
        // Editor.clear takes effect before the puts when the edit is applied, whatever the call
        // order, so the new values survive and only stale ones are removed.
        editor.clear();
        for (int index : dmAvailableList) {
            editor.putInt(String.valueOf(index), index);
        }
        editor.apply();
    }

    /**
     * Returns every stored value in the map's iteration order, not the order the list was saved
     * in.
     */
    public static List<Integer> getDMAvailableList(Context context) {
        SharedPreferences available_DM_List = context.getSharedPreferences(AVAILABLE_DM_LIST, 0);
        Map<String, ?> datas = available_DM_List.getAll();
        List<Integer> dataList = new ArrayList<>();
        for (Map.Entry<String, ?> temp : datas.entrySet()) {
            // The cast holds because saveDMAvailablelList writes only ints to this file.
            dataList.add((Integer) temp.getValue());
        }
        return dataList;
    }

    /**
     * Decodes percent escapes and plus signs as UTF-8: for example, a%20b+c becomes a b c. On the
     * encoding exception the input is returned unchanged.
     */
    public static String urlDecod(String sUrl) {
        try {
            String sDecode = URLDecoder.decode(sUrl, "UTF-8");
            return sDecode;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return sUrl;
        }
    }

    /**
     * Cancels the task only if it is an AsyncTask that is not already cancelled. Passing true lets
     * a running background thread be interrupted.
     */
    public static void stopTask(AbortableTask task) {
        if (task != null && task instanceof AsyncTask) {
            AsyncTask asyncTask = (AsyncTask) task;
            if (!asyncTask.isCancelled()) {
                asyncTask.cancel(true);
            }
        }
    }

    /**
     * @param QueryType Calendar 欄位，如 Calendar.YEAR、MONTH、DATE、HOUR_OF_DAY、
     *                  MINUTE、SECOND、WEEK_OF_MONTH、WEEK_OF_YEAR
     * @param value     > 0 代表往後, < 0 代表往前
     * @return 以 yyyyMMdd 格式表示的日期字串
     */
    public static String getDateString(int QueryType, int value) {
        // Creates a new formatter on each call. The offset is applied to the current time before
        // formatting, and Calendar.add rolls larger fields over as needed. For example,
        // Calendar.MONTH with -1 gives the same day of the previous month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Calendar c = Calendar.getInstance();
        c.add(QueryType, value);
        String backDate = sdf.format(c.getTime());
        return backDate;
    }

    /**
     * Accepts lengths 6 to 24 inclusive. pw must not be null.
     */
    public static boolean verifyPWCorrectness(String pw) {
        if (pw.length() >= 6 && pw.length() <= 24) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts only an eight-character string whose parts parse separately as a year above 1900, a
     * month from 1 to 12 and a day from 1 to 31. Null, any other length or a non-numeric part
     * returns false.
     */
    public static boolean verifyDefaultPWCorrectness(String pw) {
        if (pw == null) {
            return false;
        }
        if (pw.length() != 8) {
            return false;
        }
        String year = pw.substring(0, 4);
        try {
            int iyear = Integer.parseInt(year);
            // A year of exactly 1900 is also rejected.
            if (iyear <= 1900) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        String month = pw.substring(4, 6);
        try {
            int imonth = Integer.parseInt(month);
            if (imonth < 1 || imonth > 12) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        String day = pw.substring(6, 8);
        try {
            int iday = Integer.parseInt(day);
            if (iday < 1 || iday > 31) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Turns yyyyMM into yyyy.MM by parsing strictly, then formatting. Input that fails to parse,
     * such as a month of 13, comes back unchanged.
     */
    public static String reformateyyyyMM2yyyydotMM(String yyyyMM) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM");
        try {
            return sdf.format(yyyyMMToDate(yyyyMM));
        } catch (ParseException e) {
            e.printStackTrace();
            return yyyyMM;
        }
    }

    /**
     * Converts yyyyMMdd to yyyy/MM/dd the same way, returning unparseable input as is.
     */
    public static String reformateDateStrWithSlash(String yyyyMMdd) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        try {
            return sdf.format(strToDate(yyyyMMdd));
        } catch (ParseException e) {
            e.printStackTrace();
            return yyyyMMdd;
        }
    }

    /**
     * Parses strictly: with leniency off, out-of-range fields such as month 13 throw instead of
     * rolling into the next year. The exception is logged and rethrown.
     */
    public static Date yyyyMMToDate(String yyyyMM) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");
        simpleDateFormat.setLenient(false);
        try {
            return simpleDateFormat.parse(yyyyMM);
        } catch (ParseException e) {
            e.printStackTrace();
            throw e;
        }
    }

    public static Date strToDate(String yyyyMMdd) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        simpleDateFormat.setLenient(false);
        // Null becomes an empty string, so parse throws ParseException, which callers already
        // handle, instead of a null dereference.
        if (yyyyMMdd == null)
            yyyyMMdd = "";
        try {
            return simpleDateFormat.parse(yyyyMMdd);
        } catch (ParseException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Shows the network error text through the cancelable resource-id variant of showDialog.
     */
    public static void showNetworOfflinekDialog(Activity act) {
        showDialog(act, R.string.network_error);
    }

    /**
     * False when there is no active network; true while it is connected or still connecting.
     */
    public static final boolean hasNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        return network != null && network.isConnectedOrConnecting();
    }

    /**
     * Converts dp to px using the display density and truncates the result: at density 1.5, 3 dp
     * is 4.5 px and returns 4.
     */
    public static int dp2px(Context activity, float dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                activity.getResources().getDisplayMetrics());
        return (int) px;
    }

    /**
     * Defaults to refreshing the left margin.
     */
    public static ImageView generateNAB(Activity act) {
        boolean autoLayout = true;
        return generateNAB(act, autoLayout);
    }

    /**
     * Sizes the activity's left nav button to 17/128 of the screen width: for example, 1080 * 17 /
     * 128 = 143 px. Its clicks go to act, which must implement View.OnClickListener. The button
     * must sit in a RelativeLayout for the layout-params cast to hold.
     */
    public static ImageView generateNAB(Activity act, boolean autoLayoutRefresh) {
        int width = Utility.getScreenWidth(act);
        Utility.getScreenHeight(act);
        ImageView btn_back = act.findViewById(R.id.iv_nab_left_button);
        RelativeLayout.LayoutParams l_btn = (RelativeLayout.LayoutParams) btn_back
                .getLayoutParams();
        l_btn.width = (width * 17) / 128;
        // When false, the button keeps whatever left margin it already had.
        if (autoLayoutRefresh) {
            l_btn.leftMargin = width / top_left_Btn_left_Padding_Ratio;
        }
        btn_back.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        btn_back.setLayoutParams(l_btn);
        btn_back.setOnClickListener((View.OnClickListener) act);
        return btn_back;
    }

    /**
     * Fragment form with the margin refresh turned on.
     */
    public static ImageView generateNABForFragment(Activity act, View v,
                                                   View.OnClickListener ocl) {
        boolean autoLayoutRefresh = true;
        return generateNABForFragment(act, v, ocl, autoLayoutRefresh);
    }

    /**
     * Same sizing as generateNAB, but it looks the button up in the fragment view v and uses the
     * given listener instead of casting the activity.
     */
    public static ImageView generateNABForFragment(Activity act, View v,
                                                   View.OnClickListener ocl, boolean autoLayoutRefresh) {
        int width = Utility.getScreenWidth(act);
        Utility.getScreenHeight(act);
        ImageView btn_back = v.findViewById(R.id.iv_nab_left_button);
        RelativeLayout.LayoutParams l_btn = (RelativeLayout.LayoutParams) btn_back
                .getLayoutParams();
        l_btn.width = (width * 17) / 128;
        if (autoLayoutRefresh) {
            l_btn.leftMargin = width / top_left_Btn_left_Padding_Ratio;
        }
        btn_back.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        btn_back.setLayoutParams(l_btn);
        btn_back.setOnClickListener(ocl);
        return btn_back;
    }

    /**
     * Shows a one-button hint dialog with its message from a string resource. Both callbacks are
     * empty and the dialog is cancelable.
     */
    public static void showDialog(Activity act, int strId) {
        DialogConfirmDlg dialg = new DialogConfirmDlg(act,
                act.getString(R.string.hint), act.getString(strId),
                act.getString(R.string.confirm), "",
                new DialogConfirmDlg.Callback() {

                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
        dialg.setCancelable(true);
        dialg.show();
    }

    /**
     * String-message variant. Unlike the resource variant, it calls
     * setCanceledOnTouchOutside(false) instead of setCancelable(true).
     */
    public static void showDialog(Activity act, String str) {
        DialogConfirmDlg dialg = new DialogConfirmDlg(act,
                act.getString(R.string.hint), str,
                act.getString(R.string.confirm), "",
                new DialogConfirmDlg.Callback() {

                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
        dialg.setCanceledOnTouchOutside(false);
        dialg.show();
    }

    /**
     * Nav bar height is 86/640 of the screen width: a 1080 px width gives 92880 / 640 = 145 px
     * after integer division.
     */
    public static int getNABHeight(Activity act) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = (width * 86) / 640;
        return height;
    }

    /**
     * This and the next two methods read fresh display metrics from the activity's default display
     * on every call.
     */
    public static int getScreenHeight(Activity act) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        return height;
    }

    public static int getScreenWidth(Activity act) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        return width;
    }

    public static Point getScreenPoint(Activity act) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        return new Point(width, height);
    }

    /**
     * Splits on commas. String.split drops trailing empty parts, so a,b, gives two items, while an
     * empty string gives a list holding one empty string.
     */
    public static ArrayList<String> str2ALS(String s) {
        String[] strArray = s.split(",");
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < strArray.length; i++) {
            list.add(strArray[i]);
        }
        return list;
    }

    /**
     * Parses comma-separated ints: for example, 1,2,3 gives three Integers. An empty string
     * returns an empty list, and any non-numeric part throws NumberFormatException.
     */
    public static ArrayList<Integer> str2ALSI(String s) {
        String[] strArray = s.split(",");
        ArrayList<Integer> list = new ArrayList<Integer>();
        if (s.isEmpty()) {
            return list;
        } else {
            for (String str : strArray) {
                list.add(Integer.parseInt(str));
            }
            return list;
        }
    }

    /**
     * Joins the elements' toString values with commas and no trailing separator: [1, 2] gives 1,2,
     * and an empty list gives an empty string.
     */
    public static String AL2str(ArrayList<?> list) {
        StringBuffer str = new StringBuffer("");
        for (int i = 0; i < list.size(); i++) {
            str.append(list.get(i).toString());
            if (i != list.size() - 1) {
                str.append(",");
            }
        }
        return str.toString();
    }

    /**
     * Turns only these six exact spellings of a line-break tag into newlines. Other spacings or
     * mixed case stay as they are.
     */
    public static String replaceBR(String str) {
        str = str.replaceAll("<br />", "\n");
        str = str.replaceAll("<br>", "\n");
        str = str.replaceAll("<br/>", "\n");
        str = str.replaceAll("<BR />", "\n");
        str = str.replaceAll("<BR>", "\n");
        str = str.replaceAll("<BR/>", "\n");
        return str;

    }

    /**
     * @param str   原始字串
     * @param label 符號標籤
     * @return 取得符號標籤後面的字串
     */
    public static String getSuffixString(String str, String label) {
        // The result starts one character past where label last begins: a/b/c with a slash returns
        // c. When label is absent, -1 + 1 = 0 returns the whole string.
        return str.substring(str.lastIndexOf(label) + 1);
    }

    /**
     * Returns the screen height minus the content view's measured height. content must already be
     * measured, otherwise the result is the full screen height.
     */
    public static int getNotificationBarHeight(View content, Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int notificationScreenHeight = displayMetrics.heightPixels;
        int notificationBarHeight = notificationScreenHeight
                - content.getMeasuredHeight();
        return notificationBarHeight;
    }
    /**
     * Reads a typed array resource into its resource ids, using -1 for entries that are not
     * resources. The TypedArray is recycled before returning, so it must not be used afterwards.
     */
    public static int[] getResourceIdArray(Resources res, int arreyID) {
        TypedArray ta = res.obtainTypedArray(arreyID);
        int n = ta.length();
        int ids[] = new int[ta.length()];
        for (int i = 0; i < n; ++i) {
            ids[i] = ta.getResourceId(i, -1);
        }
        ta.recycle();
        return ids;
    }
    /**
     * Appends the dm_path string directly to the app-specific external files directory, so that
     * string must supply its own separator.
     */
    public static String getDMRootPath(Context mContext) {
        String rootPath = mContext.getExternalFilesDir("")
                + mContext.getString(R.string.dm_path);
        return rootPath;
    }
    /**
     * Null counts as invalid. Any non-null context must be an Activity, since it is cast without a
     * check, and it is invalid once destroyed or finishing.
     */
    public static boolean isInvalidContext(Context context) {
        if(context == null) {
            return true;
        }

        Activity activity = ((Activity) context);
        return activity.isDestroyed() || activity.isFinishing();
    }


    /**
     * 檢查載具條碼的格式是否正確
     * @return 是否正確
     */
    public static boolean checkInvoiceCarrierFormat(Activity activity,String strCoiceCarrier) {
        // Means "/" followed by 7 characters: capitals, digits and the three characters + - .
        String strRegex = "^/[A-Z0-9+\\-.]{7}$"; //判斷載具條碼格式的正規表示式
        // Upper-casing first lets lowercase letters pass the capitals-only class. A failing code
        // also shows the carrier error dialog before returning false.
        boolean matches = strCoiceCarrier.toUpperCase().matches(strRegex);
        if(!matches) {
            showDialog(activity, activity.getString(R.string.carrier_e_msg));
            return false;
        }

        return true;
    }

    /**
     * Returns 0 for null or unparsable input, so a real 0 and a failure look the same to callers.
     */
    public static int getInt(String integerString) {
        int data = 0;
        try {
            data = Integer.parseInt(integerString);
        } catch (Exception e) {
        }

        return data;
    }


    /**
     * Same rule as getInt: returns 0 on any parse failure.
     */
    public static double getDouble(String doubleString) {
        double data = 0;
        try {
            data = Double.parseDouble(doubleString);
        } catch (Exception e) {

        }

        return data;
    }

    /**
     * Focus is requested before showSoftInput because the input method attaches to the focused
     * view. Hiding uses the view's window token, so view must be attached to a window.
     */
    public static void setKeyborad(Context context, boolean isOpen, View view)
    {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(isOpen)
        {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
        else
        {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
