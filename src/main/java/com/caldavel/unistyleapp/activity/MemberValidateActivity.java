/*
 * Collects an OTP code the user typed, sends it to the server for verification, and lets the user
 * ask for the code to be sent again. onCreate reads the mobile number and two flags from the
 * launching Intent. The validate button checks that the field is not empty, then loadVerifyRequest
 * sends the code with the user token. On success it saves the verified state and the bonus count,
 * and the flags choose the next step: a gift dialog, the friend-recommend-code screen, or
 * RESULT_OK back to the caller. Server errors appear in a confirm dialog and network failures as a
 * network notice, with one shared progress dialog covering each request.
 */
package com.caldavel.unistyleapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.edm.common.Utility;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.request.ResendVerifyCodeRequest;
import com.caldavel.unistyleapp.network.request.VerifyRequest;
import com.caldavel.unistyleapp.network.response.RcRm;
import com.caldavel.unistyleapp.network.response.VerifyResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;
import com.caldavel.unistyleapp.utilities.ValidateHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberValidateActivity extends BaseActivity {
  /**
   * Intent extra keys. The mobile number is only displayed, and the two boolean extras default to
   * false when absent.
   */
  public static String ARG_MOBILE_NUMBER = "arg_mobile_number";
  public static String ARG_NEW_MOBILE_NUMBER = "arg_new_mobile_number";
  public static String ARG_HAS_SET_RECOMMEND = "arg_has_set_recommend";
  public static String ARG_SHOW_GIFT_NAME = "arg_show_gift_name";

  private ProgressDialog progressDialog;
  /**
   * The code last submitted. validate sets it and loadVerifyRequest reads it, so it must be
   * assigned before that request is built.
   */
  private String mCode;
  /**
   * When true, a successful verify opens SetFriendRecommendCodeActivity instead of simply
   * finishing with RESULT_OK.
   */
  private boolean mHasSetRecommend;
  /**
   * When true, success shows the gift dialog first. This check comes before mHasSetRecommend,
   * which is then applied once the dialog is confirmed.
   */
  private boolean isShowGiftName;

  @BindView(R.id.navbar) NavBar navBar;
  @BindView(R.id.validate_text) EditText editCodeText;
  @BindView(R.id.btn_validate) Button btnValidate;
  @BindView(R.id.btn_resend) Button btnResendCode;
  @BindView(R.id.txt_phone_number) TextView txtPhoneNumber;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_member_validate);
    ButterKnife.bind(this);

    GeneralSetting setting = new GeneralSetting(this);
    // The popup text stored in GeneralSetting is shown as soon as the screen is created.
    Utility.showDialog(this, setting.getPopupText());

    progressDialog = UniUtility.newCommonProgressDialog(this);
    navBar.setTitle(R.string.title_member_validate);
    navBar.setBackBtnVisible(false);
    if (getIntent() != null) {
      String mobileNumber = getIntent().getStringExtra(ARG_MOBILE_NUMBER);
      txtPhoneNumber.setText(mobileNumber);
      mHasSetRecommend = getIntent().getBooleanExtra(ARG_HAS_SET_RECOMMEND, false);
      isShowGiftName = getIntent().getBooleanExtra(ARG_SHOW_GIFT_NAME, false);
    }
  }

  @OnClick(R.id.btn_validate) public void validate() {
    mCode = editCodeText.getText().toString();
    // The request goes out only when ValidateHelper.validateEmpty returns true for the typed code.
    // Its message is the empty-field alert built around the code label.
    if (ValidateHelper.validateEmpty(this, mCode,
        getString(R.string.alert_validate_empty, getString(R.string.mobile_validate_code)))) {
      loadVerifyRequest();
    }
  }

  @OnClick(R.id.btn_resend) public void resendCode() {
    loadResendCodeRequest();
  }

  private void loadResendCodeRequest() {
    if (NetworkManager.isOnline(MemberValidateActivity.this)) {
      progressDialog.show();
      // The call is asynchronous. The progress dialog shown just before is dismissed in both
      // callbacks.
      new ResendVerifyCodeRequest(MemberHelper.getUserToken(MemberValidateActivity.this), 0)
          .loadDataFromNetwork()
          .enqueue(new Callback<RcRm>() {
            @Override public void onResponse(Call<RcRm> call, Response<RcRm> response) {
              progressDialog.dismiss();
              // With no parsed body, the dialog is already gone and nothing else is shown.
              if (response.body() == null) return;
              if (RC.RC_SUCCESS.equals(response.body().getRC())) {
                Toast.makeText(MemberValidateActivity.this, getText(R.string.resend_success), Toast.LENGTH_SHORT)
                        .show();
              } else {
                String rm="";
                // An RC containing this code gets a fixed local message instead of the server's
                // RM. Any other failure shows RM as sent.
                if(response.body().getRC().contains("-401.0010")){
                  rm="驗證碼一分鐘內只能發一次";
                }else{
                  rm=response.body().getRM();
                }
                // No callback is passed, so the dialog only informs and the user stays on this
                // screen.
                new DialogConfirmDlg(
                    MemberValidateActivity.this, getString(R.string.g_a_title), rm,
                    getString(R.string.confirm), "", null).show();
              }
            }

            // A network failure dismisses the progress dialog and shows the network notice.
            @Override public void onFailure(Call<RcRm> call, Throwable t) {
              progressDialog.dismiss();
              NetworkManager.showNetworkNotAvaliable(MemberValidateActivity.this);
            }
          });
    } else {
      // When offline, no request is made and the progress dialog is never shown.
      NetworkManager.showNetworkNotAvaliable(MemberValidateActivity.this);
    }
  }

  private void loadVerifyRequest() {
    if (NetworkManager.isOnline(MemberValidateActivity.this)) {
      progressDialog.show();
      new VerifyRequest(MemberHelper.getUserToken(this), mCode, 0).loadDataFromNetwork()
          .enqueue(new Callback<VerifyResponse>() {
            @Override public void onResponse(Call<VerifyResponse> call,
                Response<VerifyResponse> response) {
              progressDialog.dismiss();
              if (response.body() == null) return;
              if (RC.RC_SUCCESS.equals(response.body().getRC())) {
                // The verified flag and bonus count are saved before any navigation.
                // MemberValidateSuccessActivity reads this bonus count back from GeneralSetting.
                MemberHelper.saveIsLoginAndVerified(MemberValidateActivity.this, true);
                new GeneralSetting(MemberValidateActivity.this).saveFriendRecommendBonusCount(response.body().getBonusCount());
                // isShowGiftName is checked before mHasSetRecommend, and with both false the
                // caller gets RESULT_OK. Example: if both are true, the gift dialog appears and
                // its confirm then opens the recommend screen.
                if (isShowGiftName) {
                  showGiftDialog(response.body());
                } else if (mHasSetRecommend) {
                  startRecommendActivity(response.body().getBonusCount());
                } else {
                  setResult(RESULT_OK);
                  finish();
                }
              } else {
                String rm="";
                // A server message containing either of two phrases is replaced with fixed local
                // wording. Any other message passes through unchanged.
                if(response.body().getRM().contains("必須輸入")){
                  rm="請填寫OTP驗證碼。";
                }else if(response.body().getRM().contains("認證碼錯誤")) {
                  rm = "請填寫正確的OTP驗證碼。";
                }else {
                  rm = response.body().getRM();
                }
                new DialogConfirmDlg(
                    MemberValidateActivity.this, getString(R.string.g_a_title), rm,
                    getString(R.string.confirm), "", null).show();
              }
            }

            @Override public void onFailure(Call<VerifyResponse> call, Throwable t) {
              progressDialog.dismiss();
              NetworkManager.showNetworkNotAvaliable(MemberValidateActivity.this);
            }
          });
    } else {
      NetworkManager.showNetworkNotAvaliable(MemberValidateActivity.this);
    }
  }

  /**
   * Forwards the bonus count from the verify response as an extra, then finishes so this screen
   * leaves the back stack.
   */
  private void startRecommendActivity(String bonusCount) {
    Intent intent = new Intent(this, SetFriendRecommendCodeActivity.class);
    intent.putExtra(SetFriendRecommendCodeActivity.ARG_BONUS_COUNT, bonusCount);
    startActivity(intent);
    finish();
  }

  /**
   * Builds one display string from the gift list: entries with a null present_name are skipped and
   * the rest are joined with "、". Example: names A, null, B give "A、B". A one-entry list gives its
   * name, or an empty string if that name is null.
   */
  private void showGiftDialog(final VerifyResponse response) {
    String presentName = "";
    if(!response.getGiftSendList().isEmpty()){
        if(response.getGiftSendList().size()>1){
          for (int i=0;i<response.getGiftSendList().size();i++){
              if (response.getGiftSendList().get(i).present_name != null){
                if(presentName.equals("")){
                  presentName = presentName + response.getGiftSendList().get(i).present_name;
                }else {
                  presentName = presentName + "、" + response.getGiftSendList().get(i).present_name;
                }
              }
          }
        }else {
          if (response.getGiftSendList().get(0).present_name != null)
            presentName = response.getGiftSendList().get(0).present_name;
        }

    }

    // With no usable name, no dialog appears and the flow continues exactly as in the non-gift
    // branch of loadVerifyRequest.
    if(presentName.equals("")){
      if (mHasSetRecommend) {
        startRecommendActivity(response.getBonusCount());
      } else {
        setResult(RESULT_OK);
        finish();
      }
    }else {
      String dialogMessage;
      // A gift that is fully redeemed gets the "gift empty" message instead of its name
      if(presentName.contains("兌換完畢")){
        dialogMessage=getString(R.string.register_gift_empty);
      }else{
        // The joined names fill the placeholder of the have-gift string.
        dialogMessage=getString(R.string.register_have_gift, presentName + "");
      }
      // Navigation happens only in onConfirm. onCancel takes no action.
      new DialogConfirmDlg(this, getString(R.string.g_a_title), dialogMessage, getString(R.string.confirm),
              "", new DialogConfirmDlg.Callback() {
        @Override public void onConfirm() {
          if (mHasSetRecommend) {
            startRecommendActivity(response.getBonusCount());
          } else {
            setResult(RESULT_OK);
            finish();
          }
        }

        @Override public void onCancel() {

        }
      }).show();
    }
  }
}
