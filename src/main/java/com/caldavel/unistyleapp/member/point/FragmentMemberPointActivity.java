/*
 * Shows a vertical list of DataMsg items through MsgListAdapter, or a not-found text when the list
 * is empty. Item taps are sent on to the Callback set by setOnCallBack. The list is created empty
 * when the view is first built, so on that first build the not-found text shows and the list is
 * hidden.
 */
package com.caldavel.unistyleapp.member.point;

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
import com.caldavel.unistyleapp.member.msg.MsgListAdapter;

import java.util.ArrayList;

public class FragmentMemberPointActivity extends BaseFragment {

    @BindView(R.id.rcvMsg)
    RecyclerView rcvMsg;
    @BindView(R.id.txtNotFound)
    TextView txtNotFound;
    /**
     * May be null; a tap made before a callback is set is dropped.
     */
    private Callback callback;

    private MsgListAdapter msgAD;
    private ArrayList<DataMsg> msgList;

    /**
     * Can be called before or after the view is built, because the click listener reads this field
     * only when a tap happens.
     */
    public void setOnCallBack(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onItemClick(DataMsg item);
    }

    public static FragmentMemberPointActivity newInstance() {
        FragmentMemberPointActivity fragment = new FragmentMemberPointActivity();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and adapter are built only once and reused from rootView on later calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_point_activity, container, false);
            ButterKnife.bind(this, rootView);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rcvMsg.setLayoutManager(layoutManager);
            // The list is made before the adapter, which keeps and shows the list it is given.
            msgList = new ArrayList<>();
            msgAD = new MsgListAdapter(msgList, new MsgListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(DataMsg item) {

                    // The null check lets the list be tapped before any owner has set a callback.
                    if (callback != null) {
                        callback.onItemClick(item);
                    }
                }
            });
            rcvMsg.setAdapter(msgAD);

            // Visibility is chosen once, here, from the list's size at creation; with the new
            // empty list, txtNotFound shows and rcvMsg is hidden.
            if (msgList.size() > 0) {
                txtNotFound.setVisibility(View.GONE);
                rcvMsg.setVisibility(View.VISIBLE);
            } else {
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
