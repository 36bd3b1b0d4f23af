/*
 * Shows a voucher's redeem code as text, as a QR code and as a CODE_128 barcode, with a two-minute
 * countdown, and lets the member mark the voucher used. onCreate reads the code from the launching
 * intent and records the current screen brightness. On each resume while online, GetCardCodeTask
 * draws both codes in the background; its onPostExecute raises brightness and starts the
 * countdown, which onPause cancels. The confirm button sends a TicketExpireRequest, and either a
 * successful request or the end of the countdown finishes the screen with RESULT_OK.
 */
package com.caldavel.unistyleapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.request.TicketExpireRequest;
import com.caldavel.unistyleapp.network.response.TicketExpireResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.GZxingEncoder;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemTicketActivity extends BaseActivity {

    @BindView(R.id.navbar)
    NavBar navBar;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Despite its id, this text view shows the remaining time.
     */
    @BindView(R.id.txt_star_level)
    TextView txtCountingTime;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.img_card_qrcode)
    ImageView imgMemberQR;

    @BindView(R.id.img_card_barcode)
    ImageView imgMemberBarCode;

    @BindView(R.id.txt_card_number)
    TextView txtCardNumber;

    /**
     * This is a layout overlay rather than a dialog, shown and hidden by changing its visibility.
     */
    @BindView(R.id.big_progress_bar)
    ViewGroup progressDialog;

    private GZxingEncoder gZxingEncoder;
    private CountDownTimer mCountDownTimer;
    /**
     * A percent value, which stays 80 unless the system setting can be read in onCreate.
     */
    private int mBrightness = 80;
    private String mRedeemCode;
    /**
     * True between onResume and onPause, and read by GetCardCodeTask to decide whether to start
     * the countdown.
     */
    private boolean mResumed;

    /**
     * Key of the bundle extra; the code itself sits under ARG_REDEEM_CODE inside that bundle.
     */
    public static String ARG_REDEEM = "arg_redeem";
    public static String ARG_REDEEM_CODE = "arg_redeem_code";
    public static String ARG_REDEEM_TITLE = "arg_redeem_title";
    public static String ARG_REDEEM_DATE = "arg_redeem_date";
    public static String ARG_REDEEM_CURRENT_DATE = "arg_redeem_current_date";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card);
        ButterKnife.bind(this);

        navBar.setTitle(R.string.title_tickets_detail);

        Intent intent = getIntent();
        // The launching intent must carry this bundle with the code; the title and date keys are
        // not read here.
        Bundle bundle = intent.getBundleExtra(ARG_REDEEM);
        mRedeemCode = bundle.getString(ARG_REDEEM_CODE);

        txtCardNumber.setText(mRedeemCode);
        txtTitle.setText(getString(R.string.time_countdown));

        gZxingEncoder = GZxingEncoder.getInstance();

        try {
            // The system setting uses a 0–255 scale, and integer math turns it into a percent,
            // e.g. 128 × 100 / 255 = 50.
            mBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) * 100 / 255;
        } catch (Settings.SettingNotFoundException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;

        // Without a code, nothing is drawn and no countdown starts.
        if (mRedeemCode == null) {
            return;
        }

        if (NetworkManager.isOnline(this)) {
            // A new task runs on every resume, so returning to the screen redraws the codes and
            // restarts the countdown from two minutes. When offline, neither happens.
            new GetCardCodeTask(mRedeemCode).execute();
        }
    }

    private void startTimer() {
        // Cancelling first keeps only one countdown alive if the task completes more than once.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // 120 000 ms with a 1 000 ms tick gives about 120 updates of the remaining time.
        mCountDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are split into minutes and seconds, e.g. 95 000 ms → 95 s → 1 and
                // 35.
                long seconds = millisUntilFinished / 1000;
                txtCountingTime.setText(String.format(getString(R.string.ticket_countdown_timer), seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                txtCountingTime.setText(String.format(getString(R.string.ticket_countdown_timer), 0, 0));

                // Running out counts as done, so the caller gets the same RESULT_OK as a confirmed
                // redeem.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }.start();
    }

    @OnClick(R.id.btn_confirm)
    public void close() {
        // The overlay covers the screen while the request runs, and each callback path hides it
        // again.
        progressDialog.setVisibility(View.VISIBLE);
        loadRedeemTicketRequest();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;

        // Nulling the field lets startTimer and later pauses see that no countdown is running.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        // This runs on every pause, even when the brightness was never raised.
        UniUtility.resetScreenBrightness(this, mBrightness);
    }

    private void loadRedeemTicketRequest() {
        if (NetworkManager.isOnline(this)) {
            // The literal "voucher" is sent as the ticket type along with the code.
            new TicketExpireRequest(MemberHelper.getUserToken(this), "voucher", mRedeemCode)
                    .loadDataFromNetwork().enqueue(new Callback<TicketExpireResponse>() {
                @Override
                public void onResponse(Call<TicketExpireResponse> call, final Response<TicketExpireResponse> response) {
                    // A missing body hides the overlay and keeps the screen open with no message.
                    if (response.body() == null) {
                        progressDialog.setVisibility(View.GONE);
                        return;
                    }

                    RC.handleCommonRC(RedeemTicketActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            // Success closes the screen with RESULT_OK, the same result as the end
                            // of the countdown.
                            setResult(Activity.RESULT_OK);
                            finish();

                            progressDialog.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFail() {
                            progressDialog.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onFailure(Call<TicketExpireResponse> call, Throwable t) {
                    // A transport failure also shows the network notice, unlike the onFail path
                    // above, which only hides the overlay.
                    progressDialog.setVisibility(View.GONE);
                    NetworkManager.showNetworkNotAvaliable(RedeemTicketActivity.this);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    /**
     * AsyncTask that generates the QR code and the CODE_128 barcode for the card number.
     */
    private class GetCardCodeTask extends AsyncTask<String, String, Boolean> {
        /**
         * These are written on the background thread in doInBackground and read on the main thread
         * in onPostExecute.
         */
        private Bitmap bmpQR;
        private Bitmap bmpBarcode;
        private String cardNumber;

        public GetCardCodeTask(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(final String... args) {
            boolean result = true;
            // The encoder is a shared instance with a mutable size, so the size is set before each
            // code. The QR code is drawn square at the barcode width.
            gZxingEncoder.setBitmapWidth(getResources().getDimensionPixelSize(R.dimen.horizontal_barcode_width));
            gZxingEncoder.setBitmapHeight(getResources().getDimensionPixelSize(R.dimen.horizontal_barcode_width));

            try {
                // A failure on either code sets the result to false but still lets the other code
                // be tried.
                bmpQR = gZxingEncoder.generate_QR_CODE(cardNumber,  null);
            } catch (WriterException e) {
                e.printStackTrace();
                result = false;
            }

            gZxingEncoder.setBitmapWidth(getResources().getDimensionPixelSize(R.dimen.horizontal_barcode_width));
            // The barcode keeps the same width but uses the separate barcode height.
            gZxingEncoder.setBitmapHeight(getResources().getDimensionPixelSize(R.dimen.horizontal_barcode_height));

            try {
                bmpBarcode = gZxingEncoder.generate_CODE_128(cardNumber,  null);
            } catch (WriterException e) {
                e.printStackTrace();
                result = false;
            }

            return result;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            super.onPostExecute(success);

            // Brightness rises and the images are set only when both codes were drawn; otherwise
            // the views keep their previous images.
            if (success) {
                UniUtility.setScreenBrightnessToMax(RedeemTicketActivity.this);

                progressDialog.setVisibility(View.GONE);

                imgMemberQR.setImageBitmap(bmpQR);
                imgMemberBarCode.setImageBitmap(bmpBarcode);
            }

            progressDialog.setVisibility(View.GONE);
            // The countdown starts whatever the outcome, so a failed draw still closes the screen
            // after two minutes. A draw that ends while the screen is paused starts none: the next
            // resume draws again and starts it.
            if (mResumed) {
                startTimer();
            }
        }
    }
}
