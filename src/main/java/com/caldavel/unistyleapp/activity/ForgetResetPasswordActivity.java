/*
 * Sets the new password in the recovery flow. The user types the password twice and can switch
 * each field between hidden and visible. On confirm the input is validated and sent with the token
 * from the launching intent. Success opens the email-sent screen for a result; when that returns
 * RESULT_OK, this screen passes RESULT_OK back and finishes, which lets the OTP screen close too.
 * Each visibility toggle keeps its flag, input type and eye icon in step.
 */
package com.caldavel.unistyleapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.helper.LogoutHelper;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.request.UpdateNoPasswordRequest;
import com.caldavel.unistyleapp.network.response.RcRm;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;
import com.caldavel.unistyleapp.utilities.ValidateHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetResetPasswordActivity extends BaseActivity {

    @BindView(R.id.navbar)
    NavBar navBar;
    @BindView(R.id.txt_pwd)
    EditText txtPwd;
    @BindView(R.id.txt_new_pwd)
    EditText txtNewPwd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_trigger_pwd)
    Button btnTriggerPwd;
    @BindView(R.id.btn_trigger_new_pwd)
    Button btnTriggerNewPwd;

    private ProgressDialog progressDialog;

    /**
     * Both flags start false to match the masked input type set in onCreate; each toggle flips
     * only its own flag.
     */
    private boolean isPasswordVisible = false;
    private boolean isNewPasswordVisible = false;

    String token = "";

    private static int REQ_EMAIL_SENT = 98;

    @OnClick(R.id.btn_trigger_pwd)
    public void triggerPwd() {
        // Switching between the password and visible-password variations keeps TYPE_CLASS_TEXT, so
        // only masking changes; the icon follows, eye-off when hidden and eye-on when shown.
        if (isPasswordVisible) {
            //隱藏
            txtPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
            isPasswordVisible = false;
            btnTriggerPwd.setBackgroundResource(R.drawable.btn_eyeoff);
        } else {
            //顯示
            txtPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            isPasswordVisible = true;
            btnTriggerPwd.setBackgroundResource(R.drawable.btn_eyeon);
        }
    }

    @OnClick(R.id.btn_trigger_new_pwd)
    public void triggerNewPwd() {
        if (isNewPasswordVisible) {
            //隱藏
            txtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
            isNewPasswordVisible = false;
            btnTriggerNewPwd.setBackgroundResource(R.drawable.btn_eyeoff);
        } else {
            //顯示
            txtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            isNewPasswordVisible = true;
            btnTriggerNewPwd.setBackgroundResource(R.drawable.btn_eyeon);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forget_reset_password);
        ButterKnife.bind(this);

        // Both fields start masked whatever the layout declares, which matches the false
        // visibility flags.
        txtPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_PASSWORD);
        txtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_PASSWORD);

        Intent intent = getIntent();
        token = intent.getStringExtra("TOKEN");
        progressDialog = UniUtility.newCommonProgressDialog(this);
        navBar.setTitle(getString(R.string.forgot_reset_password));
    }

    @OnClick(R.id.btn_confirm)
    public void verify() {
        String pwd = txtPwd.getText().toString();
        String newPwd = txtNewPwd.getText().toString();
        // The && chain stops at the first failing check, so only one dialog appears; the checks
        // run in this order: first field empty, second field empty, format of the first, then the
        // two-entry check with the not-same message.
        if (ValidateHelper.validateEmpty(this,
                pwd, getString(R.string.g_a_title), getString(R.string.alert_validate_empty, getString(R.string.new_password)))
                && ValidateHelper.validateEmpty(this,
                newPwd, getString(R.string.g_a_title), getString(R.string.alert_validate_empty, getString(R.string.confirm_password)))
                && ValidateHelper.validatePasswordLengthAndFormat(this,
                pwd, getString(R.string.g_a_title), getString(R.string.password_format_error))
                && ValidateHelper.validatePassword(this,
                pwd, newPwd, getString(R.string.g_a_title), getString(R.string.password_not_same_error))) {

            // The second entry is what gets sent, and only after every check above has passed.
            performUpdatePassword(newPwd);
        }
    }

    private void performUpdatePassword(String pwd) {
        if (NetworkManager.isOnline(this)) {
            progressDialog.show();
            new UpdateNoPasswordRequest(token, pwd).loadDataFromNetwork()
                    .enqueue(new Callback<RcRm>() {
                        public void onResponse(Call<RcRm> call, Response<RcRm> response) {
                            // Dismissed before the body check, so the null-body return leaves no
                            // spinner.
                            progressDialog.dismiss();
                            if (response.body() == null) {
                                return;
                            }
                            if (response.body().getRC().equals(RC.RC_SUCCESS)) {
                                startEmailSentActivity();
                            } else if (RC.RC_NEED_LOGOUT.equals(response.body().getRC())) {
                                LogoutHelper.getInstance().showDialog(ForgetResetPasswordActivity.this, response.body().getRM());
                            } else {
                                // Any other RC shows the server message as given.
                                UniUtility.showCommonDialog(ForgetResetPasswordActivity.this, response.body().getRM());
                            }
                        }

                        public void onFailure(Call<RcRm> call, Throwable t) {
                            progressDialog.dismiss();
                            NetworkManager.showNetworkNotAvaliable(ForgetResetPasswordActivity.this);
                        }
                    });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    private void startEmailSentActivity() {
        Intent intent = new Intent(this, ForgotPasswordEmailSentActivity.class);
        startActivityForResult(intent, REQ_EMAIL_SENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_EMAIL_SENT) {
            if (resultCode == RESULT_OK) {
                // Passing RESULT_OK back lets the OTP screen, which started this one for a result,
                // finish as well.
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
