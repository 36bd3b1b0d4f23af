/*
 * Lets a member choose invoices to spend on one gift of one event, then redeems it in two server
 * steps. onCreate reads the event and gift ids from the intent. onResume loads the member's
 * invoices for that event and store into mDataList and a new ReceiptAdapter. The adapter reports
 * selected indices back through onReceiptChoose, which updates the count and amount labels. A
 * bottom-bar click takes a snapshot of the selected invoices and asks the server for the exchange
 * terms. Two confirmation dialogs follow, then the exchange request, which on success opens the
 * success screen and finishes with RESULT_OK.
 */
package com.caldavel.unistyleapp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.ReceiptAdapter;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.GiftInfoItem;
import com.caldavel.unistyleapp.network.model.Invoice;
import com.caldavel.unistyleapp.network.request.PurchaseGiftExchangeMaxNumberRequest;
import com.caldavel.unistyleapp.network.request.PurchaseGiftExchangeRequest;
import com.caldavel.unistyleapp.network.request.QueryInvoiceRequest;
import com.caldavel.unistyleapp.network.response.PurchaseGiftExchangeResponse;
import com.caldavel.unistyleapp.network.response.PurchaseGiftMaxNumberResponse;
import com.caldavel.unistyleapp.network.response.QueryInvoiceResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseReceiptForGiftActivity extends BaseActivity implements ReceiptAdapter.ReceiptChooseListener {
    /**
     * Intent extra keys read in onCreate; a caller that omits them leaves mEventId or mGiftId
     * null, and the null is then sent in every request.
     */
    public static String ARG_EVENT_ID = "arg_event_id";
    public static String ARG_GIFT_ID = "arg_gift_id";

    /**
     * Compared with the response RC in both redeem failure paths to choose the dialog that offers
     * adding a receipt over the generic message dialog.
     */
    public static final String RC_NO_FIT_RECEIPT = "-401.0306";

    @BindView(R.id.navbar) NavBar navBar;
    @BindView(R.id.big_progress_bar) ViewGroup progressBar;
    @BindView(R.id.listview) ListView listView;
    @BindView(R.id.bottombar) TextView btnBottombar;
    @BindView(R.id.tv_count) TextView txtReceiptCount;
    @BindView(R.id.tv_no_data) TextView txtEmptyView;
    @BindView(R.id.tv_amount_sum) TextView txtAmountSum;
    private RightNavView rightNavView;

    /**
     * Holds the server invoice list that the adapter was built on; adapter indices are positions
     * in this list, so it must only be replaced together with the adapter, as setupViews does.
     */
    protected ArrayList<Invoice> mDataList = new ArrayList<Invoice>();
    private String mEventId;
    private String mGiftId;
    /**
     * Snapshot of the selection taken when the bottom bar is clicked. The same list goes to the
     * max-number request, the exchange request and the success screen, so selection changes made
     * while the dialogs are open are not sent.
     */
    private ArrayList<Invoice> mSelectedInvoiceList;

    //adapter
    protected ReceiptAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        ButterKnife.bind(this);

        // Inflates the nav layout and binds its click before the view is added to the navbar's
        // right side.
        rightNavView = new RightNavView();

        navBar.setTitle(R.string.title_choose_receipt);
        navBar.addViewToRight(rightNavView.view);

        mEventId = getIntent().getStringExtra(ARG_EVENT_ID);
        mGiftId = getIntent().getStringExtra(ARG_GIFT_ID);

        // Both labels start at zero until the first list arrives; setupViews resets them again
        // through onReceiptChoose with an empty list.
        txtAmountSum.setText(String.format(getString(R.string.receipt_unit), 0));
        txtReceiptCount.setText(String.format(getString(R.string.gifts_click_invoice), 0));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including returns from the scan and detail screens, so each return
        // rebuilds the adapter and resets the totals to zero.
        loadQueryInvoiceRequest();
    }


    private void loadQueryInvoiceRequest() {
        // When offline, only a notice is shown and any list already on screen stays.
        if (NetworkManager.isOnline(this)) {
            progressBar.setVisibility(View.VISIBLE);

            String token = MemberHelper.getUserToken(this);
            String storeId = new GeneralSetting(this).getStoreId();
            QueryInvoiceRequest request = new QueryInvoiceRequest(token, storeId, mEventId);
            Call<QueryInvoiceResponse> call = request.loadDataFromNetwork();
            call.enqueue(new Callback<QueryInvoiceResponse>() {
                @Override
                public void onResponse(Call<QueryInvoiceResponse> call, final Response<QueryInvoiceResponse> response) {
                    // The spinner is hidden before the body is checked, so it clears on every HTTP
                    // response.
                    progressBar.setVisibility(View.GONE);

                    if (response.body() != null) {
                        // The RC and RM codes go to RC.handleCommonRC, and the CallBack given here
                        // handles the result.
                        RC.handleCommonRC(ChooseReceiptForGiftActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                // The cast assumes the model returns an ArrayList; a null list is
                                // handled by setupViews, which shows the empty view.
                                mDataList = (ArrayList<Invoice>) response.body().getInvoiceList();
                                setupViews();
                            }

                            @Override
                            public void onFail() {
                                // An RM with no invoice list is shown inline in the empty view;
                                // any other failure gets a dialog.
                                if (response.body().getRM() != null && response.body().getInvoiceList() == null) {
                                    showEmptyView(response.body().getRM());
                                } else {
                                    UniUtility.showCommonDialog(ChooseReceiptForGiftActivity.this, response.body().getRM());
                                }
                            }
                        });

                    } else {
                        // Retrofit gives a null body for non-2xx responses, so this also covers
                        // HTTP errors.
                        Toast.makeText(ChooseReceiptForGiftActivity.this, getString(R.string.api_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<QueryInvoiceResponse> call, Throwable t) {
                    // A transport failure only hides the spinner and shows no message.
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    private void showEmptyView(String rm) {
        txtEmptyView.setVisibility(View.VISIBLE);
        txtEmptyView.setText(rm);
    }

    private void setupViews() {
        // With no list, the empty view is shown and the previous adapter and totals are left as
        // they were.
        if (mDataList == null) {
            txtEmptyView.setVisibility(View.VISIBLE);
            return;
        }

        if (adapter != null) {
            adapter = null;
        }

        txtEmptyView.setVisibility(View.GONE);
        adapter = new ReceiptAdapter(this, mDataList);
        listView.setAdapter(adapter);
        // A new adapter starts a fresh selection, so the totals are reset to match an empty
        // selection.
        onReceiptChoose(new ArrayList<Integer>());
    }

    /**
     * First confirmation, showing the server's exchange description; confirming opens the second
     * dialog, and cancelling does nothing.
     */
    private void showExchangeDialog(String message) {
        UniUtility.showCommonDialogWithNagtiveBtn(this, message, new DialogConfirmDlg.Callback() {
            @Override
            public void onConfirm() {
                showConfirmRedeemDialog();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Second confirmation: the positive button sends the exchange, and the neutral button opens
     * GiftDetailActivity without redeeming.
     */
    public void showConfirmRedeemDialog() {
        DialogInterface.OnClickListener positiveCallback = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadExchangeGiftRequest();
            }
        };

        DialogInterface.OnClickListener neutralCallback = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(ChooseReceiptForGiftActivity.this, GiftDetailActivity.class);
                intent.putExtra(GiftDetailActivity.ARG_GIFT_ID, mEventId);
                startActivity(intent);
            }
        };

        UniUtility.showCommonDialogWithNeutralBtn(this
                , getString(R.string.gift_redeem_hint)
                , getString(R.string.check_event_detail)
                , positiveCallback, neutralCallback);
    }

    /**
     * Bottom-bar click: any earlier snapshot is discarded and a fresh one is taken before asking
     * the server for the exchange terms.
     */
    @OnClick(R.id.bottombar)
    public void startRedeem() {
        if (mSelectedInvoiceList != null) {
            mSelectedInvoiceList.clear();
            mSelectedInvoiceList = null;
        }
        // This is null only when no list has loaded yet (no adapter), and an empty list when
        // nothing is selected; either is passed on to the server as is.
        mSelectedInvoiceList = getSelectedInvoiceList();
        loadMaxGiftCountRequest();
    }

    private void loadMaxGiftCountRequest() {
        if (NetworkManager.isOnline(this)) {
            // The bottom bar stays disabled while the request is in flight, which stops duplicate
            // requests; both onResponse and onFailure enable it again.
            btnBottombar.setClickable(false);
            progressBar.setVisibility(View.VISIBLE);

            PurchaseGiftExchangeMaxNumberRequest request = new PurchaseGiftExchangeMaxNumberRequest(MemberHelper.getUserToken(this), new GeneralSetting(this).getStoreId(), mEventId, mGiftId, mSelectedInvoiceList);
            Call<PurchaseGiftMaxNumberResponse> call = request.loadDataFromNetwork();
            call.enqueue(new Callback<PurchaseGiftMaxNumberResponse>() {
                @Override
                public void onResponse(Call<PurchaseGiftMaxNumberResponse> call, final Response<PurchaseGiftMaxNumberResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    btnBottombar.setClickable(true);
                    if (response.body() != null) {
                        RC.handleCommonRC(ChooseReceiptForGiftActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                if(response.body() == null) {
                                    return;
                                }

                                response.body().getExchangeMaxNumber();
                                // The description text from the server becomes the message of the
                                // first confirmation dialog.
                                String exchangeDescription = response.body().getExchangeDescription();
                                showExchangeDialog(exchangeDescription);
                            }

                            @Override
                            public void onFail() {
                                if(response.body() == null) {
                                    return;
                                }

                                // The no-fitting-receipt code gets the dialog that offers to add a
                                // receipt; any other code shows RM in a plain dialog.
                                if (response.body().getRC().equals(RC_NO_FIT_RECEIPT)) {
                                    showNoReceiptFitDialog(response.body().getRM());
                                } else {
                                    UniUtility.showCommonDialog(ChooseReceiptForGiftActivity.this, response.body().getRM());
                                }
                            }
                        });
                    } else {
                        Toast.makeText(ChooseReceiptForGiftActivity.this, getString(R.string.api_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PurchaseGiftMaxNumberResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    btnBottombar.setClickable(true);
                    NetworkManager.showNetworkNotAvaliable(ChooseReceiptForGiftActivity.this);
                }

            });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    /**
     * Sends the same token, store, event, gift and invoice snapshot as the max-number request.
     */
    private void loadExchangeGiftRequest() {
        if (NetworkManager.isOnline(this)) {
            progressBar.setVisibility(View.VISIBLE);

            PurchaseGiftExchangeRequest request = new PurchaseGiftExchangeRequest(MemberHelper.getUserToken(this), new GeneralSetting(this).getStoreId(), mEventId, mGiftId, mSelectedInvoiceList);
            Call<PurchaseGiftExchangeResponse> call = request.loadDataFromNetwork();
            call.enqueue(new Callback<PurchaseGiftExchangeResponse>() {
                @Override
                public void onResponse(Call<PurchaseGiftExchangeResponse> call, final Response<PurchaseGiftExchangeResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                        RC.handleCommonRC(ChooseReceiptForGiftActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                if(response.body() == null) {
                                    return;
                                }

                                String exchangeTime = response.body().getExchangeTime();
                                String exchangeStore = response.body().getExchangeStore();
                                int exchangeCost = response.body().getExchangeNumber();
                                // Empty defaults are kept when the response has no gift info.
                                String giftName = "";
                                String giftPeriod = "";
                                if (response.body().getGiftInfo() != null && response.body().getGiftInfo().size() > 0) {
                                    // Only the first gift info entry is used for the name and the
                                    // redeem period.
                                    giftName = response.body().getGiftInfo().get(0).title;
                                    String startTime = UniUtility.getDateString(response.body().getGiftInfo().get(0).getRedeemStartDatetime());
                                    String endTime = UniUtility.getDateString(response.body().getGiftInfo().get(0).getRedeemLimitTime());
                                    // The start and limit times are each formatted as dates, then
                                    // joined into one range string for the success screen.
                                    giftPeriod = UniUtility.getDateDurationString(startTime, endTime);
                                }

                                startRedeemSuccessActivity(giftPeriod, giftName, exchangeTime, exchangeStore, exchangeCost);
                            }

                            @Override
                            public void onFail() {
                                if(response.body() == null) {
                                    return;
                                }

                                if (response.body().getRC().equals(RC_NO_FIT_RECEIPT)) {
                                    showNoReceiptFitDialog(response.body().getRM());
                                } else {
                                    UniUtility.showCommonDialog(ChooseReceiptForGiftActivity.this, response.body().getRM());
                                }
                            }
                        });
                    } else {
                        Toast.makeText(ChooseReceiptForGiftActivity.this, getString(R.string.api_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PurchaseGiftExchangeResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    NetworkManager.showNetworkNotAvaliable(ChooseReceiptForGiftActivity.this);
                }

            });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    /**
     * The dialog cannot be cancelled, so one of the two buttons must be chosen; the
     * cancel-labelled button only dismisses, and the add-receipt button opens the scan screen.
     */
    private void showNoReceiptFitDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.hint)
                .setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setNegativeButton(R.string.add_receipt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startScanReceiptActivity();
            }
        });

        builder.create();
        // The callbacks are asynchronous and may arrive after the activity has started finishing;
        // showing a dialog on a finishing activity can fail with a window token error.
        if (!isFinishing()) {
            builder.show();
        }
    }

    private void startScanReceiptActivity() {
        Intent intent = new Intent(ChooseReceiptForGiftActivity.this, ReceiptScanActivity.class);
        startActivity(intent);
    }

    /**
     * Passes the invoice snapshot on with the result data, sets RESULT_OK for the caller, and
     * closes this screen so back does not return to a redeemed selection.
     */
    private void startRedeemSuccessActivity(String dateDuration, String title, String exchangeTime, String exchangeStore, int exchangeCost) {
        Bundle bundle = GiftExchangeSuccessActivity.NewBundle(dateDuration, title, exchangeTime, exchangeStore, exchangeCost, mSelectedInvoiceList);
        Intent intent = new Intent(this, GiftExchangeSuccessActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Maps the adapter's selected indices to invoices in the same order; the result is null with
     * no adapter and empty with no selection.
     */
    private ArrayList<Invoice> getSelectedInvoiceList() {
        ArrayList<Invoice> selectedInvoiceList = null;

        if (adapter == null)
            return selectedInvoiceList;

        selectedInvoiceList = new ArrayList<>();
        ArrayList<Integer> selectedIndex = adapter.getSelectedReceiptIndex();

        if (selectedIndex != null && selectedIndex.size() > 0) {
            for (int index : selectedIndex) {
                selectedInvoiceList.add(mDataList.get(index));
            }
        }

        return selectedInvoiceList;
    }

    /**
     * The adapter calls this with the full current selection each time; for example, indices [0,
     * 2] with consumption amounts 100 and 250 give a count of 2 and an amount of 350.
     */
    @Override
    public void onReceiptChoose(ArrayList<Integer> selectedReceiptIndex) {
        int count = selectedReceiptIndex.size();
        int amount = 0;
        for (int index : selectedReceiptIndex) {
            amount += mDataList.get(index).consumption_amount;
        }
        txtAmountSum.setText(String.format(getString(R.string.receipt_unit), amount));
        txtReceiptCount.setText(String.format(getString(R.string.gifts_click_invoice), count));
    }

    /**
     * Right navbar button built from its own layout and bound by its own binding class; clicking
     * it opens the receipt scan screen.
     */
    public class RightNavView {
        public View view;

        @BindView(R.id.btn_nav_text)
        TextView txtScanReceipt;

        public RightNavView() {
            // The view is inflated with a null parent, so the root's layout params are not applied
            // until navBar adds the view.
            view = LayoutInflater.from(ChooseReceiptForGiftActivity.this).inflate(R.layout.view_rightnav_text, null);
            ButterKnife.bind(this, view);
            txtScanReceipt.setText(getString(R.string.add_receipt));
        }

        @OnClick(R.id.btn_nav_text)
        public void startScan() {
            startScanReceiptActivity();
        }
    }
}
