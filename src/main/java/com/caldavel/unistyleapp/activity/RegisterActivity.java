/*
 * Collects a new member's sign-up details in a list of form rows, checks them, and runs
 * registration as a chain of network calls and child screens. Tapping the bottom bar reads each
 * row by position, validates it, and asks the server whether the account is free. On success the
 * returned id is kept and OpenPointActivity is opened. Its OK result triggers the register call;
 * that call's success stores the token and login state, shows any gifts, then registers the push
 * token and opens MemberActivity. The form values live in fields so they carry across these
 * asynchronous steps.
 */
package com.caldavel.unistyleapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.MemberAdapter;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.helper.DataHolder;
import com.caldavel.unistyleapp.helper.ImageHelper;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.GiftSend;
import com.caldavel.unistyleapp.network.model.UserInfo;
import com.caldavel.unistyleapp.network.request.AddMemberTokenForPushRequest;
import com.caldavel.unistyleapp.network.request.IdentifierCheckRequest;
import com.caldavel.unistyleapp.network.request.RegisterRequest;
import com.caldavel.unistyleapp.network.response.IdentifierCheckResponse;
import com.caldavel.unistyleapp.network.response.RcRm;
import com.caldavel.unistyleapp.network.response.RegisterResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;
import com.caldavel.unistyleapp.utilities.ValidateHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.navbar)
    NavBar navBar;

    @BindView(R.id.listview)
    ListView listView;

    @BindView(R.id.bottombar)
    TextView bottomBar;

    @BindView(R.id.img_know)
    ImageView img_know;

    private ProgressDialog progressDialog;
    private MemberAdapter adapter;

    /**
     * Request code for MemberValidateActivity; onActivityResult matches on it to choose between
     * continuing to the push-token call and closing with RESULT_OK.
     */
    private int REQ_MOBILE_VALIDATE = 99;

    /**
     * These are filled by launchMemberValidateActivity before any request is sent, except opgid,
     * which the account check sets on success. loadRegister later builds UserInfo from all of
     * them, so they must stay set until its result arrives.
     */
    private String id, password, email, fullName, gender, year, month, day, mobile, opgid, address, addressCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        navBar.setTitle(R.string.title_member_register);

        bottomBar.setVisibility(View.VISIBLE);
        bottomBar.setText(R.string.send_register);

        // Shared by the account check and the register call; each of their callbacks dismisses it,
        // including the path taken when the body is empty.
        progressDialog = UniUtility.newCommonProgressDialog(this);

        setupView();

        ImageHelper.loadImage(this, img_know, "drawable://2131558434");
    }

    private void setupView() {
        List<MemberAdapter.AdapterData> mDataList = new ArrayList<>();

        // Row order matters because launchMemberValidateActivity reads rows back by index: account
        // 1, password 2, full name 3, gender 4, birthday 5, email 6, city area 7, address 8, and
        // the terms checkbox 11.
        mDataList.add(MemberAdapter.AdapterData.newLabelText(getString(R.string.member_info)));

        MemberAdapter.AdapterData account = MemberAdapter.AdapterData.newEditText(getString(R.string.account), getString(R.string.memberregister_p_account), R.drawable.img_member_man_h, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 1);
        account.setWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit path reads getEditText from this row object, so each change is copied
                // into it here.
                account.setEditText(s.toString());

                // From 10 characters on, every change sends an account check with the follow-up
                // flag off. On success nothing happens and network errors stay silent, but an
                // existing account still shows the sign-in dialog.
                if (s.toString().length() >= 10) {
                   performCheckRequest(s.toString(), false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mDataList.add(account);

        mDataList.add(MemberAdapter.AdapterData.newEditText(getString(R.string.password), getString(R.string.register_password_hint), R.drawable.img_member_password_h, InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD, 1));
        mDataList.add(MemberAdapter.AdapterData.newEditText(getString(R.string.full_name), getString(R.string.full_name_hint), R.drawable.img_member_man_h, InputType.TYPE_CLASS_TEXT, 1));
        mDataList.add(MemberAdapter.AdapterData.newPopupWindow(getString(R.string.gender), R.drawable.img_member_man_h, ""));
        mDataList.add(MemberAdapter.AdapterData.newDatePicker(getString(R.string.birthday), R.drawable.img_member_date, 1, "YYYY/MM/DD"));
        mDataList.add(MemberAdapter.AdapterData.newEditText(getString(R.string.email), getString(R.string.memberregister_p_email), R.drawable.img_member_email, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 1));
        mDataList.add(MemberAdapter.AdapterData.newCityArea(getString(R.string.memberregister_address), R.drawable.img_member_home_n, ""));
        mDataList.add(MemberAdapter.AdapterData.newEditText("", getString(R.string.memberregister_must_address), -1, InputType.TYPE_CLASS_TEXT, 0x80000000));

        mDataList.add(MemberAdapter.AdapterData.newLine());

        mDataList.add(MemberAdapter.AdapterData.newLabelText(getString(R.string.terms_of_service_info)));
        // Tapping the policy link joins the stored service and privacy terms into one text and
        // hands it to WebViewActivity through DataHolder. DataHolder must be set before the
        // activity starts.
        mDataList.add(MemberAdapter.AdapterData.newCheckBox(getString(R.string.policy_tips), v -> {
            GeneralSetting mGS = new GeneralSetting(this);
            String mInfo = mGS.getServiceTerm() + mGS.getPrivacyTerm();
            DataHolder.getInstance().setWebViewParameters(getString(R.string.title_privacy), mInfo, "");
            startWebViewActivity();
        }));

        adapter = new MemberAdapter(this, mDataList, RegisterActivity.class);
        // Lets the edit rows inside the list take focus and keyboard input.
        listView.setItemsCanFocus(true);
        listView.setAdapter(adapter);
    }

    private void startWebViewActivity() {
        Intent intent = new Intent(this, WebViewActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.bottombar)
    public void launchMemberValidateActivity() {
        // Reads the form through the adapter's row objects; the indices match the order built in
        // setupView, so reordering rows there changes what is read here.
        id = ((MemberAdapter.AdapterData) adapter.getItem(1)).getEditText();
        password = ((MemberAdapter.AdapterData) adapter.getItem(2)).getEditText();
        fullName = ((MemberAdapter.AdapterData) adapter.getItem(3)).getEditText();
        //gender
        gender = ((MemberAdapter.AdapterData) adapter.getItem(4)).getEditText();
        // Maps the two popup labels to the codes "0" and "1"; any other text is kept as it is.
        if (gender.equals("男"))
            gender = "0";
        else if (gender.equals("女"))
            gender = "1";
        // The birthday row keeps the picked date in its hint text. A value such as 1990/05/12
        // splits into year 1990, month 05 and day 12; any split that does not give exactly three
        // parts leaves all three empty.
        String[] birthday = ((MemberAdapter.AdapterData) adapter.getItem(5)).getHintText().split("/");
        year = "";
        month = "";
        day = "";
        if (birthday.length == 3) {
            year = birthday[0];
            month = birthday[1];
            day = birthday[2];
        }
        // A missing value becomes an empty string, so the empty checks below report it instead of
        // receiving null.
        email = ((MemberAdapter.AdapterData) adapter.getItem(6)).getEditText() != null ? ((MemberAdapter.AdapterData) adapter.getItem(6)).getEditText() : "";
        addressCode = ((MemberAdapter.AdapterData) adapter.getItem(7)).getEditText() != null ? ((MemberAdapter.AdapterData) adapter.getItem(7)).getEditText() : "";
        address = ((MemberAdapter.AdapterData) adapter.getItem(8)).getEditText() != null ? ((MemberAdapter.AdapterData) adapter.getItem(8)).getEditText() : "";
        // The mobile number is taken from the account row, so the length check below applies to
        // the account text.
        mobile = ((MemberAdapter.AdapterData) adapter.getItem(1)).getEditText();
        boolean isCheck = ((MemberAdapter.AdapterData) adapter.getItem(11)).isChecked();


        // The checks run left to right and stop at the first failure, so at most one alert shows
        // per tap. Only when all of them pass is the account checked with the follow-up flag set.
        if (ValidateHelper.validateEmpty(this, id, getString(R.string.alert_validate_empty, getString(R.string.memberregister_account))) &&
                ValidateHelper.validateEmpty(this, password, getString(R.string.alert_validate_empty, getString(R.string.password))) &&
                ValidateHelper.validatePasswordLengthAndFormat(this, password) &&
                ValidateHelper.validateEmpty(this, fullName, getString(R.string.alert_validate_empty, getString(R.string.full_name_hint))) &&
                ValidateHelper.validateEmpty(this, gender, getString(R.string.alert_validate_empty, getString(R.string.gender))) &&
                ValidateHelper.validateBirthday(this, year, getString(R.string.alert_validate_empty, getString(R.string.birthday))) &&
                ValidateHelper.validateEmpty(this, email, getString(R.string.alert_validate_empty, getString(R.string.email))) &&
                ValidateHelper.validateEmpty(this, addressCode, getString(R.string.alert_validate_empty, getString(R.string.memberregister_address_city))) &&
                ValidateHelper.validateEmpty(this, address, getString(R.string.alert_validate_empty, getString(R.string.memberregister_address))) &&
                ValidateHelper.validateLicense(this, isCheck) &&
                ValidateHelper.validateMobilePhoneLength(this, mobile.length())) {
            performCheckRequest(id, true);
        }
    }

    /**
     * Sends the stored form values as UserInfo. It is reached from onActivityResult after
     * OpenPointActivity returns OK, by which time the account check has set opgid.
     */
    private void loadRegister() {
        if (NetworkManager.isOnline(this)) {
            progressDialog.show();
            UserInfo userInfo = new UserInfo(id, password, fullName, year, month, day, email, mobile, address, opgid, addressCode, gender);
            new RegisterRequest(userInfo).loadDataFromNetwork().enqueue(new Callback<RegisterResponse>() {
                @Override
                public void onResponse(Call<RegisterResponse> call, final Response<RegisterResponse> response) {
                    progressDialog.dismiss();
                    // An empty body ends the flow quietly: the dialog is already dismissed and no
                    // message is shown.
                    if (response.body() == null) {
                        return;
                    }
                    RC.handleCommonRC(RegisterActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            // The token is saved before the gift dialog because
                            // loadAddMemberTokenRequest reads it back and logs out to MainActivity
                            // when it is empty.
                            MemberHelper.saveUserToken(response.body().getUserToken());
                            MemberHelper.saveAccount(RegisterActivity.this, userInfo.identifier);
                            MemberHelper.saveIsLoginAndVerified(mContext, true);
                            new GeneralSetting(mContext).saveFriendRecommendBonusCount(response.body().getBonusCount());
                            showGiftDialog(response.body().getGiftSendList());

                        }

                        @Override
                        public void onFail() {
                            Toast.makeText(RegisterActivity.this, response.body().getRM(), Toast.LENGTH_SHORT).show();
                            // An unbound account hands the entered UserInfo to BoundActivity, and
                            // this screen closes with RESULT_OK.
                            if (response.body().getRC().equals(RC.RC_UN_BOUND))
                                startBoundActivity(userInfo);
                        }
                    });
                }

                @Override
                public void onFailure(Call<RegisterResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    NetworkManager.showNetworkNotAvaliable(RegisterActivity.this);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    /**
     * Joins the non-null present names with the "、" separator; for example, two gifts A and B give
     * "A、B". With no names the push-token step runs at once. Otherwise a dialog shows first and
     * the step runs only on confirm, so cancelling leaves the user on this screen.
     */
    private void showGiftDialog(ArrayList<GiftSend> mGiftSendList) {
        String mGfits = "";
        if (!mGiftSendList.isEmpty()) {
            if (mGiftSendList.size() > 1) {
                for (int i = 0; i < mGiftSendList.size(); i++) {
                    if (mGiftSendList.get(i).present_name != null) {
                        if (!mGfits.isEmpty())
                            mGfits += "、";
                        mGfits += mGiftSendList.get(i).present_name;
                    }
                }
            } else {
                if (mGiftSendList.get(0).present_name != null)
                    mGfits = mGiftSendList.get(0).present_name;
            }
        }
        if (mGfits.equals(""))
            loadAddMemberTokenRequest();
        else {
            String message;
            // If the joined names contain this marker text, the generic no-gift message replaces
            // the list of names.
            if (mGfits.contains("兌換完畢"))
                message = getString(R.string.register_gift_empty);
            else message = getString(R.string.register_have_gift, "" + mGfits);
            DialogConfirmDlg d = new DialogConfirmDlg(this, getString(R.string.g_a_title), message, getString(R.string.confirm), "",
                    new DialogConfirmDlg.Callback() {
                        @Override
                        public void onConfirm() {
                            loadAddMemberTokenRequest();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
            d.show();
        }
    }

    /**
     * Opens the referral-code screen with the given bonus count and closes this one.
     */
    private void startRecommendActivity(String bonusCount) {
        Intent intent = new Intent(mContext, SetFriendRecommendCodeActivity.class);
        intent.putExtra(SetFriendRecommendCodeActivity.ARG_BONUS_COUNT, bonusCount);
        startActivity(intent);
        finish();
    }

    private void startBoundActivity(UserInfo userInfo) {
        Intent intent = new Intent(this, BoundActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BoundActivity.ARG_USER_INFO, userInfo);
        intent.putExtras(bundle);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Opens the code check for the given mobile number; its result comes back to onActivityResult
     * under REQ_MOBILE_VALIDATE.
     */
    private void startMobileCodeValidate(String mobile, boolean hasSetRecommend) {
        Intent intent = new Intent(this, MemberValidateActivity.class);
        intent.putExtra(MemberValidateActivity.ARG_MOBILE_NUMBER, mobile);
        intent.putExtra(MemberValidateActivity.ARG_HAS_SET_RECOMMEND, hasSetRecommend);
        startActivityForResult(intent, REQ_MOBILE_VALIDATE);
    }

    private void startMemberActivity() {
        Intent intent = new Intent(this, MemberActivity.class);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Registers the device token for push under the saved user token, then opens MemberActivity
     * whether that call succeeds or fails. Without a saved token it logs out and returns to
     * MainActivity on the existing stack instead. When offline it does nothing.
     */
    private void loadAddMemberTokenRequest() {
        if (NetworkManager.isOnline(this)) {
            if (TextUtils.isEmpty(MemberHelper.getUserToken(this))) {
                MemberHelper.setLogout(this);
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                return;
            }
            String userToken = MemberHelper.getUserToken(this);
            String deviceToken = new GeneralSetting(this).getDeviceToken();
            AddMemberTokenForPushRequest req = new AddMemberTokenForPushRequest(userToken, deviceToken);
            req.loadDataFromNetwork().enqueue(new Callback<RcRm>() {
                @Override
                public void onResponse(Call<RcRm> call, final Response<RcRm> response) {
                    startMemberActivity();
                }

                @Override
                public void onFailure(Call<RcRm> call, Throwable t) {
                    startMemberActivity();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_MOBILE_VALIDATE) {
            if (resultCode == RESULT_OK) {
                loadAddMemberTokenRequest();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
        // OPENPOINT_REQUEST_CODE is handled apart from REQ_MOBILE_VALIDATE. Only an OK result with it
        // sends the registration.
        if (requestCode == OpenPointActivity.OPENPOINT_REQUEST_CODE && resultCode == RESULT_OK) {
            loadRegister();
        }
    }

    /**
     * Shows the overlay image and lets the caller decide what a tap on it does.
     */
    public void showImg(View.OnClickListener onClickListener) {
        img_know.setVisibility(View.VISIBLE);
        img_know.setOnClickListener(onClickListener);
    }

    /**
     * Checks whether the account can be registered. mIntentBundle separates the submit path, which
     * stores the returned opgid and opens OpenPointActivity, from the typing path, which only
     * reacts when the account is already taken.
     */
    private void performCheckRequest(String account, boolean mIntentBundle) {
        if (NetworkManager.isOnline(mContext)) {
            progressDialog.show();
            new IdentifierCheckRequest(account).loadDataFromNetwork().enqueue(new Callback<IdentifierCheckResponse>() {
                @Override
                public void onResponse(Call<IdentifierCheckResponse> call, Response<IdentifierCheckResponse> response) {
                    progressDialog.dismiss();

                    if (response.body() == null) {
                        return;
                    }

                    RC.handleCommonRC(mContext, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            if (mIntentBundle) {
                                opgid = response.body().getOPGid();
                                OpenPointActivity.launch(mContext, opgid);
                            }
                        }

                        @Override
                        public void onFail() {

                            // An existing account offers a jump to SignInActivity; confirming
                            // closes this screen so Back does not return to the form.
                            UniUtility.showCommonDialog(mContext, getString(R.string.memberregister_a_accountexisted), new DialogConfirmDlg.Callback() {
                                @Override
                                public void onConfirm() {
                                    startActivity(new Intent(getApplicationContext(), SignInActivity.class));
                                    finish();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    });
                }

                @Override
                public void onFailure(Call<IdentifierCheckResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    // Network errors are shown only on the submit path, so typing does not raise
                    // repeated alerts.
                    if (mIntentBundle) {
                        NetworkManager.showNetworkNotAvaliable(mContext);
                    }
                }
            });
        } else {
            // Being offline is reported on both paths, including while typing.
            NetworkManager.showNetworkNotAvaliable(mContext);
        }
    }
}
