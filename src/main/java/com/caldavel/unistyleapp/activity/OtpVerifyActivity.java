/*
 * Lets a member enter an OTP code and verifies it against the server using the stored user token.
 * On success it saves the returned access token and the verified-login state. If notifications are
 * enabled, it then registers the Firebase push token before closing with RESULT_OK. A 60-second
 * CountDownTimer, started in onCreate, gates resending: isCanResend becomes true when the timer
 * finishes, and a successful resend restarts the timer and clears the flag. Every path that closes
 * with RESULT_OK first sets OpenPointHelper's open-point dialog flag. Each request shows the
 * shared progress dialog and dismisses it in both callbacks.
 */
package com.caldavel.unistyleapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.helper.OpenPointHelper;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.request.AddMemberTokenForPushRequest;
import com.caldavel.unistyleapp.network.request.ResendVerifyCodeRequest;
import com.caldavel.unistyleapp.network.request.VerifyRequest;
import com.caldavel.unistyleapp.network.response.RcRm;
import com.caldavel.unistyleapp.network.response.VerifyResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;
import com.caldavel.unistyleapp.utilities.ValidateHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpVerifyActivity extends BaseActivity {

    @BindView(R.id.navbar)
    NavBar navBar;
    @BindView(R.id.btn_verify_code_resend)
    TextView btnVerifyCodeResend;
    @BindView(R.id.txt_otp)
    EditText txtOtp;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private ProgressDialog progressDialog;
    /**
     * Holds the last OTP that passed the empty check. loadVerifyRequest reads this field instead
     * of taking a parameter.
     */
    private String code;
    private static int REQ_EMAIL_SENT = 98;
    /**
     * Built in countDownTimer(), which must run before start, and before cancel in onDestroy.
     */
    CountDownTimer timer;
    /**
     * Starts false, so a resend tapped within 60 s of opening shows a dialog instead of a request.
     */
    boolean isCanResend = false;
    boolean showPushDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verify);
        ButterKnife.bind(this);
        progressDialog = UniUtility.newCommonProgressDialog(this);
        navBar.setTitle(getString(R.string.otp_verify));
        // countDownTimer only builds the timer. start() opens the first 60 s window, so the first
        // resend is allowed one minute after opening.
        countDownTimer();
        timer.start();
    }


    @OnClick(R.id.btn_verify_code_resend)
    public void resendVerify(){
            // While the window is open, a dialog with a fixed message and empty callbacks is shown
            // and no request is sent.
            if (isCanResend){
                loadResendVerifyRequest();
            }else{
                new DialogConfirmDlg(this, getString(R.string.g_a_title), "驗證碼一分鐘內只能發一次", getString(R.string.confirm), "", new DialogConfirmDlg.Callback() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }
    }

    @OnClick(R.id.btn_confirm)
    public void verify() {
        String optCode = txtOtp.getText().toString();
        String msg = getString(R.string.verify_p_otp);

        // Only when validateEmpty returns true is the code stored and the verify request sent. It
        // receives the title and message to use.
        if (ValidateHelper.validateEmpty(this, optCode, getString(R.string.g_a_title), msg)) {
            code = optCode;
            loadVerifyRequest();
        }
    }

    private void loadResendVerifyRequest() {
        if (NetworkManager.isOnline(this)) {
            progressDialog.show();
            new ResendVerifyCodeRequest(MemberHelper.getUserToken(this), 3).loadDataFromNetwork().enqueue(new Callback<RcRm>() {
                @Override
                public void onResponse(Call<RcRm> call, Response<RcRm> response) {
                    progressDialog.dismiss();
                    // A null body returns quietly, after the progress dialog is already dismissed.
                    if (response.body() == null) {
                        return;
                    }
                    // RC.handleCommonRC picks onSuccess or onFail from the RC and RM values. On
                    // success the timer gets a fresh 60 s deadline and resending is blocked again.
                    RC.handleCommonRC(OtpVerifyActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            Toast.makeText(OtpVerifyActivity.this, getText(R.string.resend_success), Toast.LENGTH_SHORT).show();
                            timer.start();
                            isCanResend=false;
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                }

                @Override
                public void onFailure(Call<RcRm> call, Throwable t) {
                    progressDialog.dismiss();
                    NetworkManager.showNetworkNotAvaliable(OtpVerifyActivity.this);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    private void loadVerifyRequest() {
        if (NetworkManager.isOnline(this)) {
            progressDialog.show();
            new VerifyRequest(MemberHelper.getUserToken(this), code, 3).loadDataFromNetwork().enqueue(new Callback<VerifyResponse>() {
                @Override
                public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {
                    progressDialog.dismiss();
                    if (response.body() == null) {
                        return;
                    }
                    // Only an RC equal to RC_SUCCESS counts as success. Any other value goes to
                    // the error dialog below.
                    if (RC.RC_SUCCESS.equals(response.body().getRC())) {
                        String token = response.body().getUserAccessToken();
                        // The same token is also passed straight to the push request. The empty
                        // check there reads the stored token instead.
                        MemberHelper.saveUserToken(token);
                        MemberHelper.saveIsLoginAndVerified(OtpVerifyActivity.this, true);
                        OpenPointHelper.getInstance().clear();

                        // With notifications on, the screen closes after the push request
                        // returns or the push id lookup fails. Otherwise it closes right away.
                        boolean isPushEnable = NotificationManagerCompat.from(OtpVerifyActivity.this).areNotificationsEnabled();
                        if (isPushEnable) {
                            showPushDialog = true;
                            // getInstanceId runs asynchronously. On success the push token and the
                            // new access token go to loadAddMemberTokenRequest, and on failure the
                            // screen closes at once.
                            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(result -> {
                                String pushToken = result.getToken();
                                loadAddMemberTokenRequest(token, pushToken);
                            }).addOnFailureListener(e -> {
                                OpenPointHelper.getInstance().setShowOpenPointDialog(true);
                                setResult(RESULT_OK);
                                finish();
                            });
                        }else {
                            OpenPointHelper.getInstance().setShowOpenPointDialog(true);
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        // The two RC values checked below get fixed messages; any other RC shows
                        // the server's message.
                        String errorMsg = response.body().getRM();
                        // contains matches these codes anywhere inside the RC string, and the
                        // first check that matches wins.
                        if (response.body().getRC().contains("-401.0012")){
                            errorMsg = "請填寫正確的OTP驗證碼";
                        } else if (response.body().getRC().contains(RC.RC_ACCOUNT_PWD_WRONG)){
                            errorMsg = "請填寫OTP驗證碼";
                        }
                        new DialogConfirmDlg(OtpVerifyActivity.this, getString(R.string.g_a_title), errorMsg, getString(R.string.confirm), "", new DialogConfirmDlg.Callback() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                    }
                }

                @Override
                public void onFailure(Call<VerifyResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    NetworkManager.showNetworkNotAvaliable(OtpVerifyActivity.this);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    private void startMemberActivity() {
        OpenPointHelper.getInstance().setShowOpenPointDialog(true);
        startActivity(new Intent(OtpVerifyActivity.this, MemberActivity.class));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * If the stored user token is empty, it logs out and returns to MainActivity. CLEAR_TOP with
     * SINGLE_TOP reuses an existing MainActivity and removes the activities above it, and this
     * path sets no result.
     */
    private void loadAddMemberTokenRequest(String userToken, String pushToken) {
        if (NetworkManager.isOnline(this)) {
            if (TextUtils.isEmpty(MemberHelper.getUserToken(this))) {
                MemberHelper.setLogout(this);
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                progressDialog.show();
                // Both callbacks set the flag and finish with RESULT_OK, so the push registration
                // outcome never changes the login result.
                new AddMemberTokenForPushRequest(userToken, pushToken).loadDataFromNetwork().enqueue(new Callback<RcRm>() {
                    @Override
                    public void onResponse(Call<RcRm> call, Response<RcRm> response) {
                        OpenPointHelper.getInstance().setShowOpenPointDialog(true);
                        progressDialog.dismiss();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(Call<RcRm> call, Throwable t) {
                        OpenPointHelper.getInstance().setShowOpenPointDialog(true);
                        progressDialog.dismiss();
                        setResult(RESULT_OK);

                        finish();
                    }
                });
            }
        }
    }

    private void countDownTimer(){
        // Runs 60000 ms with 1000 ms ticks. onTick does nothing, so only onFinish, which
        // re-enables resending, has an effect.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                isCanResend = true;
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown once the screen is gone.
        timer.cancel();
        // The timer is cancelled before the superclass call, so onFinish cannot flip isCanResend
        // on a destroyed screen.
        super.onDestroy();

    }
}
