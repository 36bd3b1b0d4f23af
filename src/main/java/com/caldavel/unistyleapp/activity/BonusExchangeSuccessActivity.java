/*
 * Shows a confirmation screen after a bonus exchange. onCreate reads the exchange details from a
 * Bundle nested in the launching intent under ARG_EXCHANGE_DETAIL and keeps them in fields.
 * setupViews then formats those fields into the bound text views. Each of the three buttons sets a
 * result for the caller, records through MemberHelper.setBackList whether to go back to the list,
 * and closes the screen.
 */
package com.caldavel.unistyleapp.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.UniUtility;

public class BonusExchangeSuccessActivity extends BaseActivity {
    /**
     * These keys name the strings and the flag stored inside the nested bundle. The outer intent
     * carries only ARG_EXCHANGE_DETAIL.
     */
    public static String ARG_VALID_DATE = "arg_valid_date";
    public static String ARG_BONUS_ITEM_TITLE = "arg_title";
    public static String ARG_BONUS_EXCHANGE_TIME = "arg_exchange_time";
    public static String ARG_BONUS_USED_COUNT = "arg_used_count";
    public static String ARG_BONUS_USED_STORE = "arg_used_store";

    public static String ARG_EXCHANGE_DETAIL = "arg_exchange_detail";
    public static String ARG_IS_FROM_REWARD = "arg_from_reward";

    @BindView(R.id.txt_valid_date)
    TextView txtValidDate;
    @BindView(R.id.txt_exchange_title)
    TextView txtTitle;
    @BindView(R.id.txt_exchange_date)
    TextView txtExchangeDate;
    @BindView(R.id.txt_exchange_store)
    TextView txtExchangeStore;
    @BindView(R.id.txt_used_bonus_point)
    TextView txtUsedPoints;
    @BindView(R.id.btn_keep_exchange)
    TextView btnKeepExchange;
    @BindView(R.id.btn_back_to_member)
    TextView btnBackToMember;
    @BindView(R.id.btn_back_to_ticket)
    TextView btnBackToTicket;
    @BindView(R.id.txt_used_description)
    TextView txtRedeemDescription;

    private String validDate;
    private String bonusTitle;
    private String bonusExchangeDate;
    private String bonusUsedPoint;
    private String store;
    private boolean isFromReward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_exchange_success);
        ButterKnife.bind(this);

        // Whenever the intent has any extras, it must carry the ARG_EXCHANGE_DETAIL bundle,
        // because that bundle is read without a null check. Missing keys inside it fall back to
        // empty strings, and isFromReward falls back to false.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getBundleExtra(ARG_EXCHANGE_DETAIL);
            validDate = bundle.getString(ARG_VALID_DATE,"");
            bonusTitle = bundle.getString(ARG_BONUS_ITEM_TITLE, "");
            bonusExchangeDate = bundle.getString(ARG_BONUS_EXCHANGE_TIME, "");
            bonusUsedPoint = bundle.getString(ARG_BONUS_USED_COUNT, "");
            store = bundle.getString(ARG_BONUS_USED_STORE, "");
            isFromReward = bundle.getBoolean(ARG_IS_FROM_REWARD);
        }

        setupViews();
    }

    private void setupViews(){
        txtTitle.setText(String.format(getString(R.string.exchange_title),bonusTitle));
        txtValidDate.setText(String.format(getString(R.string.bonus_exchange_date),validDate));
        txtExchangeDate.setText(String.format(getString(R.string.redeem_date),UniUtility.getDateString(bonusExchangeDate)));
        // Points are shown as spent with a leading minus. For example, a bonusUsedPoint of "300"
        // displays as "-300", and an empty value shows just "-".
        String used = "-" + bonusUsedPoint;
        txtUsedPoints.setText(used);
        txtExchangeStore.setText(String.format(getString(R.string.exchange_shop),store));
        // When the flag is false, the description keeps whatever text the layout gives it.
        if ( isFromReward ){
            txtRedeemDescription.setText(getString(R.string.reward_redeem_stick));
        }
    }

    /**
     * This is the only button that reports RESULT_CANCELED. The back-list flag is stored as false.
     */
    @OnClick(R.id.btn_keep_exchange)
    void onKeepExchange(){
        setResult(RESULT_CANCELED);
        MemberHelper.setBackList(getApplicationContext(), false);
        finish();
    }

    /**
     * Differs from onStartTicket only in storing true for the back-list flag. Both report
     * RESULT_OK.
     */
    @OnClick(R.id.btn_back_to_member)
    void onBackToMember(){
        setResult(RESULT_OK);
        MemberHelper.setBackList(getApplicationContext(), true);
        finish();
    }

    @OnClick(R.id.btn_back_to_ticket)
    void onStartTicket(){
        setResult(RESULT_OK);
        MemberHelper.setBackList(getApplicationContext(), false);
        finish();
    }
}
