/*
 * Robolectric tests that drive the member account flows from the home screen: sign-in with OTP,
 * failed logins, logout, registration, card binding, referral codes, password reset, profile
 * edits, mobile change, the invoice carrier and the member centre buttons. Each test taps through
 * the real screens, confirms every message dialog the app raises and compares its text, then
 * checks the result directly against the stub server through the app's own request classes. The
 * helpers at the top find and confirm dialogs, walk the login gate and fill forms, and AppRun
 * starts screens and waits. Order matters throughout: a confirm() must follow the tap that raises
 * its dialog. Tests that change a password or mobile first create a member with newMember and
 * freshMobile, so the shared account 0912345678 keeps its state.
 */
package com.caldavel.unistyleapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.caldavel.unistyleapp.activity.ForgotPasswordActivity;
import com.caldavel.unistyleapp.activity.BonusHistoryActivity;
import com.caldavel.unistyleapp.activity.MainActivity;
import com.caldavel.unistyleapp.activity.MemberActivity;
import com.caldavel.unistyleapp.activity.MemberCardActivity;
import com.caldavel.unistyleapp.activity.MemberCarrierActivity;
import com.caldavel.unistyleapp.activity.MessageInboxActivity;
import com.caldavel.unistyleapp.activity.MyTicketsActivity;
import com.caldavel.unistyleapp.activity.PurchaseGiftListActivity;
import com.caldavel.unistyleapp.activity.UpdateUserInfoActivity;
import com.caldavel.unistyleapp.activity.WebViewActivity;
import com.caldavel.unistyleapp.activity.MemberLoginInstructionActivity;
import com.caldavel.unistyleapp.activity.OtpVerifyActivity;
import com.caldavel.unistyleapp.activity.SignInActivity;
import com.caldavel.unistyleapp.data.PublicData;
import com.caldavel.unistyleapp.network.model.UserInfo;
import com.caldavel.unistyleapp.member.area.FragmentMemberArea;
import com.caldavel.unistyleapp.member.point.FragmentMemberPoint;
import com.caldavel.unistyleapp.network.StubServerHelper;
import com.caldavel.unistyleapp.network.request.BonusSummaryRequest;
import com.caldavel.unistyleapp.network.request.BoundRequest;
import com.caldavel.unistyleapp.network.request.GetMemberInfoRequest;
import com.caldavel.unistyleapp.network.request.GetRecommendCodeRequest;
import com.caldavel.unistyleapp.network.request.LoginRequest;
import com.caldavel.unistyleapp.network.request.VerifyRequest;
import com.caldavel.unistyleapp.network.response.BoundResponse;
import com.caldavel.unistyleapp.utilities.Tools;
import com.caldavel.unistyleapp.stubserver.StubServer;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/** The account jobs, run from the launcher through the app's screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** Waits for the next of the app's message dialogs (DialogConfirmDlg) and returns its message. */
    static String dialog() {
        // The wait covers dialogs raised after a server reply arrives. shown() is called a second
        // time because the lambda's result is not kept.
        AppRun.waitFor("a message dialog", () -> shown() != null);
        return ((TextView) shown().findViewById(R.id.txtMessage)).getText().toString();
    }

    /** The showing message dialog, if any. */
    static Dialog shown() {
        // ShadowDialog lists the dialogs shown during the test, including ones that have since
        // closed, so the list is scanned from the newest back.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            // Only a showing dialog that holds txtMessage counts, which skips progress and
            // date-picker dialogs. After one message dialog is confirmed and closed, the next call
            // finds the following dialog rather than the old one.
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(R.id.txtMessage) != null) return dialogs.get(i);
        }
        return null;
    }

    /** Reads the showing dialog's message and taps its confirm button. */
    static String confirm() {
        String message = dialog();
        shown().findViewById(R.id.txtConfirm).performClick();
        // The confirm handler may queue work, such as a request or a screen start. Idling lets
        // that work run before the caller checks the next state.
        AppRun.idle();
        return message;
    }

    static String str(Activity a, int id, Object... args) {
        // Expected messages are built from the same resources and format arguments the app uses,
        // rather than written out as literals.
        return a.getString(id, args);
    }

    /** Home: taps a login-gated view, then the login instruction screen's button; returns the screen it opens. */
    static Activity fromHome(Activity home, int gate, int button) {
        home.findViewById(gate).performClick();
        // With no member signed in, the gated view opens the login instruction screen rather than
        // its target.
        Activity instruction = AppRun.next(home);
        instruction.findViewById(button).performClick();
        return AppRun.next(instruction);
    }

    /** Waits until the screen has started the next one (after a server answer), and starts it. */
    static Activity nextWhenStarted(Activity from) {
        // peekNextStartedActivity only looks at the intent without consuming it, so AppRun.next
        // can still take that same intent afterwards.
        AppRun.waitFor("the screen after " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return AppRun.next(from);
    }

    @Test
    public void signInWithTheOtpOpensTheGatedScreenAndShowsTheMember() throws Exception {
        Activity home = AppRun.home();
        // Before any sign-in, the name field shows the placeholder ---.
        assertEquals("---", ((TextView) home.findViewById(R.id.txtUserName)).getText().toString());
        // Compare signInWithoutAPushTokenEndsToo, which empties Firebase's token store instead.
        AppRun.givePushToken();
        home.findViewById(R.id.layMemberArea).performClick();
        Activity instruction = AppRun.next(home);
        instruction.findViewById(R.id.btn_member_sign_in).performClick();
        Activity signIn = AppRun.next(instruction);

        // Login checks run in field order, empty account first and then empty password. Each
        // message must be confirmed before the next tap.
        signIn.findViewById(R.id.btn_login).performClick();
        assertEquals(str(signIn, R.string.alert_validate_empty, str(signIn, R.string.account)), confirm());
        AppRun.type(signIn, 0, "0912345678");
        signIn.findViewById(R.id.btn_login).performClick();
        assertEquals(str(signIn, R.string.alert_validate_empty, str(signIn, R.string.password)), confirm());
        AppRun.type(signIn, 1, "abcd1234");
        signIn.findViewById(R.id.btn_login).performClick();
        // A valid login opens the OTP screen only after the server answers, so the test waits for
        // that screen to start.
        Activity otp = nextWhenStarted(signIn);

        // An empty code is refused before any request is made.
        otp.findViewById(R.id.btn_confirm).performClick();
        assertEquals(str(otp, R.string.verify_p_otp), confirm());
        ((EditText) otp.findViewById(R.id.txt_otp)).setText("000000".equals(StubServer.lastOtp()) ? "111111" : "000000");
        // The code typed above always differs from StubServer.lastOtp(): it is 111111 when the
        // server's code is 000000, and 000000 otherwise.
        otp.findViewById(R.id.btn_confirm).performClick();
        assertEquals("請填寫正確的OTP驗證碼", confirm());
        // A resend within the first minute after the login's code is refused by the screen's own
        // limit.
        otp.findViewById(R.id.btn_verify_code_resend).performClick();
        assertEquals("驗證碼一分鐘內只能發一次", confirm());
        // the member looks in the SMS app and comes back after the minute: the resend goes to the server again
        AppRun.awayFor(otp, Duration.ofSeconds(61));
        otp.findViewById(R.id.btn_verify_code_resend).performClick();
        // A ProgressDialog as the latest dialog shows that this resend got past the screen's
        // one-minute check and reached the request.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertEquals("驗證碼一分鐘內只能發一次", confirm()); // the server's own minute since its code
        ((EditText) otp.findViewById(R.id.txt_otp)).setText(StubServer.lastOtp());
        otp.findViewById(R.id.btn_confirm).performClick();
        // Success is signalled by the OTP screen finishing with RESULT_OK. back() then returns
        // through sign-in and the instruction screen, and both are expected to close.
        AppRun.waitFor("the OTP screen to close", otp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        AppRun.back(signIn, instruction);
        assertTrue(instruction.isFinishing());
        AppRun.back(instruction, home);
        // The member area and the member's name both appear on home only after asynchronous loads,
        // so each is waited for rather than asserted.
        AppRun.waitFor("the member area", () -> ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.layRootFill) instanceof FragmentMemberArea);
        AppRun.waitFor("the member's name", () -> "王小明".equals(((TextView) home.findViewById(R.id.txtUserName)).getText().toString()));
    }

    /** A phone that holds no push token (no Google Play services): the push id lookup fails, the OTP screen still closes. */
    @Test
    public void signInWithoutAPushTokenEndsToo() throws Exception {
        Activity home = AppRun.home();
        // Firebase keeps its token store from the first test that started it: empty, as this phone's is
        FirebaseInstanceId.getInstance();
        Field store = FirebaseInstanceId.class.getDeclaredField("store");
        store.setAccessible(true);
        // deleteAll is looked up on the field's declared type and made accessible, since it is not
        // part of Firebase's public API.
        Method deleteAll = store.getType().getMethod("deleteAll");
        deleteAll.setAccessible(true);
        deleteAll.invoke(store.get(null));
        Activity signIn = fromHome(home, R.id.layMemberArea, R.id.btn_member_sign_in);
        AppRun.type(signIn, 0, "0912345678");
        AppRun.type(signIn, 1, "abcd1234");
        signIn.findViewById(R.id.btn_login).performClick();
        Activity otp = nextWhenStarted(signIn);
        ((EditText) otp.findViewById(R.id.txt_otp)).setText(StubServer.lastOtp());
        otp.findViewById(R.id.btn_confirm).performClick();
        AppRun.waitFor("the OTP screen to close", otp::isFinishing);
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheThirdInARowLeadsToForgotPassword() throws Exception {
        // A member of this test alone, so the three failures count against an account that no
        // other test signs in with.
        String mobile = newMember("right2024");
        Activity home = AppRun.home();
        // The message icon is another login-gated view, and it leads to the same instruction
        // screen.
        Activity signIn = fromHome(home, R.id.imgMessage, R.id.btn_member_sign_in);
        AppRun.type(signIn, 0, mobile);
        AppRun.type(signIn, 1, "not-it-99");
        // The first two wrong passwords both give the plain error. Each one must be confirmed
        // before the next tap.
        for (int i = 0; i < 2; i++) {
            signIn.findViewById(R.id.btn_login).performClick();
            assertEquals("使用者名稱、密碼輸入錯誤!\n請重新輸入或點選忘記密碼", confirm());
        }
        signIn.findViewById(R.id.btn_login).performClick();
        assertEquals("您輸入的密碼錯誤3次，\n將進入忘記密碼頁面請進行重新設定", confirm());
        // getNextStartedActivity consumes the intent, so the forgot-password screen is checked by
        // name and never opened.
        assertEquals(ForgotPasswordActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        assertTrue(signIn.isFinishing());
        // After the failures, nothing is stored as logged in.
        assertTrue(!MemberHelper.isLoginAndVerified(signIn));
    }

    /** The member area fragment, once the home screen shows it. */
    static FragmentMemberArea memberArea(Activity home) {
        AppRun.waitFor("the member area", () -> ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.layRootFill) instanceof FragmentMemberArea);
        return (FragmentMemberArea) ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.layRootFill);
    }

    @Test
    public void logOutKillsTheTokenAndTheGateAsksToSignInAgain() throws Exception {
        Activity home = AppRun.home();
        AppRun.signIn(home, R.id.layMemberArea, "0912345678", "abcd1234");
        FragmentMemberArea area = memberArea(home);
        // The token is read before logout so the server check below can still use it after the app
        // has dropped it.
        String token = MemberHelper.getUserToken(home);
        area.getView().findViewById(R.id.layLogout).performClick();
        // The logout confirmation shows the title string, and confirming it sends the request.
        assertEquals(str(home, R.string.member_logout_title), confirm());
        // String.valueOf turns the toast's CharSequence into a String, because String.equals
        // returns false for any other CharSequence type, even when the text is the same.
        AppRun.waitFor("the logout", () -> str(home, R.string.logout_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        AppRun.waitFor("the member area to close", () -> ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.layRootFill) == null);
        assertEquals("---", ((TextView) home.findViewById(R.id.txtUserName)).getText().toString());
        // The old token now gets RC 0 from the member info request, which the test takes as the
        // server having ended it.
        assertEquals("0", StubServerHelper.await(new GetMemberInfoRequest(token).loadDataFromNetwork()).getRC());
        // After logout, the gated points view again starts the login instruction screen.
        home.findViewById(R.id.layMemberPoint).performClick();
        assertEquals(MemberLoginInstructionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The server is gone when the member logs out: the app logs out anyway, closes its overlay and says so. */
    @Test
    public void aLogoutTheServerNeverGetsStillEndsHere() throws Exception {
        Activity home = AppRun.home();
        AppRun.signIn(home, R.id.layMemberArea, "0912345678", "abcd1234");
        FragmentMemberArea area = memberArea(home);
        // Stopping the server makes the logout request fail with a network error.
        StubServerHelper.server().stop();
        area.getView().findViewById(R.id.layLogout).performClick();
        // Only the confirm tap matters here; the dialog's text was already checked in the previous
        // test.
        confirm();
        AppRun.quiet();
        // Even though the request failed, the overlay is hidden, the network error toast shows,
        // the member area is gone and the name is reset.
        assertEquals(View.GONE, home.findViewById(R.id.progressBar).getVisibility());
        assertEquals(str(home, R.string.network_error), String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertNull(((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.layRootFill));
        assertEquals("---", ((TextView) home.findViewById(R.id.txtUserName)).getText().toString());
    }

    /**
     * The start value comes from nanoTime, so separate runs against a server that keeps its
     * accounts are unlikely to reuse numbers. Each call then takes the next value.
     */
    static int serial = (int) (System.nanoTime() % 900000);

    /** A mobile number no one has used on the stand-in server yet. */
    static String freshMobile() {
        // % 1000000 with %06d keeps exactly six digits after 0970. A serial of 123 gives
        // 0970000123, a ten-digit mobile.
        return String.format("0970%06d", serial++ % 1000000);
    }

    /** Picks the item from the drop-down the app's row opened (MemberAdapter's PopupWindow lists). */
    static void pick(int item) {
        // The latest PopupWindow the application shadow saw is the drop-down the row just opened.
        // Its content view is the list.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The position is passed as both position and id, with a null view. Index 1 is the list's
        // second entry.
        list.performItemClick(null, item, item);
        AppRun.idle();
    }

    /** The register / bind form's submit, then the dialog it answers with. */
    static String submit(Activity form, int id) {
        form.findViewById(id).performClick();
        return confirm();
    }

    /** The birthday row: the first tap warns, the next shows the hint image, whose tap opens the date picker. */
    static void pickDate(Activity form, int position, int year, int month, int day) {
        AppRun.row(form, position).findViewById(R.id.picker_text).performClick();
        // The first tap on the birthday row only warns that the birthday cannot be changed later.
        assertEquals(str(form, R.string.warning_bday_cannot_modify), confirm());
        AppRun.row(form, position).findViewById(R.id.picker_text).performClick();
        form.findViewById(R.id.img_know).performClick();
        // The hint image's tap leaves the DatePickerDialog as the latest dialog.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so a month of 5 is passed as 4.
        date.updateDate(year, month - 1, day);
        // The positive button hands the date to the app's listener, and idling lets the row show
        // it.
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
    }

    @Test
    public void registerChecksTheFormInOrderThenCreatesTheMemberAfterTheOpenPointPage() throws Exception {
        Activity home = AppRun.home();
        AppRun.givePushToken();
        home.findViewById(R.id.layMemberArea).performClick();
        Activity instruction = AppRun.next(home);
        instruction.findViewById(R.id.btn_member_register).performClick();
        Activity reg = AppRun.next(instruction);
        // The bottom bar acts as the form's submit button.
        int send = R.id.bottombar;

        // Each submit stops at the first field that fails, in form order. Fields are filled one at
        // a time so each check's message shows in turn.
        assertEquals(str(reg, R.string.alert_validate_empty, str(reg, R.string.memberregister_account)), submit(reg, send));
        // A nine-digit number passes the empty check, but it fails the mobile format check, which
        // only comes after the license box further down.
        AppRun.type(reg, 1, "097000000");
        assertEquals(str(reg, R.string.alert_validate_empty, str(reg, R.string.password)), submit(reg, send));
        AppRun.type(reg, 2, "_short");
        // _short fails the password format rule.
        assertEquals(str(reg, R.string.g_e_checkpwd), submit(reg, send));
        AppRun.type(reg, 2, "newpass77");
        assertEquals("請輸入姓名", submit(reg, send));
        AppRun.type(reg, 3, "林新人");
        assertEquals(str(reg, R.string.alert_validate_empty, str(reg, R.string.gender)), submit(reg, send));
        AppRun.row(reg, 4).findViewById(R.id.tv_gender_select).performClick();
        pick(1);
        assertEquals(str(reg, R.string.alert_validate_empty, str(reg, R.string.birthday)), submit(reg, send));
        pickDate(reg, 5, 1992, 5, 20);
        assertEquals(str(reg, R.string.alert_validate_empty, str(reg, R.string.email)), submit(reg, send));
        AppRun.type(reg, 6, "lin@example.com");
        assertEquals(str(reg, R.string.alert_validate_empty, str(reg, R.string.memberregister_address_city)), submit(reg, send));
        AppRun.row(reg, 7).findViewById(R.id.tv_area_select).performClick();
        // The area drop-down cannot open before a city is chosen; it only shows a toast.
        assertEquals("請先選擇縣市", ShadowToast.getTextOfLatestToast());
        AppRun.row(reg, 7).findViewById(R.id.tv_city_select).performClick();
        pick(1);
        AppRun.row(reg, 7).findViewById(R.id.tv_area_select).performClick();
        pick(2);
        // another city clears the area; the area's post code is the only value the row sends
        AppRun.row(reg, 7).findViewById(R.id.tv_city_select).performClick();
        pick(2);
        // With its area cleared, the row fails the address check again even though a city is
        // picked.
        assertEquals(str(reg, R.string.alert_validate_empty, str(reg, R.string.memberregister_address_city)), submit(reg, send));
        AppRun.row(reg, 7).findViewById(R.id.tv_city_select).performClick();
        pick(2);
        AppRun.row(reg, 7).findViewById(R.id.tv_area_select).performClick();
        // City index 2 and area index 1 give the post code PublicData.addr_areaNum[2][1], which is
        // checked on the server below.
        pick(1);
        assertEquals(str(reg, R.string.alert_validate_empty, str(reg, R.string.memberregister_address)), submit(reg, send));
        AppRun.type(reg, 8, "信義路一段1號");
        assertEquals(str(reg, R.string.alert_license), submit(reg, send));
        ((CheckBox) AppRun.row(reg, 11).findViewById(R.id.checkbox)).setChecked(true);
        // With the license box ticked, the only check left failing is the nine-digit mobile from
        // earlier.
        assertEquals(str(reg, R.string.alert_mobilephone_format), submit(reg, send));

        // A whole number that no account holds yet, so the live check that typing it starts is
        // passed.
        AppRun.type(reg, 1, freshMobile());
        AppRun.quiet(); // the live account check
        reg.findViewById(send).performClick();
        // The submit opens a web page for binding to the points program before the member is
        // created.
        Activity openPoint = nextWhenStarted(reg);
        WebView web = openPoint.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://openpoint.example/member/bind?"));
        // Reporting the configured success URL as finished tells the screen the bind page
        // succeeded. Going back then returns to the form, which goes on with registration.
        shadowOf(web).getWebViewClient().onPageFinished(web, str(openPoint, R.string.openpoint_success_url));
        AppRun.back(openPoint, reg);
        assertEquals(str(reg, R.string.register_have_gift, "新會員9折券"), confirm());
        assertEquals(MemberActivity.class, nextWhenStarted(reg).getClass());
        assertTrue(MemberHelper.isLoginAndVerified(reg));
        // The server's record holds what the form sent: gender 1 from pick(1), and the birthday
        // chosen in pickDate.
        UserInfo info = StubServerHelper.await(new GetMemberInfoRequest(MemberHelper.getUserToken(reg)).loadDataFromNetwork()).getUserInfo();
        assertEquals("林新人 1 1992/5/20 lin@example.com " + PublicData.addr_areaNum[2][1],
                info.name + " " + info.gender + " " + info.birth_year + "/" + info.birth_month + "/" + info.birth_day + " " + info.email + " " + info.zipcode);

        // an account that exists: the live check refuses it, in the server's words, then the screen's
        instruction.findViewById(R.id.btn_member_register).performClick();
        Activity again = AppRun.next(instruction);
        // Typing the number alone is enough to start the live check; no submit is needed.
        AppRun.type(again, 1, "0912345678");
        assertEquals("帳號已存在，請直接登入", confirm());
        assertEquals(str(again, R.string.memberregister_a_accountexisted), confirm());
        // After the second dialog, the form hands over to the sign-in screen.
        assertEquals(SignInActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** Home → login instruction → bind: the bind form, filled in and sent; returns the SMS-code screen. */
    static Activity bind(String mobile, String password, boolean checks) throws Exception {
        Activity home = AppRun.home();
        AppRun.givePushToken();
        Activity bound = fromHome(home, R.id.layMemberArea, R.id.btn_member_bound);
        int send = R.id.bottombar;
        // With checks set, each submit checks the next validation message. Without it, the same
        // fields are filled straight away and only the final send is made.
        if (checks) assertEquals("請輸入手機號碼", submit(bound, send));
        // Dropping the first digit gives a number that passes the empty check but fails the format
        // check later. For 0922333444 it types 922333444.
        AppRun.type(bound, 1, checks ? mobile.substring(1) : mobile);
        AppRun.quiet(); // a whole number starts the live account check
        if (checks) assertEquals("請輸入姓名", submit(bound, send));
        AppRun.type(bound, 2, "陳大同");
        if (checks) assertEquals(str(bound, R.string.alert_validate_empty, str(bound, R.string.birthday)), submit(bound, send));
        pickDate(bound, 3, 1985, 11, 3);
        if (checks) assertEquals(str(bound, R.string.alert_validate_empty, str(bound, R.string.password)), submit(bound, send));
        // abc..def1 has two dots in a row, which fails the password format check once the
        // confirmation is filled in.
        AppRun.type(bound, 4, checks ? "abc..def1" : password);
        if (checks) assertEquals(str(bound, R.string.alert_validate_empty, str(bound, R.string.confirm_password)), submit(bound, send));
        AppRun.type(bound, 5, password);
        if (checks) {
            assertEquals(str(bound, R.string.g_e_checkpwd), submit(bound, send));
            // Appending x makes the two password entries differ, which gives the mismatch message.
            AppRun.type(bound, 4, password + "x");
            assertEquals(str(bound, R.string.alert_password_confirm), submit(bound, send));
            AppRun.type(bound, 4, password);
            assertEquals(str(bound, R.string.alert_mobilephone_format), submit(bound, send));
            // The whole number starts another live check, which quiet waits out before the post
            // code check is reached.
            AppRun.type(bound, 1, mobile);
            AppRun.quiet();
            assertEquals(str(bound, R.string.alert_validate_empty, str(bound, R.string.memberregister_address_code)), submit(bound, send));
        }
        AppRun.type(bound, 7, "110");
        if (checks) assertEquals(str(bound, R.string.alert_validate_empty, str(bound, R.string.memberregister_address)), submit(bound, send));
        AppRun.type(bound, 8, "松高路1號");
        bound.findViewById(send).performClick();
        // Binding opens the SMS-code screen, which first shows the configured popup about the code
        // that was sent.
        Activity validate = nextWhenStarted(bound);
        assertEquals("驗證碼已寄送至您的手機，請於5分鐘內輸入。", confirm()); // config PopupText
        return validate;
    }

    /** Binds a new card holder, verifies the mobile and skips the friend's code: returns the member centre binding ends in. */
    static Activity memberCentreAfterBinding(String mobile, String password) throws Exception {
        Activity validate = bind(mobile, password, false);
        // The last code the server sent belongs to this binding, so it is the right one.
        validate(validate, StubServer.lastOtp());
        confirm(); // the welcome gift
        Activity recommend = AppRun.next(validate);
        recommend.findViewById(R.id.btn_skip).performClick();
        return AppRun.next(recommend);
    }

    /** Types the code on the SMS-code screen and sends it. */
    static void validate(Activity validate, String code) {
        ((EditText) validate.findViewById(R.id.validate_text)).setText(code);
        validate.findViewById(R.id.btn_validate).performClick();
    }

    @Test
    public void bindACardThenVerifyTheMobileWithTheSmsCode() throws Exception {
        Activity validate = bind("0922333444", "card2024ok", true);
        // An empty code is refused first.
        validate.findViewById(R.id.btn_validate).performClick();
        assertEquals(str(validate, R.string.alert_validate_empty, str(validate, R.string.mobile_validate_code)), confirm());
        validate(validate, "000000".equals(StubServer.lastOtp()) ? "111111" : "000000");
        assertEquals("請填寫正確的OTP驗證碼。", confirm());
        validate.findViewById(R.id.btn_resend).performClick();
        // bind() sent its code moments ago, so the resend is refused within the minute.
        assertEquals("驗證碼一分鐘內只能發一次", confirm());
        validate(validate, StubServer.lastOtp());
        assertEquals(str(validate, R.string.register_have_gift, "新會員9折券"), confirm());
        assertTrue(MemberHelper.isLoginAndVerified(validate));
        Activity recommend = AppRun.next(validate);
        recommend.findViewById(R.id.btn_skip).performClick();
        // The skip button leads to the member centre; this is checked by name only, without
        // opening the screen.
        assertEquals(MemberActivity.class.getName(), shadowOf(recommend).getNextStartedActivity().getComponent().getClassName());
        // the bound card holder now signs in with the password it chose
        assertEquals("1", StubServerHelper.await(new LoginRequest("0922333444", Tools.md5("card2024ok")).loadDataFromNetwork()).getRC());
    }

    @Test
    public void aFriendsReferralCodeCreditsThePointsTheSuccessScreenShows() throws Exception {
        // The server is started here because the friend is made through requests before any screen
        // opens.
        StubServerHelper.start();
        String friendMobile = freshMobile();
        BoundResponse friendBound = StubServerHelper.await(new BoundRequest(new UserInfo(friendMobile, "friend123", "好友", "1990", "1", "1", "", friendMobile, "100", "路1號")).loadDataFromNetwork());
        // lastOtp is read right after the friend's bind, so it is the friend's code.
        StubServerHelper.await(new VerifyRequest(friendBound.getUserToken(), StubServer.lastOtp(), 0).loadDataFromNetwork());
        String friendCode = StubServerHelper.await(new GetRecommendCodeRequest(friendBound.getUserToken()).loadDataFromNetwork()).getRecommendCode();

        Activity validate = bind(freshMobile(), "mine2024ok", false);
        validate(validate, StubServer.lastOtp());
        confirm(); // the welcome gift
        Activity recommend = AppRun.next(validate);
        // The screen offers 50 points for a friend's code.
        assertEquals(str(recommend, R.string.enter_friend_invite_code, "50"), ((TextView) recommend.findViewById(R.id.txt_bonus_count)).getText().toString());
        ((EditText) recommend.findViewById(R.id.edit_set_code)).setText("NOSUCHCODE");
        recommend.findViewById(R.id.btn_set_recommend).performClick();
        assertEquals("推薦碼錯誤", confirm());
        ((EditText) recommend.findViewById(R.id.edit_set_code)).setText(friendCode);
        // the time of the success, on the 24-hour clock: in a zone where it is now afternoon, it reads 13:00 or later
        TimeZone zone = TimeZone.getDefault();
        // The offset puts the local clock at 16:xx. At 03 UTC, floorMod(16-3+12, 24) is 1, and
        // 1-12 is -11, giving GMT-11:00. At 20 UTC it gives 8-12, so GMT-04:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", Math.floorMod(16 - LocalTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12)));
        Activity success;
        try {
            // Made in the same zone and pattern as the time the screen shows, so a plain string
            // comparison orders the two times.
            String before = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date());
            recommend.findViewById(R.id.btn_set_recommend).performClick();
            success = nextWhenStarted(recommend);
            String shown = ((TextView) success.findViewById(R.id.validate_success_time)).getText().toString();
            // substring(11) is the HH:mm part. At 16:xx it sorts above 13 only on a 24-hour clock;
            // a 12-hour clock would show 04.
            assertTrue(shown, shown.compareTo(before) >= 0 && shown.substring(11).compareTo("13") > 0);
        } finally {
            // The default zone is process-wide, so it is restored even when the assertion fails,
            // to keep it from leaking into later tests.
            TimeZone.setDefault(zone);
        }
        assertEquals("50", ((TextView) success.findViewById(R.id.validate_success_point)).getText().toString());
        String points = StubServerHelper.await(new BonusSummaryRequest(MemberHelper.getUserToken(success)).loadDataFromNetwork()).getTotalPoints();
        assertEquals("150", points); // 100 welcome points + 50 for the code
    }

    /** A member of this test alone (bound and verified through the server), so password and mobile changes touch no one else. */
    static String newMember(String password) throws Exception {
        StubServerHelper.start();
        String mobile = freshMobile();
        BoundResponse bound = StubServerHelper.await(new BoundRequest(new UserInfo(mobile, password, "張自己", "1988", "8", "8",
                "self@example.com", mobile, "110", "台北市信義區松高路12號")).loadDataFromNetwork());
        // RC 1 means the member is verified through the request before any screen opens.
        assertEquals("1", StubServerHelper.await(new VerifyRequest(bound.getUserToken(), StubServer.lastOtp(), 0).loadDataFromNetwork()).getRC());
        return mobile;
    }

    static void text(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void forgotPasswordResetsItWithTheSmsCodeAndOnlyTheNewOneSignsIn() throws Exception {
        String mobile = newMember("oldpass11");
        Activity home = AppRun.home();
        Activity signIn = fromHome(home, R.id.layMemberArea, R.id.btn_member_sign_in);
        AppRun.layout(signIn);
        signIn.findViewById(R.id.btn_forget_password).performClick();
        Activity forgot = AppRun.next(signIn);
        // The server refuses a number that has no account.
        text(forgot, R.id.txt_id, "0999000111");
        forgot.findViewById(R.id.btn_confirm).performClick();
        assertEquals("查無此帳號", confirm());
        text(forgot, R.id.txt_id, mobile);
        forgot.findViewById(R.id.btn_confirm).performClick();
        Activity otp = nextWhenStarted(forgot);
        // The OTP screen opens with the one-minute notice, which has to be confirmed first.
        assertEquals("驗證碼一分鐘內只能發一次", confirm());
        otp.findViewById(R.id.btn_confirm).performClick();
        assertEquals("請填入OTP驗證碼", confirm());
        text(otp, R.id.txt_forget_pwd_otp, "000000".equals(StubServer.lastOtp()) ? "111111" : "000000");
        otp.findViewById(R.id.btn_confirm).performClick();
        assertEquals("OTP 驗證碼輸入錯誤，請重新輸入", confirm());
        text(otp, R.id.txt_forget_pwd_otp, StubServer.lastOtp());
        otp.findViewById(R.id.btn_confirm).performClick();
        Activity reset = nextWhenStarted(otp);
        reset.findViewById(R.id.btn_confirm).performClick();
        assertEquals(str(reset, R.string.alert_validate_empty, str(reset, R.string.new_password)), confirm());
        text(reset, R.id.txt_pwd, "new.pass.22");
        reset.findViewById(R.id.btn_confirm).performClick();
        // Only the new password was filled in, so the confirm-password empty check fires.
        assertEquals(str(reset, R.string.alert_validate_empty, str(reset, R.string.confirm_password)), confirm());
        text(reset, R.id.txt_pwd, "new..pass22");
        text(reset, R.id.txt_new_pwd, "new..pass22");
        reset.findViewById(R.id.btn_confirm).performClick();
        // The two entries match, but the two dots in a row fail the format check.
        assertEquals(str(reset, R.string.password_format_error), confirm());
        text(reset, R.id.txt_pwd, "new.pass.22");
        reset.findViewById(R.id.btn_confirm).performClick();
        // Changing only the first field makes the two entries differ.
        assertEquals(str(reset, R.string.password_not_same_error), confirm());
        text(reset, R.id.txt_new_pwd, "new.pass.22");
        reset.findViewById(R.id.btn_confirm).performClick();
        Activity sent = nextWhenStarted(reset);
        sent.findViewById(R.id.btn_login).performClick();
        Activity again = AppRun.next(sent);
        AppRun.type(again, 0, mobile);
        AppRun.type(again, 1, "oldpass11");
        again.findViewById(R.id.btn_login).performClick();
        // The old password is now refused.
        assertEquals("使用者名稱、密碼輸入錯誤!\n請重新輸入或點選忘記密碼", confirm());
        AppRun.type(again, 1, "new.pass.22");
        again.findViewById(R.id.btn_login).performClick();
        // The new password gets through login to the OTP step, as in the first test.
        assertEquals(OtpVerifyActivity.class, nextWhenStarted(again).getClass());
    }

    /** Signs the member in from home to the member area, then opens the member info screen and waits for its rows. */
    static Activity memberInfo(String mobile, String password) throws Exception {
        Activity home = AppRun.home();
        AppRun.signIn(home, R.id.layMemberArea, mobile, password);
        memberArea(home).getView().findViewById(R.id.layMemberInfo).performClick();
        Activity info;
        // The server is held so that the rows are surely not loaded yet.
        synchronized (StubServerHelper.server()) {
            info = AppRun.next(home);
            // No adapter yet means the rows have not arrived.
            assertNull(((ListView) info.findViewById(R.id.listview)).getAdapter());
            info.findViewById(R.id.bottombar).performClick(); // before the rows load: nothing happens
        }
        // The rows arrive once the held server is released.
        AppRun.waitFor("the member info rows", () -> ((ListView) info.findViewById(R.id.listview)).getAdapter() != null);
        return info;
    }

    /** What a member-info row shows: its text, or for the read-only rows their hint. */
    static String field(Activity a, int position) {
        EditText edit = AppRun.row(a, position).findViewById(R.id.edit_text);
        // A row with no text falls back to its hint. A null hint becomes the string null.
        return edit.getText().length() > 0 ? edit.getText().toString() : String.valueOf(edit.getHint());
    }

    static String loginRc(String mobile, String password) throws Exception {
        // Logs in directly through the request with the password passed through Tools.md5, and
        // returns only the result code. The tests read 1 as accepted and -401.0001 as refused.
        return StubServerHelper.await(new LoginRequest(mobile, Tools.md5(password)).loadDataFromNetwork()).getRC();
    }

    @Test
    public void memberInfoShowsTheProfileMaskedSavesAnEditAndLinksToAccountDeletion() throws Exception {
        String mobile = newMember("info2024ok");
        Activity info = memberInfo(mobile, "info2024ok");
        // The screen masks the birth year and day, part of the email and the middle of the
        // address. The mobile and name show in full.
        assertEquals(mobile + "|張自己|19**/8/**|s**f@example.com|台北市信***高路12號",
                field(info, 2) + "|" + field(info, 4) + "|" + field(info, 6) + "|" + field(info, 8) + "|" + field(info, 10));
        AppRun.type(info, 4, "");
        // An empty name is refused before any request.
        assertEquals("請輸入姓名", submit(info, R.id.bottombar));
        AppRun.type(info, 4, "張新名");
        assertEquals(str(info, R.string.member_info_update_success), submit(info, R.id.bottombar));
        // Read back from the server to see what the save sent for the rows the member did not
        // edit.
        UserInfo kept = StubServerHelper.await(new GetMemberInfoRequest(MemberHelper.getUserToken(info)).loadDataFromNetwork()).getUserInfo();
        assertEquals("張新名 self@example.com 台北市信義區松高路12號", kept.name + " " + kept.email + " " + kept.address); // not their masks
        AppRun.type(info, 8, "new@example.com");
        AppRun.type(info, 10, "台北市大安區新生南路88號");
        assertEquals(str(info, R.string.member_info_update_success), submit(info, R.id.bottombar));
        UserInfo saved = StubServerHelper.await(new GetMemberInfoRequest(MemberHelper.getUserToken(info)).loadDataFromNetwork()).getUserInfo();
        assertEquals("張新名 new@example.com 台北市大安區新生南路88號", saved.name + " " + saved.email + " " + saved.address);

        // Row 13's link opens account deletion in a web view, with the member token in the URL.
        AppRun.row(info, 13).findViewById(R.id.hyper_link).performClick();
        Activity delete = AppRun.next(info);
        assertEquals("https://www.shopping-center.example/member/cancel?token=" + MemberHelper.getUserToken(info),
                shadowOf((WebView) delete.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void changePasswordRefusesAWrongOldOneAndChangesItOnTheServer() throws Exception {
        String mobile = newMember("before2024");
        Activity info = memberInfo(mobile, "before2024");
        ListView rows = info.findViewById(R.id.listview);
        // The password row opens its screen through the list's item click, not through a view
        // inside the row.
        rows.performItemClick(AppRun.row(info, 3), 3, 3);
        Activity pwd = AppRun.next(info);
        assertEquals(str(pwd, R.string.alert_validate_empty, str(pwd, R.string.old_password)), submit(pwd, R.id.bottombar));
        AppRun.type(pwd, 0, "wrong2024");
        AppRun.type(pwd, 1, "after2024");
        AppRun.type(pwd, 2, "after2025");
        // New passwords that differ are caught locally, before the server checks the old one.
        assertEquals(str(pwd, R.string.password_inconsistent), submit(pwd, R.id.bottombar));
        AppRun.type(pwd, 2, "after2024");
        assertEquals("舊密碼錯誤", submit(pwd, R.id.bottombar));
        AppRun.type(pwd, 0, "before2024");
        pwd.findViewById(R.id.bottombar).performClick();
        // On success the password screen closes, and the info screen shows the success dialog on
        // return.
        AppRun.waitFor("the password screen to close", pwd::isFinishing);
        AppRun.back(pwd, info);
        assertEquals(str(info, R.string.change_password_success), confirm());
        assertEquals("1", loginRc(mobile, "after2024"));
        assertEquals("-401.0001", loginRc(mobile, "before2024"));
    }

    @Test
    public void changeMobileRefusesBadNumbersThenSavesTheNewOneWhichIsVerifiedAgain() throws Exception {
        String mobile = newMember("phone2024");
        Activity info = memberInfo(mobile, "phone2024");
        ListView rows = info.findViewById(R.id.listview);
        rows.performItemClick(AppRun.row(info, 2), 2, 2);
        Activity edit = AppRun.next(info);
        // An empty number, a short one, and one already in use are refused in turn.
        assertEquals(str(edit, R.string.enter_phone), submit(edit, R.id.btn_change_mobile_number));
        text(edit, R.id.new_mobile_text, "09123");
        assertEquals(str(edit, R.string.alert_mobilephone_format), submit(edit, R.id.btn_change_mobile_number));
        text(edit, R.id.new_mobile_text, "0912345678");
        assertEquals("此手機號碼已被使用", submit(edit, R.id.btn_change_mobile_number));
        String newMobile = freshMobile();
        text(edit, R.id.new_mobile_text, newMobile);
        edit.findViewById(R.id.btn_change_mobile_number).performClick();
        // After the save, the member is no longer verified, and the info screen starts validation
        // for the new number.
        AppRun.waitFor("the number to be saved", edit::isFinishing);
        AppRun.back(edit, info);
        assertTrue(!MemberHelper.isLoginAndVerified(info));
        Activity validate = AppRun.next(info);
        confirm(); // config PopupText
        validate(validate, StubServer.lastOtp());
        AppRun.waitFor("the validation to close", validate::isFinishing);
        assertTrue(MemberHelper.isLoginAndVerified(info));
        AppRun.back(validate, info);
        // The row shows the new number only after the screen reloads, so the test waits for it.
        AppRun.waitFor("the new number shown", () -> newMobile.equals(field(info, 2)));
        assertEquals("1", loginRc(newMobile, "phone2024"));
        assertEquals("-401.0001", loginRc(mobile, "phone2024"));
    }

    /** The first view under root showing the text, or its nearest clickable parent. */
    static View clickable(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // At least one view must show the text. The loop climbs from it through its parents to the
        // first one with a click listener, for example from a label up to the layout that handles
        // the tap.
        View v = found.get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    static EditText firstEdit(View v) {
        // The search is depth-first over children in order, so it returns the first EditText in
        // layout order, or null if there is none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    static String carrierOnServer(Activity a) throws Exception {
        // Reads the carrier straight from the server rather than from the screen.
        return StubServerHelper.await(new GetMemberInfoRequest(MemberHelper.getUserToken(a)).loadDataFromNetwork()).getUserInfo().getMobile_vehicle_no();
    }

    @Test
    public void invoiceCarrierChecksTheFormatSavesItAndAnEmptyOneClearsIt() throws Exception {
        String mobile = newMember("carrier2024");
        Activity home = AppRun.home();
        AppRun.signIn(home, R.id.layMemberArea, mobile, "carrier2024");
        View area = memberArea(home).getView();
        // Each step holds an input and the value expected on the server. A null marks input the
        // format check refuses, so nothing is saved. /ab12+.3 is stored upper-cased, and the empty
        // string clears the carrier.
        for (String[] step : new String[][]{{"/ab12", null}, {"/ab,1234", null}, {"/ab12+.3", "/AB12+.3"}, {"", ""}}) {
            area.findViewById(R.id.layMemberPhoneCarrier).performClick();
            Activity carrier = AppRun.next(home);
            // The form builds its rows after the screen opens, so the test waits until it has
            // children.
            AppRun.waitFor("the carrier form", () -> ((ViewGroup) carrier.findViewById(R.id.form_view)).getChildCount() > 0);
            EditText field = firstEdit(carrier.findViewById(R.id.form_view));
            if (step[1] == null) {
                field.setText(step[0]);
                clickable(carrier.findViewById(R.id.form_view), str(carrier, R.string.carrier_b_save)).performClick();
                assertEquals(str(carrier, R.string.carrier_e_msg), confirm());
                continue;
            }
            // Before each save, the field shows whatever the server holds from the step before.
            assertEquals(carrierOnServer(carrier), field.getText().toString()); // the saved one shows
            field.setText(step[0]);
            clickable(carrier.findViewById(R.id.form_view), str(carrier, R.string.carrier_b_save)).performClick();
            assertEquals(str(carrier, R.string.carrier_a_carriersuccess), confirm());
            assertTrue(carrier.isFinishing());
            assertEquals(step[1], carrierOnServer(carrier));
        }
    }

    @Test
    public void anUnverifiedMemberVerifiesAtSignInAndTheMemberCentreOpensEachScreen() throws Exception {
        StubServerHelper.start();
        String mobile = freshMobile();
        // Bound but never verified, since no VerifyRequest follows.
        StubServerHelper.await(new BoundRequest(new UserInfo(mobile, "centre2024", "周中心", "1979", "3", "3", "", mobile, "100", "路3號")).loadDataFromNetwork());
        Activity home = AppRun.home();
        Activity signIn = fromHome(home, R.id.layMemberArea, R.id.btn_member_sign_in);
        AppRun.type(signIn, 0, mobile);
        AppRun.type(signIn, 1, "centre2024");
        signIn.findViewById(R.id.btn_login).performClick();
        assertEquals("您的手機尚未驗證，請完成驗證", confirm());
        Activity validate = AppRun.next(signIn);
        confirm(); // config PopupText
        validate(validate, StubServer.lastOtp());
        AppRun.waitFor("the validation to close", validate::isFinishing);
        AppRun.back(validate, signIn);
        // Once verification closes, sign-in goes on to open the member centre.
        Activity centre = AppRun.next(signIn);
        assertEquals(MemberActivity.class, centre.getClass());
        AppRun.waitFor("the points", () -> ((TextView) centre.findViewById(R.id.txt_userbonus_current)).getText().toString()
                .equals(str(centre, R.string.member_current_bonus, "100")));

        // Each pair is a button and the screen it must start. getNextStartedActivity consumes each
        // intent, so each pass of the loop sees only its own.
        Object[][] buttons = {{R.id.btn_user_membercard, MemberCardActivity.class}, {R.id.btn_user_wallet, MyTicketsActivity.class},
                {R.id.btn_user_bonus, BonusHistoryActivity.class}, {R.id.btn_user_purchase_gift, PurchaseGiftListActivity.class},
                {R.id.btn_user_info, UpdateUserInfoActivity.class}, {R.id.btn_user_message, MessageInboxActivity.class},
                {R.id.btn_user_carrier, MemberCarrierActivity.class}, {R.id.btn_member_rule, WebViewActivity.class},
                {R.id.btn_user_consumption_history, MainActivity.class}, {R.id.btn_user_bonus_exchange, MainActivity.class}};
        for (Object[] b : buttons) {
            centre.findViewById((Integer) b[0]).performClick();
            AppRun.idle();
            assertEquals(((Class<?>) b[1]).getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        }
        // the last two hand their screen to the home screen, which opens it as after a login
        centre.findViewById(R.id.txt_userbonus_current).performClick();
        Activity main = AppRun.next(centre);
        AppRun.waitFor("the points screen", () -> ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.layRootFill) instanceof FragmentMemberPoint);
    }
}
