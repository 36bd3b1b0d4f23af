/*
 * Shows a paged list of the member's tickets or, when created with the history flag, a filtered
 * list of ticket history records, inside one ListView. newInstance stores the path type, ticket
 * type and history flag as arguments, onCreate reads them back, and onCreateView binds the views
 * and requests the first page at offset 0. Each successful page is appended to a list kept in the
 * fragment, a new adapter is set over the whole list, and an endless-scroll listener asks for the
 * next page using the offset the server returned. Taps on regular tickets are passed to the
 * hosting MyTicketsActivity through OnTicketItemClickListener.
 */
package com.caldavel.unistyleapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.MyTicketsActivity;
import com.caldavel.unistyleapp.adapter.TicketAdapter;
import com.caldavel.unistyleapp.adapter.TicketHistoryAdapter;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.TicketHistoryItem;
import com.caldavel.unistyleapp.network.model.TicketItem;
import com.caldavel.unistyleapp.network.request.TicketQueryRequest;
import com.caldavel.unistyleapp.network.request.TicketRedeemHistoryRequest;
import com.caldavel.unistyleapp.network.response.TicketQueryResponse;
import com.caldavel.unistyleapp.network.response.TicketRedeemHistoryResponse;
import com.caldavel.unistyleapp.ui.EndlessScrollListener;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketListFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Bundle keys written in newInstance and read in onCreate; both sides must use the same keys.
     */
    private static String ARG_PATH_TYPE = "arg_path_type";
    private static String ARG_TICKET_TYPE = "arg_ticket_type";
    private static String ARG_IS_TICKET_HISTORY = "arg_is_ticket_history";
    /**
     * Ticket type codes a caller can pass as ticketType; the value is handed unchanged to both
     * request constructors.
     */
    public static final String TICKET_TYPE_COUPON = "12";
    public static final String TICKET_TYPE_VOUCHER = "21";
    public static final String TICKET_TYPE_ACTIVITY = "11";
    public static String VOUCHER = "voucher";
    public static String COUPON = "coupon";
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.circle_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_no_data)
    TextView mEmptyView;

    /**
     * Filled from the arguments in onCreate; without arguments they stay null and false, and the
     * path and ticket types are sent with every request.
     */
    private String mPathType;
    private String mTicketType;
    private boolean mIsHistory;
    private TicketAdapter mAdapter;
    private TicketHistoryAdapter mHistoryAdapter;
    /**
     * Accumulated pages. They stay null until the first page is accepted, later pages are
     * appended, and onDestroyView resets them to null.
     */
    private ArrayList<TicketItem> mTicketItemList;
    private ArrayList<TicketHistoryItem> mTicketHistoryList;
    private OnTicketItemClickListener mListener;

    /**
     * Offsets for the next ticket page and the next history page, taken from the last successful
     * response; a value of 0 or below stops the scroll listener from asking for more.
     */
    private int mNextOffset;
    private int mNextHistoryOffset;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (mListener != null) {
            mListener.onTicketItemClick(mPathType, mTicketType, mTicketItemList.get(i));
        }
    }

    public interface OnTicketItemClickListener {
        void onTicketItemClick(String pathType, String type, TicketItem ticketItem);
    }

    public TicketListFragment() {
    }

    /**
     * The fragment is configured only through its arguments Bundle, so the framework can re-create
     * it with the same values through the no-argument constructor.
     */
    public static Fragment newInstance(String pathType, String ticketType, boolean isHistory) {
        Fragment fragment = new TicketListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH_TYPE, pathType);
        args.putString(ARG_TICKET_TYPE, ticketType);
        args.putBoolean(ARG_IS_TICKET_HISTORY, isHistory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is taken only from MyTicketsActivity; under any other host mListener stays
        // null and taps do nothing.
        if (getActivity() instanceof MyTicketsActivity) {
            try {
                mListener = (OnTicketItemClickListener) getActivity();
            } catch (ClassCastException e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their defaults, so the fragment loads the regular
        // ticket list with null path and ticket types.
        if (getArguments() != null) {
            mPathType = getArguments().getString(ARG_PATH_TYPE);
            mTicketType = getArguments().getString(ARG_TICKET_TYPE);
            mIsHistory = getArguments().getBoolean(ARG_IS_TICKET_HISTORY, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);

        // Only the text is set here; the load callbacks and setup methods switch the empty view's
        // visibility.
        mEmptyView.setText(getString(R.string.ticket_empty));
        // Loading starts over at offset 0 each time the view is created.
        if (mIsHistory) {
            loadTicketHistory(0);
        } else {
            loadTicketQuery(0);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the lists here means the first response after the view is re-created replaces
        // the list instead of appending to it.
        mAdapter = null;
        if (mTicketItemList != null) {
            mTicketItemList.clear();
            mTicketItemList = null;
        }

        if (mTicketHistoryList != null) {
            mTicketHistoryList.clear();
            mTicketHistoryList = null;
        }

    }

    /**
     * Requests one history page from nextOffset with the user's token. Offline, only the network
     * notice is shown and nothing else changes. The progress bar is hidden on any reply or
     * transport failure, and a null body stops there without showing the empty view.
     * RC.handleCommonRC gets the response code and message and calls back onSuccess, which stores
     * the next offset and passes the page to setupRecordListView, or onFail, which shows the empty
     * view.
     */
    private void loadTicketHistory(int nextOffset) {
        if (NetworkManager.isOnline(getActivity())) {
            mProgressBar.setVisibility(View.VISIBLE);
            TicketRedeemHistoryRequest ticketRedeemHistory = new TicketRedeemHistoryRequest(MemberHelper.getUserToken(getActivity()), mPathType, mTicketType, nextOffset);
            ticketRedeemHistory.loadDataFromNetwork().enqueue(new Callback<TicketRedeemHistoryResponse>() {
                @Override
                public void onResponse(Call<TicketRedeemHistoryResponse> call, final Response<TicketRedeemHistoryResponse> response) {
                    mProgressBar.setVisibility(View.GONE);
                    if (response.body() == null) return;

                    RC.handleCommonRC(getActivity(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            mNextHistoryOffset = response.body().getNext();
                            // The cast requires getTicketHistoryList to return an ArrayList;
                            // setupRecordListView may keep this exact list and append later pages
                            // to it.
                            ArrayList<TicketHistoryItem> ticketHistoryList = (ArrayList<TicketHistoryItem>) response.body().getTicketHistoryList();
                            setupRecordListView(ticketHistoryList);
                        }

                        @Override
                        public void onFail() {
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onFailure(Call<TicketRedeemHistoryResponse> call, Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(getContext());
        }
    }

    /**
     * Same flow as loadTicketHistory for regular tickets: onSuccess stores mNextOffset and passes
     * the page to setupItemViews.
     */
    private void loadTicketQuery(int nextOffset) {
        if (NetworkManager.isOnline(getActivity())) {
            mProgressBar.setVisibility(View.VISIBLE);
            TicketQueryRequest ticketQueryRequest = new TicketQueryRequest(MemberHelper.getUserToken(getActivity()), mPathType, mTicketType, nextOffset);
            ticketQueryRequest.loadDataFromNetwork().enqueue(new Callback<TicketQueryResponse>() {
                @Override
                public void onResponse(Call<TicketQueryResponse> call, final Response<TicketQueryResponse> response) {
                    mProgressBar.setVisibility(View.GONE);
                    if (response.body() == null) return;

                    RC.handleCommonRC(getActivity(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            mNextOffset = response.body().getNext();
                            ArrayList<TicketItem> ticketItems = (ArrayList<TicketItem>) response.body().getTicketList();
                            setupItemViews(ticketItems);
                        }

                        @Override
                        public void onFail() {
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onFailure(Call<TicketQueryResponse> call, Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(getContext());
        }
    }

    /**
     * A null or empty page shows the empty view and returns, leaving the stored list, adapter and
     * scroll listener as they were. Otherwise the page is stored or appended, and a new
     * TicketHistoryAdapter is set over a filtered copy of the whole list. Example: two pages of 10
     * records are stored as 20, and only those passing getDisplayedTicketHistoryList are shown.
     */
    private void setupRecordListView(ArrayList<TicketHistoryItem> historyItems) {
        if (historyItems == null || historyItems.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }

        mEmptyView.setVisibility(View.GONE);

        if (mTicketHistoryList == null) {
            mTicketHistoryList = historyItems;
        } else {
            mTicketHistoryList.addAll(historyItems);
        }

        mHistoryAdapter = new TicketHistoryAdapter(getActivity(), getDisplayedTicketHistoryList(mTicketHistoryList));
        mListView.setAdapter(mHistoryAdapter);
        // A new scroll listener replaces the old one with each page. It loads more only while
        // mNextHistoryOffset is positive and returns whether a load was started.
        mListView.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public boolean onLoadMore(final int offset, int totalCount) {
                if (mNextHistoryOffset > 0) {
                    loadTicketHistory(mNextHistoryOffset);
                    return true;
                }

                return false;

            }
        });
    }

    /**
     * Unlike history, only a null page counts as no data, so an empty first page becomes the
     * stored list with an empty adapter. TicketAdapter gets the whole accumulated list unfiltered,
     * and item clicks are registered here.
     */
    private void setupItemViews(ArrayList<TicketItem> ticketItemList) {
        if (ticketItemList == null) {
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        mEmptyView.setVisibility(View.GONE);

        if (mTicketItemList == null) {
            mTicketItemList = ticketItemList;
        } else {
            mTicketItemList.addAll(ticketItemList);
        }

        mAdapter = new TicketAdapter(getActivity(), mTicketItemList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public boolean onLoadMore(final int offset, int totalCount) {
                if (mNextOffset > 0) {
                    loadTicketQuery(mNextOffset);
                    return true;
                }

                return false;
            }
        });

    }

    /**
     * Keeps only records whose status string is "2", "4", "5" or "6"; the rest stay in
     * mTicketHistoryList but are not shown. Stream.toList builds a new list, so the input list is
     * left unchanged.
     */
    private List<TicketHistoryItem> getDisplayedTicketHistoryList(List<TicketHistoryItem> items) {
        return Stream.of(items)
                .filter(new Predicate<TicketHistoryItem>() {
                    @Override
                    public boolean test(TicketHistoryItem ticketHistoryItem) {
                        switch (ticketHistoryItem.getStatus()) {
                            case "2":
                            case "4":
                            case "5":
                            case "6":
                                return true;
                            default:
                                return false;
                        }
                    }
                })
                .toList();
    }

    /**
     * Clears the listener so the fragment keeps no reference to the host activity after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }
}
