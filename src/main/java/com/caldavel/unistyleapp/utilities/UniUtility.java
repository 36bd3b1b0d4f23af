/*
 * Static helpers shared across the app's screens: confirmation, picker, date and phone-call
 * dialogs, map and browser launches, version comparison, number and date text formatting, private
 * image storage, screen brightness, MD5 hex digests, an encrypted registration URL and a click
 * debounce. Most dialog helpers cast the given Context to Activity and show nothing once that
 * activity is finishing. Many overloads fill in default titles, button labels or callbacks and
 * pass on to one fuller variant. The one piece of mutable state is the static last-click time,
 * which every caller of isFastDoubleClick reads and updates.
 */
package com.caldavel.unistyleapp.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.androidyuan.aesjni.Security;
import com.google.gson.Gson;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.application.UniApplication;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.network.model.OpenPoint;
import com.caldavel.unistyleapp.uniInterface.ValuePicker;
import com.ixvovo.wmacommonkit.common.WMAUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Pattern;

public class UniUtility {

    /**
     * One static formatter that writes and reads the yyyy/MM/dd text used by showDatePickerDialog.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * Static, so one timestamp serves every caller in the process; it starts at 0, so the first
     * check always passes.
     */
    private static long lastClickTime; // 記錄上次點擊的時間

    public static void showCommonDialog(Context context, String message) {
        showCommonDialog(context, null, message, null);
    }

    public static void showCommonDialog(Context context, String title, String message) {
        showCommonDialog(context, title, message, null);
    }

    public static void showCommonDialog(Context context, String message, DialogConfirmDlg.Callback callback) {
        showCommonDialog(context, null, message, callback);
    }

    /**
     * A null title falls back to the generic hint string; the dialog gets a confirm label and an
     * empty second label.
     */
    public static void showCommonDialog(Context context, String title, String message, DialogConfirmDlg.Callback callback) {
        String alertTitle = title;
        if(title == null){
            alertTitle = context.getString(R.string.hint);
        }
        DialogConfirmDlg dialog = new DialogConfirmDlg(context, alertTitle, message, context.getString(R.string.confirm), "", callback);

        // The context is cast to Activity here, so callers must pass an Activity; nothing is shown
        // once it is finishing, because a dialog cannot attach to a window that is going away.
        if(context != null && !((Activity)context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Same as showCommonDialog but always titled with the scan-success string.
     */
    public static void showScanSuccessDialog(Context context, String message, DialogConfirmDlg.Callback callback) {
        DialogConfirmDlg dialog = new DialogConfirmDlg(context, context.getString(R.string.scan_success), message, context.getString(R.string.confirm), "", callback);

        if(!((Activity)context).isFinishing()) {
            dialog.show();
        }
    }

    public static void showCommonDialogWithNeutralBtn(final Context context, String message,
                                                      String neutralBtnText,
                                                      DialogInterface.OnClickListener callbackPositive,
                                                      DialogInterface.OnClickListener callbackNeutral) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(R.string.hint)
                .setMessage(message);

        // A null callback is replaced with one that only dismisses, so the button still closes the
        // dialog.
        if (callbackPositive != null) {
            builder.setPositiveButton(R.string.confirm, callbackPositive);
        } else {
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // The neutral button follows the same fallback: a null listener becomes a plain dismiss.
        if(callbackNeutral != null)
            builder.setNeutralButton(neutralBtnText, callbackNeutral);
        else{
            builder.setNeutralButton(neutralBtnText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // A null listener on the negative button still closes the dialog, which is standard
        // AlertDialog behaviour.
        builder.setNegativeButton(R.string.cancel, null);

        builder.create();
        if(!((Activity)context).isFinishing()) {
            builder.show();
        }
    }

    /**
     * Sends both confirm and cancel labels to DialogConfirmDlg, unlike showCommonDialog, which
     * passes an empty second label.
     */
    public static void showCommonDialogWithNagtiveBtn(Context context, String message, DialogConfirmDlg.Callback callback) {
        DialogConfirmDlg dialog = new DialogConfirmDlg(context, context.getString(R.string.hint), message, context.getString(R.string.confirm), context.getString(R.string.cancel), callback);

        if(!((Activity)context).isFinishing()) {
            dialog.show();
        }
    }

    public static void showCommonDialogWithNagtiveBtn(final Context context, String message,
                                                      DialogInterface.OnClickListener callbackPositive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(R.string.hint)
                .setMessage(message);

        // Not cancelable, so Back and outside touches cannot close it; the user has to pick
        // confirm or cancel.
        builder.setCancelable(false);

        if (callbackPositive != null) {
            builder.setPositiveButton(R.string.confirm, callbackPositive);
        } else {
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.setNegativeButton(R.string.cancel, null);

        builder.create();
        if(!((Activity)context).isFinishing()) {
            builder.show();
        }
    }

    /**
     * Resolves a typed-array resource into plain resource ids; an entry that is not a resource
     * reference becomes -1.
     */
    public static int[] getResourceIdArray(Resources res, int id) {
        TypedArray ar = res.obtainTypedArray(id);
        int len = ar.length();
        int[] resIds = new int[len];
        for (int i = 0; i < len; i++) {
            resIds[i] = ar.getResourceId(i, -1);
        }
        // The TypedArray must be recycled once read; the ids have already been copied into the int
        // array.
        ar.recycle();
        return resIds;
    }

    public static void showGoogleMapGuide(Context context, double startLatitude, double startLongitude,
                                          double destLatitude, double destLongitude, String placeName) {
        Logger.e("slat=" + startLatitude + "slon=" + startLongitude + "dlat=" + destLatitude + "dlon=" + destLongitude);
        // Only strictly positive coordinates count as present; with a valid start and destination
        // a route is requested, e.g. start 25.0,121.5 to destination 24.1,120.6.
        if (startLatitude > 0 && startLongitude > 0 && destLatitude > 0 && destLongitude > 0) {
            String map = "http://maps.google.com/maps?saddr=" + startLatitude + "," + startLongitude + "&daddr=" + destLatitude + "," + destLongitude;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
            // Pins the intent to the Maps app's activity, so startActivity throws if that app is
            // not installed.
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            context.startActivity(intent);
        } else if (destLatitude > 0 && destLongitude > 0) {
            String map = "http://maps.google.com/maps?q=" + destLatitude + "," + destLongitude + "(" + placeName + ")&iwloc=A&hl=zh-TW";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            context.startActivity(intent);
        }
    }

    public static void showGoogleMap(Context context, double latitude, double longitude, String placeName) {
        // The geo: URI centres on the coordinates and searches for the encoded place name, so
        // spaces and symbols in the name are escaped.
        String geoUri ="geo:"+latitude+","+longitude+"?q="+ Uri.encode(placeName);
        Uri gmmIntentUri = Uri.parse(geoUri);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        // Starts the map only if an activity resolves; otherwise it does nothing silently.
        if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(mapIntent);
        }
    }

    public static void showPhoneCallDialog(Context context, String subject, final String phoneNumber) {
        try {
            // A non-empty number gets a confirm dialog that dials through WMAUtility; an empty one
            // gets an information dialog with only a cancel button.
            if(!TextUtils.isEmpty(phoneNumber)) {
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.title_phone_call_dialog))
                        .setMessage(String.format(context.getString(R.string.tips_phone_call),
                                subject))
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            WMAUtility.callPhone(context, phoneNumber);
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        })
                        .create()
                        .show();
            }else{
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.title_empty_phone_call_dialog))
                        .setMessage(R.string.tips_empty_phone_call)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        })
                        .create()
                        .show();
            }
        } catch (Exception e) {
            // Any failure while building or showing either dialog falls back to the common dialog
            // with the empty-number title as its message.
            showCommonDialog(context, context.getString(R.string.title_empty_phone_call_dialog));
        }
    }

    public static String getVersionName(Context context, boolean isRelease) {
        PackageManager packageManager = context.getPackageManager();
        String fullVersionName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            fullVersionName = packageInfo.versionName;

            // isRelease returns the raw versionName; otherwise the suffix is dropped only when
            // GeneralSetting is not in release mode, e.g. "1.2.3-debug" becomes "1.2.3".
            if (isRelease) {
                return fullVersionName;
            }

            if (!GeneralSetting.isReleaseMode()) {
                return fullVersionName.split("-")[0];
            } else {
                return fullVersionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package yields an empty string, never null.
            return "";
        }
    }

    public static String getVersionNameWithoutSuffix() {
        // Uses a fixed string rather than the package info, so it only drops text after the first
        // hyphen of that literal.
        String fullVersionName = "4.1.9";
        return fullVersionName.split("-")[0];
    }

    /**
     * True only when oldVersion sorts strictly before newVersion after normalising, e.g. "1.9"
     * against "1.10" gives "   1   9" against "   1  10"; at the seventh character a space sorts
     * before '1', so an update is reported.
     */
    public static boolean versionUpdateCheck(String oldVersion, String newVersion) {
        String n1 = normalisedVersion(oldVersion);
        String n2 = normalisedVersion(newVersion);
        int cp = n1.compareTo(n2);
        return cp < 0;
    }

    public static String normalisedVersion(String v1) {
        // Pads with a width of 4, so segments of up to four characters compare correctly; longer
        // segments are not cut and would misalign.
        return normalisedVersion(v1, ".", 4);
    }

    /**
     * 以 sep 分割版本字串，每段靠右補空白至 maxWidth 寬後串接，便於字串比較
     */
    public static String normalisedVersion(String v1, String sep, int maxWidth) {
        // The separator is quoted literally, so "." splits on dots rather than acting as a regex
        // wildcard.
        String[] s1 = Pattern.compile(sep, Pattern.LITERAL).split(v1);

        StringBuilder sb = new StringBuilder();

        // Each piece is right-aligned with spaces, e.g. "2" becomes "   2"; when versions have
        // different piece counts, the shorter one sorts first if all shared pieces are equal.
        for (String aS1 : s1) sb.append(String.format("%" + maxWidth + 's', aS1));
        return sb.toString();
    }

    public static void openBrowser(Context context, String urlStr) {
        try {
            // A null or empty URL shows an unavailable toast instead of launching anything.
            if (urlStr != null && !urlStr.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(urlStr);
                intent.setData(uri);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, context.getString(R.string.setting_app_unavailable), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e) {
            // Errors such as no app handling the URI are only logged, so callers get no failure
            // signal.
            e.printStackTrace();
        }
    }

    /**
     * Returns the dialog unshown; the caller decides when to show it and must dismiss it, since it
     * cannot be cancelled.
     */
    public static ProgressDialog newCommonProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public static void showCommonPickerDialog(Context context, final TextView mTvValue, final String[] displayValues) {
        showCommonPickerDialog(context,mTvValue,displayValues,null);
    }

    public static void showCommonPickerDialog(Context context, final TextView mTvValue, final String[] displayValues, final ValuePicker postRunner) {
        View dialogPickerView= LayoutInflater.from(context).inflate(R.layout.view_picker_dialog, null);
        final NumberPicker npPicker = dialogPickerView.findViewById(R.id.number_picker);
        Logger.d("displayValues size="+displayValues.length);
        // The picker is configured only for a non-empty array, mapping indices 0..length-1 to the
        // given labels.
        if(displayValues != null && displayValues.length > 0) {
            npPicker.setDisplayedValues(displayValues);
            npPicker.setMaxValue(displayValues.length - 1);
            npPicker.setMinValue(0);
        }
        // Preselects the entry equal to the field's current text; with duplicates, the last
        // matching index wins.
        if (mTvValue != null && mTvValue.getText() != null && mTvValue.getText().length() > 0 ) {
            for (int i = 0; i < displayValues.length; i++) {
                if (mTvValue.getText().toString().equals(displayValues[i])) {
                    npPicker.setValue(i);
                }
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.please_choose)
                .setView(dialogPickerView);

        builder.setNegativeButton(android.R.string.cancel, new  DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // 隱藏對話框
            }
        });

        builder.setPositiveButton(R.string.dialog_set, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // 將選取的值寫回欄位並通知呼叫端
                if(mTvValue != null) {
                    // The chosen index reads back into the same array, so the field and the
                    // callback get the displayed label, not its index.
                    mTvValue.setText(displayValues[npPicker.getValue()]);
                }
                if(postRunner != null){
                    postRunner.onPickedValue( displayValues[npPicker.getValue()]);
                }
            }


        });
        // With no values the dialog is never shown, so neither the field nor the callback changes.
        if (displayValues != null && displayValues.length > 0) {
            builder.create().show();
        }
    }

    public static void showDatePickerDialog(Context context, final TextView mTvDate) {
        final Calendar calendar = Calendar.getInstance();
        if (mTvDate.getText() != null
                && mTvDate.getText().length() > 0) {
            try {
                // Existing text is parsed to open the picker on that date; unparsable text is
                // logged and the picker opens on today.
                calendar.setTime(DEFAULT_DATE_FORMAT.parse(mTvDate.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        final int currentYear = calendar.get(Calendar.YEAR);
        final int currentMonth = calendar.get(Calendar.MONTH);
        final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(context, (view, year, monthOfYear, dayOfMonth) -> {
            // DatePickerDialog months are zero-based, hence +1; the unpadded text still parses
            // back through yyyy/MM/dd the next time the picker opens.
            mTvDate.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
        }, currentYear, currentMonth, currentDay).show();
    }

    /**
     * input: 1000 output: 1,000
     *
     * @param dollar
     * @return
     */
    public static String getDollarStringWithComma(int dollar) {
        // Any negative amount shows as a placeholder rather than a signed number.
        if (dollar < 0) {
            return "---";
        }
        // Groups by three, e.g. 1234567 becomes "1,234,567".
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###");
        return decimalFormat.format(dollar);
    }

    public static String getDateString(String dateStr) {
        if (dateStr == null || dateStr.length() == 0)
            return "";
        // Keeps the text before the first whitespace run, dropping any time part; text that starts
        // with whitespace yields an empty string.
        String[] dateArray = dateStr.split("\\s+");
        return dateArray[0];
    }

    public static String getDateDurationString(String startDate, String endDate) {
        return startDate + " - " + endDate;
    }

    public static int getColor(Context context, int color) {
        // On API 23 and up the theme-aware ContextCompat lookup is used; older devices use the
        // plain Resources call.
        if (Build.VERSION.SDK_INT >= 23) {
            return ContextCompat.getColor(context, color);
        } else {
            return context.getResources().getColor(color);
        }
    }

    public static String saveImageToInternalStorage(Bitmap bitmap, String imageName) {
        // Writes into the app-private "imageDir" directory from the application context, so no
        // Activity is needed; an existing file with the same name is overwritten.
        ContextWrapper cw = new ContextWrapper(UniApplication.getAppContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, imageName);

        FileOutputStream fos = null;
        try {

            // PNG is lossless, so the quality value of 100 has no effect on the output.
            fos = new FileOutputStream(mypath);

            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The path is returned even if writing failed, so callers cannot tell success from the
        // return value.
        return mypath.getAbsolutePath();
    }

    public static Bitmap getImageFromInternalStorage(String path) {
        Bitmap b = null;
        try {
            FileInputStream fis = new FileInputStream(path);
            // Returns null when the file is missing or the bytes do not decode as an image.
            b = BitmapFactory.decodeStream(fis);
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    //NOOP
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return b;
    }

    public static void setScreenBrightnessToMax(Activity activity) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // 1.0f is the window's full brightness; it affects only this window, not the system
        // setting.
        layoutParams.screenBrightness = 1.0f;
        activity.getWindow().setAttributes(layoutParams);
    }

    public static void resetScreenBrightness(Activity activity, int brightnessValue) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // Treats the argument as a percentage, e.g. 50 becomes 0.5f.
        layoutParams.screenBrightness = brightnessValue / 100.0f;
        activity.getWindow().setAttributes(layoutParams);
    }

    public static String getURLIndex(String urlStr){
        String[] tmpStrArray = urlStr.split("://");
        return tmpStrArray[0];
    }

    /**
     *
     * @param curVerComponents
     * @param webVerComponents
     * @return 0 不需更新    1 可更新(非強制更新)   2 強制更新
     */
    public static int getUpdateStatus(String[] curVerComponents, String[] webVerComponents){
        // Missing or non-three-part version arrays are treated as needing a forced update;
        // non-numeric parts throw from Integer.valueOf.
        if(curVerComponents == null || webVerComponents == null){
            return 2;
        }
        boolean webVerIsValid = false, isWebBigger = false, isMainVersionSame = false, isMinorVersionSame = false, isVersionSame = false;

        if(curVerComponents.length == 3 && webVerComponents.length == 3){
            webVerIsValid = true;
        }

        if(!webVerIsValid){
            return 2;
        }

        int curMainVer = Integer.valueOf(curVerComponents[0]).intValue();
        int curMinorVer = Integer.valueOf(curVerComponents[1]).intValue();
        int curStrongVer = Integer.valueOf(curVerComponents[2]).intValue();
        int webMainVer = Integer.valueOf(webVerComponents[0]).intValue();
        int webMinorVer = Integer.valueOf(webVerComponents[1]).intValue();
        int webStrongVer = Integer.valueOf(webVerComponents[2]).intValue();

        // The main part is compared as a number; the other checks compare the strings of each
        // part.
        if(webMainVer > curMainVer){
            isWebBigger = true;
        }

        if(curVerComponents[0].equals(webVerComponents[0])){
            isMainVersionSame = true;
        }

        if(curVerComponents[0].equals(webVerComponents[0]) && curVerComponents[1].equals(webVerComponents[1])){
            isMinorVersionSame = true;
        }

        if(curVerComponents[0].equals(webVerComponents[0]) && curVerComponents[1].equals(webVerComponents[1]) && curVerComponents[2].equals(webVerComponents[2])){
            isVersionSame = true;
        }

        if(isVersionSame){
            return 0;
        }

        // Only a higher third part under the same main and minor parts is optional, e.g. 1.2.3
        // against 1.2.5 returns 1.
        if(isMinorVersionSame){
            if(webStrongVer > curStrongVer){
                return 1;
            }
        }

        // A higher main part, or a higher minor part under the same main, forces the update, e.g.
        // 1.2.3 against 1.3.0 returns 2; a web version older than the current one falls through to
        // 0.
        if(isWebBigger){
            return 2;
        }else if(isMainVersionSame && webMinorVer > curMinorVer){
            return 2;
        }

        return 0;

    }

    public static String getMD5String(final String plainText) {
        try {
            //生成實現指定摘要算法的 MessageDigest 對象。
            MessageDigest md = MessageDigest.getInstance("MD5");
            //使用指定的位元組更新摘要。
            md.update(plainText.getBytes());
            //通過執行諸如填充之類的最終操作完成雜湊計算。
            byte b[] = md.digest();
            //產生32位摘要
            return bytes2HexString(b);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // If MD5 is unavailable, the input comes back unchanged rather than a digest.
        return plainText;
    }

    private static String bytes2HexString(byte[] b) {
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < b.length; ++i) {
            // Masking with 0xFF turns signed bytes into 0..255, e.g. -1 becomes "ff"; single
            // digits get a leading zero, so 16 bytes always give 32 lowercase hex characters.
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret.append(hex);
        }
        return ret.toString();
    }

    /**
     * 產生帶有加密並 URL 編碼之 OpenPoint 資料的註冊網址
     * @param context
     * @param sign
     * @return
     */
    public static String getBuRegisterUrl(Context context, String sign) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The second-resolution timestamp goes into the OpenPoint payload along with the sign
        // value.
        String timestamp = dateFormat.format(Calendar.getInstance().getTime());
        String jsonizedOpenPointObj;
        OpenPoint openPointObj = new OpenPoint(context, timestamp, sign);

        try {
            // The payload goes through Gson to JSON, then Security.encrypt, then UTF-8 URL
            // encoding, so it can sit in a query string.
            String jsonStr = new Gson().toJson(openPointObj);
            String encodedJsonStr = Security.encrypt(context, jsonStr, "release");
            jsonizedOpenPointObj = URLEncoder.encode(encodedJsonStr, "utf-8");
        } catch (Exception e){
            e.printStackTrace();
            // On any failure the URL is still built, with an empty payload.
            jsonizedOpenPointObj = "";
        }
        // Fills the openpoint_url format with the client id first and the payload second.
        return context.getString(R.string.openpoint_url, context.getString(R.string.openpoint_client_id), jsonizedOpenPointObj);
    }

    public static void getLinkDialog(Context context, GeneralSetting gs) {
        // The key array and the name array are read by the same index: the tapped name's position
        // picks the key that GeneralSetting resolves to a URL.
        final String[] keyNameArray = context.getResources().getStringArray(R.array.OtherLinkKeyArray);
        String[] nameArray = context.getResources().getStringArray(R.array.OtherLinkArray);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.other_link));
        builder.setItems(nameArray,(dialog, which) -> {
            String url = gs.getValueByKey(keyNameArray[which]);
            // An empty URL for a key makes the tap do nothing.
            if(!url.equals(""))
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        });
        builder.create().show();

    }

    public static int getInt(String integerString){
        int result = 0;
        try{
            // Null, blank or non-numeric input, and values outside the int range, all return 0,
            // the same as a real "0".
            result = Integer.parseInt(integerString);
        }catch (Exception e){

        }
        return result;
    }

    public static boolean isFastDoubleClick() {
        final int DEBOUNCE_DELAY_MILLIS = 600; // 設定間隔時間
        return isFastDoubleClick(DEBOUNCE_DELAY_MILLIS);
    }

    public static boolean isFastDoubleClick(int debounceDelayMillis) {
        long currentTime = System.currentTimeMillis(); // 獲取當前時間
        // A click inside the window returns true without moving the timestamp, so the window
        // counts from the last accepted click; e.g. accepted at 1000 ms, 1500 ms is blocked and
        // 1650 ms is accepted.
        if (currentTime - lastClickTime < debounceDelayMillis) {
            return true; // 快速重複點擊
        } else {
            lastClickTime = currentTime; // 更新最後點擊時間
            return false;
        }
    }
}
