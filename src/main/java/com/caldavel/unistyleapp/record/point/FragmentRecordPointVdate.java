/*
 * Shows bonus summaries: a total of all bonus amounts, a list of summary rows, and a memo line
 * that stays hidden until a second request answers. loadMemberBonusSummary sends two independent
 * asynchronous requests one after the other. The first fills workList, sums its bonus values into
 * the total and sets up the list; the second writes the memo from the first item it returns.
 * Tapping the memo opens DialogPointVdate with workList, and the dialog's query and exchange
 * choices are passed on to the optional Callback. The two responses can arrive in either order, so
 * the memo may show before the list.
 */
package com.caldavel.unistyleapp.record.point;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataMonth;
import com.caldavel.unistyleapp.data.DataTicketRecord;
import com.caldavel.unistyleapp.dialog.DialogPointVdate;
import com.caldavel.unistyleapp.edm.common.Utility;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.BonusSummary;
import com.caldavel.unistyleapp.network.request.BonusSummaryRequest;
import com.caldavel.unistyleapp.network.request.OpBonusSummaryRequest;
import com.caldavel.unistyleapp.network.response.BonusSummaryResponse;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class FragmentRecordPointVdate extends BaseFragment
{
    private DataMonth selMonthDate;

    /**
     * Created on the first successful summary response, on workList.
     */
    private RecordPointVdateListAdapter workAD;
    /**
     * Summary list from the first request; the adapter and the dialog both read it, and it is null
     * until that request succeeds.
     */
    private ArrayList<BonusSummary> workList;

    @BindView(R.id.txtTotalBbounsSummary) TextView txtTotalBbounsSummary;
    @BindView(R.id.txtBbounsSummary) TextView txtBbounsSummary;
    @BindView(R.id.rcvData) RecyclerView rcvData;

    /**
     * Optional host listener that receives the dialog's choices; when it is null, those choices
     * are dropped.
     */
    private Callback callback;

    public interface Callback {
        public void onQuery();
        public void onExchange();
    }

    public void setOnCallBack(Callback cb) {
        callback = cb;
    }

    public static FragmentRecordPointVdate newInstance() {
        FragmentRecordPointVdate fragment = new FragmentRecordPointVdate();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and both requests run only the first time; later calls return the
        // cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_record_point_vdate, container, false);
            ButterKnife.bind(this, rootView);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcvData.setLayoutManager(linearLayoutManager);

            // The memo stays hidden until the second request succeeds, and remains hidden if that
            // request fails or the device is offline.
            txtBbounsSummary.setVisibility(View.GONE);

            try {
                loadMemberBonusSummary();
            } catch (Exception ex) {}

            setEvents();
        }

        return rootView;
    }

    private void setEvents() {
        txtBbounsSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVdateDialog();
            }
        });
    }

    private void loadMemberBonusSummary() {
        try {
            // When offline, only the network message is shown and neither request is sent.
            if (NetworkManager.isOnline(getContext())) {
                OpBonusSummaryRequest request = new OpBonusSummaryRequest(MemberHelper.getUserToken(getContext()));
                Call<BonusSummaryResponse> call = request.loadDataFromNetwork();
                call.enqueue(new retrofit2.Callback<BonusSummaryResponse>() {
                    @Override
                    public void onResponse(Call<BonusSummaryResponse> call, final Response<BonusSummaryResponse> response) {
                        if (response.body() == null) {
                            return;
                        }

                        RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                // With no results, the total and the list keep their current
                                // contents.
                                if (response.body().results == null) {
                                    return;
                                }

                                // The cast needs the returned list to be an ArrayList.
                                workList = (ArrayList<BonusSummary>) response.body().getBonusSummaryList();
                                // Each row's bonus is converted by Utility.getDouble and summed,
                                // so bonuses of 10 and 2.5 give 12.5 before formatting; an empty
                                // list gives 0.
                                double tsum = 0;
                                for (BonusSummary sdata:workList) {
                                    tsum += Utility.getDouble(sdata.getBonus());
                                }
                                txtTotalBbounsSummary.setText(Utility.decimalFormatPoint.format(tsum));

                                setAdData();
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<BonusSummaryResponse> call, Throwable t) {
                        // Only this first request reports a network failure; the second request
                        // fails silently.
                        if (getContext() != null) {
                            NetworkManager.showNetworkNotAvaliable(getContext());
                        }
                    }
                });

                // Sent right after the first request without waiting for it, so the two run
                // concurrently.
                BonusSummaryRequest request2 = new BonusSummaryRequest(MemberHelper.getUserToken(getContext()));
                Call<BonusSummaryResponse> call2 = request2.loadDataFromNetwork();
                call2.enqueue(new retrofit2.Callback<BonusSummaryResponse>() {
                    @Override
                    public void onResponse(Call<BonusSummaryResponse> call, final Response<BonusSummaryResponse> response) {
                        if (response.body() == null) {
                            return;
                        }

                        RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                if (response.body().results == null) {
                                    return;
                                }

                                ArrayList<BonusSummary> ddata = (ArrayList<BonusSummary>) response.body().getBonusSummaryList();
                                // Shown whenever the second request succeeds, even if its list is
                                // empty.
                                txtBbounsSummary.setVisibility(View.VISIBLE);
                                if (ddata.size()>0) {
                                    // Formats the memo string with the first item's bonus, through
                                    // decimalFormatPoint, and that item's end date.
                                    txtBbounsSummary.setText(getString(R.string.txt_bonus_summary_memo, Utility.decimalFormatPoint.format(Utility.getDouble(ddata.get(0).getBonus())), ddata.get(0).getEnd_date()));
                                } else {
                                    // With no items, the memo shows 0.00 and a run of spaces in
                                    // place of the date.
                                    txtBbounsSummary.setText(getString(R.string.txt_bonus_summary_memo, "0.00", "                  "));
                                }
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<BonusSummaryResponse> call, Throwable t) {
                    }
                });
            } else {
                NetworkManager.showNetworkNotAvaliable(getContext());
            }
        } catch (Exception ex) {}
    }

    private void setAdData() {
        if (workAD==null) {
            // No item click listener is given, so the list rows react to no taps.
            workAD = new RecordPointVdateListAdapter(workList, null);
            rcvData.setAdapter(workAD);
        } else {
            workAD.notifyDataSetChanged();
        }
    }

    private void addTestData() {
    }

    private void showVdateDialog() {
        // Before the first request succeeds, the dialog gets an empty list instead of null; that
        // list then becomes workList.
        if (workList==null) {
            workList = new ArrayList<>();
        }

        DialogPointVdate dialogRecordPointVdate = DialogPointVdate.newInstance(workList);
        dialogRecordPointVdate.setOnCallBack(new DialogPointVdate.Callback() {
            @Override
            public void onQuery() {
                if (callback!=null) {
                    callback.onQuery();
                }
            }

            @Override
            public void onExchange() {
                if (callback!=null) {
                    callback.onExchange();
                }
            }
        });
        // Shown through the child fragment manager and tagged with the dialog's class name.
        dialogRecordPointVdate.show(getChildFragmentManager(), dialogRecordPointVdate.getClass().getName());
    }

    private void goDetail(DataTicketRecord data) {
    }
}
