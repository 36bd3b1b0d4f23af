package com.caldavel.unistyleapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.caldavel.unistyleapp.network.StubServerHelper;
import com.caldavel.unistyleapp.network.UniRetrofitClient;
import com.caldavel.unistyleapp.stubserver.StubServer;
import com.caldavel.unistyleapp.utilities.UniUtility;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a person would: starts it from the launcher against the stand-in server, waits
 * on the main looper for its answers, follows the screens it starts, and reads or taps what shows.
 */
public final class AppRun {

    private AppRun() {
    }

    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();

    /** The launcher's intent for this app, as the home screen sends it. */
    public static Activity launch() throws IOException {
        StubServerHelper.start();
        // A launch is a new process: the click guards' statics start over (ButterKnife turns its debounce back
        // on through a message that a test ending right after a tap drops).
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field lastClick = UniUtility.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // On a device Firebase's manifest provider starts it with the process; Robolectric runs no providers.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Starts the activity the intent names, as the system would. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            CONTROLLERS.put(activity, controller);
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the given one started last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        return start(intent);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (answers from the server arrive on it). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown text views under the root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** From the launcher to the home screen: the first start goes through the onboarding pages to their last one. */
    public static Activity home() throws IOException {
        Activity main = launch();
        if (!main.isFinishing()) {
            quiet();
            return main;
        }
        Activity onboarding = next(main);
        ViewPager pager = onboarding.findViewById(R.id.viewpager);
        waitFor("the onboarding pages", () -> pager.getAdapter() != null);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        layout(onboarding);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        Activity home = next(onboarding);
        quiet();
        return home;
    }

    /**
     * Waits until none of the app's server calls is queued or running and their answers have been
     * handled, calls that answers start included.
     */
    public static void quiet() {
        List<Dispatcher> dispatchers = dispatchers();
        BooleanSupplier none = () -> dispatchers.stream().allMatch(d -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        do {
            waitFor("the app's calls", none);
            idle();
        } while (!none.getAsBoolean());
    }

    private static List<Dispatcher> dispatchers() {
        List<Dispatcher> dispatchers = new ArrayList<>();
        for (Retrofit retrofit : List.of(UniRetrofitClient.getRetrofit(), UniRetrofitClient.getRetrofitCMS(), UniRetrofitClient.getRetrofitGame(),
                UniRetrofitClient.getRetrofitMIRACL(), UniRetrofitClient.getRetrofitTestVip()))
            dispatchers.add(((OkHttpClient) retrofit.callFactory()).dispatcher());
        return dispatchers;
    }

    /** The connection drops: every call of the app still out fails. */
    public static void dropCalls() {
        dispatchers().forEach(Dispatcher::cancelAll);
    }

    /** Lays the screen out at the display's size (the size the window has), so new views get their place. */
    public static void layout(Activity activity) {
        idle();
        View decor = activity.getWindow().getDecorView();
        android.util.DisplayMetrics display = activity.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, display.widthPixels, display.heightPixels);
    }

    /** The row shown for the adapter position in the screen's R.id.listview (after its headers), scrolled to if needed. */
    public static View row(Activity activity, int position) {
        layout(activity);
        ListView list = activity.findViewById(R.id.listview);
        int index = position + list.getHeaderViewsCount();
        if (index < list.getFirstVisiblePosition() || index > list.getLastVisiblePosition()) {
            list.setSelection(index);
            layout(activity);
        }
        View row = list.getChildAt(index - list.getFirstVisiblePosition());
        assertNotNull("no list row " + position, row);
        return row;
    }

    /** Types into the field of the list row (MemberAdapter's edit rows). */
    public static void type(Activity activity, int position, String text) {
        ((EditText) row(activity, position).findViewById(R.id.edit_text)).setText(text);
    }

    /**
     * The child screen has closed: the one that started it comes back to the front and, if it
     * started it for a result, gets that result first, as Android does.
     */
    public static void back(Activity child, Activity parent) {
        assertTrue(child.getClass().getSimpleName() + " is still open", child.isFinishing());
        ActivityController<? extends Activity> controller = CONTROLLERS.get(parent);
        controller.pause();
        try {
            shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started with startActivity: no result goes back
        }
        controller.resume();
        idle();
    }

    /** The member switches to another app and comes back after the time given. */
    public static void awayFor(Activity activity, Duration time) {
        ActivityController<? extends Activity> controller = CONTROLLERS.get(activity);
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(time);
        controller.restart().resume();
        idle();
    }

    /** The system closes the screen (the phone turned, say) while its calls are still out; their answers come later. */
    public static void close(Activity activity) {
        CONTROLLERS.get(activity).pause().stop().destroy();
    }

    /**
     * A device with Google Play services holds an FCM registration token, which Firebase hands the
     * app from its cache; the host puts one there (FirebaseInstanceId's token store). Call after launch().
     */
    public static void givePushToken() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        String version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        // Firebase keeps its token store from the first test that started it: write through that store.
        FirebaseInstanceId.getInstance();
        java.lang.reflect.Field field = FirebaseInstanceId.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(null);
        java.lang.reflect.Method save = store.getClass().getMethod("saveToken", String.class, String.class, String.class, String.class, String.class);
        save.setAccessible(true);
        save.invoke(store, "", context.getString(R.string.gcm_defaultSenderId), "*", "fcm-" + version + "-test-device", version);
    }

    /**
     * Signs in through the app's own screens: taps the login-gated view on the home screen, then
     * the login instruction screen's sign-in button, types the account and password, and types the
     * OTP the stand-in server made. Ends back on the home screen, which has resumed and replayed
     * the gated action (e.g. R.id.layMemberArea opens the member area).
     */
    public static void signIn(Activity home, int gatedViewId, String mobile, String password) throws Exception {
        givePushToken();
        home.findViewById(gatedViewId).performClick();
        Activity instruction = next(home);
        instruction.findViewById(R.id.btn_member_sign_in).performClick();
        Activity signIn = next(instruction);
        type(signIn, 0, mobile);
        type(signIn, 1, password);
        signIn.findViewById(R.id.btn_login).performClick();
        waitFor("the OTP screen", () -> shadowOf(signIn).peekNextStartedActivity() != null);
        Activity otp = next(signIn);
        ((EditText) otp.findViewById(R.id.txt_otp)).setText(StubServer.lastOtp());
        otp.findViewById(R.id.btn_confirm).performClick();
        waitFor("the OTP screen to close", otp::isFinishing);
        back(signIn, instruction);
        back(instruction, home);
        quiet();
    }
}
