/*
 * Shows one list of messages in a RecyclerView and offers bulk actions on it: entering edit mode,
 * selecting all, marking the selection read and deleting the selection. The list arrives in the
 * arguments Bundle set by newInstance and is read in onCreateView. That same list object is handed
 * to MsgListAdapter, so changes made here reach the screen once notifyDataSetChanged runs. Item
 * clicks pass from the adapter through this fragment to the Callback given to setOnCallBack. The
 * bulk methods use msgList and msgAD, which exist only after onCreateView has run.
 */
package com.caldavel.unistyleapp.member.msg;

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
import com.caldavel.unistyleapp.data.DataMsg;
import com.caldavel.unistyleapp.fragment.BaseFragment;

import java.util.ArrayList;

public class FragmentMemberMsgPage extends BaseFragment {

    /**
     * May stay null; item clicks are then dropped by the check in the adapter listener below.
     */
    private Callback callback;

    @BindView(R.id.rcvMsg) RecyclerView rcvMsg;
    @BindView(R.id.txtNotFound) TextView txtNotFound;

    private MsgListAdapter msgAD;

    private ArrayList<DataMsg> msgList;

    public interface Callback {
        void onItemClick(DataMsg item);
    }

    public void setOnCallBack(Callback _cb) {
        this.callback = _cb;
    }

    /**
     * Entering edit mode clears every selection so it starts with nothing checked, while leaving
     * edit mode keeps the selections. The adapter's setEditMode also refreshes, so entering edit
     * mode refreshes twice.
     */
    public void setEditMode(boolean editMode) {
        if (editMode) {
            for (DataMsg itemMsg : this.msgList) itemMsg.setSelectd(false);
            this.msgAD.notifyDataSetChanged();
        }
        this.msgAD.setEditMode(editMode);
    }

    public void selAll(boolean selAll) {
        for (DataMsg itemMsg : this.msgList) itemMsg.setSelectd(selAll);
        this.msgAD.notifyDataSetChanged();
    }

    /**
     * Clears the unread flag only on checked items and leaves the selections themselves unchanged.
     */
    public void readSel() {
        for (DataMsg itemMsg : this.msgList) if (itemMsg.isSelectd()) itemMsg.setNotRead(false);
        this.msgAD.notifyDataSetChanged();
    }

    public void delSel() {
        // Walks by index and removes in place. For example, with flags [selected, selected, not],
        // i stays 0 for two removals and then advances past the third item, leaving one item.
        int i = 0;
        while (i < this.msgList.size()) {
            if (this.msgList.get(i).isSelectd()) {
                // the next item shifts into index i, so don't advance
                this.msgList.remove(this.msgList.get(i));
                continue;
            }
            i++;
        }
        this.msgAD.notifyDataSetChanged();
    }

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment FragmentMemberMsgPage.
         */
    public static FragmentMemberMsgPage newInstance(ArrayList<DataMsg> _msg) {
        // Putting the list in the arguments lets the framework hand it back when it recreates this
        // fragment through the empty constructor.
        FragmentMemberMsgPage fragmentMemberMsgPage = new FragmentMemberMsgPage();
        Bundle args = new Bundle();
        args.putSerializable("msgList", _msg);
        fragmentMemberMsgPage.setArguments(args);
        return fragmentMemberMsgPage;
    }

    public FragmentMemberMsgPage() {
            // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read before the rootView check, so msgList is reassigned on every call
        // to onCreateView.
        Bundle bundle = this.getArguments();
        if(bundle != null) {
            this.msgList = (ArrayList<DataMsg>) bundle.getSerializable("msgList");
        }

        // rootView is kept across calls, so when it is already set the earlier view and its
        // adapter are returned unchanged.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_msg_page, container, false);
            // Binding has to come before rcvMsg and txtNotFound are used below.
            ButterKnife.bind(this, rootView);


            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcvMsg.setLayoutManager(linearLayoutManager);
            this.msgAD = new MsgListAdapter(msgList, new MsgListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(DataMsg item) {
                    if (callback != null) {
                        callback.onItemClick(item);
                    }
                }
            });

            rcvMsg.setAdapter(this.msgAD);
            // An empty list shows the not-found text in place of the list. This choice is made
            // once, when the view is first built.
            if(this.msgList.size() > 0) {
                txtNotFound.setVisibility(View.GONE);
                rcvMsg.setVisibility(View.VISIBLE);
            }
            else {
                txtNotFound.setVisibility(View.VISIBLE);
                rcvMsg.setVisibility(View.GONE);
            }

        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
