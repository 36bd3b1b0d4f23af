/*
 * Shows the signed-in member's card as text, a QR code and a CODE_128 barcode, plus a row of star
 * icons for the member level. onCreate records the current system brightness as a percentage and
 * requests the bonus summary used to draw the stars. Each onResume either reads the cached card
 * when offline or fetches member info and caches it. The cached card, or a non-null fetched card,
 * then goes to setupView, which raises brightness to maximum and renders the codes. onPause passes
 * the recorded percentage to UniUtility whenever the screen leaves the foreground.
 */
package com.caldavel.unistyleapp.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.Card;
import com.caldavel.unistyleapp.network.model.OpcertifiedEnum;
import com.caldavel.unistyleapp.network.model.UserInfo;
import com.caldavel.unistyleapp.network.request.BonusSummaryRequest;
import com.caldavel.unistyleapp.network.request.GetMemberInfoRequest;
import com.caldavel.unistyleapp.network.response.BonusSummaryResponse;
import com.caldavel.unistyleapp.network.response.GetMemberInfoResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.GZxingEncoder;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberCardActivity extends BaseActivity {
    @BindView(R.id.navbar)
    NavBar navBar;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.img_card_qrcode)
    ImageView imgMemberQR;
    @BindView(R.id.img_card_barcode)
    ImageView imgMemberBarCode;
    @BindView(R.id.txt_card_number)
    TextView txtCardNumber;
    @BindView(R.id.txt_star_level)
    TextView txtStarLevel;
    @BindView(R.id.big_progress_bar)
    ViewGroup progressDialog;
    @BindView(R.id.view_member_star)
    LinearLayout view_member_star;
    @BindView(R.id.img_vip)
    ImageView imgOp;

    /**
     * One shared encoder instance is used for both codes. Its width and height persist between
     * calls, so each generate method must set both sizes before encoding.
     */
    private GZxingEncoder gZxingEncoder;
    private Card mMemberCard;
    /**
     * Holds the connectivity result from the latest onResume. The request methods check
     * connectivity again on their own.
     */
    private boolean isOnline;
    /**
     * Brightness as a 0–100 percentage. It stays at 80 if the system setting cannot be read.
     */
    private int mBrightness = 80;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card);
        // Binding needs setContentView to have run first; otherwise the required view lookups find
        // nothing and throw.
        ButterKnife.bind(this);
        navBar.setTitle(R.string.title_member_card);
        navBar.setBackBtnVisible(false);
        gZxingEncoder = GZxingEncoder.getInstance();
        try {
            // SCREEN_BRIGHTNESS uses a 0–255 scale and is converted with integer division. For
            // example, 128 × 100 / 255 = 12800 / 255 = 50, and 255 maps to 100.
            mBrightness = Settings.System.getInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS) * 100 / 255;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        // Runs once per creation, unlike the member info request, which repeats on every resume.
        loadMemberBonusSummary();
    }

    private void loadMemberBonusSummary() {
        if (NetworkManager.isOnline(mContext)) {
            // The request is built from the stored user token. When offline, the else branch shows
            // a notice and no stars are drawn.
            final BonusSummaryRequest request = new BonusSummaryRequest(MemberHelper.getUserToken(mContext));
            request.loadDataFromNetwork().enqueue(new Callback<BonusSummaryResponse>() {
                @Override
                public void onResponse(Call<BonusSummaryResponse> call, final Response<BonusSummaryResponse> response) {
                    // Retrofit gives a null body for an unsuccessful HTTP response, and in that
                    // case the star row is left untouched.
                    if (response.body() == null) {
                       return;
                    }

                    RC.handleCommonRC(mContext, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            if (response.body().results == null) {
                                return;
                            }
                            // one star per member level
                            view_member_star.removeAllViews();
                            // The loop count is the level itself, so level 3 adds three star
                            // images and a level of 0 or below leaves the row empty. Clearing the
                            // row first keeps a repeated response from stacking stars.
                            for (int i = 0; i < response.body().getCurrentMemberLevel(); i++) {
                                ImageView view = new ImageView(mContext);
                                view.setBackgroundResource(R.mipmap.img_membercard_star_n);
                                view_member_star.addView(view);
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });

                }

                @Override
                public void onFailure(Call<BonusSummaryResponse> call, Throwable t) {
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(mContext);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        // The spinner is shown on every resume and is hidden by the request callbacks or by
        // setupView.
        progressDialog.setVisibility(View.VISIBLE);
        isOnline = NetworkManager.isOnline(this);
        if (!isOnline) {
            // The offline path uses the card held by MemberHelper, so the codes can still be shown
            // without a network.
            mMemberCard = MemberHelper.getMemberCard(this);
            setupView();
        } else {
            // The online path waits for the server, and setupView runs only from that request's
            // success callback.
            loadGetMemberInfoRequest();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with setScreenBrightnessToMax in setupView, so the raised brightness lasts only
        // while this screen is in the foreground.
        UniUtility.resetScreenBrightness(this, mBrightness);
    }

    private void loadGetMemberInfoRequest() {
        if (NetworkManager.isOnline(this)) {
            GetMemberInfoRequest request = new GetMemberInfoRequest(MemberHelper.getUserToken(this));
            request.loadDataFromNetwork().enqueue(new Callback<GetMemberInfoResponse>() {
                @Override
                public void onResponse(Call<GetMemberInfoResponse> call, final Response<GetMemberInfoResponse> response) {
                    // A null body hides the spinner and returns, leaving the views as they already
                    // are.
                    if (response.body() == null) {
                        progressDialog.setVisibility(View.GONE);
                        return;
                    }

                    RC.handleCommonRC(MemberCardActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            UserInfo userInfo = response.body().getUserInfo();
                            // The user info is stored through MemberHelper before the card is read
                            // from it.
                            MemberHelper.saveUserInfo(MemberCardActivity.this, userInfo);
                            mMemberCard = userInfo.getCards();
                            progressDialog.setVisibility(View.GONE);
                            // Without a card, no codes are drawn and a short api_error toast
                            // appears instead.
                            if (mMemberCard != null) {
                                setupView();
                            } else {
                                Toast.makeText(MemberCardActivity.this,
                                        MemberCardActivity.this.getString(R.string.api_error), Toast.LENGTH_SHORT).show();
                            }
                            // The icon shows only when the value is exactly OPCERTIFIED_NORMAL.
                            // TextUtils.equals treats null as unequal, so null hides it.
                            if (TextUtils.equals(userInfo.getOpcertified(), OpcertifiedEnum.OPCERTIFIED_NORMAL)) {
                                imgOp.setVisibility(View.VISIBLE);
                            } else {
                                imgOp.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onFail() {
                            progressDialog.setVisibility(View.GONE);
                            // An RC value equal to RC_NEED_VERIFY closes this screen. Any other
                            // failing code only hides the spinner.
                            if (response.body().getRC().equals(RC.RC_NEED_VERIFY)) {
                                MemberCardActivity.this.finish();
                            }
                        }
                    });

                }

                @Override
                public void onFailure(Call<GetMemberInfoResponse> call, Throwable t) {
                    // A transport failure only hides the spinner and shows no message.
                    progressDialog.setVisibility(View.GONE);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }

    }

    private void setupView() {
        // An empty or null card number skips all rendering, including the brightness change.
        if (!TextUtils.isEmpty(mMemberCard.card_number)) {
            txtCardNumber.setText(mMemberCard.card_number);
            // member_star_level is a format string whose placeholder receives the card name.
            txtStarLevel.setText(String.format(getString(R.string.member_star_level), mMemberCard.card_name));

            try {
                progressDialog.setVisibility(View.VISIBLE);
                // Brightness is raised before the codes are drawn, and onPause later passes the
                // recorded value back.
                UniUtility.setScreenBrightnessToMax(this);
                // Both codes encode the same card number. If the QR encode throws, the barcode
                // line is skipped and only the stack trace is printed.
                imgMemberQR.setImageBitmap(generateQrCode(mMemberCard.card_number));
                imgMemberBarCode.setImageBitmap(generate1dBarcode(mMemberCard.card_number));
            } catch (WriterException e) {
                e.printStackTrace();
            } finally {
                // The finally block hides the spinner whether or not encoding succeeded.
                progressDialog.setVisibility(View.GONE);
            }

        }
    }

    private Bitmap generate1dBarcode(String barcodeString) throws WriterException {
        // Width and height come from two separate dimension resources. The trailing null is handed
        // to the encoder as is.
        gZxingEncoder.setBitmapWidth(getResources().getDimensionPixelSize(R.dimen.horizontal_barcode_width));
        gZxingEncoder.setBitmapHeight(getResources().getDimensionPixelSize(R.dimen.horizontal_barcode_height));
        return gZxingEncoder.generate_CODE_128(barcodeString, null);
    }

    private Bitmap generateQrCode(String qrCodeString) throws WriterException {
        gZxingEncoder.setBitmapWidth(getResources().getDimensionPixelSize(R.dimen.horizontal_barcode_width));
        // The QR height reuses the barcode width dimension, so the QR bitmap is square.
        gZxingEncoder.setBitmapHeight(getResources().getDimensionPixelSize(R.dimen.horizontal_barcode_width));
        return gZxingEncoder.generate_QR_CODE(qrCodeString, null);
    }

    @OnClick(R.id.btn_confirm)
    public void close() {
        // Bound to btn_confirm. Finishing the activity also triggers onPause, which passes the
        // recorded brightness back.
        this.finish();
    }
}
