/*
 * Handles the OTP step of password recovery. It reads the mobile number and token from the
 * launching intent, lets the user submit the typed code or ask for a new one, and opens the reset
 * screen when verification succeeds. A single one-minute CountDownTimer gates resending: it starts
 * in onCreate and again after each successful resend, and only its onFinish sets isCanResend.
 * Until then the resend button only shows the limit alert. Both network calls share one progress
 * dialog and check the reply in the same order: success, forced logout, specific errors, then the
 * server message as given.
 */
package com.caldavel.unistyleapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.helper.LogoutHelper;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.request.ResendVerifyCodeRequest;
import com.caldavel.unistyleapp.network.request.VerifyRequest;
import com.caldavel.unistyleapp.network.response.RcRm;
import com.caldavel.unistyleapp.network.response.VerifyResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;
import com.caldavel.unistyleapp.utilities.ValidateHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPwdOtpVerifyActivity extends BaseActivity {

    @BindView(R.id.navbar)
    NavBar navBar;
    @BindView(R.id.btn_verify_code_resend)
    TextView btnVerifyCodeResend;
    @BindView(R.id.txt_forget_pwd_otp)
    EditText txtOtp;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private ProgressDialog progressDialog;

    /**
     * Request code for the reset screen; onActivityResult finishes this screen only when that
     * request comes back with RESULT_OK.
     */
    private static int REQ_EMAIL_SENT = 98;

    CountDownTimer timer;
    /**
     * Starts false, so resending is locked for the first minute; the timer's onFinish sets it
     * true, and a successful resend sets it false again.
     */
    boolean isCanResend = false;

    String mobile = "";
    /**
     * Holds the last submitted OTP; verify sets it just before loadVerifyRequest reads it.
     */
    private String code;

    String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forget_pwd_otp_verify);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Both extras are put by ForgotPasswordActivity; the token goes with every request here
        // and is passed on to the reset screen.
        mobile = intent.getStringExtra("MOBILE");
        token = intent.getStringExtra("TOKEN");
        progressDialog = UniUtility.newCommonProgressDialog(this);
        navBar.setTitle(getString(R.string.otp_verify));
        // countDownTimer assigns the field, so it must run before timer.start is called on the
        // next line.
        countDownTimer();
        timer.start();
        // Shows the one-minute notice on arrival, since resending is locked at that point.
        showLimitAlert();

    }

    @OnClick(R.id.btn_verify_code_resend)
    public void resendVerify() {
        // A click within the first minute, or within a minute of the last successful resend, only
        // repeats the notice.
        if (isCanResend) {
            loadResendVerifyRequest();
        } else {
            showLimitAlert();
        }
    }

    @OnClick(R.id.btn_confirm)
    public void verify() {
        String otp = txtOtp.getText().toString();
        // An empty field stops here with the validation dialog; otherwise the text is stored and
        // sent unchanged.
        if (ValidateHelper.validateEmpty(this,
                otp, getString(R.string.g_a_title),"請填入OTP驗證碼")) {
            code = otp;
            loadVerifyRequest();
        }
    }

    private void loadResendVerifyRequest() {
        // Being offline is checked before the dialog is shown, so nothing needs dismissing on that
        // path.
        if (NetworkManager.isOnline(this)) {
            progressDialog.show();
            new ResendVerifyCodeRequest(token, 4).loadDataFromNetwork()
                    .enqueue(new Callback<RcRm>() {
                        public void onResponse(Call<RcRm> call, Response<RcRm> response) {
                            // Dismissing first means every branch below, including the empty-body
                            // return, leaves no spinner behind.
                            progressDialog.dismiss();
                            if (response.body() == null) {
                                return;
                            }
                            // On success it shows a notice, restarts the one-minute lock and
                            // clears the flag, so the next resend waits another full minute.
                            if (response.body().getRC().equals(RC.RC_SUCCESS)) {
                                UniUtility.showCommonDialog(mContext, getString(R.string.g_a_title), "已重新寄送，請確認手機未拒收簡訊");
                                timer.start();
                                isCanResend = false;
                            } else if (RC.RC_NEED_LOGOUT.equals(response.body().getRC())) {
                                LogoutHelper.getInstance().showDialog(ForgetPwdOtpVerifyActivity.this, response.body().getRM());
                            }else if (response.body().getRM().contains("上限")){
                                UniUtility.showCommonDialog(mContext, getString(R.string.g_a_title), "驗證碼簡訊發送已達本日上限3次，請隔日再進行驗證!");
                            }else{
                                UniUtility.showCommonDialog(mContext, getString(R.string.g_a_title), response.body().getRM());
                            }
                        }

                        // A transport failure dismisses the progress dialog and shows the network
                        // notice.
                        public void onFailure(Call<RcRm> call, Throwable t) {
                            progressDialog.dismiss();
                            NetworkManager.showNetworkNotAvaliable(ForgetPwdOtpVerifyActivity.this);
                        }
                    });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    private void loadVerifyRequest() {
        if (NetworkManager.isOnline(this)) {
            progressDialog.show();
            new VerifyRequest(token, code, 4).loadDataFromNetwork()
                    .enqueue(new Callback<VerifyResponse>() {
                        public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {
                            progressDialog.dismiss();
                            if (response.body() == null) {
                                return;
                            }
                            // The RC checks run before the message check, so the expired-code
                            // notice is used only when the RC matched none of the earlier
                            // branches.
                            if (response.body().getRC().equals(RC.RC_SUCCESS)) {
                                startForgetResetPasswordActivity();
                            } else if (RC.RC_NEED_LOGOUT.equals(response.body().getRC())) {
                                LogoutHelper.getInstance().showDialog(ForgetPwdOtpVerifyActivity.this, response.body().getRM());
                            } else if (response.body().getRC().contains("400.0001")) {
                                UniUtility.showCommonDialog(mContext, getString(R.string.g_a_title), "請填入OTP驗證碼");
                            } else if (response.body().getRC().contains("401.0012")) {
                                UniUtility.showCommonDialog(mContext, getString(R.string.g_a_title), "OTP 驗證碼輸入錯誤，請重新輸入");
                            }else if (response.body().getRM().contains("逾期")){
                                UniUtility.showCommonDialog(mContext, getString(R.string.g_a_title), "驗證碼逾期，請重新發送");
                            } else {
                                UniUtility.showCommonDialog(mContext, getString(R.string.g_a_title), response.body().getRM());
                            }
                        }

                        public void onFailure(Call<VerifyResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            NetworkManager.showNetworkNotAvaliable(ForgetPwdOtpVerifyActivity.this);
                        }
                    });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    private void countDownTimer() {
        // Runs 60,000 ms in all with 1,000 ms ticks; onTick does nothing, and only the finish
        // matters.
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long milliSeconds) {
            }

            @Override
            public void onFinish() {
                isCanResend = true;
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from running after the screen is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    private void showLimitAlert() {
        new DialogConfirmDlg(this, getString(R.string.g_a_title),
                "驗證碼一分鐘內只能發一次", getString(R.string.confirm),
                "", null).show();
    }

    private void startForgetResetPasswordActivity() {
        Intent intent = new Intent(this, ForgetResetPasswordActivity.class);
        intent.putExtra("MOBILE", mobile);
        intent.putExtra("TOKEN", token);
        // Started for a result, so a RESULT_OK coming back from the reset flow also closes this
        // screen.
        startActivityForResult(intent, REQ_EMAIL_SENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_EMAIL_SENT) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

}
