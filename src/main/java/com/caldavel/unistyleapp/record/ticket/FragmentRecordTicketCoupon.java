/*
 * Loads one kind of ticket redemption history page by page and lists it under one or two tabs. The
 * path and ticket types come from the arguments and go with each request; the ticket type also
 * decides the tabs. Each answered page is cut down to statuses 2, 4, 5 and 6 and added to a full
 * list, from which the shown list is rebuilt for the selected tab by source type. Scrolling to the
 * bottom asks for the page at the offset the last answer gave, and a flag allows one pending
 * request at a time.
 */
package com.caldavel.unistyleapp.record.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.TicketHistoryItem;
import com.caldavel.unistyleapp.network.request.TicketRedeemHistoryRequest;
import com.caldavel.unistyleapp.network.response.TicketRedeemHistoryResponse;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentRecordTicketCoupon extends BaseFragment {


    private static String ARG_PATH_TYPE = "arg_path_type";
    private static String ARG_TICKET_TYPE = "arg_ticket_type";
    private static String ARG_IS_TICKET_HISTORY = "arg_is_ticket_history";
    /**
     * Ticket type codes, compared case-insensitively with the argument to choose the tabs, and
     * sent as the request's ticket type.
     */
    public static final String TICKET_TYPE_COUPON = "12";
    public static final String TICKET_TYPE_VOUCHER = "21";
    public static final String TICKET_TYPE_ACTIVITY = "11";
    public static String COUPON = "coupon";
    public static String VOUCHER = "voucher";

    /**
     * Items with this source type appear under the second tab; all others appear under the first.
     */
    private static final int SOURCE_TYPE_WEB = 2;

    // UI ************************************

    @BindView(R.id.tabKind)
    TabLayout tabKind;
    @BindView(R.id.rcvData)
    RecyclerView rcvData;
    @BindView(R.id.txtNoData)
    TextView txtNoData;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private RecordTicketListAdapter workAD;

    private String mPathType;
    private String mTicketType;

    /**
     * 0 lists items whose source type is not SOURCE_TYPE_WEB and 1 lists those that are; it starts
     * at 0 to match the tab that is selected first.
     */
    private int tabIdx = 0;
    /**
     * workFullList holds every kept item loaded so far and stays null until the first non-empty
     * page; workList is the adapter's list and is cleared and refilled in place, so it must not be
     * replaced once the adapter exists.
     */
    private ArrayList<TicketHistoryItem> workList, workFullList;

    /**
     * Set when a next-page request starts so that reaching the bottom again does not send a second
     * one. Reset on every answer and failure, and when offline.
     */
    private boolean mHasReachedBottomOnce = false;
    /**
     * Taken from each successful answer; paging stops once it is 0 or less.
     */
    private int mNextHistoryOffset;

    private Callback callback;

    /**
     * Both types go into the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static FragmentRecordTicketCoupon newInstance(String pathType, String ticketType) {
        FragmentRecordTicketCoupon fragment = new FragmentRecordTicketCoupon();

        Bundle args = new Bundle();
        args.putString(ARG_PATH_TYPE, pathType);
        args.putString(ARG_TICKET_TYPE, ticketType);
        fragment.setArguments(args);

        return fragment;
    }

    public interface Callback {

        void onItemClick(String pathType, String ticketType, TicketHistoryItem item);
    }

    public void setOnCallBack(Callback callback) {
        this.callback = callback;
    }

    public FragmentRecordTicketCoupon() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Read on every view creation, though requests and tabs use them only when the view is
        // first built.
        if (getArguments() != null) {
            mPathType = getArguments().getString(ARG_PATH_TYPE);
            mTicketType = getArguments().getString(ARG_TICKET_TYPE);
        }

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_record_ticket_coupon, container, false);
            ButterKnife.bind(this, rootView);

            // Only the voucher type gets a second tab, so for the other types tabIdx stays 0 and
            // only the first tab's items are listed; an unknown type adds no tabs.
            if (mTicketType.equalsIgnoreCase(TICKET_TYPE_COUPON))
            {
                txtNoData.setText(getString(R.string.record_empty));
                tabKind.addTab(tabKind.newTab().setText("活動贈禮"));
            }
            else if (mTicketType.equalsIgnoreCase(TICKET_TYPE_VOUCHER))
            {
                txtNoData.setText(getString(R.string.record_empty));
                tabKind.addTab(tabKind.newTab().setText("活動贈禮"));
                tabKind.addTab(tabKind.newTab().setText("受贈/退回"));
            }
            else if (mTicketType.equalsIgnoreCase(TICKET_TYPE_ACTIVITY))
            {
                txtNoData.setText(getString(R.string.record_empty));
                tabKind.addTab(tabKind.newTab().setText("活動贈禮"));
            }

            // Asks for the first page; enqueue answers asynchronously, so setting the layout
            // manager after this line is still in time.
            loadTicketHistory(0);

            LinearLayoutManager workLayoutManager = new LinearLayoutManager(getContext());
            workLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rcvData.setLayoutManager(workLayoutManager);

            setEvents();
        }

        return rootView;
    }

    private void setEvents() {

        // Registered after the tabs exist, so the automatic selection of the first tab does not
        // reach it, and tabIdx's default of 0 covers that case.
        tabKind.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabIdx = tab.getPosition();

                filterData(tabIdx);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Offset 0 requests the first page; larger offsets come from the previous answer's next value.
     */
    private void loadTicketHistory(int offset) {
        try {
            if (NetworkManager.isOnline(getActivity())) {
                progressBar.setVisibility(View.VISIBLE);

                new TicketRedeemHistoryRequest(MemberHelper.getUserToken(getActivity()), mPathType, mTicketType, offset)
                        .loadDataFromNetwork()
                        .enqueue(new retrofit2.Callback<TicketRedeemHistoryResponse>() {
                    @Override
                    public void onResponse(Call<TicketRedeemHistoryResponse> call, final Response<TicketRedeemHistoryResponse> response) {

                        // The spinner and bottom flag are cleared before the body is checked, so
                        // even an empty body lets the next bottom scroll try again.
                        progressBar.setVisibility(View.GONE);
                        mHasReachedBottomOnce = false;

                        if (response.body() == null) {
                            return;
                        }

                        RC.handleCommonRC(getActivity(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                // Stored before the rows are added, so the scroll listener created
                                // in setupRecordListView already sees the new offset.
                                mNextHistoryOffset = response.body().getNext();
                                ArrayList<TicketHistoryItem> list = (ArrayList<TicketHistoryItem>) response.body().getTicketHistoryList();
                                mHasReachedBottomOnce = false;
                                setupRecordListView(list);
                            }

                            @Override
                            public void onFail() {
                                // A failure before any rows exist shows the no-data text; once
                                // rows are listed, a failed later page leaves them alone.
                                if (workFullList == null) {
                                    txtNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<TicketRedeemHistoryResponse> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);

                        mHasReachedBottomOnce = false;
                    }
                });
            } else {
                // Cleared while offline too, so scrolling to the bottom again retries once the
                // network returns.
                mHasReachedBottomOnce = false;
                NetworkManager.showNetworkNotAvaliable(getContext());
            }
        } catch (Exception e) {

        }
    }

    /**
     * The first non-empty page creates both lists, the adapter and the scroll listener. Later
     * pages are appended to workFullList and re-filtered. An empty first page shows the no-data
     * text; an empty later page leaves the listed rows as they are.
     */
    private void setupRecordListView(ArrayList<TicketHistoryItem> list) {
        if ((list == null) || (list.size() == 0)) {
            if (workFullList == null) {
                txtNoData.setVisibility(View.VISIBLE);
            }
        } else {
            txtNoData.setVisibility(View.GONE);

            if (workFullList == null) {
                // Only items with a kept status enter workFullList; if none survive, the list is
                // still created empty and filterData shows the no-data text.
                workFullList = (ArrayList<TicketHistoryItem>) getDisplayedTicketHistoryList(list);
                workList = new ArrayList<TicketHistoryItem>();

                // Fills workList before the adapter exists; filterData skips the notify while
                // workAD is null, and the new adapter then starts with the filled list.
                filterData(tabIdx);

                workAD = new RecordTicketListAdapter(workList, new RecordTicketListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(TicketHistoryItem item) {
                        if (callback != null) {
                            callback.onItemClick(mPathType, mTicketType, item);
                        }
                    }
                });
                rcvData.setAdapter(workAD);

                // Load the next page once when the list is scrolled to the bottom
                rcvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        // canScrollVertically(1) is false once the list cannot move further down,
                        // which marks the bottom.
                        if (!recyclerView.canScrollVertically(1)) {
                            // With next at 20, the first settle at the bottom sets the flag and
                            // asks for offset 20; later bottom events are ignored until the answer
                            // or a failure clears the flag.
                            if (!mHasReachedBottomOnce && mNextHistoryOffset > 0) {
                                mHasReachedBottomOnce = true;
                                loadTicketHistory(mNextHistoryOffset);
                            }
                        }
                    }
                });
            }
            else
            {
                // Later pages are filtered by status, appended, and the whole tab list is rebuilt,
                // so the adapter is given every row again.
                workFullList.addAll(getDisplayedTicketHistoryList(list));
                filterData(tabIdx);
            }
        }
    }

    /**
     * Rebuilds workList from workFullList for the given tab. Items with source types 1, 2 and 3
     * give tab 0 the items with 1 and 3, and tab 1 the item with 2; any other index gives an empty
     * list.
     */
    private void filterData(int tabIdx) {

        if (workFullList == null) {
            return;
        }

        workList.clear();
        for (TicketHistoryItem item : workFullList) {

            if ((tabIdx == 1) && (item.getSource_type() == SOURCE_TYPE_WEB)) {
                workList.add(item);
            } else if ((tabIdx == 0) && (item.getSource_type() != SOURCE_TYPE_WEB)) {
                workList.add(item);
            }
        }

        if (workAD != null) {
            workAD.notifyDataSetChanged();
        }

        // The no-data text follows this tab's filtered rows, so it can show while another tab
        // still holds items.
        if (workList.size() == 0) {
            txtNoData.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
        }


    }

    /**
     * Keeps, in their original order, only items whose status is "2", "4", "5" or "6"; every other
     * status is dropped.
     */
    private List<TicketHistoryItem> getDisplayedTicketHistoryList(List<TicketHistoryItem> originList) {
        return Stream.of(originList).filter(item -> {
            switch (item.getStatus()) {
                case "2":
                case "4":
                case "5":
                case "6":
                    return true;
                default:
                    return false;
            }
        }).toList();
    }
}
