/*
 * Robolectric tests drive the app's member screens from launch: the consumption history and its
 * two-month periods, adding receipts by scanning or typing them, purchase-gift and reward-point
 * exchanges, the game list and the referral share. Each scenario signs in through memberArea, taps
 * views, and follows each started screen with AppRun.next. Conditions that depend on the stub
 * server's answers are awaited with AppRun.waitFor. Dialogs are found by the text they show
 * through ShadowDialog, and views by id, type or text through small recursive walks of the view
 * tree. Expected values such as period labels, invoice QR texts and remaining totals are computed
 * here from the clock or from figures read off the screens before each action.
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
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caldavel.unistyleapp.activity.ConsumptionDetailActivity;
import com.caldavel.unistyleapp.activity.GameWebActivity;
import com.caldavel.unistyleapp.activity.GiftDetailActivity;
import com.caldavel.unistyleapp.activity.LotteryActivity;
import com.caldavel.unistyleapp.activity.MainActivity;
import com.caldavel.unistyleapp.activity.MyTicketsActivity;
import com.caldavel.unistyleapp.activity.PurchaseGiftListActivity;
import com.caldavel.unistyleapp.activity.ReceiptManualInputActivity;
import com.caldavel.unistyleapp.activity.ReceiptScanActivity;
import com.caldavel.unistyleapp.activity.RecommendFriendActivity;
import com.caldavel.unistyleapp.adapter.RewardPointsAdapter;
import com.caldavel.unistyleapp.network.StubServerHelper;
import com.caldavel.unistyleapp.network.request.ScanInvoiceRequest;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.UniUtility;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Receipts, purchase gifts, rewards, games and referral, run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptEventJobsTest {

    /**
     * Shared by the helpers that need a context: string lookups for expected dialog texts, the
     * shadow permission grants and the shadow package manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** ButterKnife turns taps back on from the main looper: let it, before the next test. */
    @After
    public void settle() {
        // Drains pending main-looper work so that nothing queued by one test runs inside the next.
        AppRun.idle();
    }

    /**
     * The history opens on the newest of three periods, so the right arrow starts disabled. Two
     * taps on the left arrow reach the oldest period, where the left arrow disables. Two taps on
     * the right arrow return to the current page, whose first row opens the detail screen. The
     * detail must show the row's third text plus the store and payment labels.
     */
    @Test
    public void consumptionHistoryPagesThreePeriodsAndOpensARecord() throws Exception {
        FragmentActivity main = memberArea();
        View consume = open(main, R.id.txtRecordTrans, "FragmentRecordConsume");
        TextView date = consume.findViewById(R.id.txtDate);
        List<String> periods = periods();
        assertEquals(periods.get(2), date.getText().toString());
        assertFalse(consume.findViewById(R.id.layDateRight).isEnabled());
        // Page index 2 is the current period; periods() lists oldest first, so its third entry is
        // the label expected above.
        ListView current = page(main, 2);
        // Rows arrive only after the server answers, so the list is laid out again on each check
        // until the known invoice number appears.
        AppRun.waitFor("this period's records", () -> {
            AppRun.layout(main);
            return AppRun.texts(current).contains("AB12345679");
        });
        assertTrue(AppRun.texts(current).contains("1,500元")); // grouped as the detail shows it

        consume.findViewById(R.id.layDateLeft).performClick();
        consume.findViewById(R.id.layDateLeft).performClick();
        AppRun.idle();
        assertEquals(periods.get(0), date.getText().toString());
        assertFalse(consume.findViewById(R.id.layDateLeft).isEnabled());
        assertTrue(consume.findViewById(R.id.layDateRight).isEnabled());

        consume.findViewById(R.id.layDateRight).performClick();
        consume.findViewById(R.id.layDateRight).performClick();
        AppRun.idle();
        AppRun.layout(main);
        // The list is laid out just before this tap so that getChildAt(0) returns a real row
        // rather than null.
        current.performItemClick(current.getChildAt(0), 0, 0);
        Activity detail = AppRun.next(main);
        assertTrue(detail instanceof ConsumptionDetailActivity);
        assertTrue(AppRun.texts(detail).containsAll(List.of(AppRun.texts(current.getChildAt(0)).get(2), "本館 Unistyle", "現金：")));
    }

    /**
     * The points and sales totals are read before scanning so that the later checks compare
     * against deltas. A 1200 receipt must add 12 points and 1200 in sales. Scanning the same QR
     * text again must produce the duplicate message, and that screen must stay open with its
     * scanner view still in the frame.
     */
    @Test
    public void scannedReceiptIsAddedOnceThenRefusedAndTheCameraGoesOn() throws Exception {
        FragmentActivity main = memberArea();
        double points = number(main, R.id.txtTotalPoints);
        double sales = number(main, R.id.txtMemberSalesAmount);
        View consume = open(main, R.id.txtRecordTrans, "FragmentRecordConsume");
        String code = invoiceQr("CD12340001", 1200);

        consume.findViewById(R.id.txtAddReceipt).performClick();
        Activity scan = grantCamera(AppRun.next(main));
        scanned(scan, code);
        Dialog added = dialogWith("發票登錄成功，獲得 12 點");
        assertTrue(AppRun.texts(added.getWindow().getDecorView()).contains(app.getString(R.string.scan_success)));
        click(added, R.id.txtConfirm);
        assertTrue(scan.isFinishing());
        AppRun.back(scan, main);

        consume.findViewById(R.id.imgBack).performClick();
        // Comparing doubles for exact equality holds here because number() parses whole figures,
        // e.g. 4700 + 12 = 4712.0.
        AppRun.waitFor("the new points", () -> number(main, R.id.txtTotalPoints) == points + 12);
        assertEquals(sales + 1200, number(main, R.id.txtMemberSalesAmount), 0);

        consume = open(main, R.id.txtRecordTrans, "FragmentRecordConsume");
        consume.findViewById(R.id.txtAddReceipt).performClick();
        // The second scan screen needs no grantCamera: the permission was granted to the shadow
        // application during the first scan and is still held.
        Activity again = AppRun.next(main);
        scanned(again, code);
        click(dialogWith("此發票已登錄過"), R.id.txtConfirm);
        assertFalse(again.isFinishing());
        assertEquals(1, ((FrameLayout) again.findViewById(R.id.scan_frame)).getChildCount());
    }

    @Test
    public void cameraRefusedShowsTheCodesDialogs() throws Exception {
        FragmentActivity main = memberArea();
        View consume = open(main, R.id.txtRecordTrans, "FragmentRecordConsume");
        // Refused for good: the notice to allow the camera, and no scanner.
        consume.findViewById(R.id.txtAddReceipt).performClick();
        Activity scan = AppRun.next(main);
        // Request code 0 is passed as is; the scan screen's handling is only observed through the
        // dialog it shows afterward.
        scan.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        press(dialogWith(app.getString(R.string.g_a_camera_open_msg)), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, ((FrameLayout) scan.findViewById(R.id.scan_frame)).getChildCount());

        // Refused once before: the rationale first; "not allow" ends in the notice, "OK" asks again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        consume.findViewById(R.id.txtAddReceipt).performClick();
        Activity second = AppRun.next(main);
        // Null proves that no system prompt was requested before the rationale dialog was
        // answered.
        assertNull(shadowOf(second).getLastRequestedPermission());
        press(dialogWith(app.getString(R.string.g_a_camera_denied_msg)), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Manifest.permission.CAMERA, shadowOf(second).getLastRequestedPermission().requestedPermissions[0]);

        consume.findViewById(R.id.txtAddReceipt).performClick();
        Activity third = AppRun.next(main);
        press(dialogWith(app.getString(R.string.g_a_camera_denied_msg)), DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(dialogWith(app.getString(R.string.g_a_camera_open_msg)));
        assertNull(shadowOf(third).getLastRequestedPermission());
    }

    @Test
    public void typedReceiptNeedsEveryFieldAndLandsInItsPeriod() throws Exception {
        // Confirm is pressed four times. Each press must name the first empty field, in the order
        // number, amount, random code, then time. After each refusal the next field is filled. A
        // month two back is then picked; since every period spans two months, that month always
        // falls in the previous period. A malformed number is refused once, and the corrected
        // number succeeds.
        FragmentActivity main = memberArea();
        View consume = open(main, R.id.txtRecordTrans, "FragmentRecordConsume");
        AppRun.quiet(); // the previous period shows 查無資料, unless the sample receipt of two days ago falls in it
        // Taken before the receipt is added: the no-data label of page 1 is checked afterward to
        // have gone once its list holds the receipt.
        TextView noData = ((View) page(main, 1).getParent()).findViewById(R.id.txtNoData);
        consume.findViewById(R.id.txtAddReceipt).performClick();
        Activity scan = grantCamera(AppRun.next(main));
        scan.findViewById(R.id.btn_nav_text).performClick();
        FragmentActivity manual = (FragmentActivity) AppRun.next(scan);
        assertTrue(manual instanceof ReceiptManualInputActivity);

        int[] fields = {R.id.edit_receipt_number, R.id.edit_receipt_amount, R.id.edit_receipt_rand};
        String[] values = {"EF55556666", "800", "9876"};
        int[] labels = {R.string.receipt_number, R.string.receipt_amount, R.string.receipt_random_code, R.string.receipt_time};
        // The loop runs fields.length + 1 = 4 times, while labels has 4 entries. The last pass
        // only checks that the date is reported missing, so the index guard keeps values and
        // fields from being read out of range.
        for (int i = 0; i <= fields.length; i++) {
            manual.findViewById(R.id.btn_confirm).performClick();
            AppRun.idle();
            click(dialogWith(app.getString(R.string.alert_validate_empty, app.getString(labels[i]))), R.id.txtConfirm);
            if (i < fields.length) {
                ((EditText) manual.findViewById(fields[i])).setText(values[i]);
            }
        }

        // Two months back: the period before this one.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -2);
        manual.findViewById(R.id.receipt_date).performClick();
        AppRun.idle();
        // The picker dialog is reached through its fragment tag. Its wheels are collected in tree
        // order, which puts the year wheel first and the month wheel second.
        Dialog picker = ((DialogFragment) manual.getSupportFragmentManager().findFragmentByTag("MonthYearPickerDialog")).getDialog();
        List<View> wheels = byType(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        ((NumberPicker) wheels.get(0)).setValue(month.get(Calendar.YEAR));
        ((NumberPicker) wheels.get(1)).setValue(month.get(Calendar.MONTH) + 1);
        ((androidx.appcompat.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals(month.get(Calendar.YEAR) + " / " + (month.get(Calendar.MONTH) + 1),
                ((TextView) manual.findViewById(R.id.picker_text)).getText().toString());

        // the server's refusal shows once
        ((EditText) manual.findViewById(R.id.edit_receipt_number)).setText("EF5555666");
        manual.findViewById(R.id.btn_confirm).performClick();
        click(dialogWith("發票資料格式錯誤"), R.id.txtConfirm);
        // After the confirm tap, no dialog with that text may still be showing, so a refusal that
        // was shown twice would fail here.
        assertNull(shown("發票資料格式錯誤"));
        ((EditText) manual.findViewById(R.id.edit_receipt_number)).setText("EF55556666");
        manual.findViewById(R.id.btn_confirm).performClick();
        click(dialogWith("發票登錄成功，獲得 8 點"), R.id.txtConfirm);
        assertTrue(manual.isFinishing());
        AppRun.back(manual, main); // the pages reload: the previous period's has the receipt now
        AppRun.waitFor("the typed receipt's row", () -> AppRun.texts(page(main, 1)).contains("EF55556666"));
        assertEquals("查無資料 still shows", View.GONE, noData.getVisibility());

        consume.findViewById(R.id.imgBack).performClick();
        AppRun.idle();
        consume = open(main, R.id.txtRecordTrans, "FragmentRecordConsume");
        consume.findViewById(R.id.layDateLeft).performClick();
        AppRun.idle();
        ListView previous = page(main, 1);
        AppRun.waitFor("the typed receipt in its period", () -> AppRun.texts(previous).contains("EF55556666"));
    }

    @Test
    public void purchaseGiftExchangeUsesTheChosenReceipts() throws Exception {
        // a member who has just bound a card (binding ends in the member centre), with two receipts of today
        // registered from another phone
        String mobile = AccountJobsTest.freshMobile();
        Activity member = AccountJobsTest.memberCentreAfterBinding(mobile, "gift2024ok");
        String token = StubServerHelper.signIn(mobile, "gift2024ok");
        // The requests are built from invoiceQr, so both receipts carry today's date and count for
        // this month's event.
        StubServerHelper.await(new ScanInvoiceRequest(token, invoiceQr("GH10000001", 2500)).loadDataFromNetwork());
        StubServerHelper.await(new ScanInvoiceRequest(token, invoiceQr("GH10000002", 1800)).loadDataFromNetwork());
        member.findViewById(R.id.btn_user_purchase_gift).performClick();
        Activity events = AppRun.next(member);
        View event = listRow(events, 0);
        assertTrue(AppRun.texts(event).contains("本月滿額禮"));
        ((ListView) events.findViewById(R.id.listview)).performItemClick(event, 0, 0);
        Activity gifts = AppRun.next(events);
        AppRun.waitFor("the gifts", () -> byId(gifts.getWindow().getDecorView(), R.id.btn_bonus_redeem, new ArrayList<>()).size() == 2);
        AppRun.layout(gifts);
        assertTrue(AppRun.texts(gifts).contains("滿5000送行李箱"));
        // the receipts' totals come in their own answer, which may follow the gifts'
        Pattern totals = Pattern.compile("目前可用發票共：([1-9]\\d*)張，累計金額([\\d,]+)元");
        AppRun.waitFor("the receipts' totals", () -> {
            AppRun.layout(gifts);
            return totals.matcher(String.join("\n", AppRun.texts(gifts))).find();
        });
        Matcher total = totals.matcher(String.join("\n", AppRun.texts(gifts)));
        assertTrue(total.find());
        int count = Integer.parseInt(total.group(1));
        int amount = Integer.parseInt(total.group(2).replace(",", ""));

        gifts.findViewById(R.id.bottombar).performClick();
        Activity rules = AppRun.next(gifts);
        assertTrue(rules instanceof GiftDetailActivity);
        AppRun.waitFor("the event's rules", () -> AppRun.texts(rules).contains("本月滿額禮"));

        // The rows are looked up again after the rules screen was opened; byId keeps only visible
        // views, so any hidden redeem buttons are left out.
        List<View> redeem = byId(gifts.getWindow().getDecorView(), R.id.btn_bonus_redeem, new ArrayList<>());
        redeem.get(0).performClick();
        Activity choose = AppRun.next(gifts);
        AppRun.waitFor("the receipts", () -> byId(choose.getWindow().getDecorView(), R.id.item_layout, new ArrayList<>()).size() >= 2);
        AppRun.layout(choose);

        // Nothing chosen: the server's refusal offers to add a receipt.
        choose.findViewById(R.id.bottombar).performClick();
        press(dialogWith("所選發票金額未達兌換門檻"), DialogInterface.BUTTON_NEGATIVE);
        // The negative button of the refusal dialog opens the scan screen, which is only checked
        // here and not driven further.
        assertTrue(AppRun.next(choose) instanceof ReceiptScanActivity);

        byId(choose.getWindow().getDecorView(), R.id.item_layout, new ArrayList<>()).get(0).performClick();
        // The tap ticks a receipt. Leaving and returning to the screen reloads the list, which
        // must come back with no receipt ticked, so the count reads 0 before the two real choices
        // are made.
        AppRun.awayFor(choose, Duration.ofMinutes(1)); // the receipts reload, none ticked
        AppRun.quiet();
        AppRun.layout(choose);
        assertEquals("已選擇 0 張發票", ((TextView) choose.findViewById(R.id.tv_count)).getText().toString());
        List<View> receipts = byId(choose.getWindow().getDecorView(), R.id.item_layout, new ArrayList<>());
        List<String> used = new ArrayList<>();
        for (View receipt : receipts.subList(0, 2)) {
            receipt.performClick();
            used.add(((TextView) receipt.findViewById(R.id.text_receipt_number)).getText().toString());
        }
        // The leading character before the figure is dropped. The figure must carry no grouping
        // comma for Integer.parseInt below; for example, 4300 with 2000 per portion gives 2.
        String sum = ((TextView) choose.findViewById(R.id.tv_amount_sum)).getText().toString().substring(1);
        assertEquals("已選擇 2 張發票", ((TextView) choose.findViewById(R.id.tv_count)).getText().toString());
        AppRun.idle();
        choose.findViewById(R.id.bottombar).performClick();
        click(dialogWith("所選發票共 " + sum + " 元，可兌換 滿2000送保溫瓶 " + Integer.parseInt(sum) / 2000 + " 份"), R.id.txtConfirm);
        press(dialogWith(app.getString(R.string.gift_redeem_hint)), DialogInterface.BUTTON_POSITIVE);
        AppRun.waitFor("the exchange", choose::isFinishing);
        Activity success = AppRun.next(choose);
        List<String> shown = AppRun.texts(success);
        assertTrue(shown.contains("兌換數量：" + Integer.parseInt(sum) / 2000));
        assertTrue(shown.containsAll(used));

        success.findViewById(R.id.btn_back_to_ticket).performClick();
        AppRun.idle();
        // Each of the two back buttons is checked only by the class of the intent it starts.
        // getNextStartedActivity consumes that intent, so the following button's check sees only
        // its own.
        assertEquals(MyTicketsActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        success.findViewById(R.id.btn_back_to_member).performClick();
        AppRun.idle();
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        success.findViewById(R.id.btn_keep_exchange).performClick();
        AppRun.idle();
        Activity more = AppRun.next(success);
        assertTrue(more instanceof PurchaseGiftListActivity);
        ((ListView) more.findViewById(R.id.listview)).performItemClick(listRow(more, 0), 0, 0);
        Activity giftsAgain = AppRun.next(more);
        // The totals after the exchange are computed from the figures parsed before it, formatted
        // with the app's own grouping helper so that the text matches exactly.
        String left = app.getString(R.string.gift_current_total, count - 2, UniUtility.getDollarStringWithComma(amount - Integer.parseInt(sum)));
        AppRun.waitFor("the receipts left: " + left, () -> {
            AppRun.layout(giftsAgain); // the totals are the list's header
            return AppRun.texts(giftsAgain).contains(left);
        });
    }

    @Test
    public void rewardGiftRedeemDeductsPointsAndRefusesOneBeyondThem() throws Exception {
        FragmentActivity main = memberArea();
        Activity games = gameList(main);
        ListView list = games.findViewById(R.id.listview);
        list.performItemClick(listRow(games, 1), 1, 1);
        Activity points = AppRun.next(games);
        // the card shows the points as each of its two answers comes: read them once both have come
        AppRun.quiet();
        assertEquals(View.VISIBLE, points.findViewById(R.id.txt_reward_points).getVisibility());
        String available = ((TextView) points.findViewById(R.id.txt_reward_points)).getText().toString();
        // All non-digits are removed, so a label such as "可用 15 點" parses as 15.
        int before = Integer.parseInt(available.replaceAll("\\D", ""));

        points.findViewById(R.id.btn_reward_gift_list).performClick();
        Activity gifts = AppRun.next(points);
        AppRun.waitFor("the reward gifts", () -> {
            AppRun.layout(gifts); // the rows and the points header are the list's children
            return byId(gifts.getWindow().getDecorView(), R.id.btn_bonus_redeem, new ArrayList<>()).size() == 2;
        });
        // the points come in their own answer, which may follow the gifts'
        AppRun.waitFor("the points on the gift list", () -> {
            AppRun.layout(gifts);
            // Matching the card's whole label shows that the gift list uses the same text for the
            // same figure.
            return AppRun.texts(gifts).contains(available);
        });
        byId(gifts.getWindow().getDecorView(), R.id.btn_bonus_redeem, new ArrayList<>()).get(0).performClick();
        Activity detail = AppRun.next(gifts);
        detail.findViewById(R.id.bottombar).performClick();
        click(dialogWith("確定要使用3點兌換「咖啡兌換券」嗎？"), R.id.txtConfirm);
        AppRun.waitFor("the exchange", detail::isFinishing);
        assertTrue(AppRun.texts(AppRun.next(detail)).contains("咖啡兌換券 兌換成功"));

        points.findViewById(R.id.btn_reward_gift_list).performClick();
        Activity after = AppRun.next(points);
        AppRun.waitFor("the points left and the gifts", () -> {
            AppRun.layout(after);
            return AppRun.texts(after).contains(app.getString(R.string.reward_available_points, String.valueOf(before - 3)))
                    && byId(after.getWindow().getDecorView(), R.id.btn_bonus_redeem, new ArrayList<>()).size() == 2;
        });
        byId(after.getWindow().getDecorView(), R.id.btn_bonus_redeem, new ArrayList<>()).get(1).performClick();
        assertNotNull(dialogWith("任務點數不足"));
        // Null means the refused tap started no detail screen from this gift list.
        assertNull(shadowOf(after).getNextStartedActivity());
    }

    @Test
    public void theStickerCardDrawsFullRowsOfTheCollectableCellsOnly() {
        assertEquals(9, new RewardPointsAdapter(app, 0, 9, new ArrayList<>()).getCount());
        assertEquals(12, new RewardPointsAdapter(app, 0, 10, new ArrayList<>()).getCount());
    }

    @Test
    public void gameOpensWithTheMembersAccountAndTokenAndTheLotteryIsListed() throws Exception {
        FragmentActivity main = memberArea();
        Activity games = gameList(main);
        assertTrue(AppRun.texts(games).containsAll(List.of("週年慶刮刮樂", "集點任務：發票換好禮", "發票抽獎")));
        ListView list = games.findViewById(R.id.listview);
        list.performItemClick(listRow(games, 0), 0, 0);
        Activity web = AppRun.next(games);
        assertTrue(web instanceof GameWebActivity);
        assertEquals("https://game.example/play?x=1&account=0912345678&user_access_token=" + MemberHelper.getUserToken(app),
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        list.performItemClick(listRow(games, 2), 2, 2);
        assertTrue(AppRun.next(games) instanceof LotteryActivity);
    }

    @Test
    public void referralCodeGoesToTheShareChooser() throws Exception {
        // Called only for the sign-in; the referral screen is started directly with its own
        // intent.
        memberArea();
        // No screen starts this one.
        Activity refer = AppRun.start(new Intent(app, RecommendFriendActivity.class));
        TextView code = refer.findViewById(R.id.txt_referral_code);
        AppRun.waitFor("the member's code", () -> code.getText().length() > 0);
        refer.findViewById(R.id.btn_invite).performClick();
        // The invite button wraps an ACTION_SEND intent in a chooser; the shared text ends with
        // the code that the screen loaded.
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("快來加入 Unistyle 會員，輸入我的推薦碼：\n我的推薦碼：" + code.getText(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Launches the app, signs in from the home screen's member-area button and ends in the member area. */
    private static FragmentActivity memberArea() throws Exception {
        // The home screen is cast to FragmentActivity because top() reads its support fragment
        // manager.
        FragmentActivity main = (FragmentActivity) AppRun.home();
        AppRun.signIn(main, R.id.layMemberArea, "0912345678", "abcd1234");
        // The check compares simple class names so that these tests need not reference the member
        // fragment's class.
        AppRun.waitFor("the member area", () -> "FragmentMemberArea".equals(top(main).getClass().getSimpleName()));
        return main;
    }

    private static Activity gameList(FragmentActivity main) {
        // The shortcut is found by its shown text; clickable() returns null until a view with that
        // text and a clickable ancestor exists, so the lookup is repeated after the wait.
        AppRun.waitFor("the shortcuts", () -> clickable(main.getWindow().getDecorView(), "娛樂體驗") != null);
        clickable(main.getWindow().getDecorView(), "娛樂體驗").performClick();
        Activity games = AppRun.next(main);
        // A count of 3 means the games, the reward events and the lottery have all arrived; the
        // callers index rows 0 to 2.
        AppRun.waitFor("games, reward events and the lottery", () -> ((ListView) games.findViewById(R.id.listview)).getAdapter().getCount() == 3);
        return games;
    }

    private static Fragment top(FragmentActivity activity) {
        // The last fragment in the manager's list is taken as the one shown; this throws if the
        // activity holds none.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** Taps the view of the top fragment and returns the view of the fragment it opens. */
    private static View open(FragmentActivity main, int viewId, String fragment) {
        // Idling first lets pending transactions settle, so top() returns the fragment that
        // currently holds the view.
        AppRun.idle();
        top(main).getView().findViewById(viewId).performClick();
        // The wait also needs getView() to be non-null, because the returned view is searched by
        // callers right away.
        AppRun.waitFor(fragment, () -> fragment.equals(top(main).getClass().getSimpleName()) && top(main).getView() != null);
        return top(main).getView();
    }

    /** The list of the consumption pager's page (0 = oldest period). */
    private static ListView page(FragmentActivity main, int position) {
        // The tag follows the "android:switcher:<pager id>:<position>" form that
        // FragmentPagerAdapter gives its pages. Layout runs before the view is returned so that
        // list rows exist.
        Fragment list = top(main).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpData + ":" + position);
        AppRun.layout(main);
        return list.getView().findViewById(R.id.listView);
    }

    /** The three two-month periods the history offers, oldest first: each starts in an odd month. */
    private static List<String> periods() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        Calendar start = Calendar.getInstance();
        // Setting the day to 1 first keeps the month arithmetic from clipping a 31st into a
        // shorter month.
        start.set(Calendar.DAY_OF_MONTH, 1);
        // The current month is moved back to the first month of its period, and then two periods
        // further. For example, in June Calendar.MONTH is 5, so 5 % 2 = 1 and the month moves back
        // 1 + 4 = 5 to January, giving January–February, March–April and May–June.
        start.add(Calendar.MONTH, -(start.get(Calendar.MONTH) % 2) - 4);
        List<String> periods = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Calendar end = (Calendar) start.clone();
            end.add(Calendar.MONTH, 2);
            // One day before the next period's first day gives the last day, so February ends on
            // the 28th or the 29th as the year has it.
            end.add(Calendar.DAY_OF_MONTH, -1);
            periods.add(format.format(start.getTime()) + " - " + format.format(end.getTime()));
            start.add(Calendar.MONTH, 2);
        }
        return periods;
    }

    /** The number the member area shows in the view (e.g. "4,700 元"), once it has loaded. */
    private static double number(FragmentActivity main, int viewId) {
        AppRun.waitFor("the member area's figures", () -> ((TextView) top(main).getView().findViewById(viewId)).getText().toString().matches(".*\\d.*"));
        String text = ((TextView) top(main).getView().findViewById(viewId)).getText().toString();
        // Everything except digits and dots is removed, so "4,700 元" parses as 4700.0. The wait
        // above ensures that at least one digit is present.
        return Double.parseDouble(text.replaceAll("[^0-9.]", ""));
    }

    /** A Taiwanese e-invoice QR text of today: number, ROC date, random code, amounts in hex, ids, cipher. */
    private static String invoiceQr(String number, int amount) {
        Calendar now = Calendar.getInstance();
        // The year is converted to the ROC year (year − 1911) and padded to three digits, followed
        // by the month and day. The two amounts are 8-digit uppercase hex. For 1200 the first is
        // 1200 × 100 / 105 = 1142 by integer division, written 00000476, and the second is
        // 000004B0.
        return number + String.format("%03d%02d%02d", now.get(Calendar.YEAR) - 1911, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
                + "4321" + String.format("%08X%08X", amount * 100 / 105, amount) + "00000000" + "12345678" + "ABCDEFGHIJKLMNOPQRSTUVWX";
    }

    /** The system's permission prompt answered "allow". */
    private Activity grantCamera(Activity scan) {
        // The assertion fails with a NullPointerException if the screen requested no permission at
        // all.
        assertEquals(Manifest.permission.CAMERA, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is made on the shadow application before the result is delivered, so a
        // permission check made while the result is handled passes.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        scan.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        AppRun.idle();
        return scan;
    }

    /** The camera decoded the QR code: the scanner hands its result to the screen. */
    private static void scanned(Activity scan, String text) {
        // Exactly one child in the scan frame means the scanner view was attached. The screen is
        // then cast to the scanner's result handler and given a QR result with no raw bytes or
        // points.
        assertEquals(1, ((FrameLayout) scan.findViewById(R.id.scan_frame)).getChildCount());
        ((ZXingScannerView.ResultHandler) scan).handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    /** The shown dialog that says the text (waits for the server's answer). */
    private static Dialog dialogWith(String text) {
        // The dialog is looked up again after the wait because waitFor gives back no value.
        AppRun.waitFor("a dialog saying " + text, () -> shown(text) != null);
        return shown(text);
    }

    private static Dialog shown(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also returns dialogs that have since been dismissed, so isShowing
            // filters them out. The first showing dialog containing the exact text wins.
            if (dialog.isShowing() && AppRun.texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps the alert's button (its handler answers on the main looper). */
    private static void press(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        AppRun.idle();
    }

    private static void click(Dialog dialog, int viewId) {
        // The id is looked up inside the dialog's own content, as with the app's custom confirm
        // dialogs that carry txtConfirm.
        dialog.findViewById(viewId).performClick();
        AppRun.idle();
    }

    private static View listRow(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.listview);
        // The wait ensures the adapter already has a row at that position before AppRun.row is
        // asked for it.
        AppRun.waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        return AppRun.row(activity, position);
    }

    private static List<View> byId(View view, int id, List<View> found) {
        // Only visible matches are collected, so hidden copies of an id do not count toward the
        // sizes the tests wait for. Matching views are still descended into.
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) byId(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }

    private static List<View> byType(View view, Class<?> type, List<View> found) {
        // Descent stops at a match, so views of the type nested inside another match are not
        // collected.
        if (type.isInstance(view)) found.add(view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) byType(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /** The view that takes taps for the shown text. */
    private static View clickable(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (view != null && !view.hasOnClickListeners()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
