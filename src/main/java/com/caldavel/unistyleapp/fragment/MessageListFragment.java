/*
 * Loads and shows a paged list of push messages, public or private according to the type argument,
 * and lets the host mark messages read or delete them. performRequest drops the cached list and
 * adapter and fetches offset 0. Each response passes through RC.handleCommonRC, and on success the
 * server's next offset is stored and setupViews appends the page and installs an endless-scroll
 * listener that requests that offset while it is positive. Mark-read and delete also drop the
 * cache first, then either hand the clicked uri to the MessageInboxActivity listener or reload
 * from offset 0. The mode passed to setMode blocks item clicks in edit mode, and selectAll and
 * getSelectIdList work on the checked flags of the loaded items.
 */
package com.caldavel.unistyleapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.MainActivity;
import com.caldavel.unistyleapp.activity.MessageInboxActivity;
import com.caldavel.unistyleapp.adapter.PushMessageAdapter;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.PushMessageItem;
import com.caldavel.unistyleapp.network.request.MarkMessageHasReadRequest;
import com.caldavel.unistyleapp.network.request.MessageDeleteRequest;
import com.caldavel.unistyleapp.network.request.PublicPushHistoryRequest;
import com.caldavel.unistyleapp.network.request.PushHistoryRequest;
import com.caldavel.unistyleapp.network.response.PushMessageHistoryResponse;
import com.caldavel.unistyleapp.network.response.RcRm;
import com.caldavel.unistyleapp.ui.EndlessScrollListener;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */

public class MessageListFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Bundle key that newInstance writes the type under and onCreate reads it back from.
     */
    private static String ARG_MSG_TYPE = "arg_msg_type";
    /**
     * performRequest and the scroll listener only test for PUBLIC, so any other type value,
     * PRIVATE included, loads private messages.
     */
    public static String PUBLIC = "public";
    public static String PRIVATE = "private";

    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.circle_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_no_data)
    TextView mEmptyView;
    /**
     * Message type from the arguments; performRequest calls equals on it, so the fragment needs to
     * be created through newInstance with a type.
     */
    private String mType;
    /**
     * Mode from setMode; only compared with MessageInboxActivity.MODE_EDIT in onItemClick.
     */
    private String mMode;
    /**
     * Offset the server returned with the last successful page; the scroll listener asks for more
     * only while it is above 0.
     */
    private int mNextOffset;
    /**
     * Items of all pages loaded since the last reset. Each reset sets it to null, and setupViews
     * then takes the next page's list itself as this list.
     */
    private List<PushMessageItem> mMessageItemList = new ArrayList<>();
    /**
     * Null after each reset, which makes the next setupViews build a new adapter and attach it, so
     * the first page replaces old rows instead of adding to them.
     */
    private PushMessageAdapter mAdapter;
    /**
     * Set only when the host is a MessageInboxActivity that implements the interface; cleared in
     * onDestroy.
     */
    private OnMsgItemClickListener mListener;

    /**
     * Receives the uri of a tapped message once the mark-read request has finished, whatever its
     * outcome.
     */
    public interface OnMsgItemClickListener {
        void onMessageItemClick(String uri);
    }

    public MessageListFragment() {
        // Required empty public constructor
    }

    /**
     * The type goes into the arguments Bundle, which Android restores when it recreates the
     * fragment, so onCreate can read it again.
     */
    public static MessageListFragment newInstance(String type) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MSG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With any other host the listener stays null and onItemClick never starts a mark-read
        // request.
        if (getActivity() instanceof MessageInboxActivity) {
            // A host that does not implement the interface leaves mListener null here.
            try {
                mListener = (OnMsgItemClickListener) getActivity();
            } catch (ClassCastException ignored) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mType stays null.
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_MSG_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Fills the three bound views; this must come before mEmptyView is used and before
        // performRequest shows the progress bar.
        ButterKnife.bind(this, view);
        mEmptyView.setText(getActivity().getString(R.string.message_empty));
        // Starts a fresh load from offset 0 each time the view is created.
        performRequest();
        return view;
    }

    /**
     * Dropping the list and adapter before loading offset 0 makes setupViews adopt the first page
     * as the new list and bind a new adapter; the host can call this to force a reload.
     */
    public void performRequest() {
        mAdapter = null;
        if (mMessageItemList != null) {
            mMessageItemList.clear();
            mMessageItemList = null;
        }

        if (mType.equals(PUBLIC)) {
            loadPublicMessageRequest(0);
        } else {
            loadPrivateMessageRequest(0);
        }
    }

    private void loadPrivateMessageRequest(final int offset) {
        // Offline, only a notice is shown and nothing is loaded; with an empty user token the
        // member is logged out and MainActivity is brought back, with the activities above it in
        // the stack finished.
        if (NetworkManager.isOnline(getActivity())) {
            if (TextUtils.isEmpty(MemberHelper.getUserToken(getActivity()))) {
                MemberHelper.setLogout(getActivity());
                Intent i = new Intent(getActivity(), MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                return;
            }
            mProgressBar.setVisibility(View.VISIBLE);
            // The offset is 0 for the first page and mNextOffset for later ones.
            PushHistoryRequest request = new PushHistoryRequest(MemberHelper.getUserToken(getActivity()), new GeneralSetting(getActivity()).getDeviceToken(), offset);
            request.loadDataFromNetwork().enqueue(new Callback<PushMessageHistoryResponse>() {
                @Override
                public void onResponse(Call<PushMessageHistoryResponse> call, final Response<PushMessageHistoryResponse> response) {
                    // The spinner is hidden before the null-body check so it never stays visible
                    // after a response without a body.
                    mProgressBar.setVisibility(View.GONE);
                    if (response.body() == null) {
                        return;
                    }
                    RC.handleCommonRC(MessageListFragment.this.getActivity(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            // Stored before setupViews so the scroll listener installed there sees
                            // the new offset.
                            mNextOffset = response.body().getNext();
                            // The cast needs the parsed list to be an ArrayList; a null list
                            // passes through and setupViews shows the empty view.
                            ArrayList<PushMessageItem> pushMessageList = (ArrayList<PushMessageItem>) response.body().getPushMessageList();
                            setupViews(pushMessageList);
                        }

                        @Override
                        public void onFail() {
                            // Only reveals the empty view; rows loaded earlier stay on screen.
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onFailure(Call<PushMessageHistoryResponse> call, java.lang.Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(getContext());
        }
    }

    private void loadPublicMessageRequest(final int offset) {
        // Same flow as the private load, differing only in the request class.
        if (NetworkManager.isOnline(getActivity())) {
            if (TextUtils.isEmpty(MemberHelper.getUserToken(getActivity()))) {
                MemberHelper.setLogout(getActivity());
                Intent i = new Intent(getActivity(), MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                return;
            }
            mProgressBar.setVisibility(View.VISIBLE);
            PublicPushHistoryRequest request = new PublicPushHistoryRequest(MemberHelper.getUserToken(getActivity()), new GeneralSetting(getActivity()).getDeviceToken(), offset);
            request.loadDataFromNetwork().enqueue(new Callback<PushMessageHistoryResponse>() {
                @Override
                public void onResponse(Call<PushMessageHistoryResponse> call, final Response<PushMessageHistoryResponse> response) {
                    mProgressBar.setVisibility(View.GONE);
                    if (response.body() == null) {
                        return;
                    }
                    RC.handleCommonRC(MessageListFragment.this.getActivity(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            mNextOffset = response.body().getNext();
                            ArrayList<PushMessageItem> pushMessageList = (ArrayList<PushMessageItem>) response.body().getPushMessageList();
                            setupViews(pushMessageList);
                        }

                        @Override
                        public void onFail() {
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onFailure(Call<PushMessageHistoryResponse> call, java.lang.Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(getContext());
        }
    }

    /**
     * Whatever the outcome (success, failing response code or transport failure), a non-empty uri
     * is passed to mListener and an empty or null uri reloads the list from offset 0.
     */
    public void loadMessageHasReadRequest(List<Integer> idList, final String uri) {
        if (NetworkManager.isOnline(getActivity())) {
            // With the list null until the reload or the host's reaction, onItemClick returns
            // early, so further taps send no more requests in the meantime.
            mAdapter = null;
            if (mMessageItemList != null) {
                mMessageItemList.clear();
                mMessageItemList = null;
            }
            MarkMessageHasReadRequest request = new MarkMessageHasReadRequest(MemberHelper.getUserToken(getActivity()), new GeneralSetting(getActivity()).getDeviceToken(), idList);
            request.loadDataFromNetwork().enqueue(new Callback<RcRm>() {
                @Override
                public void onResponse(Call<RcRm> call, Response<RcRm> response) {
                    if (response.body() == null) {
                        return;
                    }
                    RC.handleCommonRC(MessageListFragment.this.getActivity(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            if (!TextUtils.isEmpty(uri)) {
                                mListener.onMessageItemClick(uri);
                            } else {
                                performRequest();
                            }
                        }

                        @Override
                        public void onFail() {
                            if (!TextUtils.isEmpty(uri)) {
                                mListener.onMessageItemClick(uri);
                            } else {
                                performRequest();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<RcRm> call, java.lang.Throwable t) {
                    // Once the fragment is detached, neither navigation nor reload happens.
                    if (getActivity() == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(uri)) {
                        mListener.onMessageItemClick(uri);
                    } else {
                        performRequest();
                    }
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(getContext());
        }
    }

    /**
     * The ids are sent with the user and device tokens; every outcome reloads from offset 0 so the
     * list shows what the server now holds.
     */
    public void loadMessageDeleteRequest(List<Integer> idList) {
        if (NetworkManager.isOnline(getActivity())) {
            mAdapter = null;
            if (mMessageItemList != null) {
                mMessageItemList.clear();
                mMessageItemList = null;
            }
            MessageDeleteRequest request = new MessageDeleteRequest(MemberHelper.getUserToken(getActivity()), new GeneralSetting(getActivity()).getDeviceToken(), idList);
            request.loadDataFromNetwork().enqueue(new Callback<RcRm>() {
                @Override
                public void onResponse(Call<RcRm> call, Response<RcRm> response) {
                    if (response.body() == null) {
                        return;
                    }
                    RC.handleCommonRC(MessageListFragment.this.getActivity(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            performRequest();
                        }

                        @Override
                        public void onFail() {
                            performRequest();
                        }
                    });
                }

                @Override
                public void onFailure(Call<RcRm> call, java.lang.Throwable t) {
                    // Reloading needs an attached fragment, so a failure arriving after detach is
                    // dropped.
                    if (getActivity() != null) {
                        performRequest();
                    }
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(getContext());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int which, long l) {
        // The list is null after any reset or onPause, and taps are ignored until a page is loaded
        // again.
        if (mMessageItemList == null) {
            return;
        }
        // The position indexes mMessageItemList directly, the same list the adapter was built
        // from.
        String uri = mMessageItemList.get(which).getUri();
        if (!TextUtils.equals(mMode, MessageInboxActivity.MODE_EDIT)) {
            // An empty uri still passes this null check, so loadMessageHasReadRequest then reloads
            // the list instead of calling the listener.
            if (mListener != null && uri != null) {
                loadMessageHasReadRequest(Collections.singletonList(mMessageItemList.get(which).getId()), uri);
            }
        }
    }

    /**
     * Appends one page of items. A null or empty page shows the empty view; the list, adapter and
     * listeners are left untouched, except that an empty first page clears the old rows off the view.
     */
    private void setupViews(ArrayList<PushMessageItem> newItems) {
        if (newItems == null || newItems.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            if (mAdapter == null) mListView.setAdapter(null);
            return;
        }

        mEmptyView.setVisibility(View.GONE);
        // First page adopts the response list; later pages append. Example: pages of 20 and 15
        // items leave 35 items, and the adapter is reset with all 35.
        if (mMessageItemList == null) {
            mMessageItemList = newItems;
        } else {
            mMessageItemList.addAll(newItems);
        }
        if (mAdapter == null) {
            mAdapter = new PushMessageAdapter(getActivity(), mMessageItemList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.resetData(mMessageItemList);
            mAdapter.notifyDataSetChanged();
        }
        mListView.setOnItemClickListener(this);

        // A new listener replaces the previous one after each page; onLoadMore requests the page
        // at mNextOffset with the same type and returns true, or returns false without a request
        // once the offset is 0 or less.
        mListView.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                if (mNextOffset > 0) {
                    if (mType.equals(PUBLIC)) {
                        loadPublicMessageRequest(mNextOffset);
                    } else {
                        loadPrivateMessageRequest(mNextOffset);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // mNextOffset is kept, but the list and adapter are dropped, so the next performRequest
        // starts over from offset 0.
        mAdapter = null;
        if (mMessageItemList != null) {
            mMessageItemList.clear();
            mMessageItemList = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the host activity.
        mListener = null;
    }

    /**
     * The mode is stored before the adapter call, so it holds even if that call throws; an adapter
     * that setupViews creates later is not given the mode by this class.
     */
    public void setMode(String mode) {
        try {
            mMode = mode;
            if (mAdapter != null) {
                mAdapter.setMode(mode);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Needs a loaded list and adapter; marks every loaded item checked, then redraws the rows.
     */
    public void selectAll() {
        Stream.of(mMessageItemList).forEach(item -> item.setChecked(true));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns, in list order, the ids of checked items as a new list; empty when none are checked.
     */
    public List<Integer> getSelectIdList() {
        ArrayList<Integer> idList = new ArrayList<>(Stream.of(mMessageItemList)
                .filter(PushMessageItem::isChecked)
                .map(PushMessageItem::getId).toList());
        return idList;
    }
}
