/*
 * Shows the consumption history for one date range as a list, fetched from the network each time
 * the fragment resumes, and opens a detail screen for a tapped entry. newInstance puts the range
 * in the arguments. onCreateView reads it back, and inflates and binds the layout only while
 * rootView is null. onResume starts the request once both dates are set. A successful reply
 * replaces mHistoryList and setupView wraps it in a new adapter; the click listener reads that
 * same list by position.
 */
package com.caldavel.unistyleapp.record.consume;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.ConsumptionDetailActivity;
import com.caldavel.unistyleapp.adapter.ConsumptionHistoryAdapter;
import com.caldavel.unistyleapp.data.DataComsumeDate;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.ConsumptionHistoryItem;
import com.caldavel.unistyleapp.network.request.GetConsumptionHistoryRequest;
import com.caldavel.unistyleapp.network.response.ConsumptionHistoryResponse;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentRecordConsumeList extends BaseFragment {
    @BindView(R.id.txtNoData)
    TextView txtNoData;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    /**
     * Null until the first successful reply; each later reply replaces it, and the click listener
     * indexes into it by row position.
     */
    private ArrayList<ConsumptionHistoryItem> mHistoryList;
    private DataComsumeDate dataComsumeDate;
    private ConsumptionHistoryAdapter mAdapter;

    private static final String ARG_DATE_COMSUME = "dataComsumeDate";
    /**
     * Keys for the detail Intent: the tapped item goes in a Bundle under ARG_CONSUMPTION_DETAIL,
     * and that Bundle goes in the Intent under BUNDLE_CONSUMPTION, so a reader unwraps two levels.
     */
    public static final String BUNDLE_CONSUMPTION = "bundle_consumption";
    public static final String ARG_CONSUMPTION_DETAIL = "arg_consumption_detail";

    public static FragmentRecordConsumeList newInstance(DataComsumeDate dataComsumeDate) {
        FragmentRecordConsumeList fragment = new FragmentRecordConsumeList();
        Bundle args = new Bundle();
        // The range travels in the arguments Bundle, which the framework keeps when it re-creates
        // the fragment; putSerializable means DataComsumeDate is Serializable.
        args.putSerializable(ARG_DATE_COMSUME, dataComsumeDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read on every call, even when the view is reused; with no arguments dataComsumeDate
        // stays null and onResume sends no request.
        Bundle args = getArguments();
        if (args != null) {
            dataComsumeDate = (DataComsumeDate) args.getSerializable(ARG_DATE_COMSUME);
        }
        // Inflating and binding only once keeps the same views and avoids setting the click
        // listener again when onCreateView runs again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_record_consume_list, container, false);
            ButterKnife.bind(this, rootView);
            setEvents();
        }
        return rootView;
    }

    private void setEvents()
    {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle consumptionBundle = new Bundle();
                consumptionBundle.putParcelable(ARG_CONSUMPTION_DETAIL, (Parcelable) mHistoryList.get(position));

                Intent detailIntent = new Intent(getActivity(), ConsumptionDetailActivity.class);
                detailIntent.putExtra(BUNDLE_CONSUMPTION, consumptionBundle);
                startActivity(detailIntent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without both dates nothing is loaded and the list keeps what it last showed.
        if(dataComsumeDate == null) return;
        if(dataComsumeDate.getStartDate() == null
                || dataComsumeDate.getEndDate() == null)
            return;

        // Runs on every resume, so coming back from the detail screen reloads the list.
        loadGetConsumptionHistoryRequest();
    }

    private void loadGetConsumptionHistoryRequest()
    {
        try
        {
            // When offline, a notice is shown and the progress bar never appears.
            if(!NetworkManager.isOnline(getContext()))
            {
                NetworkManager.showNetworkNotAvaliable(getContext());
                return;
            }

            progressBar.setVisibility(View.VISIBLE);

            GetConsumptionHistoryRequest apiRequest =
                    new GetConsumptionHistoryRequest(MemberHelper.getUserToken(getContext()),
                            dataComsumeDate.getStartDate(),
                            dataComsumeDate.getEndDate());
            Call<ConsumptionHistoryResponse> call = apiRequest.loadDataFromNetwork();
            call.enqueue(new Callback<ConsumptionHistoryResponse>() {
                @Override
                public void onResponse(Call<ConsumptionHistoryResponse> call, final Response<ConsumptionHistoryResponse> response) {
                    progressBar.setVisibility(View.GONE);

                    // Retrofit gives a null body for non-2xx replies; then only the progress bar
                    // is hidden, and the list and no-data text stay as they were.
                    if(response.body() == null)
                        return;

                    RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            // If the reply holds no list, setupView returns early, so the previous
                            // adapter stays in place while txtNoData is shown.
                            mHistoryList = (ArrayList) response.body().getConsumptionHistoryList();
                            setupView();

                            if(mHistoryList == null || mHistoryList.size() == 0)
                                txtNoData.setVisibility(View.VISIBLE);
                            else
                                txtNoData.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFail() {
                            // Only the no-data text changes; rows from an earlier load are not
                            // cleared.
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onFailure(Call<ConsumptionHistoryResponse> call, Throwable t) {
                    // A network error only hides the progress bar; txtNoData and the list are left
                    // unchanged.
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
        catch(Exception ex)
        {
        }
    }

    private void setupView()
    {
        if(mHistoryList == null)
            return;

        if(mAdapter != null)
            mAdapter = null;

        // A new adapter over the latest list is set on each call instead of updating the old one.
        mAdapter = new ConsumptionHistoryAdapter(getContext(), mHistoryList);
        listView.setAdapter(mAdapter);
    }
}
