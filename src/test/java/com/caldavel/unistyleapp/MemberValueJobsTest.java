/*
 * Covers the signed-in member's value screens: card codes and brightness, points with their expiry
 * and ledger, exchanging and redeeming a coupon, an unaffordable item, giving a ticket to a
 * scanned number, stored value, and the member centre after binding. Each test goes home through
 * AppRun and signs in through the view that needs it. It then moves between screens with this
 * file's tap, click, confirm and settle helpers. Expected figures are read back from the server
 * through the request classes with the member's token, so the checks follow what the server holds.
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
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.caldavel.unistyleapp.activity.TransferScanActivity;
import com.caldavel.unistyleapp.network.StubServerHelper;
import com.caldavel.unistyleapp.network.model.TicketItem;
import com.caldavel.unistyleapp.network.request.BonusSummaryRequest;
import com.caldavel.unistyleapp.network.request.TicketQueryRequest;
import com.caldavel.unistyleapp.network.response.BonusSummaryResponse;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The member's value jobs (card, points, exchanges, tickets, stored value), run from the launcher
 * against the stand-in server, signed in as its member 王小明.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberValueJobsTest {
    private static final String MOBILE = "0912345678", PASSWORD = "abcd1234";
    /**
     * Points expire at the end of next calendar year. If the clock's year is N, this is
     * "(N+1)/12/31", the form the screens show.
     */
    private static final String YEAR_END = (Calendar.getInstance().get(Calendar.YEAR) + 1) + "/12/31";

    /** The card number as a QR code and a CODE_128 barcode, the stars, full brightness until closed. */
    @Test
    public void memberCardShowsItsNumberAsCodesAtFullBrightness() throws Exception {
        Activity main = AppRun.home();
        // 102 of 255 is 0.4 as a fraction, which tells the restored brightness apart from the
        // card's full 1.0.
        Settings.System.putInt(main.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102); // of 255
        AppRun.signIn(main, R.id.imgMemberCard, MOBILE, PASSWORD);
        settle(main);

        TextView number = main.findViewById(R.id.txt_card_number);
        assertEquals("UNI12345678", number.getText().toString());
        Result qr = decode(main.findViewById(R.id.img_card_qrcode));
        Result bar = decode(main.findViewById(R.id.img_card_barcode));
        assertEquals(BarcodeFormat.QR_CODE, qr.getBarcodeFormat());
        assertEquals("UNI12345678", qr.getText());
        assertEquals(BarcodeFormat.CODE_128, bar.getBarcodeFormat());
        assertEquals("UNI12345678", bar.getText());
        // The star view holds one child per member level from the server's summary.
        assertEquals(summary(main).getCurrentMemberLevel(), ((ViewGroup) main.findViewById(R.id.view_member_star)).getChildCount());
        assertEquals(View.GONE, main.findViewById(R.id.img_vip).getVisibility()); // not an OP member
        assertEquals(1.0f, main.getWindow().getAttributes().screenBrightness, 0f);

        tap(main.findViewById(R.id.btn_confirm));
        settle(main);
        assertNull(main.findViewById(R.id.txt_card_number));
        // Closing the card puts the window back to the system's 102/255 = 0.4, within 0.001.
        assertEquals(0.4f, main.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    /** Spending, points and expiry in the member area; the expiry dialog leads to the ledger. */
    @Test
    public void memberAreaShowsPointsAndTheirExpiryAndLeadsToTheLedger() throws Exception {
        Activity main = AppRun.home();
        AppRun.signIn(main, R.id.layMemberArea, MOBILE, PASSWORD);
        settle(main);
        BonusSummaryResponse summary = summary(main);
        List<String> area = AppRun.texts(main);
        // %,d groups thousands, so a sales amount of 12345 must show as "12,345 元".
        assertTrue(area.toString(), area.contains(String.format("%,d 元", summary.getMemberSalesAmount())));
        assertTrue(area.contains(summary.getTotalPoints() + ".00 點"));
        assertTrue(area.contains("＊" + summary.getTotalPoints() + " 點將於 " + YEAR_END + " 到期"));

        tap(main.findViewById(R.id.layBonusSummaryMemo));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<String> dates = AppRun.texts(dialog);
        assertTrue(dates.toString(), dates.containsAll(List.of(YEAR_END + " 到期", summary.getTotalPoints() + " 點")));
        tap(dialog.findViewById(R.id.txtQuery));
        settle(main);
        List<String> ledger = AppRun.texts(main);
        // The ledger lists the point entries and the expiry date line.
        assertTrue(ledger.toString(), ledger.containsAll(List.of("點數紀錄", "400點", "消費集點", "100點", "新會員禮", "點數到期日：" + YEAR_END)));

        // Back returns to the member area, so the expiry dialog can be opened again and its
        // exchange option followed.
        main.onBackPressed();
        settle(main);
        tap(main.findViewById(R.id.layBonusSummaryMemo));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txtExchange));
        settle(main);
        assertTrue(AppRun.texts(main).contains("目前總點數：" + summary.getTotalPoints() + " 點"));
    }

    /**
     * The connection drops while the member area loads: its progress dialog still closes. Screens
     * the system closes before their answers come (the member area, the stored value and its
     * history) take the dropped calls without a crash.
     */
    @Test
    public void memberScreensCopeWithADroppedConnectionAndWithClosingBeforeTheAnswers() throws Exception {
        Activity main = AppRun.home();
        AppRun.signIn(main, R.id.layMemberArea, MOBILE, PASSWORD);
        settle(main);
        main.onBackPressed();
        settle(main);
        // The server is held, so the calls are still out when the connection drops.
        synchronized (StubServerHelper.server()) {
            tap(main.findViewById(R.id.layMemberArea));
            // The pending calls fail inside the block. The check below wants the member area's
            // progress dialog closed even so.
            AppRun.dropCalls();
        }
        settle(main);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        main.onBackPressed();
        settle(main);

        synchronized (StubServerHelper.server()) {
            tap(main.findViewById(R.id.layMemberArea));
            tap(main.findViewById(R.id.layMemberCoupon));
            tap(main.findViewById(R.id.imgRecord));
            // Three screens are opened, then the home is closed before any answer. The dropped
            // calls then land on closed screens.
            AppRun.close(main);
            AppRun.dropCalls();
        }
        AppRun.quiet();
    }

    /**
     * A coupon bought with points shows among the tickets; using it shows its
     * code for two minutes, and once confirmed it leaves the list for the history.
     */
    @Test
    public void exchangedCouponIsUsedAndGoesToTheHistory() throws Exception {
        Activity main = AppRun.home();
        AppRun.signIn(main, R.id.layMemberPoint, MOBILE, PASSWORD);
        settle(main);
        // Read before the exchange. Afterwards the header must show points - 50, for example 450
        // then 400.
        int points = Integer.parseInt(((TextView) main.findViewById(R.id.txtBounsSummary)).getText().toString());

        click(main, "美食9折券", "兌換");
        Activity detail = AppRun.next(main);
        settle(detail);
        tap(detail.findViewById(R.id.bottombar));
        confirm("確定要使用 50 點兌換「美食9折券」嗎？");
        // The detail finishes once the server accepts. Control returns to the home, which then
        // starts the success screen.
        AppRun.waitFor("the exchange", detail::isFinishing);
        AppRun.back(detail, main);
        Activity success = AppRun.next(main);
        assertTrue(AppRun.texts(success).containsAll(List.of("美食9折券 兌換成功", "-50")));
        tap(success.findViewById(R.id.btn_back_to_ticket));
        AppRun.back(success, main);
        settle(main);
        assertEquals(String.valueOf(points - 50), ((TextView) main.findViewById(R.id.txtBounsSummary)).getText().toString());
        assertTrue(AppRun.texts(main).contains("美食9折券"));

        click(main, "美食9折券", "票券詳情");
        Activity ticket = AppRun.next(main);
        settle(ticket);
        tap(ticket.findViewById(R.id.btn_ticket_use));
        confirm("確定要使用「美食9折券」嗎？請於櫃檯出示票券條碼。");
        // The redeem screen is started only after the server answers the use request.
        AppRun.waitFor("the redeem code", () -> shadowOf(ticket).peekNextStartedActivity() != null);
        Activity redeem = AppRun.next(ticket);
        String code = ((TextView) redeem.findViewById(R.id.txt_card_number)).getText().toString();
        ImageView barcode = redeem.findViewById(R.id.img_card_barcode);
        AppRun.waitFor("the barcode", () -> barcode.getDrawable() != null);
        assertEquals(code, decode(barcode).getText());
        TextView countdown = redeem.findViewById(R.id.txt_star_level);
        int start = seconds(countdown);
        // The countdown starts from two minutes, 120 s. Values above 100 allow for time passed
        // before the read.
        assertTrue(countdown.getText().toString(), start > 100 && start <= 120);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // 30 s of looper time takes 30 s off the countdown within one second, for example 118 to
        // 88.
        assertEquals(start - 30, seconds(countdown), 1);
        tap(redeem.findViewById(R.id.btn_confirm));
        AppRun.waitFor("the ticket to be used", redeem::isFinishing);
        AppRun.back(redeem, ticket);
        settle(ticket);
        assertTrue(AppRun.texts(ticket).contains("剩餘張數：0"));
        assertFalse(ticket.findViewById(R.id.btn_ticket_use).isEnabled());
        ticket.finish();
        AppRun.back(ticket, main);
        settle(main);
        assertFalse(AppRun.texts(main).contains("美食9折券"));

        tap(main.findViewById(R.id.imgRecord));
        settle(main);
        List<String> history = AppRun.texts(main);
        assertTrue(history.toString(), history.containsAll(List.of("票券紀錄", "美食9折券", "已使用")));
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals("優惠券", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString()); // the coupons' page
    }

    /** An item the member can't afford says why and opens nothing. */
    @Test
    public void anItemTheMemberCannotAffordCannotBeRedeemed() throws Exception {
        Activity main = AppRun.home();
        // This member has too few points for the item.
        AppRun.signIn(main, R.id.layMemberPoint, "0933555777", "test5678");
        settle(main);
        click(main, "100元抵用券", "兌換");
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("點數不足"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Giving to oneself and to an unknown number show the server's messages; the number the
     * scanner reads goes into the field and the ticket moves to that member. Her coupons' tab then
     * shows no row and says it has no tickets.
     */
    @Test
    public void ticketIsGivenToTheScannedMember() throws Exception {
        Activity main = AppRun.home();
        AppRun.signIn(main, R.id.layMemberTicket, "0933555777", "test5678");
        settle(main);
        // Counts the receiving member's coupons on the server before the gift, with that member's
        // own token. After the gift there must be one more.
        int received = tickets(MOBILE, PASSWORD, "coupon", "12").size();
        click(main, "新會員9折券", "票券詳情");
        Activity ticket = AppRun.next(main);
        settle(ticket);
        assertTrue(AppRun.texts(ticket).contains("剩餘張數：1"));
        tap(ticket.findViewById(R.id.btn_ticket_give));
        Activity give = AppRun.next(ticket);
        EditText number = give.findViewById(R.id.number);

        for (String[] mistake : new String[][]{{"0933555777", "無法轉贈給自己"}, {"0900000000", "查無此會員"}}) {
            number.setText(mistake[0]);
            tap(give.findViewById(R.id.btn_ok));
            confirm("確定要將票券轉贈給 " + mistake[0] + " 嗎？");
            AppRun.waitFor("the server's answer", () -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(mistake[1]));
            ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
            AppRun.idle();
            // A single confirm closes the message, so it was not shown twice.
            assertFalse(mistake[1] + " shows once", ShadowDialog.getLatestDialog().isShowing());
        }

        // Camera permission is granted so the scan screen opens.
        shadowOf(give.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(give.findViewById(R.id.btn_nav_text));
        TransferScanActivity scan = (TransferScanActivity) AppRun.next(give);
        // Feeds handleResult a QR result of the receiving member's mobile, as a scan would. The
        // number field is filled when the scan screen closes.
        scan.handleResult(new Result(MOBILE, null, null, BarcodeFormat.QR_CODE));
        AppRun.back(scan, give);
        assertEquals(MOBILE, number.getText().toString());
        tap(give.findViewById(R.id.btn_ok));
        confirm("確定要將票券轉贈給 " + MOBILE + " 嗎？");
        AppRun.waitFor("the gift", () -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("轉贈成功"));
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        AppRun.back(give, ticket);
        settle(ticket);
        assertTrue(AppRun.texts(ticket).contains("剩餘張數：0"));
        assertEquals(received + 1, tickets(MOBILE, PASSWORD, "coupon", "12").size());

        ticket.finish();
        AppRun.back(ticket, main);
        settle(main);
        ViewPager pages = main.findViewById(R.id.vpData);
        View shown = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            // The visible page is the child whose left edge equals the pager's scroll offset; the
            // other children are neighbouring pages.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) shown = pages.getChildAt(i);
        }
        List<String> coupons = AppRun.texts(shown);
        assertFalse(coupons.toString(), coupons.contains("新會員9折券"));
        assertTrue(coupons.toString(), coupons.contains("目前沒有票券"));
    }

    /** Cash and product balances with the config's notes, and the year's history of each, once. */
    @Test
    public void storedValueShowsBalancesNotesAndTheYearsHistory() throws Exception {
        Activity main = AppRun.home();
        AppRun.signIn(main, R.id.layMemberCoupon, MOBILE, PASSWORD);
        settle(main);
        assertTrue(AppRun.texts(main).containsAll(List.of("現金券", "NT$700", "商品券", "NT$500")));
        List<String> notes = new ArrayList<>();
        // Collects the HTML of each WebView in the window; the balance notes are loaded as data.
        for (WebView web : webViews(main.getWindow().getDecorView(), new ArrayList<>())) {
            notes.add(shadowOf(web).getLastLoadDataWithBaseURL().data);
        }
        assertTrue(notes.toString(), notes.containsAll(List.of("<p>現金抵用券可於本館各櫃位使用。</p>", "<p>商品券限兌換指定商品。</p>")));

        tap(main.findViewById(R.id.imgRecord));
        settle(main);
        List<String> history = AppRun.texts(main);
        // Each history entry must appear exactly once, so a duplicated load would fail.
        assertEquals(history.toString(), 1, Collections.frequency(history, "+1000元"));
        assertEquals(1, Collections.frequency(history, "-300元"));
        assertEquals(1, Collections.frequency(history, "+500元"));
    }

    /**
     * Bonus history and the member centre's own card and tickets screens, for a member who has just
     * bound a card (binding ends in the member centre): the empty tabs say so.
     */
    @Test
    public void memberCentreShowsCardBonusHistoryAndTickets() throws Exception {
        String mobile = AccountJobsTest.freshMobile();
        Activity member = AccountJobsTest.memberCentreAfterBinding(mobile, "centre2024");
        settle(member);
        assertTrue(AppRun.texts(member).contains("目前點數：100 點"));

        tap(member.findViewById(R.id.btn_user_membercard));
        Activity card = AppRun.next(member);
        settle(card);
        // The card number is "UNI" plus the mobile without its first two characters. The first
        // test's "0912345678" gives "UNI12345678".
        assertEquals("UNI" + mobile.substring(2), decode(card.findViewById(R.id.img_card_qrcode)).getText());
        assertTrue(AppRun.texts(card).contains("普卡會員"));

        tap(member.findViewById(R.id.btn_user_bonus));
        Activity bonus = AppRun.next(member);
        settle(bonus);
        assertTrue(AppRun.texts(bonus).containsAll(List.of("已獲得", "100", "新會員禮")));
        tap(bonus.findViewById(R.id.rb_right));
        settle(bonus);
        assertTrue(AppRun.texts(bonus).contains("目前沒有兌換紀錄"));

        tap(member.findViewById(R.id.btn_user_wallet));
        Activity tickets = AppRun.next(member);
        settle(tickets);
        tap(tickets.findViewById(R.id.rb_ticket_activity));
        settle(tickets);
        assertTrue(AppRun.texts(tickets).contains("目前沒有票券"));
        tap(tickets.findViewById(R.id.rb_ticket_coupon));
        settle(tickets);
        View row = find(tickets.getWindow().getDecorView(), "新會員9折券");
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        Activity detail = AppRun.next(tickets);
        settle(detail);
        assertTrue(AppRun.texts(detail).containsAll(List.of("票券詳情", "新會員9折券", "剩餘張數：1")));

        detail.finish();
        AppRun.back(detail, tickets);
        // The same row opens a detail a second time after returning.
        list.performItemClick(row, list.getPositionForView(row), 0);
        Activity again = AppRun.next(tickets);
        settle(again);
        assertTrue(AppRun.texts(again).containsAll(List.of("票券詳情", "新會員9折券")));
    }

    /** The countdown's "mm:ss" in seconds. */
    private static int seconds(TextView countdown) {
        String[] parts = countdown.getText().toString().split(":");
        // For example, "01:58" is 1*60 + 58 = 118.
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    private static BonusSummaryResponse summary(Activity activity) throws Exception {
        return StubServerHelper.await(new BonusSummaryRequest(MemberHelper.getUserToken(activity)).loadDataFromNetwork());
    }

    /** The member's tickets as the server holds them. */
    private static List<TicketItem> tickets(String mobile, String password, String path, String type) throws Exception {
        String token = StubServerHelper.signIn(mobile, password);
        List<TicketItem> list = StubServerHelper.await(new TicketQueryRequest(token, path, type, 0).loadDataFromNetwork()).getTicketList();
        // A null ticket list counts as empty, so size() works for a member with no tickets.
        return list == null ? new ArrayList<>() : list;
    }

    private static Result decode(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer with MultiFormatReader tries every supported format. It throws if no
        // code is found, failing the test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
    }

    /** The confirm dialog shows the message; taps its confirm button. */
    private static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = AppRun.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(message));
        // performClick without tap(): there is no sleep or idle, so callers wait for the result
        // themselves.
        dialog.findViewById(R.id.txtConfirm).performClick();
    }

    private static List<WebView> webViews(View view, List<WebView> found) {
        if (view instanceof WebView) found.add((WebView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) webViews(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** Taps the button showing buttonText in the row that shows text. */
    private static void click(Activity activity, String text, String buttonText) throws InterruptedException {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, view);
        View button;
        // Climbs from the text through its ancestors until one contains a visible view showing
        // exactly buttonText that has a click listener. That keeps the button in the same row as
        // the text.
        while ((button = find(view, buttonText)) == null || !button.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(button);
    }

    private static View find(View view, String text) {
        // Views that are not VISIBLE are skipped with their subtrees. The search is depth first
        // and returns the first match.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals needs the whole text to match, unlike findViewsWithText's contains.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A person's tap: past the app's double-tap guard (600 ms). */
    private static void tap(View view) throws InterruptedException {
        // 650 ms clears the 600 ms guard, so each tap costs real time.
        Thread.sleep(650);
        view.performClick();
        AppRun.idle();
    }

    /** Lets the server's answers arrive and lays the screen out so its lists build their rows. */
    private static void settle(Activity activity) throws InterruptedException {
        // Runs the quiet, idle and layout sequence twice, so answers prompted by the first layout
        // also arrive and get laid out.
        for (int round = 0; round < 2; round++) {
            AppRun.quiet();
            for (int i = 0; i < 60; i++) {
                // 60 steps of 20 ms looper time with 10 ms real sleeps give 1.2 s of looper time.
                // Other threads can post back between steps.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(10);
            }
            AppRun.layout(activity);
        }
    }
}
