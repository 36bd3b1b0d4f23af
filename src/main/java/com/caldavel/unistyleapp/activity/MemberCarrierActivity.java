/*
 * Fetches the signed-in member's profile, shows its carrier code in an editable form, and sends
 * the edited code back to the server. Control runs from onCreate through loadGetMemberInfoRequest,
 * and only its success path calls initView to build the form. The save button then calls
 * loadUpdateUserInfoRequest, which edits the profile fetched earlier and sends all of it. The
 * local copy is stored only after the server accepts it, and the screen closes once the user
 * confirms the success dialog.
 */
package com.caldavel.unistyleapp.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.edm.common.Utility;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.UserInfo;
import com.caldavel.unistyleapp.network.request.GetMemberInfoRequest;
import com.caldavel.unistyleapp.network.request.UpdateUserInfoRequest;
import com.caldavel.unistyleapp.network.response.GetMemberInfoResponse;
import com.caldavel.unistyleapp.network.response.RcRm;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;
import com.ixvovo.wmacommonkit.common.WMAUtility;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.EditTextItem;
import com.ixvovo.wmaformview.formitem.ImageButton;
import com.ixvovo.wmaformview.formitem.LineItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Entered only through launch, which returns without starting anything unless the member is logged
 * in and verified.
 */
public class MemberCarrierActivity extends BaseActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.form_view)
    FormView formView;

    /**
     * The form adapter; initView fills it with three items in order (carrier field, 8dp spacer,
     * save button) before handing it to formView.
     */
    private FormViewAdapter adapter = new FormViewAdapter();
    private EditTextItem phoneBarcodeItem;
    private ImageButton nextItem;

    private ProgressDialog progressDialog;
    /**
     * The profile from the fetch. It is edited in place and sent whole on save. The save button
     * exists only after initView, which runs right after this is set, so it is never read before
     * the fetch succeeds.
     */
    private UserInfo mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_carrier);
        ButterKnife.bind(this);

        txtTitle.setText(R.string.carrier_title);
        progressDialog = UniUtility.newCommonProgressDialog(this);
        // The form stays empty until this fetch succeeds; until then only the title and back
        // button are usable.
        loadGetMemberInfoRequest();

    }

    private void loadGetMemberInfoRequest() {
        // When offline, only the network notice is shown and no request is made, so the form is
        // never built on this visit.
        if (NetworkManager.isOnline(mContext)) {
            progressDialog.show();
            String token = MemberHelper.getUserToken(mContext);
            GetMemberInfoRequest getMemberInfoRequest = new GetMemberInfoRequest(token);
            Call<GetMemberInfoResponse> call = getMemberInfoRequest.loadDataFromNetwork();
            call.enqueue(new Callback<GetMemberInfoResponse>() {
                @Override
                public void onResponse(Call<GetMemberInfoResponse> call, final Response<GetMemberInfoResponse> response) {
                    progressDialog.dismiss();
                    // Retrofit gives a null body for unsuccessful HTTP responses; returning here
                    // leaves the screen without a form.
                    if (response.body() == null) {
                        return;
                    }

                    // handleCommonRC routes the result code to onSuccess or onFail.
                    RC.handleCommonRC(mContext, response.body().getRC(), response.body().getRM(),
                            true, new RC.CallBack() {
                                @Override
                                public void onSuccess() {
                                    mUserInfo = response.body().getUserInfo();
                                    // The stored carrier code pre-fills the field, so the user
                                    // edits the current value rather than typing from blank.
                                    initView( response.body().getUserInfo().getMobile_vehicle_no());
                                }

                                @Override
                                public void onFail() {
                                    // Only the verification-needed code closes the screen; any
                                    // other failure leaves it open with no form.
                                    if (response.body().getRC().equals(RC.RC_NEED_VERIFY))
                                        finish();
                                }
                            });
                }

                @Override
                public void onFailure(Call<GetMemberInfoResponse> call, Throwable t) {
                    progressDialog.dismiss();
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(mContext);
        }
    }

    private void initView(String carrier){
        phoneBarcodeItem = new EditTextItem(mContext)
                .setTitleText(R.string.carrier_carrier)
                .setTitleTextColor(ContextCompat.getColor(mContext,R.color.common_black))
                .setHint(R.string.carrier_p_carrier)
                .setInputString(carrier)
                .setEditTextColor(ContextCompat.getColor(mContext,R.color.common_black))
                .setHintTextColor(ContextCompat.getColor(mContext,R.color.common_light_gray))
                .setBackground(R.drawable.bg_item_rounded_corner)
                .setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        nextItem = new ImageButton(mContext)
                .setTitleText(R.string.carrier_b_save)
                .setTitleTextColor(ContextCompat.getColor(mContext,R.color.common_white))
                .setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorPrimary))
                .setPadding(WMAUtility.convertDpToPixel(mContext,12),WMAUtility.convertDpToPixel(mContext,12)
                        ,WMAUtility.convertDpToPixel(mContext,12),WMAUtility.convertDpToPixel(mContext,12))
                .setItemOnClickListener(view -> {
                    // The code is sent in upper case, so typing "ab12" sends "AB12". The format
                    // check on the next lines reads the field's raw text.
                    String carrierCode = phoneBarcodeItem.getInputString().toUpperCase();
                    if (!TextUtils.isEmpty(carrierCode) ){
                        // If the format check fails, nothing is sent and the screen stays as it
                        // is.
                        if(Utility.checkInvoiceCarrierFormat(mContext,phoneBarcodeItem.getInputString())){
                            loadUpdateUserInfoRequest(carrierCode);
                        }
                    }else{
                        // An empty field skips the format check and sends an empty string,
                        // clearing the carrier on the server.
                        loadUpdateUserInfoRequest("");
                    }
                });

        adapter.add(phoneBarcodeItem);
        // An 8dp spacer between the field and the save button.
        adapter.add(new LineItem(this)
                .setItemHeight(WMAUtility.convertDpToPixel(mContext,8))
        );
        adapter.add(nextItem);

        // Attaching the adapter after all three items are added makes the form render them in that
        // order.
        formView.setAdapter(adapter);
    }

    private void loadUpdateUserInfoRequest(String code) {

        if (NetworkManager.isOnline(mContext)) {
            progressDialog.show();
            String token = MemberHelper.getUserToken(mContext);
            // Only this field of the fetched profile changes; all other profile values go back to
            // the server as they were fetched.
            mUserInfo.setMobile_vehicle_no(code);
            UpdateUserInfoRequest updateUserInfoRequest = new UpdateUserInfoRequest(token, mUserInfo);
            Call<RcRm> call = updateUserInfoRequest.loadDataFromNetwork();
            call.enqueue(new Callback<RcRm>() {
                @Override
                public void onResponse(Call<RcRm> call, final Response<RcRm> response) {
                    // The dialog is dismissed before the null-body check, so it closes on every
                    // response.
                    progressDialog.dismiss();
                    if (response.body() == null) {
                        return;
                    }

                    RC.handleCommonRC(mContext, response.body().getRC(), response.body().getRM(),
                            true, new RC.CallBack() {
                                @Override
                                public void onSuccess() {
                                    // The local copy is written only after the server reports
                                    // success, so local storage never holds a code the server
                                    // rejected.
                                    MemberHelper.saveUserInfo(mContext, mUserInfo);

                                    // The screen closes only when the dialog is confirmed;
                                    // cancelling keeps it open.
                                    UniUtility.showCommonDialog(mContext, getString(R.string.carrier_a_carriersuccess), new DialogConfirmDlg.Callback() {
                                        @Override
                                        public void onConfirm() {
                                            finish();
                                        }
                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                                }

                                @Override
                                public void onFail() {
                                    // On a rejected update, the server's own message is shown and
                                    // the screen stays open for another try.
                                    UniUtility.showCommonDialog(mContext, response.body().getRM());
                                }
                            });
                }

                @Override
                public void onFailure(Call<RcRm> call, Throwable t) {
                    progressDialog.dismiss();
                    // Transport errors such as timeouts show the same notice as being offline.
                    NetworkManager.showNetworkNotAvaliable(mContext);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(mContext);
        }
    }

    /**
     * Closes without saving; any unsent edit in the field is dropped.
     */
    @OnClick(R.id.imgBack)
    void imgBackClick() {
        finish();
    }

    /**
     * Starts the screen only for a member who is logged in and verified; otherwise the call does
     * nothing.
     */
    public static void launch(Activity activity) {
        if (MemberHelper.isLoginAndVerified(activity)) {
            Intent intent = new Intent(activity, MemberCarrierActivity.class);
            activity.startActivity(intent);
        }
    }
}
