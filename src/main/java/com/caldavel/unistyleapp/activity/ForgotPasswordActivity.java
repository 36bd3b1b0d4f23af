/*
 * Runs the first step of password recovery. It sends the typed mobile or ID to the server. On
 * success it opens the OTP screen with that mobile and the token from the reply, then closes
 * itself with RESULT_OK. Forced-logout replies go to the logout helper, any other failure shows
 * the server message, and transport failures or being offline show the network notice.
 */
package com.caldavel.unistyleapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.helper.LogoutHelper;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.request.RetrievePasswordRequest;
import com.caldavel.unistyleapp.network.response.RetrieveResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.navbar)
    NavBar navBar;
    @BindView(R.id.txt_id)
    EditText txtId;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private ProgressDialog progressDialog;

    private static int REQ_EMAIL_SENT = 98;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);

        progressDialog = UniUtility.newCommonProgressDialog(this);
        navBar.setTitle(getString(R.string.forgot_password));
    }

    @OnClick(R.id.btn_confirm)
    public void RetrievePasswordRequest() {
        // Final so the callback can pass this same value on as the MOBILE extra.
        final String mobile = txtId.getText().toString();
        // The text is sent without local validation, so the server's reply decides the outcome.
        if (NetworkManager.isOnline(this)) {
            progressDialog.show();
            new RetrievePasswordRequest(mobile).loadDataFromNetwork()
                    .enqueue(new Callback<RetrieveResponse>() {
                        public void onResponse(Call<RetrieveResponse> call, Response<RetrieveResponse> response) {
                            // Dismissed first, so the null-body return leaves no spinner.
                            progressDialog.dismiss();
                            if (response.body() == null) {
                                return;
                            }
                            if (response.body().getRC().equals(RC.RC_SUCCESS)) {
                                Intent intent = new Intent(ForgotPasswordActivity.this, ForgetPwdOtpVerifyActivity.class);
                                intent.putExtra("MOBILE", mobile);
                                // The token comes from this reply; the OTP and reset screens send
                                // it with each of their requests.
                                intent.putExtra("TOKEN", response.body().getUserToken());
                                // Started without a result and followed by finish, so this screen
                                // is off the back stack during verification.
                                startActivity(intent);
                                setResult(RESULT_OK);
                                finish();
                            } else if (RC.RC_NEED_LOGOUT.equals(response.body().getRC())) {
                                LogoutHelper.getInstance().showDialog(ForgotPasswordActivity.this, response.body().getRM());
                            } else {
                                UniUtility.showCommonDialog(mContext, getString(R.string.g_a_title), response.body().getRM());
                            }
                        }

                        public void onFailure(Call<RetrieveResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            NetworkManager.showNetworkNotAvaliable(ForgotPasswordActivity.this);
                        }
                    });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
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
