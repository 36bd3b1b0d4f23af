/*
 * Checks account rules through the app's own screens under Robolectric: the password format check
 * on fixed good and bad inputs, sign-out when the server has already ended the session, the OTP
 * screen's message for a session the server no longer knows, and sign-in with notifications turned
 * off. The three session tests start from AppRun.home(), drive screens through AppRun and
 * AccountJobsTest, and read the outcome back from MemberHelper's saved token and login flag.
 */
package com.caldavel.unistyleapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.caldavel.unistyleapp.activity.MemberLoginInstructionActivity;
import com.caldavel.unistyleapp.member.point.FragmentMemberPoint;
import com.caldavel.unistyleapp.network.StubServerHelper;
import com.caldavel.unistyleapp.network.request.LogoutRequest;
import com.caldavel.unistyleapp.stubserver.StubServer;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.ValidateHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules and error paths the account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void everyPasswordFormFollowsOneRule() {
        // The set-up activity only supplies the context the check takes; no screen is driven.
        Activity form = Robolectric.buildActivity(MemberLoginInstructionActivity.class).setup().get();
        String[] good = {"abcd1234", "abc_def1", "a.b.c.d.e", "A1234567890123456789"};
        // These cases pin the edges: "abc1234" has 7 characters and fails while "abcd1234" has 8
        // and passes, and the 20-character entry passes while its 21-character twin fails;
        // leading, trailing or adjacent separators, a space and non-ASCII letters fail too.
        String[] bad = {"abc1234", "A12345678901234567890", "_abcdefg", "abcdefg_", "abc..def", "ab_.cdef", "abcd 1234", "密碼密碼密碼密碼"};
        for (String p : good) assertTrue(p, ValidateHelper.validatePasswordLengthAndFormat(form, p));
        for (String p : bad) assertFalse(p, ValidateHelper.validatePasswordLengthAndFormat(form, p));
    }

    @Test
    public void aSessionTheServerHasEndedSignsTheMemberOutAtTheNextCall() throws Exception {
        Activity home = AppRun.home();
        AppRun.signIn(home, R.id.layMemberArea, "0912345678", "abcd1234");
        // the member logs out elsewhere (or the session times out): the token dies on the server
        StubServerHelper.await(new LogoutRequest(MemberHelper.getUserToken(home)).loadDataFromNetwork());
        // The ended token is still saved locally, so tapping member info opens a screen whose
        // server call is answered with the sign-out dialog awaited below.
        AccountJobsTest.memberArea(home).getView().findViewById(R.id.layMemberInfo).performClick();
        Activity info = AppRun.next(home);
        // the screen shows its progress dialog (an AlertDialog too) until the server's answer comes
        AppRun.waitFor("the sign-out dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the dialog is what signs the member out; idle then runs that work before the
        // checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertFalse(MemberHelper.isLoginAndVerified(home));
        // Sign-out leaves an empty token, not a missing one.
        assertEquals("", MemberHelper.getUserToken(home));
        assertEquals(MemberLoginInstructionActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOtpScreenShowsTheServersWordsForARefusalItHasNoTextOf() throws Exception {
        Activity home = AppRun.home();
        Activity signIn = AccountJobsTest.fromHome(home, R.id.layMemberArea, R.id.btn_member_sign_in);
        // Rows 0 and 1 of the sign-in list are the mobile and password fields.
        AppRun.type(signIn, 0, "0933555777");
        AppRun.type(signIn, 1, "test5678");
        signIn.findViewById(R.id.btn_login).performClick();
        Activity otp = AccountJobsTest.nextWhenStarted(signIn);
        // the server no longer knows the half-open session (it timed out there)
        MemberHelper.saveUserToken("timed-out");
        ((EditText) otp.findViewById(R.id.txt_otp)).setText(StubServer.lastOtp());
        // The OTP is the stub server's own, so the refusal comes only from the replaced token.
        otp.findViewById(R.id.btn_confirm).performClick();
        // The exact dialog text is checked, since the app shows the server's words here.
        assertEquals("登入逾時，請重新登入", AccountJobsTest.confirm());
    }

    @Test
    public void withNotificationsOffTheOtpSignsInWithoutAPushToken() throws Exception {
        Activity home = AppRun.home();
        shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // The points view is the gated one, so after sign-in the resumed home screen replays
        // opening the points screen.
        AppRun.signIn(home, R.id.layMemberPoint, "0933555777", "test5678");
        assertTrue(MemberHelper.isLoginAndVerified(home));
        AppRun.waitFor("the points screen", () -> ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(R.id.layRootFill) instanceof FragmentMemberPoint);
    }
}
