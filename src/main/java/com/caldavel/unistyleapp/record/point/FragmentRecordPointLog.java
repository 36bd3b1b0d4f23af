/*
 * Lists the member's bonus history for the two months up to today, fetched by one asynchronous
 * request on the first view creation. The type argument given to newInstance chooses which bonus
 * type is requested and is also handed to the list adapter. A successful response replaces
 * workFullList; filterData copies it into workList, and setAdData either creates the adapter on
 * workList or tells the existing adapter that the list changed. The adapter keeps the workList
 * instance, so workList is cleared and refilled rather than replaced.
 */
package com.caldavel.unistyleapp.record.point;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataPointRecord;
import com.caldavel.unistyleapp.data.DataTicketCoupon;
import com.caldavel.unistyleapp.data.DataTicketRecord;
import com.caldavel.unistyleapp.edm.common.Utility;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.OpbonusHistoryHistory;
import com.caldavel.unistyleapp.network.request.QueryOpbonusHistoryRequest;
import com.caldavel.unistyleapp.network.response.QueryOpbonusHistoryResponse;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

public class FragmentRecordPointLog extends BaseFragment
{
    @BindView(R.id.rcvData) RecyclerView rcvData;

    /**
     * Created on the first successful response and reused afterwards.
     */
    private RecordPointListAdapter workAD;
    /**
     * Raw result list from the last successful response, or null before any.
     */
    private ArrayList<OpbonusHistoryHistory> workFullList;
    /**
     * The list instance the adapter displays; filled from workFullList.
     */
    private ArrayList<OpbonusHistoryHistory> workList;
    /**
     * Read from the arguments; 0 when none were given.
     */
    private int type = 0;

    private Callback callback;

    public interface Callback {
        public void onItemClick(DataTicketCoupon data);
    }

    public void setOnCallBack(Callback cb) {
        callback = cb;
    }

    /**
     * Type is kept in the arguments so it is still available after the system recreates the
     * fragment; onCreateView reads it back.
     */
    public static FragmentRecordPointLog newInstance(int type) {
        FragmentRecordPointLog fragment = new FragmentRecordPointLog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle savedBundle = getArguments();

        // Read on every onCreateView, even when the cached view is reused.
        if (savedBundle!=null) {
            type = savedBundle.getInt("type", 0);
        }

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_record_point_log, container, false);
            ButterKnife.bind(this, rootView);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcvData.setLayoutManager(linearLayoutManager);

            try {
                // Runs only with the first inflation, so the history is fetched once per view.
                loadQueryOpbonusHistoryRequest();
            } catch (Exception ex) {}

            setEvents();
        }

        return rootView;
    }

    private void loadQueryOpbonusHistoryRequest() {
        try {
            // When offline, only the network message is shown and no request is sent.
            if (NetworkManager.isOnline(getContext())) {
                String start_date="";
                String end_date="";
                Calendar now = Calendar.getInstance();
                // End date is today; the calendar is then moved back two months for the start
                // date. Calendar clamps the day, so a 31st moved into a 30-day month becomes the
                // 30th.
                end_date = Utility.sdfYYYY_MM_DD.format(now.getTime());
                now.add(Calendar.MONTH, -2);
                start_date = Utility.sdfYYYY_MM_DD.format(now.getTime());

                // Type 0 maps to bonus type 1; any other type, such as 1 or 2, maps to 2.
                int bonus_type = type==0?1:2;

                QueryOpbonusHistoryRequest request = new QueryOpbonusHistoryRequest(MemberHelper.getUserToken(getContext()), start_date, end_date, 0, bonus_type, "10");
                Call<QueryOpbonusHistoryResponse> call = request.loadDataFromNetwork();
                call.enqueue(new retrofit2.Callback<QueryOpbonusHistoryResponse>() {
                    @Override
                    public void onResponse(Call<QueryOpbonusHistoryResponse> call, final Response<QueryOpbonusHistoryResponse> response) {
                        // Retrofit gives a null body for unsuccessful HTTP responses; the list is
                        // then left as it was.
                        if (response.body() == null) {
                            return;
                        }

                        RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                // The new result list replaces the stored one before the display
                                // is refreshed.
                                workFullList = response.body().getResults().getBonus_history();
                                setAdData();
                            }

                            @Override
                            public void onFail() {
                                // The failure path closes the host activity's progress dialog.
                                getActivityMain().dismissProgressDialog();

                                if (response.body().getRC().equals(RC.RC_NEED_VERIFY)) {
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<QueryOpbonusHistoryResponse> call, Throwable t) {
                        // The fragment may be detached by the time the call fails, leaving no
                        // context for the message.
                        if (getContext() != null) {
                            NetworkManager.showNetworkNotAvaliable(getContext());
                        }
                    }
                });


            } else {
                NetworkManager.showNetworkNotAvaliable(getContext());
            }
        } catch (Exception ex) {}
    }

    private void setAdData() {
        // workList must be filled before the adapter is created on it or notified.
        filterData();

        if (workAD==null) {
            // The item click listener passed here does nothing, so tapping a row has no effect.
            workAD = new RecordPointListAdapter(type, workList, new RecordPointListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(DataPointRecord item) {
                }
            });
            rcvData.setAdapter(workAD);
        } else {
            workAD.notifyDataSetChanged();
        }
    }

    private void filterData() {
        // The first call creates the list; later calls clear the same instance so the adapter
        // keeps seeing it.
        if (workList==null) {
            workList = new ArrayList<>();
        } else {
            workList.clear();
        }

        // With no results yet, workList stays empty.
        if (workFullList==null) {
            return;
        }

        // Every fetched record is copied unchanged; nothing is filtered out.
        workList.addAll(workFullList);
    }

    private void goDetail(DataTicketRecord data) {
    }

    private void setEvents() {
    }
}
