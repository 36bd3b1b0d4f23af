/*
 * Shows a single message's post time, title and detail. newInstance stores the DataMsg in the
 * arguments Bundle under the key "dataMsg" as a Serializable. onCreateView reads it back and fills
 * the three TextViews on first inflate. The back image pops the parent manager's back stack.
 */
package com.caldavel.unistyleapp.member.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataMsg;
import com.caldavel.unistyleapp.fragment.BaseFragment;

public class FragmentMemberMsgDetail extends BaseFragment {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtPostTime)
    TextView txtPostTime;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtDetail)
    TextView txtDetail;

    private DataMsg dataMsg;

    public static FragmentMemberMsgDetail newInstance(DataMsg dataMsg) {
        FragmentMemberMsgDetail f = new FragmentMemberMsgDetail();
        Bundle bundle = new Bundle();
        // DataMsg must be Serializable for this, and the key must match the one read back in
        // onCreateView.
        bundle.putSerializable("dataMsg", dataMsg);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Bundle b = getArguments();
        // Arguments are read on every onCreateView call, before the rootView check, so dataMsg is
        // set even when the cached view is reused; the texts themselves are filled only on the
        // first inflate.
        if (b != null) {
            dataMsg = (DataMsg) b.getSerializable("dataMsg");
        }

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_msg_detail, container, false);
            ButterKnife.bind(this, rootView);

            // With no arguments or a null message, the three TextViews keep whatever text the
            // layout gives them.
            if(dataMsg != null){
                txtPostTime.setText(dataMsg.getPostTime());
                txtTitle.setText(dataMsg.getTitle());
                txtDetail.setText(dataMsg.getDetail());
            }

            setEvents();
        }
        return rootView;
    }

    private void setEvents() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the top back-stack entry of the manager holding this fragment.
                getParentFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
