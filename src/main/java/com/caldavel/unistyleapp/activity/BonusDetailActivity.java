/*
 * Loads one bonus item by id and type with the user token, then fills the title, redeem date
 * range, image, button and HTML content. A confirmed redeem sends an exchange request and returns
 * its result to the caller. mBonusItem is set only by a successful detail load, and setupViews,
 * redeemBonus, getValidDate, loadExchangeRequest and finishWithExchange all read it. Both requests
 * show the shared progress dialog and dismiss it in each callback before the body is checked.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.BonusInfoItem;
import com.caldavel.unistyleapp.network.request.BonusDetailRequest;
import com.caldavel.unistyleapp.network.request.BonusExchangeRequest;
import com.caldavel.unistyleapp.network.response.BonusDetailResponse;
import com.caldavel.unistyleapp.network.response.BonusExchangeResponse;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one bonus item (coupon or voucher) and exchanges points for it. A successful exchange
 * closes with RESULT_OK and the exchange details under ARG_EXCHANGE_DETAIL, for the success screen.
 */
public class BonusDetailActivity extends BaseActivity {

    /**
     * These are the Intent extra keys the caller sets. The type value is passed as it is to both
     * the detail request and the exchange request.
     */
    public static final String ARG_BONUS_ID = "arg_bonus_id";
    public static final String ARG_BONUS_TYPE = "arg_bonus_type";

    TextView txtHeaderTitle;
    ImageView imgBack;
    ImageView imgBonus;
    TextView txtDate;
    TextView txtTitle;
    TextView btnRedeem;
    WebView webView;

    private String mBonusId;
    private String mBonusType;
    private BonusInfoItem mBonusItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_item_detail);
        ButterKnife.bind(this);
        txtHeaderTitle.setText(R.string.title_bonus_detail);
        // The button stays disabled until a detail with an enabled button arrives, so nothing can
        // be redeemed before mBonusItem exists.
        btnRedeem.setEnabled(false);

        mBonusId = getIntent().getStringExtra(ARG_BONUS_ID);
        mBonusType = getIntent().getStringExtra(ARG_BONUS_TYPE);
        loadBonusDetail();
    }

    private void loadBonusDetail() {
        // When offline, the message is shown and no request is sent, so the screen stays empty and
        // the button stays disabled.
        if (!NetworkManager.isOnline(this)) {
            NetworkManager.showNetworkNotAvaliable(this);
            return;
        }
        showProgressDialog();
        new BonusDetailRequest(MemberHelper.getUserToken(this), mBonusType, mBonusId).loadDataFromNetwork()
                .enqueue(new Callback<BonusDetailResponse>() {
                    @Override
                    public void onResponse(Call<BonusDetailResponse> call, final Response<BonusDetailResponse> response) {
                        dismissProgressDialog();
                        // A response without a body ends here: the dialog is already dismissed and
                        // the views stay unfilled.
                        if (response.body() == null) return;
                        // handleCommonRC gets the response code and message and calls back
                        // onSuccess or onFail. onFail adds nothing here.
                        RC.handleCommonRC(BonusDetailActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                mBonusItem = response.body().getBonusInfoDetail();
                                // A success with no detail item leaves the views blank and the
                                // button disabled.
                                if (mBonusItem != null) {
                                    setupViews();
                                }
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<BonusDetailResponse> call, Throwable t) {
                        dismissProgressDialog();
                    }
                });
    }

    private void setupViews() {
        txtTitle.setText(mBonusItem.getTitle());
        txtDate.setText(getString(R.string.bonus_exchange_date, getValidDate()));
        Picasso.with(this)
                .load(mBonusItem.getFeatureImage().getFeatureImageUrl())
                .error(R.drawable.img_default)
                .into(imgBonus);

        // The button carries the server's wording; a disabled one shows why the member can't
        // exchange yet.
        String buttonTitle = mBonusItem.getRedeemButtonTitle();
        // The label is chosen in this order. When the button is disabled and an unmatched
        // description exists, that description is shown. Otherwise the server's title is used, and
        // if that is empty, the points string. For example, a disabled item with the title
        // "Redeem" and the description "Not enough points" shows "Not enough points".
        if (!mBonusItem.isRedeemButtonEnable() && !TextUtils.isEmpty(mBonusItem.getUnmatchDiscription())) {
            buttonTitle = mBonusItem.getUnmatchDiscription();
        }
        btnRedeem.setText(TextUtils.isEmpty(buttonTitle)
                ? getString(R.string.bonus_redeem_points, mBonusItem.getRedeemPoint()) : buttonTitle);
        // Only the server's flag decides whether the button can be pressed. The label chosen above
        // does not affect it.
        btnRedeem.setEnabled(mBonusItem.isRedeemButtonEnable());

        String content = mBonusItem.getContent();
        if (TextUtils.isEmpty(content)) {
            webView.setVisibility(View.GONE);
        } else {
            WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSupportZoom(false);
            // The content is loaded as HTML, where a plain CRLF would not break the line, so each
            // "\r\n" becomes "<br/>". A lone "\n" is left unchanged.
            webView.loadDataWithBaseURL(null, content.replaceAll("\r\n", "<br/>"), "text/html", "UTF-8", null);
        }
    }

    private String getValidDate() {
        // Both redeem datetimes are reformatted by getDateString and then joined into one range
        // string. This needs mBonusItem to be loaded.
        return UniUtility.getDateDurationString(UniUtility.getDateString(mBonusItem.getRedeemStartDatetime()),
                UniUtility.getDateString(mBonusItem.getRedeemEndDatetime()));
    }

    void imgBackClick() {
        finish();
    }

    void redeemBonus() {
        // A tap before the detail loads, or on an item the server marked not redeemable, is
        // ignored.
        if (mBonusItem == null || !mBonusItem.isRedeemButtonEnable()) {
            return;
        }
        // The dialog shows the points and title. Only onConfirm goes on to the exchange, and
        // cancelling does nothing.
        UniUtility.showCommonDialogWithNagtiveBtn(this,
                getString(R.string.bonus_redeem_message, mBonusItem.getRedeemPoint(), mBonusItem.getTitle()),
                new DialogConfirmDlg.Callback() {
                    @Override
                    public void onConfirm() {
                        loadExchangeRequest();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void loadExchangeRequest() {
        if (!NetworkManager.isOnline(this)) {
            NetworkManager.showNetworkNotAvaliable(this);
            return;
        }
        showProgressDialog();
        // The exchange sends the id of the loaded item, not the mBonusId extra, together with the
        // same type.
        new BonusExchangeRequest(MemberHelper.getUserToken(this), mBonusType, mBonusItem.getId()).loadDataFromNetwork()
                .enqueue(new Callback<BonusExchangeResponse>() {
                    @Override
                    public void onResponse(Call<BonusExchangeResponse> call, final Response<BonusExchangeResponse> response) {
                        dismissProgressDialog();
                        if (response.body() == null) return;
                        RC.handleCommonRC(BonusDetailActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                finishWithExchange(response.body());
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<BonusExchangeResponse> call, Throwable t) {
                        dismissProgressDialog();
                        // Unlike the detail load, a transport failure here also shows the
                        // api_error toast.
                        Toast.makeText(BonusDetailActivity.this, getString(R.string.api_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void finishWithExchange(BonusExchangeResponse response) {
        // The item returned by the exchange is preferred for the title and store. When the
        // response has none, the loaded item is used.
        BonusInfoItem item = response.getBonusInfoItem() != null ? response.getBonusInfoItem() : mBonusItem;
        Bundle bundle = new Bundle();
        // The validity dates always come from mBonusItem through getValidDate, even when the
        // response carries its own item.
        bundle.putString(BonusExchangeSuccessActivity.ARG_VALID_DATE, getValidDate());
        bundle.putString(BonusExchangeSuccessActivity.ARG_BONUS_ITEM_TITLE, item.getTitle());
        bundle.putString(BonusExchangeSuccessActivity.ARG_BONUS_EXCHANGE_TIME, response.getExchangeTime());
        // The points used always come from the loaded item's redeem points, whichever item
        // supplied the title.
        bundle.putString(BonusExchangeSuccessActivity.ARG_BONUS_USED_COUNT, mBonusItem.getRedeemPoint());
        bundle.putString(BonusExchangeSuccessActivity.ARG_BONUS_USED_STORE, item.getRedeemStore());
        Intent intent = new Intent();
        // All details travel as one Bundle under ARG_EXCHANGE_DETAIL. The receiver reads each
        // value with the matching BonusExchangeSuccessActivity key.
        intent.putExtra(BonusExchangeSuccessActivity.ARG_EXCHANGE_DETAIL, bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
