/*
 * Asks the user for a friend's invite code, sends it with the saved user token, and routes to the
 * next screen. onCreate binds the views and shows the bonus count passed by the caller. The set
 * button copies the typed code into mCode and starts the request. On success the screen picks
 * validate-success when the returned bonus count is above zero, and the member screen otherwise.
 * Skip goes straight to the member screen, and each route to another screen also finishes this
 * activity.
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
import com.caldavel.unistyleapp.helper.OpenPointHelper;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.request.SetFriendRecommendCodeRequest;
import com.caldavel.unistyleapp.network.response.SetRecommendResponse;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Set friend recommend code activity
 */

public class SetFriendRecommendCodeActivity extends BaseActivity {


    @BindView(R.id.edit_set_code)
    EditText editSetFriendCode;
    @BindView(R.id.btn_set_recommend)
    Button btnSetRecommend;
    @BindView(R.id.btn_skip)
    Button btnSkip;
    @BindView(R.id.txt_bonus_count)
    TextView txtBonusCount;

    /**
     * Code typed by the user. It is set only in setFriendRecommendCode, just before the request
     * that reads it is built.
     */
    private String mCode;
    /**
     * Intent extra key under which the caller passes the bonus count as a String; onCreate reads
     * it.
     */
    public static String ARG_BONUS_COUNT = "arg_bonus_count";
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_friend_recommend_code);
        ButterKnife.bind(this);
        progressDialog = UniUtility.newCommonProgressDialog(this);
        if (getIntent() != null) {
            String bonusCount = getIntent().getStringExtra(ARG_BONUS_COUNT);
            // The extra string goes as it is into the enter_friend_invite_code format resource,
            // with no parsing.
            txtBonusCount.setText(String.format(getResources().getString(R.string.enter_friend_invite_code), bonusCount));
        }
    }

    private void loadSetRecommendCodeRequest() {
        // When offline, no request is made and only the network-unavailable message is shown.
        if (NetworkManager.isOnline(this)) {
            progressDialog.show();
            SetFriendRecommendCodeRequest setFriendRecommendCodeRequest = new SetFriendRecommendCodeRequest(MemberHelper.getUserToken(this), mCode);
            setFriendRecommendCodeRequest.loadDataFromNetwork().enqueue(new Callback<SetRecommendResponse>() {
                @Override
                public void onResponse(Call<SetRecommendResponse> call, Response<SetRecommendResponse> response) {
                    progressDialog.dismiss();
                    // A response without a body stops here; the dialog is already dismissed, so
                    // nothing further is shown.
                    if(response.body() == null)
                        return;

                    RC.handleCommonRC(SetFriendRecommendCodeActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            // The bonus count arrives as text and is parsed as a float. For
                            // example "10" gives 10.0 and opens the validate-success screen, while
                            // "0" gives 0.0 and leads to the member screen.
                            if(Float.valueOf(response.body().getBonusHistoryInfo().getBonusCount()) > 0f) {
                                startValidateSuccessActivity();
                            }
                            else {
                                startMemberActivity();
                            }
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                }

                @Override
                public void onFailure(Call<SetRecommendResponse> call, Throwable t) {
                    // Any transport failure is reported to the user as the network being
                    // unavailable.
                    progressDialog.dismiss();
                    NetworkManager.showNetworkNotAvaliable(SetFriendRecommendCodeActivity.this);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    @OnClick(R.id.btn_set_recommend)
    public void setFriendRecommendCode() {
        mCode = editSetFriendCode.getText().toString();
        loadSetRecommendCodeRequest();
    }

    @OnClick(R.id.btn_skip)
    public void skip() {
        startMemberActivity();
    }

    private void startMemberActivity() {
        // Raises the OpenPointHelper flag before MemberActivity starts, and sets RESULT_OK for the
        // caller before finishing.
        OpenPointHelper.getInstance().setShowOpenPointDialog(true);
        startActivity(new Intent(this, MemberActivity.class));
        setResult(RESULT_OK);
        finish();
    }

    private void startValidateSuccessActivity() {
        // Unlike startMemberActivity, this path sets no result and leaves the OpenPointHelper flag
        // untouched.
        startActivity(new Intent(this, MemberValidateSuccessActivity.class));
        finish();
    }

}
