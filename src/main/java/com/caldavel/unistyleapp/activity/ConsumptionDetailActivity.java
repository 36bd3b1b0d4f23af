/*
 * Reads a ConsumptionHistoryItem carried in the launching Intent and fills the fixed header
 * fields: name, receipt, time and amount. The tender rows and event rows are then built at runtime
 * into two containers.
 */
package com.caldavel.unistyleapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.network.model.ConsumptionHistoryItem;
import com.caldavel.unistyleapp.network.model.KeyValueItem;
import com.caldavel.unistyleapp.record.consume.FragmentRecordConsumeList;
import com.caldavel.unistyleapp.record.consume.ViewComsumeActed;
import com.caldavel.unistyleapp.record.consume.ViewComsumePayTool;
import com.caldavel.unistyleapp.utilities.UniUtility;

/**
 * One consumption record from the consumption history list: store and brand, receipt number, time
 * and amount, one row per tender (pay tool and amount) and one per event the purchase took part in.
 * It uses the consumption detail layout and rows of FragmentRecordConsumeDetail.
 */
public class ConsumptionDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_record_consume_detail);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The item is nested two levels deep: a Bundle under BUNDLE_CONSUMPTION holds the
        // parcelable under ARG_CONSUMPTION_DETAIL, both keys defined by FragmentRecordConsumeList.
        Bundle bundle = getIntent().getBundleExtra(FragmentRecordConsumeList.BUNDLE_CONSUMPTION);
        ConsumptionHistoryItem item = bundle.getParcelable(FragmentRecordConsumeList.ARG_CONSUMPTION_DETAIL);

        ((TextView) findViewById(R.id.txtName)).setText(item.getStoreName() + " " + item.getBrandName());
        ((TextView) findViewById(R.id.txtInvNo)).setText(item.getReceiptNumber());
        ((TextView) findViewById(R.id.txtDT)).setText(item.getTransaction_datetime());
        ((TextView) findViewById(R.id.txtAmount)).setText(
                UniUtility.getDollarStringWithComma(UniUtility.getInt(item.getConsumptionAmount())) + "元");

        // Each container is cleared before filling so it holds only the rows built here. A null
        // tender or event list leaves its container empty.
        LinearLayout layPayTools = findViewById(R.id.layPayTools);
        layPayTools.removeAllViews();
        if (item.getTenderContent() != null) {
            for (KeyValueItem tender : item.getTenderContent()) {
                ViewComsumePayTool payTool = new ViewComsumePayTool(mContext);
                // The key gets a full-width colon appended and the value is converted with
                // UniUtility.getInt. For example, key "Cash" with value "150" gives the label
                // "Cash：" and the amount 150.
                payTool.setData(tender.key + "：", UniUtility.getInt(tender.value));
                layPayTools.addView(payTool);
            }
        }

        LinearLayout layActed = findViewById(R.id.layActed);
        layActed.removeAllViews();
        if (item.getRedeemedEvent() != null) {
            for (String event : item.getRedeemedEvent()) {
                ViewComsumeActed acted = new ViewComsumeActed(mContext);
                // Each redeemed event name becomes one row, in list order.
                acted.setData(event);
                layActed.addView(acted);
            }
        }
    }
}
