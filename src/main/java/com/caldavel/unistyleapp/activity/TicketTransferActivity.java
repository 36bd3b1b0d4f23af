/*
 * Transfers a ticket to another member, identified by a number. launch passes the path type,
 * ticket id and quantity as extras, and getData reads them in onCreate. The number is typed in, or
 * filled from TransferScanActivity's result through the right nav button. Confirming the OK dialog
 * first requests a redeem code with those extras and stores it in code, then sends the transfer
 * with that code and the number. On success the activity finishes with RESULT_OK. The shared
 * progress dialog is shown for each request and dismissed on every response or failure.
 */
package com.caldavel.unistyleapp.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.request.TicketTransferRequest;
import com.caldavel.unistyleapp.network.request.TransferRedeemRequest;
import com.caldavel.unistyleapp.network.response.TicketTransferResponse;
import com.caldavel.unistyleapp.network.response.TransferRedeemResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketTransferActivity extends BaseActivity {

    @BindView(R.id.navbar)
    NavBar navBar;

    @BindView(R.id.number)
    EditText number;

    /**
     * Filled by getData from the launch extras; any extra that is absent leaves its field null.
     */
    private String path_type, ticket_id, qty;

    public final static String PATH_TYPE = "path_type";
    public final static String TICKET_ID = "ticket_id";
    public final static String QTY = "qty";
    public final static String NUMBER = "number";

    private RightNavView rightNavView;
    private ProgressDialog progressDialog;
    /**
     * Empty until a redeem request succeeds, then holds the redeem code that every later transfer
     * attempt in this activity reuses. btnOk checks its length to decide whether the redeem step
     * still has to run.
     */
    private String code = "";

    /**
     * Starts the screen only when MemberHelper reports the member as logged in and verified;
     * otherwise the call does nothing. The caller receives the outcome in onActivityResult under
     * TicketDetailActivity.REQ_TRANSGER_TICKET.
     */
    public static void launch(Activity activity, String path_type, String ticket_id, String qty) {
        if (MemberHelper.isLoginAndVerified(activity)) {
            Intent intent = new Intent(activity, TicketTransferActivity.class);
            intent.putExtra(PATH_TYPE, path_type);
            intent.putExtra(TICKET_ID, ticket_id);
            intent.putExtra(QTY, qty);
            activity.startActivityForResult(intent, TicketDetailActivity.REQ_TRANSGER_TICKET);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_transfer);
        ButterKnife.bind(this);

        navBar.setTitle(R.string.transfer_title);
        // Built after binding because it inflates its own layout with mContext and binds its own
        // button; clicking it opens the scanner.
        rightNavView = new RightNavView();
        navBar.addViewToRight(rightNavView.view);

        progressDialog = UniUtility.newCommonProgressDialog(mContext);

        getData();
    }

    private void getData() {
        if (getIntent() != null) {
            path_type = getIntent().getStringExtra(PATH_TYPE);
            ticket_id = getIntent().getStringExtra(TICKET_ID);
            qty = getIntent().getStringExtra(QTY);
        }
    }

    @OnClick(R.id.btn_ok)
    void btnOk() {
        // The confirmation message embeds the number as currently typed; cancelling does nothing.
        UniUtility.showCommonDialogWithNagtiveBtn(mContext, getString(R.string.transfer_a_transfer, number.getText().toString()), new DialogConfirmDlg.Callback() {
            @Override
            public void onConfirm() {
                // A redeem code is fetched first, then the transfer is sent with it
                if (code.length() == 0)
                    loadTransferRedeemRequest();
                else
                    loadTicketTransgerRequest();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Sends the transfer with the stored redeem code and the number field's text as read when the
     * request is built.
     */
    private void loadTicketTransgerRequest() {
        if (NetworkManager.isOnline(mContext)) {
            progressDialog.show();
            new TicketTransferRequest(
                    MemberHelper.getUserToken(this),
                    path_type,
                    code,
                    number.getText().toString()
            ).loadDataFromNetwork().enqueue(new Callback<TicketTransferResponse>() {
                @Override
                public void onResponse(Call<TicketTransferResponse> call, Response<TicketTransferResponse> response) {
                    progressDialog.dismiss();
                    // A response without a body, which Retrofit returns for non-2xx replies, only
                    // closes the progress dialog and shows nothing else.
                    if (response.body() == null) {
                        return;
                    }

                    // handleCommonRC gets the server code and message and chooses between the
                    // success and failure branches below.
                    RC.handleCommonRC(mContext, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            UniUtility.showCommonDialog(mContext, getString(R.string.transfer_a_success), new DialogConfirmDlg.Callback() {
                                @Override
                                public void onConfirm() {
                                    // Only after the user confirms the success dialog does the
                                    // activity return RESULT_OK to its launcher and close.
                                    setResult(RESULT_OK);
                                    finish();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }

                        @Override
                        public void onFail() {
                            // A failing code shows the server's own message, read from the same
                            // response body.
                            UniUtility.showCommonDialog(TicketTransferActivity.this, response.body().getRM());
                        }
                    });
                }

                @Override
                public void onFailure(Call<TicketTransferResponse> call, Throwable t) {
                    // On a network failure the dialog closes and the network notice shows. Any
                    // fetched code is kept, so a retry skips the redeem step.
                    progressDialog.dismiss();
                    NetworkManager.showNetworkNotAvaliable(mContext);
                }
            });
        } else {
            // Offline: no request is sent and code stays unchanged, so the next confirm takes the
            // same path as this one.
            NetworkManager.showNetworkNotAvaliable(mContext);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request code combined with RESULT_OK replaces the number, so a
        // cancelled scan leaves the field as it was. The text comes from the NUMBER extra set in
        // TransferScanActivity.handleResult.
        if (requestCode == TransferScanActivity.REQ_SCAN) {
            if (resultCode == RESULT_OK) {
                number.setText(data.getStringExtra(NUMBER));
            }
        }
    }

    /**
     * Non-static inner class, so it can reach the activity's mContext both for inflating and for
     * launching the scanner.
     */
    public class RightNavView {
        public View view;

        @BindView(R.id.btn_nav_text)
        TextView btnScan;

        public RightNavView() {
            // Inflated with no parent; navBar.addViewToRight attaches it in onCreate.
            view = LayoutInflater.from(mContext).inflate(R.layout.view_rightnav_text, null);
            ButterKnife.bind(this, view);

            btnScan.setText(R.string.transfer_b_scan);
        }

        @OnClick(R.id.btn_nav_text)
        public void confirmLogout() {
            TransferScanActivity.launch(mContext);
        }
    }

    private void loadTransferRedeemRequest() {
        if (NetworkManager.isOnline(this)) {
            progressDialog.show();
            new TransferRedeemRequest(
                    MemberHelper.getUserToken(this),
                    "1",
                    path_type,
                    ticket_id,
                    qty
            ).loadDataFromNetwork().enqueue(new Callback<TransferRedeemResponse>() {
                @Override
                public void onResponse(Call<TransferRedeemResponse> call, Response<TransferRedeemResponse> response) {
                    progressDialog.dismiss();
                    if (response.body() == null) {
                        return;
                    }

                    RC.handleCommonRC(TicketTransferActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            // code is stored before the transfer call, which reads it. Example:
                            // the first confirm with code "" runs the redeem, then the transfer;
                            // if that transfer fails on the network, the second confirm finds code
                            // non-empty and sends only the transfer.
                            code = response.body().getRedeemCode();
                            loadTicketTransgerRequest();
                        }

                        // A failed redeem adds nothing here and code stays empty, so the next
                        // confirm requests a redeem code again.
                        @Override
                        public void onFail() {

                        }
                    });
                }

                @Override
                public void onFailure(Call<TransferRedeemResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    NetworkManager.showNetworkNotAvaliable(mContext);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

}
