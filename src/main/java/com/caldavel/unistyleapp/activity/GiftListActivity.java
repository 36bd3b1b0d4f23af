/*
 * Lists the gifts of one gift event in sections, under a header that shows the member's receipt
 * count and amount total, and starts the receipt-choosing flow for a gift. Every onResume fires
 * two independent requests. The invoice query stores the totals and rewrites the header if it
 * already exists. The gift search stores the response, turns sections into adapter rows in
 * setupList, then builds the header and adapter in setupViews. Either request may finish first,
 * because the header takes whatever totals are present and the invoice callback updates it later.
 * onPause empties the row list so the next gift response does not append duplicates.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.GiftsItemAdapter;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.GiftInfoItem;
import com.caldavel.unistyleapp.network.model.GiftSectionItem;
import com.caldavel.unistyleapp.network.request.QueryInvoiceRequest;
import com.caldavel.unistyleapp.network.request.SearchGiftRequest;
import com.caldavel.unistyleapp.network.response.QueryInvoiceResponse;
import com.caldavel.unistyleapp.network.response.SearchGiftResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftListActivity extends BaseActivity implements GiftsItemAdapter.GiftsItemOnClickListener {

    public static final String ARG_GIFT_EVENT_ID = "arg_gift_event_id";
    private static final String TAG = "GiftListActivity";
    /**
     * Passed to startActivityForResult and matched again in onActivityResult.
     */
    public static final int REQ_START_REDEEM = 99;

    /**
     * onCreate replaces this with the extra, which is null when the extra is absent, and that
     * value goes into both requests.
     */
    private String mGiftEventId = "";

    @BindView(R.id.listview)
    ListView mListView;

    @BindView(R.id.navbar)
    NavBar navBar;

    @BindView(R.id.big_progress_bar)
    ViewGroup progressBar;
    @BindView(R.id.tv_no_data)
    TextView mEmptyView;
    @BindView(R.id.bottombar)
    TextView mBottomBar;
    @BindView(R.id.bonus_redeem_indicator)
    View mLine;

    private RightNavView rightNavView;
    private TextView mHeaderView;

    /**
     * Filled by setupList and emptied in onPause.
     */
    private ArrayList<GiftsItemAdapter.GiftsRow> mGiftsRowList;
    private GiftsItemAdapter mAdapter;
    private SearchGiftResponse mResponse;

    /**
     * Written by the invoice callback and read by buildHeaderSpan; both stay 0 until that response
     * succeeds.
     */
    private int mReceiptCount = 0;
    private int mAmountSum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gift_list);
        ButterKnife.bind(this);
        navBar.setTitle(R.string.title_purchase_gift_list);
        // The ticket shortcut icon is placed on the right side of the nav bar.
        rightNavView = new RightNavView();
        navBar.addViewToRight(rightNavView.view);

        mBottomBar.setVisibility(View.VISIBLE);
        mBottomBar.setText(R.string.btn_gift_detail);

        if (getIntent() != null ) {
            mGiftEventId = getIntent().getStringExtra(ARG_GIFT_EVENT_ID);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both loads run on every resume, so coming back from another screen refreshes the totals
        // and the gifts.
        loadQueryInvoiceRequest();
        loadGiftListRequest();
    }

    private void loadGiftListRequest(){
        if(NetworkManager.isOnline(this)) {
            // Only the gift request shows the progress bar; the invoice request runs without it.
            progressBar.setVisibility(View.VISIBLE);

            SearchGiftRequest request = new SearchGiftRequest(MemberHelper.getUserToken(this),
                    new GeneralSetting(this).getStoreId(), mGiftEventId);
            request.loadDataFromNetwork().enqueue(new Callback<SearchGiftResponse>() {
                @Override
                public void onResponse(Call<SearchGiftResponse> call, final Response<SearchGiftResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    // Retrofit leaves the body null for non-success HTTP codes; the spinner is
                    // already hidden, and the list keeps whatever it showed before.
                    if (response.body() == null) return;

                    RC.handleCommonRC(GiftListActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            // The response has to be stored before setupList reads it, and
                            // setupList has to run before setupViews builds the adapter on
                            // mGiftsRowList.
                            mResponse = response.body();
                            setupList();
                            setupViews();
                        }

                        @Override
                        public void onFail() {
                            // On a failed result code, the empty state appears only when the body
                            // carries no section list; otherwise the screen is left unchanged.
                            if(response.body().getGiftSectionList() == null){
                                showEmpty();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<SearchGiftResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(GiftListActivity.this, getString(R.string.api_error), Toast.LENGTH_SHORT).show();
                    showEmpty();
                }
            });
        }else{
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }
    private void loadQueryInvoiceRequest(){
        if(NetworkManager.isOnline(this)) {
            QueryInvoiceRequest request = new QueryInvoiceRequest(MemberHelper.getUserToken(this), new GeneralSetting(this).getStoreId(), mGiftEventId);
            request.loadDataFromNetwork().enqueue(new Callback<QueryInvoiceResponse>() {
                @Override
                public void onResponse(Call<QueryInvoiceResponse> call, final Response<QueryInvoiceResponse> response) {
                    if (response.body() != null) {
                        RC.handleCommonRC(GiftListActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                // If the gift response has not arrived yet, mHeaderView is null.
                                // setupViews later builds the header from these stored values.
                                mReceiptCount = response.body().getInvoiceCount();
                                mAmountSum = response.body().getInvoiceAmountSum();
                                if (mHeaderView != null) {
                                    mHeaderView.setText(buildHeaderSpan());
                                }
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    } else {
                        // A null body shows a toast, as does a transport failure below.
                        Toast.makeText(GiftListActivity.this, getString(R.string.api_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<QueryInvoiceResponse> call, Throwable t) {
                    Toast.makeText(GiftListActivity.this, getString(R.string.api_error), Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    private void setupViews() {
        if(mAdapter!=null){
            mAdapter = null;
        }
        mLine.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        // The header is added only once. Later calls keep the same TextView, and the invoice
        // callback keeps updating its text.
        if (mListView.getHeaderViewsCount() == 0) {
            mHeaderView = (TextView) getLayoutInflater().inflate(R.layout.view_bonus_total, mListView, false);
            mHeaderView.setText(buildHeaderSpan());
            // Passing false makes the header not selectable, so tapping it does nothing.
            mListView.addHeaderView(mHeaderView, null, false);
        }
        // A new adapter wraps the rebuilt row list each time a gift response succeeds.
        mAdapter = new GiftsItemAdapter(GiftListActivity.this, mGiftsRowList);
        mListView.setAdapter(mAdapter);
        // The ListView now shows or hides mEmptyView itself, depending on whether the adapter is
        // empty, whatever visibility was set above.
        mListView.setEmptyView(mEmptyView);
    }

    private void showEmpty(){
        mLine.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * The span offsets are fixed counts, so the gift_current_total text must have exactly 8
     * characters before the count and 6 between the count and the amount. For mReceiptCount = 12,
     * the count span is [8, 10) and amount_s is 16. If the dollar string is n characters long, the
     * amount span is [16, 16 + n). setSpan rejects ranges that run past the end of the text.
     */
    private SpannableString buildHeaderSpan() {
        int receiptCount_s = 8;
        int receiptCount_e = receiptCount_s + String.valueOf(mReceiptCount).length();
        int amount_s = receiptCount_e + 6;
        // This is the length of the amount text, not an end index; it is added to amount_s below.
        int amount_e = UniUtility.getDollarStringWithComma(mAmountSum).length();
        SpannableString span = new SpannableString(String.format(getString(R.string.gift_current_total), mReceiptCount, UniUtility.getDollarStringWithComma(mAmountSum)));
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_gray)), receiptCount_s, receiptCount_e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(1.2f), receiptCount_s, receiptCount_e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), amount_s, (amount_s + amount_e), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(1.2f), amount_s, (amount_s + amount_e), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private void setupList() {
        // With no response or no sections, the existing rows stay as they are.
        if (mResponse == null || mResponse.getGiftSectionList() == null) return;
        // The list is reused across resumes; onPause empties it, so the sections here are appended
        // to an empty list.
        if (mGiftsRowList == null) {
            mGiftsRowList = new ArrayList<>();
        }
        // Section In List
        for (GiftSectionItem section : mResponse.getGiftSectionList()) {
            GiftsItemAdapter.GiftsSectionHeadRow head =
                    new GiftsItemAdapter.GiftsSectionHeadRow(section.getSectionTitle(), true);
            // A section with no items keeps canRedeem true.
            boolean canRedeem = true;
            mGiftsRowList.add(head);

            // Gift Item In Section
            for (GiftInfoItem item : section.getGiftInfoList()) {
                // Each item gets its section's title copied in before it is wrapped in a row.
                item.setSectionTitle(section.getSectionTitle());
                // Passing this as the listener sends redeem taps on the row to onRedeemGift.
                GiftsItemAdapter.GiftSectionItemRow row = new GiftsItemAdapter.GiftSectionItemRow(item, this);
                mGiftsRowList.add(row);
                // any item that cannot be redeemed disables redeeming for the whole section
                if (item.isRedeemButtonEnable() == false) {
                    canRedeem = false;
                }
            }
            // The flag is set only after the whole section has been scanned, because one disabled
            // item anywhere turns it off.
            head.setCanRedeem(canRedeem);
        }
    }

    @OnClick(R.id.bottombar)
    public void onStartDetail(){
        Intent intent = new Intent(GiftListActivity.this, GiftDetailActivity.class);
        // The gift event id is sent under GiftDetailActivity's ARG_GIFT_ID key.
        intent.putExtra(GiftDetailActivity.ARG_GIFT_ID, mGiftEventId);
        startActivity(intent);
    }

    @Override
    public void onRedeemGift(GiftInfoItem item) {
        // An analytics event is logged with the gift title before the receipt-choosing screen
        // opens.
        sendGAEvent(getString(R.string.fa_event_purchasegift),item.getTitle());
        Intent intent = new Intent(GiftListActivity.this, ChooseReceiptForGiftActivity.class);
        intent.putExtra(ChooseReceiptForGiftActivity.ARG_EVENT_ID, mGiftEventId);
        intent.putExtra(ChooseReceiptForGiftActivity.ARG_GIFT_ID, item.getId());
        // The result comes back to onActivityResult under REQ_START_REDEEM.
        startActivityForResult(intent,REQ_START_REDEEM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK closes the list. Any other result leaves it open, and onResume reloads
        // it.
        if(requestCode == REQ_START_REDEEM && resultCode == RESULT_OK){
            finish();
        }
    }

    /**
     * Reached only through the nav bar icon's navTicket.
     */
    private void startTicket(){
        Intent intent = new Intent(GiftListActivity.this, MyTicketsActivity.class);
        startActivity(intent);
    }

    /**
     * An inner, non-static class, so it can inflate with the activity as context and call
     * startTicket. It owns the nav bar's right-hand icon view.
     */
    public class RightNavView {
        public View view;

        @BindView(R.id.btn_right_nav)
        ImageView imgNavTicket;

        public RightNavView() {
            view = LayoutInflater.from(GiftListActivity.this).inflate(R.layout.view_rightnav_imageview, null);
            // Its fields and the click on btn_right_nav are bound against this inflated view, not
            // the activity window.
            ButterKnife.bind(this, view);
            imgNavTicket.setImageDrawable(GiftListActivity.this.getResources().getDrawable(R.drawable.btn_member_wallet));
        }

        @OnClick(R.id.btn_right_nav)
        public void navTicket() {
            GiftListActivity.this.startTicket();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // setupList appends to this list, so emptying it here keeps the next resume's rebuild from
        // showing every row twice.
        if ( mGiftsRowList != null ) {
            mGiftsRowList.clear();
        }

    }
}
