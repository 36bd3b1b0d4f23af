/*
 * Shows one category of the member's tickets, chosen by the path type and ticket type arguments. A
 * kind tab row splits the list into items with source type 1 and, for vouchers only, source type
 * 2. Each resume asks the server for the list from offset 0 through TicketQueryRequest. On success
 * the list replaces workFullList, and filterData copies the matching items into workList, which
 * the RecyclerView adapter shares. A row tap goes out through Callback with both type codes and
 * the item. Views and listeners are set up once, while rootView is null.
 */
package com.caldavel.unistyleapp.member.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.TicketItem;
import com.caldavel.unistyleapp.network.request.TicketQueryRequest;
import com.caldavel.unistyleapp.network.response.TicketQueryResponse;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class FragmentMemberTicketCoupon extends BaseFragment {
    @BindView(R.id.tabKind)
    TabLayout tabKind;
    @BindView(R.id.rcvData)
    RecyclerView rcvData;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtNoData)
    TextView txtNoData;

    public static String COUPON = "coupon";
    public static String VOUCHER = "voucher";
    private static String ARG_PATH_TYPE = "arg_path_type";
    private static String ARG_TICKET_TYPE = "arg_ticket_type";
    private static String ARG_IS_TICKET_HISTORY = "arg_is_ticket_history";
    /**
     * Set by the parent after newInstance. While it is null, row taps are ignored.
     */
    private Callback callback;
    /**
     * Type codes sent with each query and compared, ignoring case, in onCreateView and filterData.
     */
    public static final String TICKET_TYPE_ACTIVITY = "11";
    public static final String TICKET_TYPE_COUPON = "12";
    public static final String TICKET_TYPE_VOUCHER = "21";

    //Data
    private String mPathType;
    private String mTicketType;

    /**
     * The selected kind tab: 0 keeps source type 1 and 1 keeps source type 2. It is kept so a
     * reload filters with the tab the user left selected.
     */
    private int tabIdx = 0;
    private TicketTransListAdapter workAD;
    /**
     * Holds everything the last successful query returned. workList is the filtered copy, and it
     * is the same list the adapter shows, so it is changed in place and never reassigned after the
     * adapter is built.
     */
    private ArrayList<TicketItem> workFullList;
    private ArrayList<TicketItem> workList;
    /**
     * The offset for the next page. Only a positive value lets the bottom-of-list listener start
     * another query.
     */
    private int mNextOffset;
    private int mNextHistoryOffset;
    /**
     * A lock so that reaching the bottom starts one query at a time. It is set before the request
     * and cleared on success or failure.
     */
    private boolean mHasReachedBottomOnce = false;

    public interface Callback {
        void onItemClick(String pathType, String ticketType, TicketItem item);
    }

    public void setOnCallBack(Callback callback) {
        this.callback = callback;
    }

    /**
     * Both arguments are read in onCreateView. The ticket type must be non-null there, since it is
     * compared with equalsIgnoreCase.
     */
    public static FragmentMemberTicketCoupon newInstance(String pathType, String ticketType) {
        FragmentMemberTicketCoupon fragment = new FragmentMemberTicketCoupon();
        Bundle args = new Bundle();
        args.putString(ARG_PATH_TYPE, pathType);
        args.putString(ARG_TICKET_TYPE, ticketType);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentMemberTicketCoupon() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read again on each view creation, but the tabs below use them only the
        // first time.
        if (getArguments() != null) {
            mPathType = getArguments().getString(ARG_PATH_TYPE);
            mTicketType = getArguments().getString(ARG_TICKET_TYPE);
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_ticket_coupon, container, false);
            ButterKnife.bind(this, rootView);

            // Coupons and activities get one kind tab and vouchers get two, so only vouchers can
            // reach tab index 1. Any other type adds no tab and sets no empty text.
            if (mTicketType.equalsIgnoreCase(FragmentMemberTicketCoupon.TICKET_TYPE_COUPON)) {
                txtNoData.setText(getString(R.string.record_empty));
                tabKind.addTab(tabKind.newTab().setText("活動贈禮"));
            } else if (mTicketType.equalsIgnoreCase(FragmentMemberTicketCoupon.TICKET_TYPE_VOUCHER)) {
                txtNoData.setText(getString(R.string.ticket_empty));
                tabKind.addTab(tabKind.newTab().setText("活動贈禮"));
                tabKind.addTab(tabKind.newTab().setText("受贈/退回"));
            } else if (mTicketType.equalsIgnoreCase(FragmentMemberTicketCoupon.TICKET_TYPE_ACTIVITY)) {
                txtNoData.setText(getString(R.string.activity_empty));
                tabKind.addTab(tabKind.newTab().setText("活動贈禮"));
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rcvData.setLayoutManager(layoutManager);

            setEvents();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from offset 0 on every resume, so the list is refreshed each time the page comes
        // back into view.
        loadTicketQuery(0);
    }

    private void setEvents() {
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

    private void loadTicketQuery(int offset) {
        try {
            // When offline, no request is made and the list on screen stays as it was.
            if (NetworkManager.isOnline(getActivity())) {
                progressBar.setVisibility(View.VISIBLE);
                TicketQueryRequest request = new TicketQueryRequest(MemberHelper.getUserToken(getActivity()), mPathType, mTicketType, offset);
                request.loadDataFromNetwork().enqueue(new retrofit2.Callback<TicketQueryResponse>() {
                    @Override
                    public void onResponse(Call<TicketQueryResponse> call, Response<TicketQueryResponse> response) {
                        progressBar.setVisibility(View.GONE);

                        // An empty body hides the spinner but leaves the list and the empty text
                        // unchanged.
                        if (response.body() == null) {
                            return;
                        }

                        RC.handleCommonRC(getActivity(), response.body().getRC(), response.body().getRM(), true,
                                new RC.CallBack() {
                                    @Override
                                    public void onSuccess() {
                                        mNextOffset = 0; // 暫不處理查詢更多
                                        // The response list may be null; setupItemViews treats
                                        // null as an empty list.
                                        final ArrayList<TicketItem> ticketList = (ArrayList<TicketItem>) response.body().getTicketList();
                                        mHasReachedBottomOnce = false; // reset lock
                                        setupItemViews(ticketList);
                                    }

                                    @Override
                                    public void onFail() {
                                        txtNoData.setVisibility(View.VISIBLE);
                                    }
                                });
                    }

                    @Override
                    public void onFailure(Call<TicketQueryResponse> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        // Clearing the lock on failure lets the next time the list reaches the
                        // bottom try the request again.
                        mHasReachedBottomOnce = false;
                    }
                });
            } else {
                NetworkManager.showNetworkNotAvaliable(getContext());
            }
        } catch (Exception ex) {

        }
    }

    private void setupItemViews(ArrayList<TicketItem> ticketFullList) {
        // A null list is an empty one: filterData clears the previous items and picks the empty text.
        if (ticketFullList == null) {
            ticketFullList = new ArrayList<TicketItem>();
        }
        // Hidden first; filterData shows it again when the chosen kind has no items.
        txtNoData.setVisibility(View.GONE);

        // On the first load, the response list itself becomes workFullList. Filtering runs before
        // the adapter exists, so the adapter starts with the filtered rows and needs no notify.
        if (workFullList == null) {
            workFullList = ticketFullList;
            workList = new ArrayList<TicketItem>();

            // Apply filter on work List (the full list from server)
            filterData(tabIdx);

            workAD = new TicketTransListAdapter(workList, new TicketTransListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(TicketItem item) {
                    if (callback != null) {
                        callback.onItemClick(mPathType, mTicketType, item);
                    }
                }
            });
            rcvData.setAdapter(workAD);
            // Added once, together with the adapter; later loads reuse it.
            rcvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // canScrollVertically(1) is false when the list cannot move further down, that
                    // is, at the bottom.
                    if (!recyclerView.canScrollVertically(1)) {
                        // 到達recycle底部
                        if (!mHasReachedBottomOnce && mNextOffset > 0) {
                            mHasReachedBottomOnce = true;
                            loadTicketQuery(mNextOffset);
                        }
                    }
                }
            });
        } else {
            // Later loads replace the contents instead of appending to them, keeping the same list
            // objects the adapter already holds.
            workFullList.clear();
            workFullList.addAll(ticketFullList);

            // Apply filter on work List (the full list from server)
            filterData(tabIdx);
        }
    }

    private void filterData(int idx) {
        // Before the first successful load there is nothing to filter, but the caller still
        // records the chosen tab index.
        if (workFullList == null) {
            return;
        }

        // filterData
        workList.clear();
        // Items whose source type is neither 1 nor 2 are left out, and so are type 2 items while
        // tab 0 is chosen. For example, source types 1, 2, 1 give two rows on tab 0 and one on tab
        // 1.
        for (TicketItem ticket : workFullList) {
            if (idx == 1 && ticket.getSource_type() == 2) {
                workList.add(ticket);
            } else if (idx == 0 && ticket.getSource_type() == 1) {
                workList.add(ticket);
            }
        }

        // Notify UI
        if (workAD != null) {
            workAD.notifyDataSetChanged();
        }

        // The empty text depends on type and tab. On tab 0, coupons and vouchers show the
        // ticket-empty text and activities show the activity-empty text. Tab 1 always shows the
        // record-empty text.
        if (workList.size() == 0) {
            if (mTicketType.equalsIgnoreCase(FragmentMemberTicketCoupon.TICKET_TYPE_COUPON)) {
                if (idx == 0) {
                    txtNoData.setText(getString(R.string.ticket_empty));
                } else {
                    txtNoData.setText(getString(R.string.record_empty));
                }
            } else if (mTicketType.equalsIgnoreCase(FragmentMemberTicketCoupon.TICKET_TYPE_VOUCHER)) {
                if (idx == 0) {
                    txtNoData.setText(getString(R.string.ticket_empty));
                } else {
                    txtNoData.setText(getString(R.string.record_empty));
                }
            } else if (mTicketType.equalsIgnoreCase(FragmentMemberTicketCoupon.TICKET_TYPE_ACTIVITY)) {
                if (idx == 0) {
                    txtNoData.setText(getString(R.string.activity_empty));
                } else {
                    txtNoData.setText(getString(R.string.record_empty));
                }
            }

            txtNoData.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
        }
    }

}
