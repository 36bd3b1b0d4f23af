/*
 * Signs a member in from a list-based form and routes the result to the next screen. setupViews
 * builds a MemberAdapter with an account row and a password row, plus a logo header and a
 * FooterView whose login button triggers login(). login reads both rows, hashes the password,
 * checks both for emptiness, saves the account and calls loadLoginRequest. That method sends the
 * request and lets RC.handleCommonRC choose among the success, mobile-validation and
 * forgot-password callbacks. Mobile validation runs MemberValidateActivity for a result, and
 * onActivityResult then opens the member screen or finishes.
 */
package com.caldavel.unistyleapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.MemberAdapter;
import com.caldavel.unistyleapp.helper.OpenPointHelper;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.request.LoginRequest;
import com.caldavel.unistyleapp.network.response.LoginResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.Tools;
import com.caldavel.unistyleapp.utilities.UniUtility;
import com.caldavel.unistyleapp.utilities.ValidateHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInActivity extends AppCompatActivity {

  @BindView(R.id.navbar) NavBar navBar;
  @BindView(R.id.listview) ListView listView;
  private MemberAdapter adapter;

  /**
   * Request code that ties MemberValidateActivity's result to onActivityResult; results with any
   * other code are ignored there.
   */
  private int REQ_MOBILE_VALIDATE = 99;
  private ProgressDialog progressDialog;

  /**
   * One visibility flag per row, so toggling the account row's eye button does not change the
   * password row.
   */
  private boolean isPasswordVisible = false;
  private boolean isNewPasswordVisible = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_signin);

    ButterKnife.bind(this);
    navBar.setTitle(R.string.title_sign_in);
    progressDialog = UniUtility.newCommonProgressDialog(this);
    setupViews();
  }

  /**
   * Switches between visible and masked password input and swaps the eye icon to match; isVisible
   * true shows the text with btn_eyeon.
   */
  private void setEditTextMode(EditText view, Button button, boolean isVisible) {
    if(isVisible) {
      view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      button.setBackgroundResource(R.drawable.btn_eyeon);
    }
    else {
      view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      button.setBackgroundResource(R.drawable.btn_eyeoff);
    }
  }

  private void setupViews() {
    List<MemberAdapter.AdapterData> items = new ArrayList<>();
    items.add(MemberAdapter.AdapterData.newLoginEditText(getString(R.string.account), getString(R.string.memberlogin_p_account), R.drawable.img_member_man_h, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 0, v -> {
      isPasswordVisible = !isPasswordVisible;
      // The click handler expects the clicked view to be the Button whose tag holds the row's
      // EditText. The flag is flipped first, so the first click shows the text.
      setEditTextMode((EditText) v.getTag(), (Button) v, isPasswordVisible);
    }));
    items.add(MemberAdapter.AdapterData.newLoginEditText(getString(R.string.password), getString(R.string.register_password_hint), R.drawable.img_member_password_h, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
        2, v -> {
          isNewPasswordVisible = !isNewPasswordVisible;
          setEditTextMode((EditText) v.getTag(), (Button) v, isNewPasswordVisible);
        }));

    // Inflated with the ListView as parent for layout params but not attached, because
    // addHeaderView attaches it.
    View logoView = LayoutInflater.from(this).inflate(R.layout.view_logo, listView, false);
    listView.addHeaderView(logoView);
    listView.addFooterView(new FooterView(listView).view);

    adapter = new MemberAdapter(this, items);
    listView.setItemsCanFocus(true);
    listView.setAdapter(adapter);
  }

  private void login() {
    // Positions are read from MemberAdapter itself, not from the ListView, so the logo header does
    // not shift them: 0 is the account row and 1 the password row.
    String account = ((MemberAdapter.AdapterData) adapter.getItem(0)).getEditText();
    String password = ((MemberAdapter.AdapterData) adapter.getItem(1)).getEditText();
    // The password is replaced by its lowercased Tools.md5 value, so the checks below and the
    // request get that hash, not the typed text.
    password = Tools.md5(password).toLowerCase();

    // With &&, the password check is skipped when the account check fails, and the account is
    // saved only when both pass.
    if (ValidateHelper.validateEmpty(this, account, getString(R.string.g_a_title), String.format(getString(R.string.alert_validate_empty), getString(R.string.account)))
        && ValidateHelper.validateEmpty(this, password, getString(R.string.g_a_title), String.format(getString(R.string.alert_validate_empty), getString(R.string.password)))) {
      MemberHelper.saveAccount(this, account);
      loadLoginRequest(account, password);
    }
  }

  /**
   * Footer below the form holding the login, register, bound and forgot-password buttons. Each
   * navigation button starts its screen, sets RESULT_OK and finishes SignInActivity.
   */
  public class FooterView {
    public View view;
    @BindView(R.id.btn_register) Button btnRegister;

    public FooterView(ViewGroup parent) {
      // Inflated without attaching, because setupViews hands view to addFooterView.
      // ButterKnife.bind then wires the buttons through SignInActivity$FooterView_ViewBinding.
      View v = LayoutInflater.from(SignInActivity.this).inflate(R.layout.view_login_footer, parent, false);
      ButterKnife.bind(this, v);
      this.view = v;
    }

    @OnClick(R.id.btn_login)
    public void performLogin() {
      login();
    }

    @OnClick(R.id.btn_register)
    public void launchRegisterActivity() {
      startActivity(new Intent(SignInActivity.this, RegisterActivity.class));
      setResult(RESULT_OK);
      finish();
    }

    @OnClick(R.id.btn_bound)
    public void launchBoundActivity() {
      startActivity(new Intent(SignInActivity.this, BoundActivity.class));
      setResult(RESULT_OK);
      finish();
    }

    @OnClick(R.id.btn_forget_password)
    public void forgotPassword() {
      startActivity(new Intent(SignInActivity.this, ForgotPasswordActivity.class));
      setResult(RESULT_OK);
      finish();
    }
  }

  private void loadLoginRequest(String username, String password) {
    if (NetworkManager.isOnline(this)) {
      progressDialog.show();
      LoginRequest loginRequest = new LoginRequest(username, password);
      loginRequest.loadDataFromNetwork().enqueue(new Callback<LoginResponse>() {
        @Override
        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
          progressDialog.dismiss();
          // A response without a body ends the flow silently, after the dialog has been dismissed.
          if(response.body() == null)
            return;

          // RC.handleCommonRC reads the RC code and RM message to decide which callback below
          // runs.
          RC.handleCommonRC(SignInActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallbackWithForgetPassword() {
            @Override
            public void onForgetPassword() {
              startActivity(new Intent(SignInActivity.this, ForgotPasswordActivity.class));
              setResult(RESULT_OK);
              finish();
            }

            @Override
            public void onSuccess() {
              // The token is saved before OTP verification starts; this path finishes without
              // setting a result.
              MemberHelper.saveUserToken(response.body().getUserToken());
              startActivity(new Intent(SignInActivity.this, OtpVerifyActivity.class));
              finish();
            }

            @Override
            public void onStartMobileValidate() {
              // Saves the token as well, then keeps this activity open until
              // MemberValidateActivity returns.
              MemberHelper.saveUserToken(response.body().getUserToken());
              startMobileCodeValidate(response.body().getUserMobile());
            }

            @Override
            public void onFail() {
            }
          });
        }

        @Override
        public void onFailure(Call<LoginResponse> call, Throwable t) {
          progressDialog.dismiss();
          NetworkManager.showNetworkNotAvaliable(SignInActivity.this);
        }
      });
    }
    else {
      NetworkManager.showNetworkNotAvaliable(this);
    }
  }

  private void startMemberActivity() {
    OpenPointHelper.getInstance().setShowOpenPointDialog(true);
    startActivity(new Intent(this, MemberActivity.class));
    setResult(RESULT_OK);
    finish();
  }

  private void startMobileCodeValidate(String mobileNumber) {
    Intent i = new Intent(SignInActivity.this, MemberValidateActivity.class);
    i.putExtra(MemberValidateActivity.ARG_MOBILE_NUMBER, mobileNumber);
    startActivityForResult(i, REQ_MOBILE_VALIDATE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQ_MOBILE_VALIDATE) {
      // RESULT_OK goes to the member screen. Any other outcome, such as the user backing out,
      // still finishes this activity with RESULT_OK.
      if (resultCode == SignInActivity.this.RESULT_OK) {
        startMemberActivity();
      }
      else {
        setResult(RESULT_OK);
        finish();
      }
    }
  }
}
