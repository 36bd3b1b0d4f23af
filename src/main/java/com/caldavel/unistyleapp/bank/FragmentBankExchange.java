/*
 * Shows the member's bank-card gift offers as a list grouped by bank card, lets the member pick
 * items, and redeems the picks one request at a time. loadGetVipBankGiftSearch fetches the offers
 * and hands them to setViewSearch. setViewSearch rebuilds workList as banks holding gift events
 * holding items, and feeds it to the shared adapter, which reports selection totals back to the
 * footer. Pressing exchange opens a confirm dialog. Its confirmation fills sendList from the
 * selected items, and PostVipBankGiftExchangeRequest drains that queue from its head, recording
 * each result through updateResponse before showing the result dialog. workList and sendList are
 * mutable state shared by all of these steps.
 */
package com.caldavel.unistyleapp.bank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataBank;
import com.caldavel.unistyleapp.data.DataBankGift;
import com.caldavel.unistyleapp.data.DataBankGiftItem;
import com.caldavel.unistyleapp.data.DataBankGiftSelect;
import com.caldavel.unistyleapp.data.PublicData;
import com.caldavel.unistyleapp.edm.common.Utility;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.GiftSection;
import com.caldavel.unistyleapp.network.model.PurchaseGiftVentInfo;
import com.caldavel.unistyleapp.network.request.VipBankGiftExchangeRequest;
import com.caldavel.unistyleapp.network.request.VipBankGiftSearchRequest;
import com.caldavel.unistyleapp.network.requestbody.VipBankGiftExchangelBody;
import com.caldavel.unistyleapp.network.response.VipBankGiftExchangeResponse;
import com.caldavel.unistyleapp.network.response.VipBankGiftSearchResponse;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentBankExchange extends BaseFragment {
    @BindView(R.id.swipLay)
    SwipeRefreshLayout swipLay;
    @BindView(R.id.txtTicketTotal)
    TextView txtTicketTotal;
    @BindView(R.id.txtExchange)
    TextView txtExchange;
    @BindView(R.id.rcvData)
    RecyclerView rcvData;

    @BindView(R.id.txtNoData)
    TextView txtNoData;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layOpt)
    LinearLayout layOpt;
    /**
     * Banks in display order, each holding its gift events and their items. The adapter is built
     * on this same list object, so setViewSearch clears and refills it instead of assigning a new
     * list.
     */
    private ArrayList<DataBank> workList;
    /**
     * Created on the first search that reaches setViewSearch and reused afterwards; later searches
     * only call notifyDataSetChanged.
     */
    private BankExchangeListAdapter workAD;
    private ArrayList<PurchaseGiftVentInfo> purchaseGiftVentInfo;
    /**
     * Queue of exchange bodies still to send. The head is the request in flight and is removed
     * once its result is recorded.
     */
    private List<VipBankGiftExchangelBody> sendList = new ArrayList<>();
    /**
     * Optional; while it is null, search totals are simply not reported.
     */
    private ExchangeCallback exchangeCallback;

    /**
     * A search that finishes before this is set reports its total to no one.
     */
    public void setOnCallBack(ExchangeCallback exchangeCallback) {
        this.exchangeCallback = exchangeCallback;
    }

    public FragmentBankExchange() {
    }

    public static FragmentBankExchange newInstance() {
        return new FragmentBankExchange();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null rootView is returned as is. Inflation, binding, the first search and listener
        // setup therefore run only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_bank_exchange, container, false);
            ButterKnife.bind(this, rootView);
            swipLay.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue);
            // The footer starts at zero with exchange disabled until the adapter reports a
            // selection count above zero.
            txtTicketTotal.setText("0");
            txtExchange.setEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rcvData.setLayoutManager(layoutManager);
            loadGetVipBankGiftSearch();
            setEvents();
        }
        return rootView;
    }

    /**
     * Lets the host refetch the offers; it also hides the no-data message.
     */
    public void reload() {
        loadGetVipBankGiftSearch();
    }

    private void setEvents() {
        swipLay.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once, and loading progress shows in progressBar
                // instead.
                swipLay.setRefreshing(false);
                loadGetVipBankGiftSearch();
            }
        });
        txtExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExchangeDialog();
            }
        });
    }

    private void showExchangeDialog() {
        // The footer text is passed as it stands to the confirm dialog, together with the whole
        // workList.
        String total = txtTicketTotal.getText().toString();
        DialogExchangeConfirm dialog = DialogExchangeConfirm.newInstance(workList, total);
        dialog.setOnCallBack(new DialogExchangeConfirm.Callback() {
            @Override
            public void onConfirm() {
                // Rebuilt on every confirm. Each selected item in every bank and gift becomes one
                // body carrying site, event, present and full card number. Example: two banks with
                // one selected item each give a two-entry queue, sent as two requests in sequence.
                sendList.clear();
                for (DataBank bank : workList) {
                    for (DataBankGift g : bank.getGiftList()) {
                        for (DataBankGiftItem i : g.getGiftItemList()) {
                            if (i.isSelected()) {
                                VipBankGiftExchangelBody body = new VipBankGiftExchangelBody(
                                        null,
                                        /*site_id*/bank.getSiteID(),
                                        /*active_id*/g.getActiveID(),
                                        /*present_id*/i.getPresentID(),
                                        /*credit_card*/bank.getCardFullNo()
                                );
                                sendList.add(body);
                            }
                        }
                    }
                }
                // With nothing selected, no request is made and no result dialog follows.
                if (sendList.size() > 0) {
                    PostVipBankGiftExchangeRequest();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getChildFragmentManager(), dialog.getClass().getName());
    }

    /**
     * 確認後結果
     */
    private void showExchangeResponseDialog() {
        // The dialog receives workList, whose items carry the success flag and message written by
        // updateResponse. Confirming refetches the offers so the list reflects what was redeemed.
        DialogExchangeResponse dialog = DialogExchangeResponse.newInstance(workList);
        dialog.setOnCallBack(new DialogExchangeResponse.Callback() {
            @Override
            public void onConfirm() {
                loadGetVipBankGiftSearch();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show(getChildFragmentManager(), dialog.getClass().getName());
    }

    /**
     * 贈品兌換
     */
    private void PostVipBankGiftExchangeRequest() {
        // Only sendList's head is sent; the next call is made from the response callback, so
        // requests run strictly one after another. When offline, the method returns without
        // sending and leaves sendList as it is.
        try {
            if (NetworkManager.isOnline(getContext())) {
                // The progress dialog stays up across the whole chain. It is dismissed only when
                // the queue empties or a call ends the chain.
                getActivityMain().showProgressDialog();
                VipBankGiftExchangeRequest mVipBankGiftExchangeRequest = new VipBankGiftExchangeRequest(
                        MemberHelper.getUserToken(getContext()),
                        sendList.get(0)
                );
                mVipBankGiftExchangeRequest.loadDataFromNetwork().enqueue(new Callback<VipBankGiftExchangeResponse>() {
                    @Override
                    public void onResponse(Call<VipBankGiftExchangeResponse> call, Response<VipBankGiftExchangeResponse> response) {
                        // A page the member has left takes no answer (its activity is gone).
                        if (getContext() == null) return;
                        if (response.body() != null) {
                            // Both outcomes record the head's result, remove it, and either send
                            // the next body or show the result dialog. The server's RM text is
                            // stored only on failure. Example: three bodies where the second fails
                            // record success, failure with its RM, then success, followed by one
                            // result dialog.
                            RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), false, new RC.CallBack() {
                                @Override
                                public void onSuccess() {
                                    updateResponse(sendList.get(0), true, "");
                                    sendList.remove(0);
                                    if (sendList.size() == 0) {
                                        getActivityMain().dismissProgressDialog();
                                        showExchangeResponseDialog();
                                    } else {
                                        PostVipBankGiftExchangeRequest();
                                    }
                                }

                                @Override
                                public void onFail() {
                                    updateResponse(sendList.get(0), false, response.body().getRM());
                                    sendList.remove(0);
                                    if (sendList.size() == 0) {
                                        getActivityMain().dismissProgressDialog();
                                        showExchangeResponseDialog();
                                    } else {
                                        PostVipBankGiftExchangeRequest();
                                    }
                                }
                            });
                        } else {
                            // A response without a body ends the chain and drops the remaining
                            // bodies. Items already recorded keep their flags, but no result
                            // dialog is shown.
                            sendList.clear();
                            Toast.makeText(getContext(), getString(R.string.api_error), Toast.LENGTH_SHORT).show();
                            getActivityMain().dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<VipBankGiftExchangeResponse> call, Throwable t) {
                        if (getContext() == null) return;
                        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                        // A transport failure likewise discards the rest of the queue and shows no
                        // result dialog.
                        sendList.clear();
                        getActivityMain().dismissProgressDialog();
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Marks the first item whose site, event, present and card all match the body, ignoring case.
     * Returning at the first match means a duplicate match further on stays unmarked. If nothing
     * matches, no item changes.
     */
    private void updateResponse(VipBankGiftExchangelBody el, boolean isSend, String msg) {
        for (DataBank bank : workList) {
            for (DataBankGift g : bank.getGiftList()) {
                for (DataBankGiftItem i : g.getGiftItemList()) {
                    /**
                     * 必須同卡上三個匹配後，才會是同一個物品
                     */
                    if (el.getSite_id().equalsIgnoreCase(bank.getSiteID()) &&
                            el.getActive_id().equalsIgnoreCase(g.getActiveID()) &&
                            el.getPresent_id().equalsIgnoreCase(i.getPresentID()) &&
                            el.getCredit_card().equalsIgnoreCase(bank.getCardFullNo())) {
                        i.setSendSuccess(isSend);
                        i.setRM(msg);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 贈品兌換查詢
     */
    private void loadGetVipBankGiftSearch() {
        // Hidden on every load, so it shows only after a failed result code.
        txtNoData.setVisibility(View.GONE);
        try {
            // When offline, the network message is shown and the current list is left untouched.
            if (NetworkManager.isOnline(getContext())) {
                VipBankGiftSearchRequest mVipBankGiftSearchRequest = new VipBankGiftSearchRequest(MemberHelper.getUserToken(getContext()));
                progressBar.setVisibility(View.VISIBLE);
                mVipBankGiftSearchRequest.loadDataFromNetwork().enqueue(new Callback<VipBankGiftSearchResponse>() {
                    @Override
                    public void onResponse(Call<VipBankGiftSearchResponse> call, Response<VipBankGiftSearchResponse> response) {
                        progressBar.setVisibility(View.GONE);
                        // With no body, the list, footer and reported total stay as they were.
                        if (response.body() == null)
                            return;
                        RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), false, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                setViewSearch(response.body().getResults());
                            }

                            @Override
                            public void onFail() {
                                progressBar.setVisibility(View.GONE);
                                response.body().getRC().equals(RC.RC_NEED_VERIFY);
                                txtNoData.setVisibility(View.VISIBLE);
                                // A failed result code empties workList, hides the action bar and
                                // reports a total of zero.
                                setViewSearch(null);
                            }
                        });

                    }

                    @Override
                    public void onFailure(Call<VipBankGiftSearchResponse> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                NetworkManager.showNetworkNotAvaliable(getContext());
            }
        } catch (Exception e) {
        }


    }

    /**
     * Rebuilds workList from the flat event list. Consecutive entries with the same bank name and
     * last four card digits form one bank, and a change in either starts a new bank. Example:
     * entries A/1234, A/1234, B/1234 give two banks, the first holding two gift events. A repeat
     * that is not consecutive forms a separate bank.
     */
    private void setViewSearch(VipBankGiftSearchResponse.Results results) {
        if (workList == null) {
            workList = new ArrayList<>();
        } else {
            workList.clear();
        }
        /**
         * 進入頁面預先選定
         */
        boolean mInitSel = true;
        if (results != null) {
            DataBank mDataBank = null;
            for (PurchaseGiftVentInfo data : results.getPurchase_gift_event_info()) {
                // The last four characters of the full card number, for example "5678", used both
                // for grouping and as the shown card number.
                String mCardLastNo = data.getCredit_card().substring(data.getCredit_card().length() - 4, data.getCredit_card().length());
                if (mDataBank == null ||
                        !mDataBank.getName().equalsIgnoreCase(data.getBank_name()) ||
                        !mDataBank.getCardNo().equalsIgnoreCase(mCardLastNo)) {
                    // A finished bank is added only when the next one starts. The last bank is
                    // added after the loop.
                    if (mDataBank != null) {
                        workList.add(mDataBank);
                    }
                    mDataBank = new DataBank();
                    mDataBank.setGiftList(new ArrayList<>());
                    if (data.getFeature_image() != null && data.getFeature_image().getFeatureImageUrl() != null) {
                        mDataBank.setImgUrl(data.getFeature_image().getFeatureImageUrl());
                    }
                    mDataBank.setName(data.getBank_name());
                    mDataBank.setCardNo(mCardLastNo);
                    // The invoice sum is shown with thousands separators and an "NT$" prefix.
                    mDataBank.setBalance("NT$" + UniUtility.getDollarStringWithComma(data.getInvoice_amount_sum()));
                    mDataBank.setSiteID(data.getSite_id());
                    mDataBank.setCardFullNo(data.getCredit_card());
                }
                DataBankGift mDataBankGift = new DataBankGift();
                /**
                 * Active_kind->3:滿額禮
                 * Active_kind->7:分期禮
                 */
                if (data.getActive_kind().equals("3")) {
                    mDataBankGift.setGiftName("滿額禮");
                } else if (data.getActive_kind().equals("7")) {
                    mDataBankGift.setGiftName("分期禮");
                } else {
                    mDataBankGift.setGiftName("");
                }
                mDataBankGift.setActiveID(data.getActive_id());
                mDataBankGift.setSelType(1);
                mDataBankGift.setGiftItemList(new ArrayList<>());
                for (GiftSection gs : data.getGIFT_SECTION()) {
                    DataBankGiftItem mDataBankGiftItem = new DataBankGiftItem();
                    mDataBankGiftItem.setItemName("滿" + gs.getSection_title() + "送" +
                            gs.getPresent_name());
                    mDataBankGiftItem.setSelected(false);
                    // The present price, parsed by Utility.getInt, becomes the item's point value,
                    // which feeds the selected total.
                    mDataBankGiftItem.setPoint(Utility.getInt(gs.getPresent_price()));
                    mDataBankGiftItem.setBalance(gs.getOver_count());
                    mDataBankGiftItem.setPresentID(gs.getPresent_id());
                    /**
                     * Redeem_button_enable->true:可兌換按鈕
                     * true:可使用
                     * exchange type 0: 可兌換, 1: 不可兌換
                     */
                    if (gs.isRedeem_button_enable()) {
                        mDataBankGiftItem.setExchangeType(0);
                    } else {
                        mDataBankGiftItem.setExchangeType(1);
                    }
                    mDataBankGift.getGiftItemList().add(mDataBankGiftItem);
                }

                /**
                 * 對最後一個可兌換物品設定預選
                 */
                for (int i = mDataBankGift.getGiftItemList().size() - 1; i >= 0; i--) {
                    if (mDataBankGift.getGiftItemList().get(i).getExchangeType() == 0) {
                        mDataBankGift.getGiftItemList().get(i).setSelected(mInitSel);
                        break;
                    }
                }
                mDataBank.getGiftList().add(mDataBankGift);
            }
            if (mDataBank != null) {
                workList.add(mDataBank);
            }
            // The host gets the server's total_amount, not the sum of the local selection.
            layOpt.setVisibility(View.VISIBLE);
            if (exchangeCallback != null) {
                exchangeCallback.onUpdateTotal(results.getTotal_amount());
            }
        } else {
            layOpt.setVisibility(View.GONE);
            if (exchangeCallback != null) {
                exchangeCallback.onUpdateTotal(0);
            }
        }
        // The adapter's callback keeps the footer in step with each selection change the member
        // makes.
        if (workAD == null) {
            workAD = new BankExchangeListAdapter(workList,
                    new BankExchangeListAdapter.Callback() {
                        @Override
                        public void onTotalChange(DataBankGiftSelect mTotalGift) {
                            txtTicketTotal.setText(PublicData.decimalFormat.format(mTotalGift.getTotal()));
                            txtExchange.setEnabled(mTotalGift.getCount() > 0);
                        }
                    });
            rcvData.setAdapter(workAD);
        } else {
            workAD.notifyDataSetChanged();

        }
        // Preselection above is set directly on the data, not through the adapter. The footer is
        // therefore refreshed here from the adapter's computed totals.
        DataBankGiftSelect mTotalGift = workAD.getTotalGift();
        txtTicketTotal.setText(PublicData.decimalFormat.format(mTotalGift.getTotal()));
        txtExchange.setEnabled(mTotalGift.getCount() > 0);
    }

    /**
     * Implemented by the host to receive the overall amount after each search; it gets 0 when the
     * search fails.
     */
    public interface ExchangeCallback {
        void onUpdateTotal(int total);
    }

}
