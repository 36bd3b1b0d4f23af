/*
 * Confirmation screen shown after a password-reset request. It hides the nav bar's back button,
 * and both the login button and the system back key go through reLogin, which opens SignInActivity
 * and closes this screen with RESULT_OK.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

public class ForgotPasswordEmailSentActivity extends BaseActivity {

  @BindView(R.id.navbar)
  NavBar navBar;

  @BindView(R.id.btn_login)
  Button btnLogin;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forgot_password_sent);
    // Binding must follow setContentView, because the views are looked up in the inflated layout.
    ButterKnife.bind(this);

    //initialize nav bar
    navBar.setTitle(getString(R.string.forgot_password));
    navBar.setBackBtnVisible(false);
  }

  @OnClick(R.id.btn_login)
  public void reLogin() {
    Intent intent = new Intent(this, SignInActivity.class);
    startActivity(intent);
    // The result is set before finish so the activity that launched this screen receives
    // RESULT_OK.
    setResult(RESULT_OK);
    finish();
  }

  // back button goes to sign in instead
  @Override
  public void onBackPressed() {
    reLogin();
  }
}
