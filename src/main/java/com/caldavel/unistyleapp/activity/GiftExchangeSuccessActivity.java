/*
 * Shows the result screen after a gift redemption. A caller packs the values with NewBundle, and
 * onCreate reads them back from the Intent extras under the same ARG_ keys into fields. setupViews
 * then uses those fields to fill five text lines and add one ReceiptItemView row per invoice to
 * the container. ButterKnife.bind has to run before setupViews, because setupViews writes into the
 * bound views. Each of the three buttons opens another screen and finishes this one.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.Invoice;

import java.util.ArrayList;

/**
 * 禮遇兌換成功
 */
public class GiftExchangeSuccessActivity extends BaseActivity {

    /**
     * NewBundle writes under these keys and onCreate reads under them; if a key differs between
     * the two, the read falls back to its default.
     */
    private static String ARG_VALID_DATE = "arg_valid_date";
    private static String ARG_ITEM_TITLE = "arg_title";
    private static String ARG_EXCHANGE_TIME = "arg_exchange_time";
    private static String ARG_STORE = "arg_store";
    private static String ARG_COUNT = "arg_count";
    private static String ARG_INVOICE_LIST = "arg_invoice_list";


    private String validDate;
    private String title;
    private String exchangeDate;
    private String store;
    private int count;
    private ArrayList<Invoice> receiptList;

    /**
     * Each value goes in under its ARG_ key, and the invoice list goes in as a Serializable. Its
     * Invoice elements must therefore be serializable for the Bundle to be parceled into an
     * Intent.
     */
    public static Bundle NewBundle(String valid,String title,String exchangeDate,String store , int count , ArrayList<Invoice> invoiceArrayList){
        Bundle bundle = new Bundle();
        bundle.putString(ARG_VALID_DATE,valid);
        bundle.putString(ARG_ITEM_TITLE,title);
        bundle.putString(ARG_EXCHANGE_TIME,exchangeDate);
        bundle.putString(ARG_STORE,store);
        bundle.putInt(ARG_COUNT,count);
        bundle.putSerializable(ARG_INVOICE_LIST,invoiceArrayList);
        return bundle;
    }

    @BindView(R.id.txt_valid_date)
    TextView txtValidDate;
    @BindView(R.id.txt_exchange_title)
    TextView txtTitle;
    @BindView(R.id.txt_exchange_date)
    TextView txtExchangeDate;
    @BindView(R.id.txt_exchange_store)
    TextView txtExchangeStore;
    @BindView(R.id.txt_exchange_count)
    TextView txtExchangeCount;
    @BindView(R.id.list_container)
    LinearLayout linearlayoutContainer;
    @BindView(R.id.btn_keep_exchange)
    TextView btnKeepExchange;
    @BindView(R.id.btn_back_to_member)
    TextView btnBackToMember;
    @BindView(R.id.btn_back_to_ticket)
    TextView btnBackToTicket;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_redeem_success);
        // Binding fills the @BindView fields; setupViews below dereferences them.
        ButterKnife.bind(this);

        // With no extras at all, setupViews never runs, so the layout keeps its default texts and
        // no receipt rows are added.
        if(getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // Missing strings fall back to "", so the format calls in setupViews never receive a
            // null value.
            validDate = bundle.getString(ARG_VALID_DATE,"");
            title = bundle.getString(ARG_ITEM_TITLE,"");
            exchangeDate = bundle.getString(ARG_EXCHANGE_TIME,"");
            store = bundle.getString(ARG_STORE,"");
            // A missing count defaults to 1, not 0.
            count = bundle.getInt(ARG_COUNT,1);
            // The cast is unchecked; the result is null when the key is absent, and setupViews
            // checks for that.
            receiptList = (ArrayList<Invoice>) bundle.getSerializable(ARG_INVOICE_LIST);

            setupViews();
        }
    }

    private void setupViews(){
        // Each line fills a string resource pattern with one value; count is passed as an int, so
        // its pattern's placeholder has to accept an integer.
        txtTitle.setText(String.format(getString(R.string.exchange_title),title));
        txtValidDate.setText(String.format(getString(R.string.bonus_exchange_date),validDate));
        txtExchangeDate.setText(String.format(getString(R.string.redeem_date),exchangeDate));
        txtExchangeStore.setText(String.format(getString(R.string.exchange_shop),store));
        txtExchangeCount.setText(String.format(getString(R.string.exchange_count),count));

        // Rows are appended in list order. setupViews is only called from onCreate, so rows are
        // not added twice; a null or empty list adds none.
        if(receiptList!=null &&receiptList.size() > 0 ){
            for (Invoice invoice : receiptList){
              GiftExchangeSuccessActivity.ReceiptItemView receiptItemView =
                      new GiftExchangeSuccessActivity.ReceiptItemView(invoice);
                linearlayoutContainer.addView(receiptItemView.view);
            }
        }
    }


    @OnClick(R.id.btn_keep_exchange)
    void onKeepExchange(){
        // Finishing here means Back from the gift list does not return to this success screen.
        startActivity(new Intent(GiftExchangeSuccessActivity.this, PurchaseGiftListActivity.class));
        finish();
    }
    @OnClick(R.id.btn_back_to_member)
    void onBackToMember(){
        Intent i = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP removes every activity above it,
        // including the redemption screens, and shows that instance.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }
    @OnClick(R.id.btn_back_to_ticket)
    void onStartTicket(){
        Intent i = new Intent(GiftExchangeSuccessActivity.this, MyTicketsActivity.class);
        // Same back-stack clearing as onBackToMember, with MyTicketsActivity as the destination.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    /**
     * An inner, non-static class, so it can use the enclosing activity as the inflater context and
     * call its getString. Each instance inflates one receipt row and fills it from one Invoice.
     */
    public class ReceiptItemView{
        public View view;

        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.text_store_name)
        TextView textStoreName;
        @BindView(R.id.text_transaction_time)
        TextView textTime;
        @BindView(R.id.text_receipt_number)
        TextView textReceiptNumber;
        @BindView(R.id.text_amount)
        TextView textAmount;

        public ReceiptItemView(Invoice invoice){
            view = LayoutInflater.from(GiftExchangeSuccessActivity.this)
                    .inflate(R.layout.view_listitem_receipt, null);
            // The row's fields are bound against this row view, not the activity window.
            ButterKnife.bind(this, view);

            // The row layout contains a checkbox; it is removed from layout here, so these rows
            // only display receipts and cannot be selected.
            checkbox.setVisibility(View.GONE);
            textStoreName.setText(invoice.merchant_name);
            textTime.setText(invoice.transaction_datetime);
            textReceiptNumber.setText(invoice.receipt_number);
            // The amount goes through the receipt_unit pattern instead of being set raw.
            textAmount.setText(String.format(getString(R.string.receipt_unit), invoice.consumption_amount));
        }
    }
}
