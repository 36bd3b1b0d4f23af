/*
 * When the screen is created, it loads the member's invoice events and picks one to show in a list
 * header: image, dates, state and content. The exchange button is enabled unless that event is
 * closed. Pressing the button sends an exchange request for the event's active id. The returned
 * prizes replace the list, and the response's own state decides whether the button stays enabled.
 * mInvoiceEvent links the two requests. mPrizeList is shared with the adapter, so it is changed in
 * place and the adapter is notified.
 */
package com.caldavel.unistyleapp.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.InvoiceExchangeAdapter;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.InvoiceEvent;
import com.caldavel.unistyleapp.network.model.InvoiceExchangeItem;
import com.caldavel.unistyleapp.network.request.InvoiceEventRequest;
import com.caldavel.unistyleapp.network.request.InvoiceExchangeRequest;
import com.caldavel.unistyleapp.network.response.InvoiceEventResponse;
import com.caldavel.unistyleapp.network.response.InvoiceExchangeResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The invoice lottery (發票抽獎): the open invoice event, and the draw that exchanges the member's
 * registered invoices for prizes, listed below it. An event in state 1 is closed.
 */
public class LotteryActivity extends BaseActivity {

    /**
     * This is the only state value the code gives meaning to; any other value counts as open.
     */
    private static final int STATE_CLOSED = 1;

    private ListView mListView;
    private View mHeaderView;
    private Button btnExchange;

    private InvoiceEvent mInvoiceEvent;
    private final List<InvoiceExchangeItem> mPrizeList = new ArrayList<>();
    private InvoiceExchangeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery);
        ((NavBar) findViewById(R.id.navbar)).setTitle(R.string.game_lottery);
        mListView = findViewById(R.id.listview);
        btnExchange = findViewById(R.id.btn_lottery_exchange);
        // The button stays disabled until an event that is not closed has loaded.
        btnExchange.setEnabled(false);
        // Each click starts a new exchange request.
        btnExchange.setOnClickListener(v -> loadInvoiceExchange());

        mHeaderView = getLayoutInflater().inflate(R.layout.view_lottery_header, mListView, false);
        // The header is added as a non-selectable list item, so it scrolls with the prize rows
        // above them.
        mListView.addHeaderView(mHeaderView, null, false);
        // The adapter holds this same list object, so new prizes must be copied into mPrizeList
        // rather than assigned as a new list.
        mAdapter = new InvoiceExchangeAdapter(this, mPrizeList);
        mListView.setAdapter(mAdapter);
        loadInvoiceEvent();
    }

    private void loadInvoiceEvent() {
        if (!NetworkManager.isOnline(this)) {
            NetworkManager.showNetworkNotAvaliable(this);
            return;
        }
        showProgressDialog();
        new InvoiceEventRequest(MemberHelper.getUserToken(this)).loadDataFromNetwork().enqueue(new Callback<InvoiceEventResponse>() {
            @Override
            public void onResponse(Call<InvoiceEventResponse> call, final Response<InvoiceEventResponse> response) {
                dismissProgressDialog();
                if (response.body() == null) return;
                RC.handleCommonRC(LotteryActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                    @Override
                    public void onSuccess() {
                        // With null results or no events, nothing is shown: mInvoiceEvent stays
                        // null and the button stays disabled.
                        if (response.body().getResults() == null || response.body().getInvoiceEvent() == null
                                || response.body().getInvoiceEvent().isEmpty()) {
                            return;
                        }
                        // An open event comes first; with none open the first one is shown, closed.
                        mInvoiceEvent = response.body().getInvoiceEvent().get(0);
                        // The first event whose state is not closed wins. For example, states [1,
                        // 0, 2] pick the second event, while [1, 1] keep the first event, shown as
                        // closed.
                        for (InvoiceEvent event : response.body().getInvoiceEvent()) {
                            if (event.getState() != STATE_CLOSED) {
                                mInvoiceEvent = event;
                                break;
                            }
                        }
                        setupHeader();
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }

            @Override
            public void onFailure(Call<InvoiceEventResponse> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    private void setupHeader() {
        Picasso.with(this)
                .load(mInvoiceEvent.getFeature_image().getFeatureImageUrl())
                .error(R.drawable.img_default)
                .into((ImageView) mHeaderView.findViewById(R.id.img_lottery));
        ((TextView) mHeaderView.findViewById(R.id.txt_lottery_title)).setText(mInvoiceEvent.getFeature_name());
        ((TextView) mHeaderView.findViewById(R.id.txt_lottery_invoice_date)).setText(getString(R.string.lottery_invoice_date,
                UniUtility.getDateDurationString(UniUtility.getDateString(mInvoiceEvent.getInvoice_start_date()),
                        UniUtility.getDateString(mInvoiceEvent.getInvoice_end_date()))));
        ((TextView) mHeaderView.findViewById(R.id.txt_lottery_exchange_date)).setText(getString(R.string.lottery_exchange_date,
                UniUtility.getDateDurationString(UniUtility.getDateString(mInvoiceEvent.getExchange_start_date()),
                        UniUtility.getDateString(mInvoiceEvent.getExchange_end_date()))));
        TextView txtState = mHeaderView.findViewById(R.id.txt_lottery_state);
        String state = mInvoiceEvent.getState_description();
        // A countdown goes first, and the state description follows on a new line. For countdown
        // "5" with description "Open", the text is the countdown string, then "Open". With no
        // description, only the countdown appears.
        if (!TextUtils.isEmpty(mInvoiceEvent.getInvoice_countdown_day())) {
            state = getString(R.string.lottery_countdown, mInvoiceEvent.getInvoice_countdown_day())
                    + (TextUtils.isEmpty(state) ? "" : "\n" + state);
        }
        txtState.setText(state);
        // Null content shows as empty text; other content is rendered from HTML.
        String content = mInvoiceEvent.getContent();
        ((TextView) mHeaderView.findViewById(R.id.txt_lottery_content)).setText(content == null ? "" : Html.fromHtml(content));
        // Button state follows the chosen event: closed disables the exchange.
        btnExchange.setEnabled(mInvoiceEvent.getState() != STATE_CLOSED);
    }

    private void loadInvoiceExchange() {
        // Clicks before an event has loaded do nothing.
        if (mInvoiceEvent == null) return;
        if (!NetworkManager.isOnline(this)) {
            NetworkManager.showNetworkNotAvaliable(this);
            return;
        }
        showProgressDialog();
        new InvoiceExchangeRequest(MemberHelper.getUserToken(this), mInvoiceEvent.getActive_ID()).loadDataFromNetwork()
                .enqueue(new Callback<InvoiceExchangeResponse>() {
                    @Override
                    public void onResponse(Call<InvoiceExchangeResponse> call, final Response<InvoiceExchangeResponse> response) {
                        dismissProgressDialog();
                        if (response.body() == null) return;
                        RC.handleCommonRC(LotteryActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                List<InvoiceExchangeItem> items = response.body().getExchangeItems();
                                // The list is cleared even when the response has no items. The
                                // list then ends up empty and the no-prize dialog follows.
                                mPrizeList.clear();
                                if (items != null) {
                                    mPrizeList.addAll(items);
                                }
                                mAdapter.notifyDataSetChanged();
                                // An empty result, from null or zero items, tells the member that
                                // nothing was won.
                                if (mPrizeList.isEmpty()) {
                                    UniUtility.showCommonDialog(LotteryActivity.this, getString(R.string.lottery_no_prize));
                                }
                                // The event reports its own state after the draw: closed ends it.
                                btnExchange.setEnabled(response.body().getState() != STATE_CLOSED);
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<InvoiceExchangeResponse> call, Throwable t) {
                        dismissProgressDialog();
                        // Any transport failure shows the network-not-available message, whatever
                        // its cause.
                        NetworkManager.showNetworkNotAvaliable(LotteryActivity.this);
                    }
                });
    }
}
