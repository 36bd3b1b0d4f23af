/*
 * Shows the signed-in member's referral code and lets them share it through the system share
 * sheet. onCreate binds the views, disables the invite button and fetches the code with the user
 * token. The response callback fills the text view, stores the code in mRefferalCode and
 * re-enables the button. shareReferralCode then combines that stored code with the
 * "invite_friends" setting text, so sharing depends on the fetch having succeeded first.
 */
package com.caldavel.unistyleapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.request.GetRecommendCodeRequest;
import com.caldavel.unistyleapp.network.response.GetRecommendResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendFriendActivity extends BaseActivity {

    @BindView(R.id.navbar)
    NavBar navBar;

    @BindView(R.id.btn_invite)
    Button btnInvite;
    @BindView(R.id.txt_referral_code)
    TextView txtReferralCode;

    /**
     * Set only by a successful fetch and null until then, which is why the invite button starts
     * unclickable.
     */
    private String mRefferalCode;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_recommend);
        // Binding must follow setContentView, since the view lookups search the layout that was
        // just set.
        ButterKnife.bind(this);

        progressDialog = UniUtility.newCommonProgressDialog(this);

        navBar.setTitle(getString(R.string.title_invite_friends));

        // This must come after bind, because attaching the click listener there makes the button
        // clickable again. This line is what keeps sharing off until a code arrives.
        btnInvite.setClickable(false);

        loadGetRecommendCode();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadGetRecommendCode() {

        // When offline, only the network notice is shown and nothing retries later, so the code
        // field stays empty and the button stays disabled.
        if (NetworkManager.isOnline(this)) {
            progressDialog.show();

            new GetRecommendCodeRequest(MemberHelper.getUserToken(this)).loadDataFromNetwork().enqueue(new Callback<GetRecommendResponse>() {
                @Override
                public void onResponse(Call<GetRecommendResponse> call, final Response<GetRecommendResponse> response) {
                    progressDialog.dismiss();

                    // An empty body ends here with the dialog already dismissed and no message
                    // shown.
                    if (response.body() == null) {
                        return;
                    }

                    RC.handleCommonRC(RecommendFriendActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            mRefferalCode = response.body().getRecommendCode();
                            txtReferralCode.setText(mRefferalCode);
                            btnInvite.setClickable(true);
                        }

                        @Override
                        public void onFail() {
                            // The server message is shown as a toast, and the button is left
                            // unclickable.
                            Toast.makeText(RecommendFriendActivity.this, response.body().getRM(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onFailure(Call<GetRecommendResponse> call, Throwable t) {
                    // A transport failure only hides the dialog and shows no message.
                    progressDialog.dismiss();
                }
            });
        } else {

            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    @OnClick(R.id.btn_invite)
    public void shareReferralCode() {
        GeneralSetting generalSetting = new GeneralSetting(this);
        String text = generalSetting.getValueByKey("invite_friends");

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        sharingIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.title_invite_friends));
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.title_invite_friends));
        // The format string receives the configured invite text first and the referral code
        // second.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.referral_share_text), text, mRefferalCode));

        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.referral_share_with)));
    }
}
