/*
 * Exercises the home screen and its information screens end to end from the launcher: banners, the
 * modal ad, shortcuts, news tabs, the signed-in header, the inbox with paging, read marks and edit
 * mode, the member area, the store's map hand-off, closing before answers, offline start and
 * version prompts. Scenarios start from home() or signedIn(), which launch through AppRun and wait
 * for content. Expected figures come from the same request classes run directly through
 * StubServerHelper.await with the member's token. click() and tap() run the main looper after each
 * tap, and started() consumes one started Intent or fails.
 */
package com.caldavel.unistyleapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.caldavel.unistyleapp.activity.MainActivity;
import com.caldavel.unistyleapp.activity.NewGameActivity;
import com.caldavel.unistyleapp.activity.NewsDetailActivity;
import com.caldavel.unistyleapp.activity.StoreActivity;
import com.caldavel.unistyleapp.activity.TicketDetailActivity;
import com.caldavel.unistyleapp.activity.WebViewActivity;
import com.caldavel.unistyleapp.fragment.FragmentNewsDetail;
import com.caldavel.unistyleapp.network.StubServerHelper;
import com.caldavel.unistyleapp.network.model.PushMessageItem;
import com.caldavel.unistyleapp.network.model.UserInfo;
import com.caldavel.unistyleapp.network.request.BonusSummaryRequest;
import com.caldavel.unistyleapp.network.request.GetMemberInfoRequest;
import com.caldavel.unistyleapp.network.request.PublicPushHistoryRequest;
import com.caldavel.unistyleapp.network.request.PushHistoryRequest;
import com.caldavel.unistyleapp.network.response.PushMessageHistoryResponse;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkUtility;
import com.caldavel.unistyleapp.utilities.UniUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Home and information jobs, run from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Starts the app from the launcher and waits until the home screen has its news list. */
    private static MainActivity home() throws Exception {
        MainActivity main = (MainActivity) AppRun.home();
        // Waits for an adapter with at least one row, not just any adapter, so callers can tap
        // news rows at once. The null check guards the count call.
        AppRun.waitFor("home news", () -> list(main).getAdapter() != null && list(main).getAdapter().getItemCount() > 0);
        return main;
    }

    /**
     * The home news list is a RecyclerView. The inbox's list under the same id R.id.listview is a
     * ListView (see listView()).
     */
    private static androidx.recyclerview.widget.RecyclerView list(Activity main) {
        return main.findViewById(R.id.listview);
    }

    /** Signs in through the screens from the home view that asks for it; its action then runs. */
    private static MainActivity signedIn(int gatedViewId, String mobile, String password) throws Exception {
        MainActivity main = home();
        AppRun.signIn(main, gatedViewId, mobile, password);
        // "---" is the header's placeholder before sign-in, as the first test asserts. Any other
        // text means the member's data reached the header.
        AppRun.waitFor("member name", () -> !((TextView) main.findViewById(R.id.txtUserName)).getText().toString().equals("---"));
        return main;
    }

    /** Taps the nearest clickable view holding the text. */
    private static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches each view whose text contains the string, ignoring case. Only
        // the first match in traversal order is used.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no view shows " + text, found.isEmpty());
        View v = found.get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        AppRun.idle();
    }

    /** A tap, then the main looper runs (the app's bound buttons ignore a tap until then). */
    private static void click(View view) {
        view.performClick();
        AppRun.idle();
    }

    private static Intent started(Activity from) {
        // getNextStartedActivity removes the Intent from the shadow's queue, so each call consumes
        // one start. Waits elsewhere use peekNextStartedActivity so that start is still there for
        // started() or AppRun.next.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static String html(WebView webView) {
        // Returns the data of the last loadDataWithBaseURL call. If the WebView was never filled
        // that way, the result is null and reading .data throws.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void homeShowsTheServersBannersAdShortcutsAndNewsAndOpensThem() throws Exception {
        MainActivity main = home();
        // Before sign-in the header shows the placeholder and the unread badge is gone.
        assertEquals("---", ((TextView) main.findViewById(R.id.txtUserName)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.txtNotifyCount).getVisibility());

        Dialog modal = null;
        // The shown list may hold other dialogs, such as a progress dialog. Only a showing one
        // containing the ad image is taken, and the last such one wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.modal_ad_image) != null) modal = d;
        assertNotNull("modal ad", modal);
        modal.findViewById(R.id.modal_ad_image).performClick();
        assertTrue(started(main).getDataString().endsWith("/img/modal1.png"));
        modal.findViewById(R.id.btn_close).performClick();

        ViewPager pager = main.findViewById(R.id.vpAD);
        assertEquals(3, pager.getAdapter().getCount());
        // Advances the main looper's clock by six seconds. Page 0 moving to page 1 means exactly
        // one automatic advance happens in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, pager.getCurrentItem());
        // Child 0 need not be the current page, which is why the pattern below accepts any
        // single-digit banner.
        pager.getChildAt(0).performClick();
        assertTrue(started(main).getDataString().matches(".*/img/banner\\d\\.png"));

        List<String> texts = AppRun.texts(main);
        assertTrue(texts.containsAll(List.of("娛樂體驗", "樓層導覽", "停車資訊", "會員權益", "熱門消息", "APP活動", "線上商城",
                "週年慶盛大開跑", "母親節活動")));
        // That category title must not appear anywhere on the home screen.
        assertFalse(texts.contains("APP消息"));
        tap(main.findViewById(R.id.rcvFun), "停車資訊");
        assertTrue(started(main).getDataString().endsWith("/img/shortcut2.png"));
        tap(main.findViewById(R.id.rcvFun), "娛樂體驗");
        assertEquals(NewGameActivity.class.getName(), started(main).getComponent().getClassName());

        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Selecting the second tab reloads the list. The wait looks for a title from the new
        // category, and the next check proves the first tab's title is gone, so the rows were
        // replaced rather than appended.
        tabs.getTabAt(1).select();
        AppRun.waitFor("APP活動 news", () -> AppRun.texts(list(main)).contains("App 下載登錄送好禮"));
        assertFalse(AppRun.texts(list(main)).contains("週年慶盛大開跑"));
    }

    @Test
    public void signedInHeaderShowsTheMembersFiguresAndUnreadCount() throws Exception {
        MainActivity main = signedIn(R.id.layMemberPoint, "0912345678", "abcd1234");
        String token = MemberHelper.getUserToken(main);
        // The badge is the sum of the public and the personal unread counts, fetched directly with
        // the member's token. For example, 3 public and 2 personal show "5".
        int unread = Integer.parseInt(StubServerHelper.await(new PublicPushHistoryRequest(token, "", 0).loadDataFromNetwork()).getNotReadCount())
                + Integer.parseInt(StubServerHelper.await(new PushHistoryRequest(token, "", 0).loadDataFromNetwork()).getNotReadCount());
        AppRun.waitFor("badge", () -> main.findViewById(R.id.txtNotifyCount).getVisibility() == View.VISIBLE);
        assertEquals(unread + "", ((TextView) main.findViewById(R.id.txtNotifyCount)).getText().toString());
        AppRun.waitFor("points", () -> !((TextView) main.findViewById(R.id.txtBounsSummary)).getText().toString().equals("---"));
        UserInfo info = StubServerHelper.await(new GetMemberInfoRequest(token).loadDataFromNetwork()).getUserInfo();
        assertEquals(info.getRemain_card_amount() + "", ((TextView) main.findViewById(R.id.txtCouponAmount)).getText().toString());
        // Coupon and voucher amounts are added as integers, so "2" and "1" must show "3", not
        // "21".
        assertEquals(Integer.parseInt(info.getCoupon_amount()) + Integer.parseInt(info.getVoucher_amount()) + "",
                ((TextView) main.findViewById(R.id.txtVoucherAmount)).getText().toString());
        assertEquals(StubServerHelper.await(new BonusSummaryRequest(token).loadDataFromNetwork()).getTotalPoints(),
                ((TextView) main.findViewById(R.id.txtBounsSummary)).getText().toString());
    }

    @Test
    public void aHomeNewsItemOpensItsDetailFromTheServer() throws Exception {
        MainActivity main = home();
        tap(list(main), "母親節活動");
        // The news detail replaces the fragment in layRootContent inside the same activity rather
        // than starting a new screen.
        Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.layRootContent);
        assertTrue(detail instanceof FragmentNewsDetail);
        AppRun.waitFor("news text", () -> AppRun.texts(detail.getView()).contains("母親節活動"));
        // The body is loaded into a WebView as HTML data, so it is checked through html() rather
        // than the view texts.
        assertTrue(html(detail.getView().findViewById(R.id.web_news_detail_content)).contains("母親節活動的詳細內容"));
    }

    private static FragmentActivity inbox(String mobile, String password) throws Exception {
        MainActivity main = signedIn(R.id.imgMessage, mobile, password);
        // The message icon, once signed in, starts the inbox activity, and AppRun.next takes it
        // over.
        FragmentActivity inbox = (FragmentActivity) AppRun.next(main);
        AppRun.waitFor("public messages", () -> listView(inbox, 0).getAdapter() != null);
        return inbox;
    }

    private static ListView listView(FragmentActivity inbox, int tab) {
        // Tabs are taken by fragment order: 0 is the public messages and 1 the personal ones.
        // getView() is null until a fragment's view exists, so callers wait before using it.
        return inbox.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.listview);
    }

    private static int row(ListView lv, String title) {
        // An exact-title linear search. It returns -1 when no row matches, and isRead would then
        // fail on getItem.
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (((PushMessageItem) lv.getAdapter().getItem(i)).getTitle().equals(title)) return i;
        return -1;
    }

    private static boolean isRead(ListView lv, String title) {
        return ((PushMessageItem) lv.getAdapter().getItem(row(lv, title))).isRead();
    }

    @Test
    public void inboxTabsPagesAndLinksMarkReadAndOpenTheirTargets() throws Exception {
        FragmentActivity inbox = inbox("0912345678", "abcd1234");
        ListView pub = listView(inbox, 0);
        assertEquals(10, pub.getAdapter().getCount());
        // Reports a scroll with first visible row 5, 5 rows visible and 10 in total, so the last
        // row is on screen. That loads the next page, taking the list from 10 to 12 rows.
        shadowOf(pub).getOnScrollListener().onScroll(pub, 5, 5, 10);
        AppRun.waitFor("second page", () -> pub.getAdapter().getCount() == 12);

        pub.performItemClick(null, row(pub, "App 更新"), 0); // no link: the tap does nothing
        AppRun.idle();
        assertNull(shadowOf(inbox).peekNextStartedActivity());
        pub.performItemClick(null, row(pub, "停車優惠"), 0);
        pub.performItemClick(null, 0, 0); // a second tap before the read answer comes: nothing happens
        AppRun.waitFor("link opened", () -> shadowOf(inbox).peekNextStartedActivity() != null);
        assertEquals("https://www.shopping-center.example/parking", started(inbox).getDataString());
        // Pausing and resuming reloads the list, so later checks fetch the ListView afresh through
        // listView().
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(inbox); // the browser comes and goes
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(inbox);
        AppRun.waitFor("reloaded", () -> listView(inbox, 0).getAdapter() != null && row(listView(inbox, 0), "停車優惠") >= 0);
        assertTrue(isRead(listView(inbox, 0), "停車優惠"));

        // The ListView held in pub may be stale after the resume, so it is looked up again.
        ListView again = listView(inbox, 0);
        again.performItemClick(null, row(again, "週年慶活動開跑"), 0);
        AppRun.waitFor("news opened", () -> shadowOf(inbox).peekNextStartedActivity() != null);
        Activity news = AppRun.next(inbox);
        assertTrue(news instanceof NewsDetailActivity);
        AppRun.waitFor("news text", () -> AppRun.texts(news).contains("週年慶盛大開跑"));

        ListView mine = listView(inbox, 1);
        AppRun.waitFor("private messages", () -> mine.getAdapter() != null);
        mine.performItemClick(null, row(mine, "歡迎加入"), 0);
        AppRun.waitFor("ticket opened", () -> shadowOf(inbox).peekNextStartedActivity() != null);
        // A personal message that links to a ticket opens the ticket detail with the type "coupon"
        // in its extras.
        assertEquals("coupon", started(inbox).getStringExtra(TicketDetailActivity.ARG_TICKET_TYPE));
    }

    @Test
    public void editModeMarksReadAndDeletesTheSelectionOnTheServer() throws Exception {
        FragmentActivity inbox = inbox("0933555777", "test5678"); // the other tests use the first member
        // btn_nav_text toggles edit mode, which shows the bottom bar with the read, remove and
        // select-all controls.
        click(inbox.findViewById(R.id.btn_nav_text));
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.bottom_layout).getVisibility());
        ListAdapter before = listView(inbox, 0).getAdapter();
        click(inbox.findViewById(R.id.btn_read)); // nothing selected: the list only reloads, into a new adapter
        // A reload creates a new adapter, so a different instance is the only sign the reload
        // finished.
        AppRun.waitFor("reloaded", () -> listView(inbox, 0).getAdapter() != null && listView(inbox, 0).getAdapter() != before);
        assertFalse(isRead(listView(inbox, 0), "App 更新"));

        click(inbox.findViewById(R.id.btn_nav_text));
        ListView pub = listView(inbox, 0);
        // Builds the row through the adapter's getView rather than finding it on screen. Clicking
        // its radio selects that row in the adapter.
        View radio = pub.getAdapter().getView(row(pub, "App 更新"), null, pub).findViewById(R.id.radio);
        click(radio);
        // Captured after the selection, so the wait below recognises the adapter that the read
        // request puts in its place.
        ListAdapter unmarked = listView(inbox, 0).getAdapter();
        click(inbox.findViewById(R.id.btn_read));
        AppRun.waitFor("marked", () -> listView(inbox, 0).getAdapter() != null && listView(inbox, 0).getAdapter() != unmarked);
        assertTrue(isRead(listView(inbox, 0), "App 更新"));
        // A neighbouring row stays unread, so only the selected row was marked.
        assertFalse(isRead(listView(inbox, 0), "本週好康 1"));

        click(inbox.findViewById(R.id.btn_nav_text));
        click(inbox.findViewById(R.id.tv_all));
        click(inbox.findViewById(R.id.btn_remove));
        // Select-all only covers the 10 loaded rows. The server held 12, so 12 - 10 = 2 remain.
        AppRun.waitFor("deleted", () -> listView(inbox, 0).getAdapter().getCount() == 2);
        PushMessageHistoryResponse left = StubServerHelper.await(new PublicPushHistoryRequest(MemberHelper.getUserToken(inbox), "", 0).loadDataFromNetwork());
        assertEquals(2, left.getPushMessageList().size()); // the second page was never loaded, so never selected

        click(inbox.findViewById(R.id.btn_nav_text));
        click(inbox.findViewById(R.id.tv_all));
        click(inbox.findViewById(R.id.btn_remove));
        View empty = inbox.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_no_data);
        AppRun.waitFor("an empty tab", () -> empty.getVisibility() == View.VISIBLE);
        // Once every row is deleted, the tab shows its empty text and the list has no adapter.
        assertNull(listView(inbox, 0).getAdapter()); // the deleted rows are gone
    }

    @Test
    public void memberAreaInfoPagesLinksAndServiceCall() throws Exception {
        MainActivity main = signedIn(R.id.layMemberArea, "0912345678", "abcd1234");
        // The store-info page id is stored in GeneralSetting once the server answers. That page is
        // one of the four opened below.
        AppRun.waitFor("store info page", () -> !new GeneralSetting(main).getStoreInfoId().isEmpty());
        View root = main.getSupportFragmentManager().findFragmentById(R.id.layRootFill).getView();
        assertNotNull(root.findViewById(R.id.layMemberStoreInfo)); // the sign-in opened the member area
        String[][] pages = {{"imgPrivacy", "服務條款"}, {"imgPointNotice", "每消費 100 元累積 1 點"},
                {"layMemberPrivacy", "卡友權益的詳細內容"}, {"layMemberStoreInfo", "館別資訊的詳細內容"}};
        for (String[] page : pages) {
            // Turns each id name into its resource id at run time. Each tap must start a
            // WebViewActivity whose HTML contains the paired text.
            root.findViewById(main.getResources().getIdentifier(page[0], "id", main.getPackageName())).performClick();
            Activity web = AppRun.next(main);
            assertTrue(web instanceof WebViewActivity);
            assertTrue(page[0], html(web.findViewById(R.id.webview)).contains(page[1]));
        }

        root.findViewById(R.id.layMemberFriendLink).performClick();
        AlertDialog links = (AlertDialog) ShadowDialog.getLatestDialog();
        // The link dialog has two entries. Tapping entry 1 starts a browser view of that page.
        assertEquals(2, links.getListView().getAdapter().getCount());
        assertEquals("粉絲專頁", links.getListView().getAdapter().getItem(1));
        links.getListView().performItemClick(null, 1, 1);
        assertEquals("https://www.facebook.com/", started(main).getDataString());

        // The store's phone may not be loaded on the first tap, so the tap repeats inside the wait
        // until a dialog other than the links one is the latest.
        AppRun.waitFor("store phone", () -> {
            root.findViewById(R.id.layMemberService).performClick();
            return ShadowDialog.getLatestDialog() != links;
        });
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("確定要撥打 (02) 2345-6789 嗎？", ((TextView) call.findViewById(android.R.id.message)).getText().toString());
        // click() rather than performClick, so the looper runs before started() looks for the dial
        // Intent.
        click(call.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent dial = started(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:(02) 2345-6789", dial.getDataString());
    }

    @Test
    public void theStoreScreenShowsTheServersStoreAndHandsTheMapsAppItsPlace() throws Exception {
        MainActivity main = home();
        StoreActivity.launch(main);
        Activity store = AppRun.next(main);
        AppRun.waitFor("store", () -> AppRun.texts(store).contains("Unistyle 購物中心"));
        assertTrue(AppRun.texts(store).containsAll(List.of("地址：台北市信義區松高路1號", "電話：(02) 2345-6789")));
        assertEquals("週一至週日 11:00-22:00", ((TextView) store.findViewById(R.id.txt_store_opentime_content)).getText().toString().trim());

        // Registered in the shadow package manager so the app sees the maps app as installed for a
        // geo Intent limited to that package. The URI carries the store's coordinates and its
        // encoded address as the query.
        Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:25.0375,121.5637?q=" + Uri.encode("台北市信義區松高路1號")))
                .setPackage("com.google.android.apps.maps");
        ResolveInfo maps = new ResolveInfo(); // the maps app is installed
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "com.google.android.apps.maps";
        maps.activityInfo.name = "com.google.android.maps.MapsActivity";
        maps.activityInfo.applicationInfo = new ApplicationInfo();
        maps.activityInfo.applicationInfo.packageName = maps.activityInfo.packageName;
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(geo, maps);
        // With no known location, the button opens the geo URI above.
        click(store.findViewById(R.id.btn_navigation)); // no location: the maps app shows the store
        assertEquals(geo.getDataString(), started(store).getDataString());

        // With fine location granted and a last GPS fix, the button opens a route instead. It goes
        // from the fix (saddr 25.05,121.52) to the store (daddr 25.0375,121.5637) and is handled
        // by the maps package.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(25.05);
        here.setLongitude(121.52);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        click(store.findViewById(R.id.btn_navigation));
        Intent route = started(store);
        assertEquals("http://maps.google.com/maps?saddr=25.05,121.52&daddr=25.0375,121.5637", route.getDataString());
        assertEquals("com.google.android.apps.maps", route.getComponent().getPackageName());
    }

    /** The system closes the home (the phone turned, say) before its answers or failures come: no crash. */
    @Test
    public void aHomeClosedBeforeItsAnswersTakesThemWithoutACrash() throws Exception {
        // Skips onboarding so the launch goes straight to the home screen.
        new GeneralSetting(RuntimeEnvironment.getApplication()).setNeedShowOnboarding(false);
        StubServerHelper.start();
        // Inside the block on the server object, the home is launched and closed. AppRun.quiet
        // afterwards lets the pending answers reach the closed screen.
        synchronized (StubServerHelper.server()) {
            AppRun.close(AppRun.launch());
        }
        AppRun.quiet();
        // and when the connection drops too
        synchronized (StubServerHelper.server()) {
            AppRun.close(AppRun.launch());
            // Dropping the calls inside the same block makes them fail rather than answer, so the
            // failure path meets a closed screen.
            AppRun.dropCalls();
        }
        AppRun.quiet();
    }

    @Test
    public void offlineTheHomeShowsTheNetworkNoticeAndPlaceholders() throws Exception {
        new GeneralSetting(RuntimeEnvironment.getApplication()).setNeedShowOnboarding(false);
        // A null active network makes the device look offline to the app.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity main = (MainActivity) AppRun.launch();
        assertEquals(main.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // Offline, the banner pager gets no adapter and the points keep their placeholder.
        assertNull(((ViewPager) main.findViewById(R.id.vpAD)).getAdapter());
        assertEquals("---", ((TextView) main.findViewById(R.id.txtBounsSummary)).getText().toString());
    }

    @Test
    public void anOlderVersionAsksForNoUpdateAndAMajorBumpForcesIt() {
        String[] current = {"4", "1", "9"};
        // Against 4.1.9, every older latest version gives NO_NEED_UPDATE, including 4.0.20 with
        // its larger patch under a lower minor and 3.9.9 with a lower major. Only the major bump
        // to 5.0.0 gives FORCE_UPDATE.
        String[][] latest = {{"4", "1", "8"}, {"4", "0", "20"}, {"3", "9", "9"}, {"5", "0", "0"}};
        int[] status = {GeneralSetting.NO_NEED_UPDATE, GeneralSetting.NO_NEED_UPDATE, GeneralSetting.NO_NEED_UPDATE,
                GeneralSetting.FORCE_UPDATE};
        for (int i = 0; i < latest.length; i++)
            assertEquals(String.join(".", latest[i]), status[i], UniUtility.getUpdateStatus(current, latest[i]));
    }

    private static AlertDialog prompt() {
        // the home screen's progress dialog is an AlertDialog too
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()) return (AlertDialog) d;
        return null;
    }

    @Test
    public void aNewerVersionInTheConfigPromptsAnUpdate() throws Exception {
        StubServerHelper.start();
        // A patch bump to 4.1.10 prompts a cancelable dialog, and a minor bump to 4.2.0 prompts
        // one that cannot be dismissed by touching outside. 4.1.10 only counts as newer than 4.1.9
        // if the parts are compared as numbers.
        String[][] cases = {{"4.1.10", "true"}, {"4.2.0", "false"}}; // the app is 4.1.9
        assertEquals(UniUtility.getVersionNameWithoutSuffix(), NetworkUtility.getAppVersion()); // the App-Version header says so too
        try {
            for (String[] c : cases) {
                // Each pass changes the server's config and launches a fresh home, which reads the
                // new value.
                StubServerHelper.server().putConfig("android_app_latest_version", c[0]);
                MainActivity main = home();
                AppRun.waitFor("prompt", () -> prompt() != null);
                AlertDialog prompt = prompt();
                assertTrue(prompt.isShowing());
                assertTrue(((TextView) prompt.findViewById(android.R.id.message)).getText().toString().contains(c[0]));
                assertEquals(c[0], Boolean.parseBoolean(c[1]), shadowOf(prompt).isCancelableOnTouchOutside());
                click(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
                assertEquals("https://play.google.com/store/apps/details?id=com.caldavel.unistyleapp", started(main).getDataString());
                // The optional prompt closes on its button, while the mandatory one stays shown.
                assertEquals(c[0], Boolean.parseBoolean(c[1]), !prompt.isShowing());
                // Dismissed here so prompt() finds no leftover dialog in the next case or the
                // final check.
                prompt.dismiss();
            }
            StubServerHelper.server().putConfig("android_app_latest_version", "4.1.9");
            home();
            // An equal version shows no prompt.
            assertNull(prompt());
        } finally {
            // Restores the value the other tests start from, even when an assertion above fails.
            StubServerHelper.server().putConfig("android_app_latest_version", "4.1.9");
        }
    }
}
