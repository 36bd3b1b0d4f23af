/*
 * Shows a member's remain-card history for the past year in two tabs and loads it one server page
 * at a time. onCreateView builds the view once, wires the back button and starts the first
 * request. The request's result goes to setPageAdapter; so does an empty list on any failure or
 * when offline. The first call to setPageAdapter builds the pager, and later calls append through
 * ReloadData. api_offset carries the server's next-page offset between requests, and the pager's
 * load-next callback, fired when a tab scrolls to its last row, calls back into the loader.
 */
package com.caldavel.unistyleapp.record.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.edm.common.Utility;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.RemainCardHistory;
import com.caldavel.unistyleapp.network.request.QueryRemainCardHistoryRequest;
import com.caldavel.unistyleapp.network.response.QueryRemainCardHistoryResponse;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentRecordCoupon extends BaseFragment {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vpData)
    ViewPager vpData;

    /**
     * Created on the first setPageAdapter call and then kept, so later results are appended to the
     * existing pages instead of replacing them.
     */
    private RecordCouponPagerAdapter pagerAD;
    /**
     * Paging state: -1 before any request, then the server's next offset. For example: -1, then a
     * request at 0, next read as 20, then a request at 20, next read as 0, after which calls
     * return early.
     */
    private int api_offset = -1;

    public static FragmentRecordCoupon newInstance() {
        return new FragmentRecordCoupon();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives a return from the back stack, so the first request and the click
        // listener are set up only once per instance.
        if(rootView==null) {
            rootView = inflater.inflate(R.layout.fragment_record_coupon, container, false);
            ButterKnife.bind(this, rootView);

            loadQueryRemainCardHistoryRequest();

            setEvents();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setEvents()  {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });

    }

    private void loadQueryRemainCardHistoryRequest() {
        try {
            if(NetworkManager.isOnline(getContext())) {
                // The first call moves -1 to 0 and sends offset 0. Once a response has set the
                // offset back to 0, the method returns here with no request and no progress
                // dialog.
                if (api_offset == -1)
                    api_offset = 0;
                else if (api_offset == 0)
                    return;

                getActivityMain().showProgressDialog();

                // The query covers the past year: end is today and start is the same calendar day
                // one year earlier, both formatted with Utility.sdfYYYY_MM_DD.
                final Calendar cal = Calendar.getInstance();
                final String end = Utility.sdfYYYY_MM_DD.format(cal.getTime());
                cal.add(Calendar.YEAR, -1);
                final String start = Utility.sdfYYYY_MM_DD.format(cal.getTime());

                QueryRemainCardHistoryRequest request = new QueryRemainCardHistoryRequest(MemberHelper.getUserToken(getContext()), start, end, api_offset);
                request.loadDataFromNetwork().enqueue(new Callback<QueryRemainCardHistoryResponse>() {
                    @Override
                    public void onResponse(Call<QueryRemainCardHistoryResponse> call, final Response<QueryRemainCardHistoryResponse> response) {
                        // A page the member has left takes no answer (its activity is gone).
                        if (getContext() == null) return;
                        // Retrofit gives a null body for unsuccessful HTTP responses. An empty
                        // list is still passed on, so the tabs get built on the first load or
                        // their loading flags get cleared later.
                        if (response.body() == null) {
                            getActivityMain().dismissProgressDialog();
                            setPageAdapter(new ArrayList<RemainCardHistory>());
                            return;
                        }

                        // handleCommonRC reads the result code and message to choose between
                        // onSuccess and onFail; both paths dismiss the dialog.
                        RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                getActivityMain().dismissProgressDialog();
                                // Saves the server's next offset for the following request before
                                // the pages are updated.
                                api_offset = Utility.getInt(response.body().getResults().getNext());

                                setPageAdapter(response.body().getResults().getRemain_card_history());
                            }

                            @Override
                            public void onFail() {
                                getActivityMain().dismissProgressDialog();
                                setPageAdapter(new ArrayList<RemainCardHistory>());
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<QueryRemainCardHistoryResponse> call, Throwable t) {
                        // Skips the update if the fragment is no longer attached.
                        if (getContext() == null) return;
                        getActivityMain().dismissProgressDialog();

                        setPageAdapter(new ArrayList<RemainCardHistory>());
                    }
                });
            } else {
                // When offline, the notice is shown and the pages are still built or refreshed
                // with no new rows.
                NetworkManager.showNetworkNotAvaliable(getContext());
                setPageAdapter(new ArrayList<RemainCardHistory>());
            }
        } catch (Exception e){}
    }

    /**
     * A null list counts as empty. The first call builds the pager and routes its load-next
     * callback back to loadQueryRemainCardHistoryRequest.
     */
    private void setPageAdapter(ArrayList<RemainCardHistory> list) {
        if (list == null) list = new ArrayList<>();
        if(pagerAD == null) {
            pagerAD = new RecordCouponPagerAdapter(getContext(), getChildFragmentManager(), list);
            pagerAD.setOnCallBack(new RecordCouponPagerAdapter.Callback() {
                @Override
                public void onLoadNext() {
                    loadQueryRemainCardHistoryRequest();
                }
            });
            vpData.setAdapter(pagerAD);
            tabs.setupWithViewPager(vpData);
            // Long-press and tooltip text are removed from every tab, so holding a tab shows no
            // title popup.
            tabs.setLongClickable(false);
            for(int i = 0; i < tabs.getTabCount(); i++){
                if (tabs.getTabAt(i) != null){
                    TooltipCompat.setTooltipText(tabs.getTabAt(i).view,null);
                }
            }
        } else {
            // Pages are appended, so an empty one, as after a failed next-page load, keeps what is
            // already shown and still clears the loading flags, letting a later scroll try again.
            pagerAD.ReloadData(list);
        }
    }
}
