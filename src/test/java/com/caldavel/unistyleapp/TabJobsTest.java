/*
 * Robolectric tests that drive the app from its home screen through the bottom-bar features: the
 * bank gift exchange, the payment tool links, downloading, viewing, cancelling and deleting EDM
 * issues, and the brand guide with its native brand and search screens. Each test starts from
 * AppRun.home() and reaches views through the helpers at the bottom: bank() signs in and waits for
 * the day's spending, page() and child() find fragment views, collect() walks a view tree,
 * titles() reads brand adapters and text() reads one TextView. Conditions the host would supply,
 * such as a bound download service, mounted storage or a missing network, are set through
 * Robolectric shadows before the action that needs them.
 */
package com.caldavel.unistyleapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavel.unistyleapp.activity.BrandActivity;
import com.caldavel.unistyleapp.activity.BrandFloorDetailActivity;
import com.caldavel.unistyleapp.activity.SearchEmptyResultActivity;
import com.caldavel.unistyleapp.bank.DialogExchangeResponse;
import com.caldavel.unistyleapp.bank.FragmentBankExchange;
import com.caldavel.unistyleapp.bank.FragmentBankGiftList;
import com.caldavel.unistyleapp.bank.ViewBankGiftItemEx;
import com.caldavel.unistyleapp.bank.ViewExcBank;
import com.caldavel.unistyleapp.data.DataBank;
import com.caldavel.unistyleapp.data.DataBankGift;
import com.caldavel.unistyleapp.data.DataBankGiftItem;
import com.caldavel.unistyleapp.edm.DMDownloadedPageFragment;
import com.caldavel.unistyleapp.edm.DMOnlinePageFragment;
import com.caldavel.unistyleapp.edm.Preferences;
import com.caldavel.unistyleapp.edm.common.Utility;
import com.caldavel.unistyleapp.edm.TweeterJsonSpringAndroidSpiceService;
import com.caldavel.unistyleapp.edm.edmnetwork.EDMDetailInfo;
import com.caldavel.unistyleapp.fragment.FragmentWebView;
import com.caldavel.unistyleapp.network.StubServerHelper;
import com.caldavel.unistyleapp.network.model.BrandInfo;
import com.caldavel.unistyleapp.network.request.ScanInvoiceRequest;
import com.caldavel.unistyleapp.network.request.VipBankGiftExchangeRequest;
import com.caldavel.unistyleapp.network.requestbody.VipBankGiftExchangelBody;
import com.caldavel.unistyleapp.utilities.MemberHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The bottom-bar jobs: bank gifts, pay tools, EDM flyers and the brand guide. */
@RunWith(RobolectricTestRunner.class)
public class TabJobsTest {

    /**
     * Walks one full exchange: the gift list and ticked tier as loaded, the confirm dialog, the
     * server's success answer, and the reload that follows.
     */
    @Test
    public void bankGiftsExchangeTheTickedGiftOnTheServer() throws Exception {
        Activity main = AppRun.home();
        Fragment bank = bank(main, "0912345678", "abcd1234", "NT$1,500");
        // The expected texts group each tier with its status under the two gift kinds of the one
        // bank.
        List<String> gifts = AppRun.texts(child(bank, FragmentBankGiftList.class));
        assertEquals(List.of("聯合銀行", "滿額禮", "各門檻擇一兌換", "滿1000送購物袋", "可兌換", "滿5000送餐券500元", "可兌換",
                "分期禮", "各門檻擇一兌換", "滿10000送行動電源", "可兌換"), gifts);

        View exchange = child(bank, FragmentBankExchange.class);
        // containsAll is used, so other texts on the exchange page and their order do not affect
        // this check.
        assertTrue(AppRun.texts(exchange).containsAll(List.of("卡號末四碼 | 5678", "累計金額：NT$1,500")));
        // Only the 1,000 tier is within today's 1,500, and it starts ticked.
        assertEquals("200", text(exchange, R.id.txtTicketTotal));
        // The ticked box and the tiers out of reach are drawn so.
        List<ViewBankGiftItemEx> tiers = new ArrayList<>();
        // collect visits views depth-first in layout order, so index 0 is the first tier row and
        // index 1 the second.
        collect(exchange, ViewBankGiftItemEx.class, tiers);
        // getCurrent() resolves a state-list drawable to the one drawn for the view's present
        // state; constant states are compared because each ImageView holds its own drawable
        // instance even for the same resource.
        Drawable ticked = ((ImageView) tiers.get(0).findViewById(R.id.imgChk)).getDrawable().getCurrent();
        Drawable outOfReach = ((ImageView) tiers.get(1).findViewById(R.id.imgChk)).getDrawable().getCurrent();
        assertNotEquals(ticked.getConstantState(), outOfReach.getConstantState());
        // getCurrentTextColor gives the ARGB int for the view's current state, so this checks the
        // colour the tier is drawn with right now.
        assertEquals(0xffB4B4BC, tiers.get(1).getTxtGiftItem().getCurrentTextColor());
        assertNotEquals(0xffB4B4BC, tiers.get(0).getTxtGiftItem().getCurrentTextColor());
        // Opens the confirm dialog; the idle that follows lets it show before getLatestDialog
        // reads it.
        exchange.findViewById(R.id.txtExchange).performClick();
        AppRun.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).containsAll(List.of("[滿額禮]滿1000送購物袋", "200")));
        confirm.findViewById(R.id.txtConfirmEx).performClick();
        // The response dialog carries laySuccess whether the exchange succeeds or fails, so this
        // waits for that dialog to replace the confirm dialog as the latest one, not for a
        // particular outcome.
        AppRun.waitFor("the exchange answer", () -> ShadowDialog.getLatestDialog().findViewById(R.id.laySuccess) != null);
        View response = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, response.findViewById(R.id.laySuccess).getVisibility());
        assertEquals(View.GONE, response.findViewById(R.id.layFail).getVisibility());
        // The response total matches the 200 ticked before the exchange.
        assertEquals("200", text(response, R.id.txtTotal));

        // Confirming reloads: the gift is taken, so nothing is left to tick.
        response.findViewById(R.id.txtConfirm).performClick();
        // The captured exchange view is read again, so this condition holds only once that same
        // view shows 0.
        AppRun.waitFor("the reload", () -> "0".equals(text(exchange, R.id.txtTicketTotal)));
        // With no tier left to tick, the exchange button is disabled.
        assertFalse(exchange.findViewById(R.id.txtExchange).isEnabled());
    }

    /** The system closes the screen while the exchange is out, and the connection drops: no crash. */
    @Test
    public void aBankExchangeClosedBeforeItsAnswerTakesTheDroppedCall() throws Exception {
        Activity main = AppRun.home();
        Fragment bank = bank(main, "0912345678", "abcd1234", "NT$1,500");
        // Opens the confirm dialog for the ticked tier as loaded.
        child(bank, FragmentBankExchange.class).findViewById(R.id.txtExchange).performClick();
        AppRun.idle();
        // Holding the monitor of the object StubServerHelper.server() returns keeps the confirm,
        // the close and the dropped calls in one block for any code that synchronizes on that same
        // object.
        synchronized (StubServerHelper.server()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirmEx).performClick();
            AppRun.close(main);
            AppRun.dropCalls();
        }
        // No assertion follows: the test fails only if a step above or this call throws.
        AppRun.quiet();
    }

    @Test
    public void bankExchangeListsTheServersRefusal() throws Exception {
        // Here the screen still offers a tier that the server has already given out by the time
        // the exchange is sent.
        Activity main = AppRun.home();
        // 李小華 spent 1,200 today, registered from another phone: a receipt of today, amount 0x4B0 at the end of its bar code.
        String roc = String.format("%03d%02d%02d", LocalDate.now().getYear() - 1911, LocalDate.now().getMonthValue(), LocalDate.now().getDayOfMonth());
        String token = StubServerHelper.signIn("0933555777", "test5678");
        // The bar code is the 10-character prefix, the 7-digit date, 4 digits, 8 zeros and the 8
        // hex digits of the amount, 37 characters in all.
        StubServerHelper.await(new ScanInvoiceRequest(token, "CD24681357" + roc + "4321" + "00000000" + "000004B0").loadDataFromNetwork());
        Fragment bank = bank(main, "0933555777", "test5678", "NT$1,200");
        View exchange = child(bank, FragmentBankExchange.class);
        // With 1,200 only the 1,000 tier is in reach, so 200 is ticked as on the first phone.
        assertEquals("200", text(exchange, R.id.txtTicketTotal));

        // Meanwhile the other phone takes the gift, so the server refuses this one.
        StubServerHelper.await(new VipBankGiftExchangeRequest(token,
                new VipBankGiftExchangelBody(null, "S01", "BA1", "BP1", "4000123433555777")).loadDataFromNetwork());
        exchange.findViewById(R.id.txtExchange).performClick();
        AppRun.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.txtConfirmEx).performClick();
        // The same wait as in the success case, since laySuccess exists in both outcomes.
        AppRun.waitFor("the exchange answer", () -> ShadowDialog.getLatestDialog().findViewById(R.id.laySuccess) != null);
        View response = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(View.GONE, response.findViewById(R.id.laySuccess).getVisibility());
        assertTrue(AppRun.texts(response.findViewById(R.id.layFailItem)).containsAll(List.of("[滿額禮]滿1000送購物袋", "未達兌換門檻或贈品已兌換完畢")));
        // A refused item adds nothing, so the total is 0.
        assertEquals("0", text(response, R.id.txtTotal));
    }

    @Test
    public void payToolsHandTheTappedItemsAddressOn() throws Exception {
        Activity main = AppRun.home();
        // Signs in through the pay button, which leaves the pay tools fragment in layRootFill.
        AppRun.signIn(main, R.id.btnPay, "0912345678", "abcd1234");
        Fragment pays = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.layRootFill);
        // A RecyclerView creates its rows only during layout; before it, getChildCount would be 0.
        AppRun.layout(main);
        RecyclerView list = pays.getView().findViewById(R.id.rcvList);
        assertEquals(2, list.getChildCount());
        // The config lists LINE Pay first; the code stores the payment items reversed.
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            list.getChildAt(i).findViewById(R.id.layMain).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads the one its
            // own click started.
            Intent sent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            opened.add(sent.getDataString());
        }
        assertEquals(List.of("https://www.jkopay.com/", "https://pay.line.me/"), opened);
    }

    @Test
    public void edmDownloadsAnIssueAndShowsItsPages() throws Exception {
        Activity main = AppRun.home();
        bindDownloadService();
        main.findViewById(R.id.btnEDM).performClick();
        GridView online = page(main, DMOnlinePageFragment.class).findViewById(R.id.grid_dm);
        // Two cells, one per issue the server lists.
        AppRun.waitFor("the issues", () -> online.getChildCount() == 2);
        // Each cell gives its button label, the title twice and a subtitle.
        assertEquals(List.of("下載", "1月號電子DM", "1月號電子DM", "本期精選優惠", "下載", "2月號電子DM", "2月號電子DM", "本期精選優惠"),
                AppRun.texts(online));
        // Without mounted storage the code refuses, with its message.
        online.getChildAt(0).findViewById(R.id.iv_picture).performClick();
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("儲存空間無法使用"));
        // Dismissed so that later getLatestDialog calls do not find this message dialog.
        ShadowDialog.getLatestDialog().dismiss();

        mountStorage();
        online.getChildAt(0).findViewById(R.id.iv_picture).performClick();
        // While downloading, the button reads cancel and the progress bar shows.
        assertEquals("取消", text(online.getChildAt(0), R.id.iv_btn));
        assertEquals(View.VISIBLE, online.getChildAt(0).findViewById(R.id.pb_download).getVisibility());
        // The button hides once the issue is stored, which ends the wait.
        AppRun.waitFor("the pages", () -> online.getChildAt(0).findViewById(R.id.iv_btn).getVisibility() != View.VISIBLE);
        // The folder is the app's external files dir, then edm/1, then the issue number; the
        // ended-issue test uses the same edm/1 folder.
        File issue = new File(main.getExternalFilesDir("") + "/edm/1/1");
        // File.list gives no fixed order, so the names are compared as a set; a missing folder
        // makes list() return null and Set.of throw.
        assertEquals(Set.of("edm1_page1.png", "edm1_page2.png", "edm1_page3.png"), Set.of(issue.list()));

        online.getChildAt(0).findViewById(R.id.iv_picture).performClick();
        // Tapping a stored issue opens the page viewer on its first page.
        Activity viewer = AppRun.next(main);
        assertTrue(AppRun.texts(viewer).contains("1 / 3"));
        viewer.findViewById(R.id.btn_right_nav).performClick();
        // Robolectric records but does not run a started activity, so the grid is started by hand
        // here and its result is handed back below.
        Intent toGrid = shadowOf(viewer).getNextStartedActivityForResult().intent;
        Activity grid = AppRun.start(toGrid);
        AppRun.layout(grid);
        assertEquals(List.of("已下載DM", "關閉", "1", "2", "3"), AppRun.texts(grid));
        GridView pages = grid.findViewById(R.id.grid_dm);
        // Position 2 is the third page.
        pages.performItemClick(pages.getChildAt(2), 2, 2);
        // Passes the grid's result code and intent back to the viewer as the system would.
        shadowOf(viewer).receiveResult(toGrid, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        AppRun.idle();
        assertTrue(AppRun.texts(viewer).contains("3 / 3"));

        // The favourite tab lists only the issue now on storage.
        main.findViewById(R.id.rb_favorite).performClick();
        assertEquals(List.of("1月號電子DM", "1月號電子DM", "本期精選優惠"), AppRun.texts(page(main, DMDownloadedPageFragment.class).findViewById(R.id.grid_dm)));
    }

    @Test
    public void edmDownloadCancelsAndAnEndedIssueIsDeleted() throws Exception {
        Activity main = AppRun.home();
        // Left from an earlier day: issue 9, downloaded then, which the server no longer lists.
        File ended = new File(main.getExternalFilesDir("") + "/edm/1/9");
        // The one-byte page keeps the folder non-empty, so its removal below shows that the
        // deletion took the files too.
        ended.mkdirs();
        Files.write(new File(ended, "edm9_page1.png").toPath(), new byte[]{1});
        EDMDetailInfo old = new EDMDetailInfo();
        old.edm_id = 9;
        old.title = "舊刊";
        old.images = new ArrayList<>(List.of("http://127.0.0.1/img/edm9_page1.png"));
        // Saved under the same "1" as the edm/1 folder, so the downloaded tab finds this issue.
        Utility.saveStoreDMList(new ArrayList<>(List.of(old)), Preferences.getPreferences(main), new Gson(), "1");
        mountStorage();
        // The download service does not come up, so the download waits until the user cancels it.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(main, TweeterJsonSpringAndroidSpiceService.class));
        main.findViewById(R.id.btnEDM).performClick();
        GridView online = page(main, DMOnlinePageFragment.class).findViewById(R.id.grid_dm);
        AppRun.waitFor("the issues", () -> online.getChildCount() == 2);
        // The second cell, whose folder is edm/1/2.
        online.getChildAt(1).findViewById(R.id.iv_picture).performClick();
        assertEquals("取消", text(online.getChildAt(1), R.id.iv_btn));
        File issue = new File(main.getExternalFilesDir("") + "/edm/1/2");
        // The folder appears once the download is queued, before any page arrives.
        AppRun.waitFor("the queued request", issue::isDirectory);
        Thread.sleep(200);
        // A second tap on a downloading issue cancels it: the label returns to download and the
        // folder stays empty.
        online.getChildAt(1).findViewById(R.id.iv_picture).performClick();
        assertEquals("下載", text(online.getChildAt(1), R.id.iv_btn));
        assertEquals(0, issue.list().length);

        main.findViewById(R.id.rb_favorite).performClick();
        View saved = page(main, DMDownloadedPageFragment.class);
        // An issue the server no longer lists shows as expired with a delete label.
        assertEquals(List.of("已過期", "刪除", "舊刊", "舊刊"), AppRun.texts(saved.findViewById(R.id.grid_dm)));
        ((GridView) saved.findViewById(R.id.grid_dm)).getChildAt(0).findViewById(R.id.iv_picture).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(ask.getWindow().getDecorView()).contains("確定要刪除此DM嗎？"));
        // The positive button confirms the deletion.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor("the deletion", () -> !ended.exists());
        // With its only saved issue removed, the page shows its no-data text.
        assertEquals(View.VISIBLE, saved.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void brandTabShowsTheGuidePageAndTheNativeScreensFindBrands() throws Exception {
        Activity main = AppRun.home();
        main.findViewById(R.id.btnBrand).performClick();
        View guide = page(main, FragmentWebView.class);
        // The shadow records the last URL the WebView was asked to load.
        assertEquals("https://www.shopping-center.example/brand", shadowOf((WebView) guide.findViewById(R.id.webview)).getLastLoadedUrl());

        // BrandActivity has no starter in the tree: started as its own launch() does. Its store answer fills only
        // the pages its pager has made; on a device the first layout makes them long before the answer comes, so the
        // server is held until the screen has been laid out.
        Activity brands;
        synchronized (StubServerHelper.server()) {
            brands = AppRun.start(new Intent(main, BrandActivity.class));
        }
        List<ListView> lists = new ArrayList<>();
        // collect returns the lists in tree order: index 0 holds the types and index 1 the floors,
        // as the assertions below show.
        collect(brands.getWindow().getDecorView(), ListView.class, lists);
        AppRun.waitFor("the store's categories", () -> titles(lists.get(1)).size() == 3);
        assertEquals(List.of("服飾", "美食", "生活"), titles(lists.get(0)));
        assertEquals(List.of("1F", "2F", "B1"), titles(lists.get(1)));
        // Lays the screen out so the list rows exist for getChildAt.
        AppRun.layout(brands);
        // The first type opens its own activity, which then loads that type's brands.
        lists.get(0).performItemClick(lists.get(0).getChildAt(0), 0, 0);
        Activity byType = AppRun.next(brands);
        ListView typeList = byType.findViewById(R.id.listview);
        AppRun.waitFor("the type's brands", () -> titles(typeList).size() == 2);
        assertEquals(List.of("UNIQLO", "ZARA"), titles(typeList));

        // The right radio button switches the pager to the floor page, which needs a new layout
        // for its rows.
        brands.findViewById(R.id.rb_right).performClick();
        AppRun.layout(brands);
        lists.get(1).performItemClick(lists.get(1).getChildAt(0), 0, 0);
        Activity floor = AppRun.next(brands);
        ListView floorList = floor.findViewById(R.id.listview);
        AppRun.waitFor("the floor's brands", () -> titles(floorList).size() == 2);
        assertEquals(List.of("UNIQLO", "星巴克"), titles(floorList));
        floorList.performItemClick(AppRun.row(floor, 0), 0, 0);
        Activity detail = AppRun.next(floor);
        // The detail fills its title only once the brand has loaded.
        AppRun.waitFor("the brand", () -> text(detail.getWindow().getDecorView(), R.id.txt_brand_title).length() > 0);
        assertTrue(AppRun.texts(detail).containsAll(List.of("UNIQLO", "樓層：1F", "電話：(02) 2345-1007")));
        // The call button asks first; only the positive answer starts ACTION_DIAL with the phone
        // as tel: data.
        detail.findViewById(R.id.btn_call_brand).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:(02) 2345-1007", dial.getDataString());

        floor.findViewById(R.id.btn_nav_search).performClick();
        Activity search = AppRun.next(floor);
        SearchView bar = search.findViewById(R.id.search_bar);
        // A blank query starts nothing.
        bar.setQuery("   ", true);
        AppRun.idle();
        assertNull(shadowOf(search).getNextStartedActivity());
        // A query with a match opens the brand detail; one with none opens the empty result
        // screen.
        bar.setQuery("uniqlo", true);
        AppRun.waitFor("the match", () -> shadowOf(search).peekNextStartedActivity() != null);
        assertEquals(BrandFloorDetailActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        bar.setQuery("zzz", true);
        AppRun.waitFor("no match", () -> shadowOf(search).peekNextStartedActivity() != null);
        assertEquals(SearchEmptyResultActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // Both submitted queries are kept in the order they were searched; the blank one is not.
        assertEquals(List.of("uniqlo", "zzz"), MemberHelper.getBrandSearchHistoryList(search));
        // the next search lists the history, filtered by what is typed in any case
        floor.findViewById(R.id.btn_nav_search).performClick();
        Activity again = AppRun.next(floor);
        ((SearchView) again.findViewById(R.id.search_bar)).setQuery("un", false);
        ListView history = again.findViewById(R.id.listview);
        AppRun.waitFor("the filtered history", () -> history.getAdapter().getCount() == 1);
        assertEquals("uniqlo", history.getAdapter().getItem(0));
        ((SearchView) again.findViewById(R.id.search_bar)).setQuery("ZZ", false);
        AppRun.waitFor("the other keyword", () -> "zzz".equals(history.getAdapter().getItem(0)));
        // Passes a null view; position 0 selects the keyword the filter left in view.
        history.performItemClick(null, 0, 0); // the shown keyword is searched
        AppRun.waitFor("its search", () -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(SearchEmptyResultActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // offline the detail has no phone number: its call button does nothing
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Reuses the floor list from earlier, so the same brand opens again with no connection.
        floorList.performItemClick(AppRun.row(floor, 0), 0, 0);
        Activity offline = AppRun.next(floor);
        offline.findViewById(R.id.btn_call_brand).performClick();
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    /**
     * Builds one bank with two gift kinds, each with one selected item that was sent successfully,
     * and checks that the response dialog draws a single bank header.
     */
    @Test
    public void bankExchangeResultHeadsEachBankOnce() {
        DataBank bank = new DataBank();
        bank.setName("聯合銀行");
        bank.setGiftList(new ArrayList<>());
        for (String name : new String[]{"滿額禮", "分期禮"}) {
            DataBankGiftItem item = new DataBankGiftItem();
            item.setItemName(name);
            item.setSelected(true);
            item.setSendSuccess(true);
            DataBankGift gift = new DataBankGift();
            gift.setGiftName(name);
            gift.setGiftItemList(new ArrayList<>(List.of(item)));
            bank.getGiftList().add(gift);
        }
        // setup() takes the bare host through create, start and resume so it can show a dialog
        // fragment.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogExchangeResponse.newInstance(new ArrayList<>(List.of(bank))).show(host.getSupportFragmentManager(), "response");
        // Lets the fragment transaction commit and the dialog show.
        AppRun.idle();
        List<ViewExcBank> heads = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().findViewById(R.id.laySuccessItem), ViewExcBank.class, heads);
        assertEquals(1, heads.size());
    }

    // ---------------------------------------------------------------- helpers

    /** Signs the member in through the bank tab; returns its page once it shows the day's spending. */
    private static Fragment bank(Activity main, String mobile, String password, String spending) throws Exception {
        // Signing in through the bank button leaves the bank fragment in layRootFill.
        AppRun.signIn(main, R.id.btnBank, mobile, password);
        Fragment bank = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.layRootFill);
        // The spending text appears only after the server answers, so the caller always gets a
        // loaded page.
        AppRun.waitFor("the day's spending", () -> AppRun.texts(bank.getView()).contains("本日消費累計：" + spending));
        // Laid out so the child pages' rows exist for the callers' findViewById and collect.
        AppRun.layout(main);
        return bank;
    }

    /** The host's part: the system creates the app's download service and binds it for RoboSpice. */
    private static void bindDownloadService() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TweeterJsonSpringAndroidSpiceService.class);
        // create() runs the service's onCreate, so its binder is ready before it is registered.
        TweeterJsonSpringAndroidSpiceService service = Robolectric.buildService(TweeterJsonSpringAndroidSpiceService.class, intent).create().get();
        // From now on a bindService call with this intent connects to the created service's
        // binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    }

    /** The host's part: storage is mounted and has room. */
    private static void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 100000 blocks in all, 90000 free and 90000 available for the storage root.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 90000, 90000);
    }

    /**
     * Pre-order and depth-first, root included, so the order of out follows the layout and callers
     * can index it.
     */
    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        // A null adapter gives an empty list, so waits can poll before the list is filled; an item
        // that is not a BrandInfo throws ClassCastException.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) titles.add(((BrandInfo) list.getAdapter().getItem(i)).title);
        return titles;
    }

    /**
     * Searches the activity's fragments and their direct children only, one level deep, and
     * returns the first view of the given type.
     */
    private static View page(Activity main, Class<? extends Fragment> type) {
        List<View> found = new ArrayList<>();
        AppRun.waitFor(type.getSimpleName(), () -> {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                // ArrayList.add returns true, so finding a view also ends the wait.
                if (type.isInstance(f) && f.getView() != null) return found.add(f.getView());
                for (Fragment p : f.getChildFragmentManager().getFragments())
                    if (type.isInstance(p) && p.getView() != null) return found.add(p.getView());
            }
            return false;
        });
        // Lays the activity out so the found page has its rows.
        AppRun.layout(main);
        return found.get(0);
    }

    private static View child(Fragment parent, Class<? extends Fragment> type) {
        // Only direct children are searched; the returned view is null if the fragment has not
        // created it yet.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
