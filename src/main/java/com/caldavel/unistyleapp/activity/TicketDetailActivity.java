/*
 * Shows one ticket's details and lets the member redeem or transfer it. onCreate reads the ticket
 * id and path type from the intent and starts loadTicketDetail, which fetches the detail with the
 * member's token; on success the item goes into mTicketItem and setupViews fills the screen and
 * enables the buttons. Use asks for confirmation, then sends a redeem request for one ticket and
 * opens RedeemTicketActivity with the returned values; give opens TicketTransferActivity. When a
 * result comes back as RESULT_OK under either request code, the detail is loaded again so the
 * shown amount follows the server.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.TicketItem;
import com.caldavel.unistyleapp.network.request.TicketDetailRequest;
import com.caldavel.unistyleapp.network.request.TicketRedeemRequest;
import com.caldavel.unistyleapp.network.response.TicketDetailResponse;
import com.caldavel.unistyleapp.network.response.TicketRedeemResponse;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One e-ticket: its detail, "use" (the redeem code on RedeemTicketActivity) and "give" (to another
 * member through TicketTransferActivity). ARG_TICKET_TYPE is the path type, coupon or voucher.
 */
public class TicketDetailActivity extends BaseActivity {

    public static final String ARG_TICKET_ID = "arg_ticket_id";
    public static final String ARG_TICKET_TYPE = "arg_ticket_type";
    /**
     * Request codes that onActivityResult checks before reloading; results under any other code
     * are ignored.
     */
    public static final int REQ_TRANSGER_TICKET = 101;
    public static final int REQ_REDEEM_TICKET = 102;

    /** One ticket is used or given at a time. */
    private static final String TICKET_QTY = "1";
    /**
     * Sent unchanged with every redeem request, whatever the ticket.
     */
    private static final String STORE_ID = "1";

    private ImageView imgTicket;
    private TextView txtTitle;
    private TextView txtDate;
    private TextView txtAmount;
    private TextView txtStore;
    private WebView webView;
    private Button btnUse;
    private Button btnGive;

    private String mTicketId;
    private String mPathType;
    /**
     * Null until the first successful detail load; confirmUse and setupViews read it, which is why
     * the buttons start disabled.
     */
    private TicketItem mTicketItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_detail);
        ((TextView) findViewById(R.id.txtTitle)).setText(R.string.title_tickets_detail);
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        imgTicket = findViewById(R.id.img_ticket_detail);
        txtTitle = findViewById(R.id.txt_ticket_detail_title);
        txtDate = findViewById(R.id.txt_ticket_detail_date);
        txtAmount = findViewById(R.id.txt_ticket_detail_amount);
        txtStore = findViewById(R.id.txt_ticket_detail_store);
        webView = findViewById(R.id.webview);
        btnUse = findViewById(R.id.btn_ticket_use);
        btnGive = findViewById(R.id.btn_ticket_give);
        btnUse.setOnClickListener(v -> confirmUse());
        // The lambda reads mTicketId and mPathType at click time, so it sees the values set below
        // from the intent.
        btnGive.setOnClickListener(v -> TicketTransferActivity.launch(this, mPathType, mTicketId, TICKET_QTY));
        // Both buttons stay disabled until setupViews runs, since confirmUse dereferences
        // mTicketItem, which is still null at this point.
        btnUse.setEnabled(false);
        btnGive.setEnabled(false);

        // A missing extra gives null, which is passed on unchanged to the requests.
        mTicketId = getIntent().getStringExtra(ARG_TICKET_ID);
        mPathType = getIntent().getStringExtra(ARG_TICKET_TYPE);
        // Offline, the detail is never requested and the buttons stay disabled.
        loadTicketDetail();
    }

    private void loadTicketDetail() {
        if (!NetworkManager.isOnline(this)) {
            NetworkManager.showNetworkNotAvaliable(this);
            return;
        }
        showProgressDialog();
        new TicketDetailRequest(MemberHelper.getUserToken(this), mPathType, mTicketId).loadDataFromNetwork()
                .enqueue(new Callback<TicketDetailResponse>() {
                    @Override
                    public void onResponse(Call<TicketDetailResponse> call, final Response<TicketDetailResponse> response) {
                        // The dialog is dismissed first on every path, including a null body, so
                        // it never stays up after the call ends.
                        dismissProgressDialog();
                        if (response.body() == null) return;
                        RC.handleCommonRC(TicketDetailActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                // When the response carries no item, setupViews is skipped and the
                                // views keep what they showed.
                                mTicketItem = response.body().getTicketDetailItem();
                                if (mTicketItem != null) {
                                    setupViews();
                                }
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<TicketDetailResponse> call, Throwable t) {
                        dismissProgressDialog();
                    }
                });
    }

    private void setupViews() {
        txtTitle.setText(mTicketItem.getTitle());
        // The validity line is built from the redeem start and end datetimes, each passed through
        // UniUtility.getDateString before being joined into one duration string.
        txtDate.setText(getString(R.string.ticket_valid_date, UniUtility.getDateDurationString(
                UniUtility.getDateString(mTicketItem.getRedeemStartDatetime()),
                UniUtility.getDateString(mTicketItem.getRedeemEndDatetime()))));
        txtAmount.setText(getString(R.string.ticket_amount, mTicketItem.getTicketAmount()));
        // A missing redeem store becomes an empty string so the format argument is never null.
        txtStore.setText(getString(R.string.ticket_redeem_store, mTicketItem.getRedeemStore() == null ? "" : mTicketItem.getRedeemStore()));
        // If the image fails to load, img_default is shown instead.
        Picasso.with(this)
                .load(mTicketItem.getFeatureImage().getFeatureImageUrl())
                .error(R.drawable.img_default)
                .into(imgTicket);
        String content = mTicketItem.getContent();
        if (TextUtils.isEmpty(content)) {
            webView.setVisibility(View.GONE);
        } else {
            // CRLF pairs become <br/> because HTML rendering would otherwise collapse them into
            // spaces; only CRLF pairs are converted, so a lone \n still renders as a space.
            webView.loadDataWithBaseURL(null, content.replaceAll("\r\n", "<br/>"), "text/html", "UTF-8", null);
        }
        // Nothing is left to use or give once the amount reaches 0.
        boolean hasTicket = UniUtility.getInt(mTicketItem.getTicketAmount()) > 0;
        btnUse.setEnabled(hasTicket);
        btnGive.setEnabled(hasTicket);
    }

    private void confirmUse() {
        // The message names the ticket by its title; only onConfirm sends the redeem request, and
        // cancelling does nothing.
        UniUtility.showCommonDialogWithNagtiveBtn(this, getString(R.string.ticket_use_message, mTicketItem.getTitle()),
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
        if (!NetworkManager.isOnline(this)) {
            NetworkManager.showNetworkNotAvaliable(this);
            return;
        }
        showProgressDialog();
        // TICKET_QTY makes each redeem cover a single ticket.
        new TicketRedeemRequest(MemberHelper.getUserToken(this), STORE_ID, mPathType, mTicketId, TICKET_QTY)
                .loadDataFromNetwork().enqueue(new Callback<TicketRedeemResponse>() {
                    @Override
                    public void onResponse(Call<TicketRedeemResponse> call, final Response<TicketRedeemResponse> response) {
                        dismissProgressDialog();
                        if (response.body() == null) return;
                        RC.handleCommonRC(TicketDetailActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                startRedeemTicket(response.body());
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<TicketRedeemResponse> call, Throwable t) {
                        dismissProgressDialog();
                        // Unlike the detail load, a failed redeem call also tells the user the
                        // network is unavailable.
                        NetworkManager.showNetworkNotAvaliable(TicketDetailActivity.this);
                    }
                });
    }

    private void startRedeemTicket(TicketRedeemResponse response) {
        // The four redeem values travel as one nested Bundle under ARG_REDEEM, so
        // RedeemTicketActivity has to read that bundle rather than separate extras.
        Bundle bundle = new Bundle();
        bundle.putString(RedeemTicketActivity.ARG_REDEEM_CODE, response.getRedeemCode());
        bundle.putString(RedeemTicketActivity.ARG_REDEEM_TITLE, response.getTitle());
        bundle.putString(RedeemTicketActivity.ARG_REDEEM_DATE, response.getRedeemDateTime());
        bundle.putString(RedeemTicketActivity.ARG_REDEEM_CURRENT_DATE, response.getRedeemCurrentDateTime());
        Intent intent = new Intent(this, RedeemTicketActivity.class);
        intent.putExtra(RedeemTicketActivity.ARG_REDEEM, bundle);
        // Started for a result so that a RESULT_OK return under REQ_REDEEM_TICKET reloads the
        // detail.
        startActivityForResult(intent, REQ_REDEEM_TICKET);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a use or a gift the amount has changed, so the detail reloads.
        if ((requestCode == REQ_TRANSGER_TICKET || requestCode == REQ_REDEEM_TICKET) && resultCode == RESULT_OK) {
            loadTicketDetail();
        }
    }
}
