/*
 * Shows one reward gift of a reward event and lets the member redeem it. Both items arrive as
 * parcelables in intent extras built by newBundle, and onResume reads them and fills the image,
 * date range, title, HTML body and redeem button. Tapping the button asks for confirmation, then
 * sends an exchange request with the user token, store id, event id and gift id. After a
 * successful result code the screen opens BonusExchangeSuccessActivity with the exchange details,
 * returns RESULT_OK to its caller and finishes.
 */
package com.caldavel.unistyleapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.RewardEventGiftItem;
import com.caldavel.unistyleapp.network.model.RewardEventInfoItem;
import com.caldavel.unistyleapp.network.request.RewardExchangeRequest;
import com.caldavel.unistyleapp.network.response.RewardExchangeResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardGiftDetailActivity extends BaseActivity {
    public static String ARG_REWARD_EVENT = "arg_reward_event";
    public static String ARG_REWARD_GIFT = "arg_reward_gift";

    @BindView(R.id.navbar)
    NavBar navBar;
    @BindView(R.id.bottombar)
    TextView btnRedeem;
    @BindView(R.id.img_bonus_detail)
    ImageView imgBonus;
    @BindView(R.id.txt_bonus_detail_date)
    TextView txtDate;
    @BindView(R.id.txt_bonus_detail_title)
    TextView txtTitle;
    @BindView(R.id.webview)
    WebView webView;

    private ProgressDialog progressDialog;

    private RewardEventInfoItem mRewardEventEventItem;
    private RewardEventGiftItem mRewardGiftItem;

    /**
     * The keys here must match those read in onResume; RewardGiftListActivity passes this bundle
     * through Intent.putExtras, so both items land directly in the extras.
     */
    public static Bundle newBundle(RewardEventInfoItem eventItem,RewardEventGiftItem giftItem){
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_REWARD_EVENT, eventItem);
        bundle.putParcelable(ARG_REWARD_GIFT, giftItem);
        return bundle;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_detail);
        ButterKnife.bind(this);
        // Created once and reused: it is shown before the exchange call and dismissed in its
        // callbacks.
        progressDialog = UniUtility.newCommonProgressDialog(this);
        navBar.setTitle(R.string.title_bonus_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Extras are read again on every resume, so the views are refilled each time the screen
        // comes back to the foreground; with no extras nothing is filled.
        if (getIntent().getExtras() != null) {
            mRewardGiftItem = getIntent().getExtras().getParcelable(ARG_REWARD_GIFT);
            mRewardEventEventItem = getIntent().getExtras().getParcelable(ARG_REWARD_EVENT);
            setupViews();
        }
    }

    private void setupViews() {
        // Without a gift the views keep their layout defaults.
        if (mRewardGiftItem == null) {
            return;
        }

        String redeemText=String.format(getString(R.string.btn_reward_redeem_stick),mRewardGiftItem.getSectionTitle());
        Spannable redeemSpannable = new SpannableString(redeemText);
        // The larger size covers only as many leading characters as the section title has, so the
        // format string is expected to start with the title; for example, the title "50" scales
        // characters 0 to 2 by 1.3.
        redeemSpannable.setSpan(new RelativeSizeSpan(1.3f), 0, mRewardGiftItem.getSectionTitle().length(), 33);

        btnRedeem.setText(redeemSpannable);
        Picasso.with(this)
                .load(mRewardGiftItem.getFeatureImage().getFeatureImageUrl())
                .into(imgBonus);

        String eventDate=UniUtility.getDateDurationString(
                UniUtility.getDateString(mRewardEventEventItem.getRedeemStartDatetime()),
                UniUtility.getDateString(mRewardEventEventItem.getRedeemEndDatetime()));

        txtDate.setText(String.format(getString(R.string.reward_exchange_date),eventDate));
        txtTitle.setText(mRewardGiftItem.getTitle());

        String content = mRewardGiftItem.getContent();
        // Windows line breaks become HTML breaks, for example "A\r\nB" becomes "A<br/>B"; a null
        // or empty body hides the web view instead.
        String htmlText = content != null ? content.replaceAll("\r\n", "<br/>") : null;
        if (htmlText != null && !htmlText.isEmpty()) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSupportZoom(false);
            // Clearing the cache and loading about:blank first drops the content of an earlier
            // resume before the new HTML is loaded with no base URL.
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.loadDataWithBaseURL(null, htmlText, "text/html", "UTF-8", null);
        } else {
            webView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.bottombar)
    void onRedeem(){
        // Only a confirm press sends the exchange request; the cancel callback does nothing.
        UniUtility.showCommonDialogWithNagtiveBtn(this,
                String.format(getString(R.string.reward_redeem_message),mRewardGiftItem.getSectionTitle(),mRewardGiftItem.getTitle()),
                new DialogConfirmDlg.Callback() {
                    @Override
                    public void onConfirm() {
                        loadRedeemRequest();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void loadRedeemRequest() {
        // Offline, only the network notice is shown and no request is made.
        if (NetworkManager.isOnline(this)) {
            progressDialog.show();
            new RewardExchangeRequest(
                    MemberHelper.getUserToken(this),
                    new GeneralSetting(this).getStoreId(),
                    mRewardEventEventItem.getId(),
                    mRewardGiftItem.getId()
            ).loadDataFromNetwork().enqueue(new Callback<RewardExchangeResponse>() {
                @Override
                public void onResponse(Call<RewardExchangeResponse> call, final Response<RewardExchangeResponse> response) {
                    // The dialog is dismissed in both callbacks, the one for a response and the
                    // one for a transport failure.
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        // The result code and message go to RC.handleCommonRC, whose onSuccess
                        // callback opens the success screen; onFail does nothing here.
                        RC.handleCommonRC(RewardGiftDetailActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                if (response.body() != null) {
                                    startRedeemSuccessActivity(response.body());
                                }
                            }

                            @Override
                            public void onFail() {
                            }
                        });

                    } else {
                        Toast.makeText(RewardGiftDetailActivity.this, getString(R.string.api_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<RewardExchangeResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(RewardGiftDetailActivity.this, getString(R.string.api_error), Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    private void startRedeemSuccessActivity(RewardExchangeResponse rsp) {
        Bundle bundle = new Bundle();
        // The success screen gets all values inside one nested bundle under ARG_EXCHANGE_DETAIL;
        // the validity range is built from the response's redeem dates.
        bundle.putString(BonusExchangeSuccessActivity.ARG_VALID_DATE,
                UniUtility.getDateDurationString(
                        UniUtility.getDateString(rsp.getRedeemStartDatetime()),
                        UniUtility.getDateString(rsp.getRedeemEndDatetime())));
        bundle.putString(BonusExchangeSuccessActivity.ARG_BONUS_ITEM_TITLE,rsp.getTitle());
        bundle.putString(BonusExchangeSuccessActivity.ARG_BONUS_EXCHANGE_TIME,rsp.getExchangeTime());
        // The used-count slot carries the gift's section title, which
        // RewardGiftListActivity.setupList copied onto the gift.
        bundle.putString(BonusExchangeSuccessActivity.ARG_BONUS_USED_COUNT,mRewardGiftItem.getSectionTitle());
        bundle.putString(BonusExchangeSuccessActivity.ARG_BONUS_USED_STORE,String.valueOf(rsp.getRedeemStore()));
        bundle.putBoolean(BonusExchangeSuccessActivity.ARG_IS_FROM_REWARD,true);
        Intent it = new Intent(this, BonusExchangeSuccessActivity.class);
        it.putExtra(BonusExchangeSuccessActivity.ARG_EXCHANGE_DETAIL, bundle);
        startActivity(it);
        // RESULT_OK lets RewardGiftListActivity, which started this screen for REQ_GIFT_DETAIL,
        // finish with RewardPointsActivity.RESULT_REDEEM_SUCCESS.
        setResult(RESULT_OK);
        finish();
    }
}
