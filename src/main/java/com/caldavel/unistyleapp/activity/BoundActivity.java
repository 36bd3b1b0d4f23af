/*
 * Lets a user bind an account by filling in a list-based form, then moves them through mobile
 * validation to the member screen. setupView builds the ordered rows that MemberAdapter renders
 * and stores, and validateUserInfo later reads values back by fixed row position, so both must
 * change together. While the account is typed, an identifier check warns when that account already
 * exists. A valid form goes to loadBoundRequest. On success it saves the token and opens
 * MemberValidateActivity for a result, and onActivityResult then registers the push token before
 * opening MemberActivity.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.MemberAdapter;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.helper.ImageHelper;
import com.caldavel.unistyleapp.helper.OpenPointHelper;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.UserInfo;
import com.caldavel.unistyleapp.network.request.AddMemberTokenForPushRequest;
import com.caldavel.unistyleapp.network.request.BoundRequest;
import com.caldavel.unistyleapp.network.request.IdentifierCheckRequest;
import com.caldavel.unistyleapp.network.response.BoundResponse;
import com.caldavel.unistyleapp.network.response.IdentifierCheckResponse;
import com.caldavel.unistyleapp.network.response.RcRm;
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

/**
 * Hosts the bind form; ButterKnife.bind in onCreate fills the annotated view fields and routes the
 * bottom bar's click to startBound.
 */
public class BoundActivity extends BaseActivity {
    @BindView(R.id.navbar)
    NavBar navBar;
    @BindView(R.id.bottombar)
    TextView bottomBar;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.img_know)
    ImageView img_know;

    /**
     * Renders the form rows and also keeps what the user typed, which validateUserInfo reads back
     * by position.
     */
    private MemberAdapter adapter;
    /**
     * Shared by the bind and identifier-check requests; each of their callbacks dismisses it.
     */
    private ProgressDialog progressDialog;

    /**
     * Extras key for a Serializable UserInfo used to prefill the account, name and birthday rows.
     */
    public static String ARG_USER_INFO = "arg_user_info";
    /**
     * Null when the launching intent carried no extras, in which case the form starts blank.
     */
    private UserInfo mUserInfo;

    /**
     * Request code that onActivityResult matches to pick up the result of MemberValidateActivity.
     */
    private int REQ_MOBILE_VALIDATE = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info_list);
        // Must follow setContentView so the annotated views exist when they are bound.
        ButterKnife.bind(this);

        navBar.setTitle(R.string.title_member_bound);
        bottomBar.setVisibility(View.VISIBLE);
        bottomBar.setText(R.string.send_bound);
        progressDialog = UniUtility.newCommonProgressDialog(this);

        // Read before setupView, since the rows copy their initial values from mUserInfo.
        if (getIntent().getExtras() != null) {
            mUserInfo = (UserInfo) getIntent().getExtras().getSerializable(ARG_USER_INFO);
        }

        setupView();
        ImageHelper.loadImage(this, img_know, "drawable://2131558434");
    }

    private void setupView() {
        //setup data
        List<MemberAdapter.AdapterData> list = new ArrayList<>();
        // Row 0 is a separator, so the account row lands at index 1; validateUserInfo relies on
        // indexes 1 to 8 matching the order of the rows added below.
        list.add(MemberAdapter.AdapterData.newLine());

        // Index 1, the account row, prefilled with the passed-in user's identifier when there is
        // one.
        final MemberAdapter.AdapterData account = MemberAdapter.AdapterData.newEditText(
                getString(R.string.account), getString(R.string.memberbound_p_account), R.drawable.img_member_man_h, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 1);
        if (mUserInfo != null)
            account.setEditText(mUserInfo.identifier);
        account.setWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The row data keeps its own copy of the text because validateUserInfo reads the
                // row data, not the EditText view.
                account.setEditText(s.toString());
                // Once the text reaches 10 characters, every further change sends another check;
                // typing an 11-character value sends one check at the 10th character and another
                // at the 11th.
                if (s.toString().length() >= 10) {
                    performCheckRequest(s.toString(), false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.add(account);

        // Index 2, the full name row.
        MemberAdapter.AdapterData adapterData = MemberAdapter.AdapterData.newEditText(
                getString(R.string.full_name), getString(R.string.full_name_hint), R.drawable.img_member_man_h, InputType.TYPE_CLASS_TEXT, 1);
        if (mUserInfo != null)
            adapterData.setEditText(mUserInfo.name);
        list.add(adapterData);

        // Index 3. With no prefilled user it shows the placeholder "YYYY/MM/DD", otherwise the
        // stored birthday string.
        list.add(MemberAdapter.AdapterData.newDatePicker(
                getString(R.string.birthday), R.drawable.img_member_date, 1, mUserInfo == null ? "YYYY/MM/DD" : mUserInfo.getBirthdayString()));
        // Indexes 4 and 5 hold the new and confirmation passwords that validateUserInfo compares.
        list.add(MemberAdapter.AdapterData.newEditText(
                getString(R.string.new_password), getString(R.string.register_password_hint), R.drawable.img_member_password_h, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 1));
        list.add(MemberAdapter.AdapterData.newEditText(
                getString(R.string.confirm_password), getString(R.string.register_password_hint), R.drawable.img_member_password_h, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 1));
        // Index 6 is a read-only address label with no value; it is never read back.
        adapterData = MemberAdapter.AdapterData.newDisabledEditText(
                getString(R.string.memberregister_address), R.drawable.img_member_home_n, 1, 1, "");
        list.add(adapterData);
        // Index 7 takes the numeric address code and index 8, below, the address text.
        list.add(MemberAdapter.AdapterData.newEditText(
                "", getString(R.string.memberregister_must_address_code), -1, InputType.TYPE_CLASS_NUMBER, 1));
        list.add(MemberAdapter.AdapterData.newEditText("", getString(R.string.memberregister_must_address), -1, InputType.TYPE_CLASS_TEXT, Integer.MIN_VALUE));

        list.add(MemberAdapter.AdapterData.newLine());
        list.add(MemberAdapter.AdapterData.newLabelText(getString(R.string.bound_info)));

        // Inflated against the list but not attached, so addHeaderView can own it. The false flag
        // makes the logo header unselectable, and header rows do not shift adapter.getItem, so the
        // indexes used later still count from row 0.
        ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.view_logo, listView, false);
        listView.addHeaderView(headerView, null, false);

        //setup listview
        adapter = new MemberAdapter(this, list, BoundActivity.class);
        // Lets the EditTexts inside rows take focus instead of the list rows taking it.
        listView.setItemsCanFocus(true);
        listView.setAdapter(adapter);
    }

    /**
     * Validation runs first, and only a fully valid form reaches the network.
     */
    @OnClick(R.id.bottombar)
    public void startBound() {
        validateUserInfo();
    }

    /**
     * 確認是否有空白資料
     */
    private void validateUserInfo() {
        // Positions follow the order the rows were added in setupView: 1 account, 2 name, 3
        // birthday, 4 and 5 passwords, 7 address code, 8 address.
        String mobile = ((MemberAdapter.AdapterData) adapter.getItem(1)).getEditText();
        String name = ((MemberAdapter.AdapterData) adapter.getItem(2)).getEditText();

        String birthday_year = "";
        String birthday_month = "";
        String birthday_date = "";
        // The date row's value comes from its hint text. "1990/05/12" splits into "1990", "05" and
        // "12", and any text that does not split into exactly three parts leaves all three empty.
        String[] birthdays = ((MemberAdapter.AdapterData) adapter.getItem(3)).getHintText().split("/");//取hint text
        if (birthdays.length == 3) {
            birthday_year = birthdays[0];
            birthday_month = birthdays[1];
            birthday_date = birthdays[2];
        }

        String password = ((MemberAdapter.AdapterData) adapter.getItem(4)).getEditText();
        String confirmPassword = ((MemberAdapter.AdapterData) adapter.getItem(5)).getEditText();
        String address_code = ((MemberAdapter.AdapterData) adapter.getItem(7)).getEditText();
        String address = ((MemberAdapter.AdapterData) adapter.getItem(8)).getEditText();
        // The checks run left to right and && stops at the first failure, so the user sees one
        // alert for the earliest problem; empty-field checks come before password format, password
        // match and mobile length.
        if (ValidateHelper.validateEmpty(this, mobile, getString(R.string.alert_validate_empty, getString(R.string.memberbound_p_account)))
                && ValidateHelper.validateEmpty(this, name, getString(R.string.alert_validate_empty, getString(R.string.full_name_hint)))
                && ValidateHelper.validateBirthday(this, birthday_year, getString(R.string.alert_validate_empty, getString(R.string.birthday)))
                && ValidateHelper.validateEmpty(this, password, getString(R.string.alert_validate_empty, getString(R.string.password)))
                && ValidateHelper.validateEmpty(this, confirmPassword, getString(R.string.alert_validate_empty, getString(R.string.confirm_password)))
                && ValidateHelper.validatePasswordLengthAndFormat(this, password)
                && ValidateHelper.validatePassword(this, password, confirmPassword)
                && ValidateHelper.validateMobilePhoneLength(this, mobile.length())
                && ValidateHelper.validateEmpty(this, address_code, getString(R.string.alert_validate_empty, getString(R.string.memberregister_address_code)))
                && ValidateHelper.validateEmpty(this, address, getString(R.string.alert_validate_empty, getString(R.string.memberregister_address)))) {
            // The carrier argument is always passed empty from this form.
            loadBoundRequest(mobile, password, name, birthday_year, birthday_month, birthday_date, "", address_code, address);
        }
    }

    /**
     * Offline, only the network notice is shown and nothing is sent.
     */
    private void loadBoundRequest(final String mobile, String password, String name, String birthday_year, String birthday_month, String birthday_date, String carrier, String address_code, String address) {
        if (NetworkManager.isOnline(this)) {
            progressDialog.show();

            // the mobile number doubles as the account identifier
            final UserInfo userInfo = new UserInfo(mobile, password, name, birthday_year, birthday_month, birthday_date, carrier, mobile, address_code, address);
            (new BoundRequest(userInfo).loadDataFromNetwork()).enqueue(new Callback<BoundResponse>() {

                @Override
                public void onResponse(Call<BoundResponse> call, Response<BoundResponse> response) {
                    progressDialog.dismiss();
                    // A missing body ends the call silently once the dialog is closed.
                    if (null == response.body()) return;

                    // RC.handleCommonRC takes the response's result code and message and calls one
                    // of the three callbacks below.
                    RC.handleCommonRC(BoundActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBackWithMobileValidate() {
                        @Override
                        public void onSuccess() {
                            // The token and account are saved before the validation screen starts.
                            // After validation, loadAddMemberTokenRequest reads the user token and
                            // logs out if it is empty. A member with no referrer yet is offered the
                            // friend's-code screen after validation.
                            MemberHelper.saveUserToken(response.body().getUserToken());
                            MemberHelper.saveAccount(BoundActivity.this, userInfo.identifier);
                            startMobileCodeValidate(userInfo.mobile, !response.body().hasSetRecommended());
                        }

                        @Override
                        public void onFail() {
                            // An account-exists message offers a move to sign-in, closing this
                            // screen on confirm; any other message is only shown.
                            if (response.body().getRM().startsWith("帳號已存在")) {
                                UniUtility.showCommonDialog(mContext, response.body().getRM(), new DialogConfirmDlg.Callback() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent(getApplicationContext(), SignInActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            } else
                                UniUtility.showCommonDialog(BoundActivity.this, response.body().getRM());
                        }

                        @Override
                        public void onStartMobileValidate() {
                            // With a user token, validation starts with false passed for the
                            // referrer flag. Without one, the message is shown with a cancel
                            // option, and confirming goes to sign-in.
                            if (response.body().getUserToken() != null) {
                                startMobileCodeValidate(userInfo.mobile, false);
                            } else {
                                UniUtility.showCommonDialogWithNagtiveBtn(BoundActivity.this, response.body().getRM(), new DialogConfirmDlg.Callback() {
                                    @Override
                                    public void onConfirm() {
                                        startSignInActivity();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<BoundResponse> call, Throwable t) {
                    // A network failure closes the dialog and shows the network notice.
                    progressDialog.dismiss();
                    NetworkManager.showNetworkNotAvaliable(BoundActivity.this);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    /**
     * Finishes this activity so Back does not return to the form.
     */
    private void startSignInActivity() {
        Intent intent = new Intent(BoundActivity.this, SignInActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * hasSetAgent is forwarded under ARG_HAS_SET_RECOMMEND and the gift name is always requested;
     * the outcome comes back to onActivityResult under REQ_MOBILE_VALIDATE.
     */
    private void startMobileCodeValidate(String mobile, boolean hasSetAgent) {
        Intent intent = new Intent(BoundActivity.this, MemberValidateActivity.class);
        intent.putExtra(MemberValidateActivity.ARG_MOBILE_NUMBER, mobile);
        intent.putExtra(MemberValidateActivity.ARG_HAS_SET_RECOMMEND, hasSetAgent);
        intent.putExtra(MemberValidateActivity.ARG_SHOW_GIFT_NAME, true);
        startActivityForResult(intent, REQ_MOBILE_VALIDATE);
    }

    /**
     * Raises the OpenPoint dialog flag before MemberActivity opens, then reports RESULT_OK to this
     * activity's caller and finishes.
     */
    private void startMemberActivity() {
        OpenPointHelper.getInstance().setShowOpenPointDialog(true);//開通會員點數說明
        Intent intent = new Intent(BoundActivity.this, MemberActivity.class);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Runs after a successful validation; when offline nothing happens and this screen stays open.
     */
    private void loadAddMemberTokenRequest() {
        if (NetworkManager.isOnline(this)) {
            String userToken = MemberHelper.getUserToken(this);
            // An empty saved token logs the member out and returns to MainActivity, reusing an
            // existing instance on the stack through CLEAR_TOP and SINGLE_TOP.
            if (TextUtils.isEmpty(userToken)) {
                MemberHelper.setLogout(this);
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                return;
            }
            String deviceToken = (new GeneralSetting(this)).getDeviceToken();
            (new AddMemberTokenForPushRequest(userToken, deviceToken).loadDataFromNetwork()).enqueue(new Callback<RcRm>() {
                @Override
                public void onResponse(Call<RcRm> call, Response<RcRm> response) {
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
        // Results for other request codes are ignored here.
        if (requestCode == REQ_MOBILE_VALIDATE) {
            if (resultCode == RESULT_OK) { //CodeValidate OK 繼續
                loadAddMemberTokenRequest();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Shows the overlay image and replaces any earlier click listener on it with the given one.
     */
    public void showImg(View.OnClickListener listener) {
        img_know.setVisibility(View.VISIBLE);
        img_know.setOnClickListener(listener);
    }

    /**
     * check api
     */
    private void performCheckRequest(String identifier, boolean isAddress) {
        if (NetworkManager.isOnline(mContext)) {
            progressDialog.show();
            (new IdentifierCheckRequest(identifier).loadDataFromNetwork()).enqueue(new Callback<IdentifierCheckResponse>() {
                @Override
                public void onResponse(Call<IdentifierCheckResponse> call, Response<IdentifierCheckResponse> response) {
                    progressDialog.dismiss();
                    if (response.body() == null) {
                        return;
                    }
                    RC.handleCommonRC(mContext, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFail() {
                            UniUtility.showCommonDialog(mContext, getString(R.string.memberregister_a_accountexisted), new DialogConfirmDlg.Callback() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(getApplicationContext(), SignInActivity.class);
                                    startActivity(intent);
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
                    // A network failure here only hides the dialog, without the notice that the
                    // bind request shows.
                    progressDialog.dismiss();
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(mContext);
        }
    }
}
