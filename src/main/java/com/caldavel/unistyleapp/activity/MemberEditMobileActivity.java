/*
 * Lets the signed-in member submit a new mobile number and returns it to the calling screen as the
 * activity result. onCreate reads which screen started it from an intent extra and, for the
 * profile-update case, changes the instruction and button text. The button checks the input for
 * emptiness, then length, before loadEditMobileRequest sends it. Only a server-accepted change
 * returns RESULT_OK with the number; a transport failure returns RESULT_CANCELED.
 */
package com.caldavel.unistyleapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.request.EditPhoneRequest;
import com.caldavel.unistyleapp.network.response.RcRm;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;
import com.caldavel.unistyleapp.utilities.ValidateHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberEditMobileActivity extends BaseActivity {

    /**
     * Intent extra key holding the caller's origin code, either FROM_REGISTER or
     * FROM_UPDATA_USER_INFO.
     */
    public static String ARG_START_ACTIVITY = "arg_start_activity";
    public static int FROM_REGISTER = 97;
    public static int FROM_UPDATA_USER_INFO = 96;
    public static int REQ_CHANGE_MOBILE_NUMBER = 99;

    @BindView(R.id.navbar)
    NavBar navBar;
    @BindView(R.id.new_mobile_text)
    EditText editNewMobile;
    @BindView(R.id.txt_instruction)
    TextView txtInstruction;
    @BindView(R.id.btn_change_mobile_number)
    Button btnChangeNumber;

    private ProgressDialog progressDialog;
    /**
     * The caller's origin code. It defaults to FROM_REGISTER when the extra is absent, so an
     * intent without the extra gets the default text.
     */
    public int mLastActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_number);
        ButterKnife.bind(this);
        progressDialog = UniUtility.newCommonProgressDialog(this);
        navBar.setTitle(getString(R.string.title_member_modification));
        if (getIntent() != null) {
            mLastActivity = getIntent().getIntExtra(ARG_START_ACTIVITY, FROM_REGISTER);
        }
        setupView();
    }

    private void setupView() {
        // Any value other than FROM_UPDATA_USER_INFO keeps the instruction and button text from
        // the layout.
        if (mLastActivity == FROM_UPDATA_USER_INFO) {
            txtInstruction.setText(getString(R.string.new_mobile_number_instruction));
            btnChangeNumber.setText(getString(R.string.next_step));
        }
    }

    @OnClick(R.id.btn_change_mobile_number)
     public void changeMobileNumber() {
        String newMobileNumber = editNewMobile.getText().toString();
        // The validators run in order and the length check runs only if the field is not empty, so
        // a blank field never reaches the network.
        if (ValidateHelper.validateEmpty(this, newMobileNumber, getString(R.string.enter_phone))) {
            if (ValidateHelper.validateMobilePhoneLength(this, newMobileNumber.length()))
                loadEditMobileRequest(newMobileNumber);
        }
    }

    // Sends the new number; on success returns it to the caller as the activity result
    private void loadEditMobileRequest(final String newMobileNumber) {

        if (NetworkManager.isOnline(this)) {
            progressDialog.show();
            String token = MemberHelper.getUserToken(this);

            EditPhoneRequest changeMobileNumberRequest = new EditPhoneRequest(token, newMobileNumber);
            Call<RcRm> call = changeMobileNumberRequest.loadDataFromNetwork();
            call.enqueue(new Callback<RcRm>() {
                @Override
                public void onResponse(Call<RcRm> call, Response<RcRm> response) {
                    progressDialog.dismiss();
                    if (response.body() == null) {
                        return;
                    }

                    RC.handleCommonRC(MemberEditMobileActivity.this, response.body().getRC(), response.body().getRM(),
                            true, new RC.CallBack() {
                                @Override
                                public void onSuccess() {
                                    Intent mIntent = new Intent();
                                    // The number goes back under MemberValidateActivity's key, so
                                    // the caller must read that same key from the result intent.
                                    mIntent.putExtra(MemberValidateActivity.ARG_NEW_MOBILE_NUMBER, newMobileNumber);
                                    setResult(RESULT_OK, mIntent);
                                    finish();
                                }

                                // A rejected change leaves the screen open with the typed number
                                // so the user can correct it.
                                @Override
                                public void onFail() {
                                }
                            });
                }

                @Override
                public void onFailure(Call<RcRm> call, Throwable t) {
                    progressDialog.dismiss();
                    // A transport failure closes the screen and signals cancellation, unlike a
                    // server rejection, which keeps it open.
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
        } else {
            // Offline input is not sent and the screen stays open.
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }
}
