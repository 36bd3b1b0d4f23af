/*
 * Shows the signed-in member's account details as list rows and lets the member edit name, email
 * and address, start a password change, or change the mobile number. Each onResume fetches member
 * info and then the server config, and only when both succeed does setupViews build the adapter,
 * so the save bar does nothing before then. getNewUserInfo and onListItemClick read rows by
 * position, so the index fields must follow the order of rows in setupViews. Saving copies the
 * edited rows into mNewUserInfo, requires a name and uploads it, while a mobile change runs the
 * edit and validation screens and then reloads the member info.
 */
package com.caldavel.unistyleapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.MemberAdapter;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.helper.DataMaskHelper;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.ConfigInfoItem;
import com.caldavel.unistyleapp.network.model.UserInfo;
import com.caldavel.unistyleapp.network.request.GetConfigCMSRequest;
import com.caldavel.unistyleapp.network.request.GetMemberInfoRequest;
import com.caldavel.unistyleapp.network.request.UpdateUserInfoRequest;
import com.caldavel.unistyleapp.network.response.ConfigResponse;
import com.caldavel.unistyleapp.network.response.GetMemberInfoResponse;
import com.caldavel.unistyleapp.network.response.RcRm;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.Logger;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;
import com.caldavel.unistyleapp.utilities.ValidateHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateUserInfoActivity extends BaseActivity{
    //DEC: 各欄位的index
    final int accountIndex = 2;
    /**
     * These values and accountIndex are positions in the list built by setupViews, not view ids.
     * Adding or moving a row before them makes saving read the wrong field and makes taps open the
     * wrong screen.
     */
    final int passwordIndex = 3;
    final int fullNameIndex = 4;
    final int emailIndex = 8;
    final int addressIndex = 10;

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.bottombar)
    TextView bottomBar;

    /**
     * onActivityResult tells the two mobile screens apart only by request code, so this must
     * differ from MemberEditMobileActivity.REQ_CHANGE_MOBILE_NUMBER.
     */
    public static int REQ_MOBILE_VALIDATE = 98;

    private ProgressDialog progressDialog;
    /**
     * Holds the latest member info from the server. Its canUpdateUserInfo decides both which rows
     * are editable and whether edits are copied on save.
     */
    private UserInfo mOldUserInfo;
    /**
     * Created on the first save from the locally stored user info and reused on later saves. It is
     * what gets uploaded and, on success, stored.
     */
    private UserInfo mNewUserInfo;
    private MemberAdapter adapter;

    /**
     * Starts empty and is set by loadConfig before setupViews shows it as the link row.
     */
    private String deleteUrl = "";
    /**
     * onResume rebuilds the list every time, so this makes the restricted-member dialog appear at
     * most once per activity instance.
     */
    private boolean firstFlag = true;

    ActivityResultLauncher<Intent> activityResultLauncher;
    {
        // The launcher is registered in an instance initializer, which runs while the activity is
        // constructed and so before it starts, as the result API requires. Only RESULT_OK from the
        // password screen gives feedback, and the dialog's buttons do nothing more.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                UniUtility.showCommonDialog(mContext, getString(R.string.change_password_success), new DialogConfirmDlg.Callback() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_info);
        ButterKnife.bind(this);
        txtTitle.setText(R.string.title_member_account);
        // This one dialog is shown by both the member-info request and the update request.
        progressDialog = UniUtility.newCommonProgressDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the rows after returning from the password or mobile
        // screens.
        loadGetMemberInfoRequest();
    }

    private void loadGetMemberInfoRequest() {
        // When offline, only a notice is shown, and an existing list stays as it was.
        if(NetworkManager.isOnline(this)){
            progressDialog.show();
            new GetMemberInfoRequest(MemberHelper.getUserToken(this)).loadDataFromNetwork().enqueue(new Callback<GetMemberInfoResponse>() {
                @Override
                public void onResponse(Call<GetMemberInfoResponse> call, Response<GetMemberInfoResponse> response) {
                    progressDialog.dismiss();
                    // A null body, which Retrofit gives for non-success HTTP statuses, ends the
                    // flow silently after the dialog has been dismissed.
                    if(response.body() == null){
                        return;
                    }
                    RC.handleCommonRC(UpdateUserInfoActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            // This is set before loadConfig because setupViews, called from the
                            // config callback, reads it.
                            mOldUserInfo = response.body().getUserInfo();
                            loadConfig();
                        }

                        @Override
                        public void onFail() {
                            // Only the needs-verification code closes the screen. Other failures
                            // leave it open with the previous rows.
                            if(response.body().getRC().equals(RC.RC_NEED_VERIFY)) {
                                UpdateUserInfoActivity.this.finish();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<GetMemberInfoResponse> call, Throwable t) {
                    // A transport failure only dismisses the dialog and shows no message.
                    progressDialog.dismiss();
                }
            });
        }else{
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    //DEC: 更新畫面上的項目以及內容
    private void setupViews(){
        // Rows go in at positions 0 label, 1 line, 2 account, 3 password, 4 full name, 5 gender, 6
        // birthday, 7 email label, 8 email field, 9 address label and 10 address field, followed
        // by member type, the notice title, the link and two notices. This matches the index
        // fields.
        List<MemberAdapter.AdapterData> list = new ArrayList<MemberAdapter.AdapterData>();
        list.add(MemberAdapter.AdapterData.newLabelText(getString(R.string.member_account_info), R.color.gray));
        list.add(MemberAdapter.AdapterData.newLine());
        list.add(MemberAdapter.AdapterData.newDisabledEditText(getString(R.string.account), mOldUserInfo.identifier, R.drawable.img_member_man_h, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 1));
        list.add(MemberAdapter.AdapterData.newDetail(getString(R.string.modify_password), R.drawable.img_member_password_h, 1, true, ""));
        // The same canUpdateUserInfo test picks editable or disabled rows for name, email and
        // address. For example, a restricted member gets three disabled rows, and getNewUserInfo
        // then ignores any text.
        if(mOldUserInfo.canUpdateUserInfo()){
            list.add(MemberAdapter.AdapterData.newEditText(getString(R.string.full_name), R.drawable.img_member_man_h, 1, 1, mOldUserInfo.name));
        }else{
            list.add(MemberAdapter.AdapterData.newDisabledEditText(getString(R.string.full_name), mOldUserInfo.name, R.drawable.img_member_man_h, 1, 1));
        }
        //DEC: Gender不可編輯更新，所以為disabled
        String gender = "";
        // Gender code "0" shows 男, "1" shows 女, and any other code shows an empty field.
        if(mOldUserInfo.getGender().equals("0")){
            gender = "男";
        }else if (mOldUserInfo.getGender().equals("1")){
            gender = "女";
        }else{
            gender = "";
        }
        list.add(MemberAdapter.AdapterData.newDisabledEditText(getString(R.string.gender), gender, R.drawable.img_member_man_h, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 1));
        //DEC: Birthday不可編輯更新，所以為disabled
        list.add(MemberAdapter.AdapterData.newDisabledEditText(getString(R.string.birthday), DataMaskHelper.birthMask(mOldUserInfo.birth_year, mOldUserInfo.birth_month), R.drawable.img_member_date, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 1));
        //DEC: Email
        list.add(MemberAdapter.AdapterData.newDisabledEditText(getString(R.string.email), R.drawable.img_member_email, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 1, ""));
        if(mOldUserInfo.canUpdateUserInfo()){
            list.add(MemberAdapter.AdapterData.newEditText("", -1, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 1, DataMaskHelper.emailMask(mOldUserInfo.email)));
        }else{
            list.add(MemberAdapter.AdapterData.newDisabledEditText("", DataMaskHelper.emailMask(mOldUserInfo.email), -1, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 1));
        }
        //DEC: Address
        list.add(MemberAdapter.AdapterData.newDisabledEditText(getString(R.string.address), R.drawable.img_member_home_n, 1, 1, ""));
        if(mOldUserInfo.canUpdateUserInfo()){
            list.add(MemberAdapter.AdapterData.newEditText("", -1, 1, 1, DataMaskHelper.addressMask(mOldUserInfo.address)));
        }else{
            list.add(MemberAdapter.AdapterData.newDisabledEditText("", DataMaskHelper.addressMask(mOldUserInfo.address), -1, 1, 1));
        }

        //DEC: 會員類別
        list.add(MemberAdapter.AdapterData.newDisabledEditText(getString(R.string.memberprofile_op), mOldUserInfo.getOPTypeString(mContext), R.drawable.img_member_man_h, 1, 1));
        // 注意事項
        list.add(MemberAdapter.AdapterData.newNoticeTitleText("注意事項："));
        // By this point deleteUrl already ends with the token query that loadConfig added.
        list.add(MemberAdapter.AdapterData.newHyperText(deleteUrl));
        list.add(MemberAdapter.AdapterData.newNoticeText("1.填寫會員帳號刪除申請後，請於填寫日後7個工作日內本人親持證件至5F卡服中心辦理。"));
        list.add(MemberAdapter.AdapterData.newNoticeText("2.申請刪除會員帳號等同喪失會員資格，相關會員所享之紅利優惠(例如會員點數)、限定APP會員所有優惠(抵用券、活動券等)與相關權益也將同時失效，事後不再追溯補發。"));

        // A new adapter is made on each rebuild. setItemsCanFocus(true) lets the edit fields
        // inside rows take focus instead of the rows taking it.
        adapter = new MemberAdapter(this, list);
        listView.setItemsCanFocus(true);
        listView.setAdapter(adapter);
        // A restricted member sees their member type in a dialog once. Confirming closes the
        // screen unless getOPTypeIsNormal is true, and cancelling leaves it open.
        if(!mOldUserInfo.canUpdateUserInfo() && firstFlag){
            firstFlag = false;
            UniUtility.showCommonDialog(mContext, getString(R.string.memberprofile_a_update, mOldUserInfo.getOPTypeString(mContext)), new DialogConfirmDlg.Callback() {
                @Override
                public void onConfirm() {
                    if(!mOldUserInfo.getOPTypeIsNormal()){
                        finish();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @OnClick(R.id.bottombar)
    public void userInfoUpdate(){
        // The adapter stays null until the first setupViews, so taps that come before the data has
        // loaded are ignored.
        if(adapter == null){
            return;
        }
        // Fields are copied first because validation and upload both read mNewUserInfo.
        getNewUserInfo();
        if(validateUserData()){
            loadUpdateUserInfoRequest();
        }
    }

    //DEC: 判斷使用者是否已填寫名字
    private boolean validateUserData(){
        // Only the name is checked. If it is empty the upload is skipped, and the last argument is
        // the alert text for that case.
        if(!ValidateHelper.validateEmpty(this, mNewUserInfo.name, getString(R.string.alert_validate_empty, getString(R.string.full_name_hint)))){
            return false;
        }
        return true;
    }

    //DEC: 個人資訊更新上傳
    private void loadUpdateUserInfoRequest(){
        if(NetworkManager.isOnline(this)){
            progressDialog.show();
            new UpdateUserInfoRequest(MemberHelper.getUserToken(this), mNewUserInfo).loadDataFromNetwork().enqueue(new Callback<RcRm>() {
                @Override
                public void onResponse(Call<RcRm> call, Response<RcRm> response) {
                    progressDialog.dismiss();
                    if(response.body() == null){
                        return;
                    }
                    RC.handleCommonRC(UpdateUserInfoActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            // The local copy is replaced only after the server accepts, so the
                            // stored info matches what was sent.
                            MemberHelper.saveUserInfo(UpdateUserInfoActivity.this, mNewUserInfo);
                            UniUtility.showCommonDialog(mContext, getString(R.string.member_info_update_success), new DialogConfirmDlg.Callback() {
                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }

                        @Override
                        public void onFail() {
                            // Any non-success result code ends here with one generic error dialog,
                            // and the entered values stay in the rows.
                            UniUtility.showCommonDialog(mContext, getString(R.string.update_user_info_error), new DialogConfirmDlg.Callback() {
                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    });
                }

                @Override
                public void onFailure(Call<RcRm> call, Throwable t) {
                    progressDialog.dismiss();
                    // Unlike the member-info request, a transport failure here tells the user the
                    // network is unavailable.
                    NetworkManager.showNetworkNotAvaliable(UpdateUserInfoActivity.this);
                }
            });
        }else{
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    //DEC: 將key in進UserInfo
    public void getNewUserInfo(){
        // Rows are read by position, so row 4 is the name, row 8 the email and row 10 the address.
        // Email and address default to an empty string when null, but the name is not defaulted,
        // and validateUserData checks it.
        String fullName = ((MemberAdapter.AdapterData)adapter.getItem(fullNameIndex)).getEditText();
        String email = ((MemberAdapter.AdapterData)adapter.getItem(emailIndex)).getEditText();
        String emailValue;
        if(email != null){
            emailValue = email;
        }else{
            emailValue = "";
        }
        String addressValue = ((MemberAdapter.AdapterData)adapter.getItem(addressIndex)).getEditText();
        if(addressValue == null){
            addressValue = "";
        }

        // Fields other than these three keep the locally stored values, and those are uploaded
        // unchanged.
        if(mNewUserInfo == null){
            mNewUserInfo = MemberHelper.getUserInfo(this);
        }

        // For restricted members nothing is copied, so the upload resends the stored name, email
        // and address.
        if(mOldUserInfo.canUpdateUserInfo()){
            mNewUserInfo.name = fullName;
            mNewUserInfo.email = emailValue;
            mNewUserInfo.address = addressValue;
        }
    }

    @OnClick(R.id.imgBack)
    void imgBackClick(){
        this.finish();
    }

    @OnItemClick(R.id.listview)
    public void onListItemClick(int position) {
        Logger.d("[UpdateUserInfoActivity] onItemClick position:" + position);
        // The password and account rows start their screens; taps on the other rows are only logged.
        if(position == passwordIndex){//點擊修改密碼
            Intent intent = new Intent(mContext, UpdatePasswordActivity.class);
            // The launcher's callback shows the success dialog when this screen returns RESULT_OK.
            activityResultLauncher.launch(intent);
        }else if(position == accountIndex){// the account is the mobile number: change it
            startEditMobileActivity();
        }
    }

    // DEC: 開啟修改電話號碼的activity
    private void startEditMobileActivity(){
        Intent intent = new Intent(this, MemberEditMobileActivity.class);
        // This extra tells the edit screen that it was opened from this screen.
        intent.putExtra(MemberEditMobileActivity.ARG_START_ACTIVITY, MemberEditMobileActivity.FROM_UPDATA_USER_INFO);
        startActivityForResult(intent, MemberEditMobileActivity.REQ_CHANGE_MOBILE_NUMBER);
    }

    // DEC: 開啟輸入認證碼的activity
    private void startMobileValidateActivity(String newMobileNumber){
        Intent intent = new Intent(this, MemberValidateActivity.class);
        intent.putExtra(MemberValidateActivity.ARG_MOBILE_NUMBER, newMobileNumber);
        startActivityForResult(intent, REQ_MOBILE_VALIDATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The mobile change is a chain. When the edit screen returns OK, its new number goes to
        // the validation screen under REQ_MOBILE_VALIDATE, and when that returns OK the member
        // info is reloaded.
        if(requestCode == MemberEditMobileActivity.REQ_CHANGE_MOBILE_NUMBER){// case: 編輯行動電話
            if(resultCode == RESULT_OK){
                String newMobileNumber = data.getStringExtra(MemberValidateActivity.ARG_NEW_MOBILE_NUMBER);
                // The member is marked as not verified before validation starts, so they count as
                // unverified until the validation screen returns OK.
                MemberHelper.saveIsLoginAndVerified(this, false);
                startMobileValidateActivity(newMobileNumber);
            }
        }else if(requestCode == REQ_MOBILE_VALIDATE){// case: 輸完認證碼
            if(resultCode == RESULT_OK){
                // 登入行動電話驗證成功，更新UserInfo資料
                loadGetMemberInfoRequest();
            }
        }
    }

    //DEC: 從server 下載config，取得會員刪除連結並刪除<p>
    private void loadConfig(){
        // This request shows no progress dialog, so the list simply appears when it completes.
        if(NetworkManager.isOnline(mContext)){
            new GetConfigCMSRequest().loadDataFromNetwork().enqueue(new Callback<ConfigResponse>() {
                @Override
                public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response) {
                    if(response.body() == null){
                        return;
                    }
                    RC.handleCommonRC(mContext, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            ArrayList<ConfigInfoItem> configInfoList = response.body().getConfigInfoList();
                            GeneralSetting setting = new GeneralSetting(mContext);
                            // The whole config list is stored through GeneralSetting first, and
                            // the cancellation URL is then read back from it.
                            setting.updateConfig(configInfoList);
                            deleteUrl = setting.getMemberCancellationURL();
                            // Paragraph tags are stripped and the user token is appended. For
                            // example, "<p>X</p>" becomes "X" and then "X?token=T" for token T.
                            deleteUrl = deleteUrl.replace("<p>", "");
                            deleteUrl = deleteUrl.replace("</p>", "");
                            deleteUrl += "?token=" + MemberHelper.getUserToken(UpdateUserInfoActivity.this);

                            // Only the success path builds the list. A failed or missing config
                            // leaves no rows, and saving stays disabled.
                            setupViews();
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }

                @Override
                public void onFailure(Call<ConfigResponse> call, Throwable t) {
                }
            });
        }else{
            NetworkManager.showNetworkNotAvaliable(mContext);
        }
    }
}
