/*
 * Loads the member's active bank gift events from the network and shows them as a vertical list of
 * bank entries, each holding its gifts and their threshold items. The first view creation, a
 * swipe-to-refresh and the public reload all run the same query. Each response goes through the
 * shared result-code handler and then into setViewQuery, which refills one list and refreshes the
 * adapter. The list and the adapter persist across loads, so later loads reuse them rather than
 * building new ones.
 */
package com.caldavel.unistyleapp.bank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataBank;
import com.caldavel.unistyleapp.data.DataBankGift;
import com.caldavel.unistyleapp.data.DataBankGiftItem;
import com.caldavel.unistyleapp.edm.common.Utility;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.GiftSection;
import com.caldavel.unistyleapp.network.model.PurchaseGiftVentInfo;
import com.caldavel.unistyleapp.network.request.VipBankGiftActiveQueryRequest;
import com.caldavel.unistyleapp.network.response.VipBankGiftActiveQueryResponse;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentBankGiftList extends BaseFragment {
    @BindView(R.id.swipLay)
    SwipeRefreshLayout swipLay;
    @BindView(R.id.rcvData)
    RecyclerView rcvData;
    @BindView(R.id.txtNoData)
    TextView txtNoData;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private BankGiftListAdapter workAD;
    private ArrayList<DataBank> workList;

    public FragmentBankGiftList() {

    }

    public static FragmentBankGiftList newInstance () {
        FragmentBankGiftList fragment = new FragmentBankGiftList();
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives from the earlier call, so inflation, binding, list setup and the first
        // query run only once per fragment instance; later calls return the same view with its
        // current data.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_bank_gift_list, container, false);
            // Binding must come first, because every following line uses the bound fields.
            ButterKnife.bind(this, rootView);

            swipLay.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue);
            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            rcvData.setLayoutManager(llm);

            loadGetVipBankGiftQuery();

            setEvents();
        }

        return rootView;
    }

    /**
     * Runs the same query as the first load and the swipe gesture, for callers outside the
     * fragment.
     */
    public void reload () {
        loadGetVipBankGiftQuery();
    }

    private void setEvents() {
        swipLay.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The swipe spinner stops at once; progressBar shows the load instead.
                        swipLay.setRefreshing(false);
                        loadGetVipBankGiftQuery();
                    }
                }
        );
    }

    /**
     * Without a network this only shows the offline notice. Otherwise it sends the request with
     * the stored user token asynchronously and keeps progressBar visible until a response or a
     * failure arrives.
     */
    private void loadGetVipBankGiftQuery() {
        try {
            if (NetworkManager.isOnline(getContext())) {
                VipBankGiftActiveQueryRequest rec = new VipBankGiftActiveQueryRequest(MemberHelper.getUserToken(getContext()));
                progressBar.setVisibility(View.VISIBLE);
                Call<VipBankGiftActiveQueryResponse> caller = rec.loadDataFromNetwork();
                caller.enqueue(new Callback<VipBankGiftActiveQueryResponse>() {
                    @Override
                    public void onResponse(Call<VipBankGiftActiveQueryResponse> call, final Response<VipBankGiftActiveQueryResponse> response) {
                        progressBar.setVisibility(View.GONE);
                        // A response without a body leaves the current list unchanged.
                        if (null == response.body()) {
                            return;
                        }

                        // The shared handler decides from the result code and message whether the
                        // call succeeded; only success shows the results.
                        RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), false, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                setViewQuery(response.body().getResults());
                            }

                            @Override
                            public void onFail() {
                                progressBar.setVisibility(View.GONE);
                                if (response.body().getRC().equals(RC.RC_NEED_VERIFY)) {

                                } else {

                                }
                                // Passing null empties the list and refreshes the adapter, so
                                // gifts from an earlier load stop showing.
                                setViewQuery(null);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<VipBankGiftActiveQueryResponse> call, Throwable t) {
                        // A transport failure only hides the progress bar; the list keeps what the
                        // last load put there.
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                NetworkManager.showNetworkNotAvaliable(getContext());
            }
        } catch ( Exception ex) {

        }
    }

    /**
     * Flattens the event records into DataBank entries, and each event becomes one DataBankGift.
     * Consecutive events with the same bank name, compared ignoring case, share an entry. Bank
     * names A, A, B, A give three entries: A with two gifts, B with one, then A with one. A null
     * argument leaves the list empty.
     */
    private void setViewQuery (VipBankGiftActiveQueryResponse.Results results) {
        // The list is cleared in place rather than replaced, so the object handed to the adapter
        // on the first build stays the same.
        if (workList == null) {
            workList = new ArrayList<>();
        } else {
            workList.clear();
        }

        if (results != null) {
            DataBank workData = null;
            for (PurchaseGiftVentInfo p : results.getPurchase_gift_event_info()) {
                // Each entry's card number is set to the very value this test compares against.
                // For an existing entry, only a change of bank name starts a new one.
                if (workData == null || !workData.getName().equalsIgnoreCase(p.getBank_name()) || !workData.getCardNo().equalsIgnoreCase("")) {
                    // A finished entry is added only when the next one starts; the loop never adds
                    // the last entry.
                    if (workData != null) {
                        workList.add(workData);
                    }
                    workData = new DataBank();
                    workData.setGiftList(new ArrayList<DataBankGift>());

                    if (p.getFeature_image() != null && p.getFeature_image().getFeatureImageUrl() != null) {
                        workData.setImgUrl(p.getFeature_image().getFeatureImageUrl());
                    }

                    workData.setName(p.getBank_name());
                    workData.setCardNo("");
                    // The balance comes from the first event of the group; later events for the
                    // same bank do not change it.
                    workData.setBalance("NT$" + UniUtility.getDollarStringWithComma(p.getInvoice_amount_sum()));
                    workData.setSiteID(p.getSite_id());
                    workData.setCardFullNo("");
                }

                DataBankGift gift = new DataBankGift();
                // Active kinds "3" and "7" get their own fixed labels; any other kind gets an
                // empty name.
                if (p.getActive_kind().equals("3")) {
                    gift.setGiftName("滿額禮");
                } else if (p.getActive_kind().equals("7")) {
                    gift.setGiftName("分期禮");
                } else {
                    gift.setGiftName("");
                }

                gift.setActiveID(p.getActive_id());
                gift.setSelType(1);
                gift.setGiftItemList(new ArrayList<DataBankGiftItem>());

                // Only the first threshold item of each gift starts selected, which gives the
                // choose-one display a default.
                boolean isFirst = true;
                for (GiftSection g : p.getGIFT_SECTION()) {
                    DataBankGiftItem item = new DataBankGiftItem();
                    item.setItemName("滿" + g.getSection_title() + "送" + g.getPresent_name());
                    item.setSelected(isFirst);
                    item.setPoint(Utility.getInt(g.getPresent_price()));
                    item.setBalance(g.getOver_count());
                    item.setPresentID(g.getPresent_id());

                    // The flag maps Y to exchange type 1, N to 0 and anything else to 2, ignoring
                    // case; the item views style each row from this value.
                    if (g.getOver_countyn().equalsIgnoreCase("Y")) {
                        item.setExchangeType(1);
                    } else if (g.getOver_countyn().equalsIgnoreCase("N")) {
                        item.setExchangeType(0);
                    } else {
                        item.setExchangeType(2);
                    }

                    gift.getGiftItemList().add(item);

                    isFirst = false;
                }

                workData.getGiftList().add(gift);
            }

            // Adds the last group.
            if (workData != null) {
                workList.add(workData);
            }
        }

        // The adapter is created and attached only on the first result. Later results only notify
        // it, after the same list has been refilled.
        if (workAD == null) {
            workAD = new BankGiftListAdapter(workList, new BankGiftListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull DataBank item) {

                }
            });

            rcvData.setAdapter(workAD);
        } else {
            workAD.notifyDataSetChanged();
        }
    }
}
