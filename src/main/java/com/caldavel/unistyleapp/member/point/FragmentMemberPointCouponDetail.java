/*
 * Shows one point coupon's detail screen. The DataPointCoupon given to newInstance is kept in the
 * arguments and read back on every onCreateView. The view and its listeners are built only once
 * and kept in rootView. Back pops the parent back stack, and tapping the use text opens a
 * confirmation dialog with a fixed message, whose cancel and confirm callbacks are both empty.
 */
package com.caldavel.unistyleapp.member.point;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataPointCoupon;
import com.caldavel.unistyleapp.data.DataTicketCoupon;
import com.caldavel.unistyleapp.dialog.DialogConfirm;
import com.caldavel.unistyleapp.fragment.BaseFragment;

public class FragmentMemberPointCouponDetail extends BaseFragment {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtTicketName)
    TextView txtTicketName;
    @BindView(R.id.txtTicketDate)
    TextView txtTicketDate;
    @BindView(R.id.txtTicketDetail)
    TextView txtTicketDetail;
    @BindView(R.id.txtTicketUse)
    TextView txtTicketUse;

    DataTicketCoupon dataTicketCoupon;
    DataPointCoupon dataPointCoupon;

    public static FragmentMemberPointCouponDetail newInstance(DataPointCoupon dataPointCoupon) {
        FragmentMemberPointCouponDetail fragment = new FragmentMemberPointCouponDetail();
        Bundle args = new Bundle();
        // putSerializable needs DataPointCoupon to be Serializable, and the key must match the one
        // read in onCreateView.
        args.putSerializable("dataPointCoupon", dataPointCoupon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read on every call, even when the cached view is reused, so
        // dataPointCoupon is filled again each time.
        Bundle args = getArguments();
        if (args != null) {
            dataPointCoupon = (DataPointCoupon) args.getSerializable("dataPointCoupon");
        }

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_point_coupon_detail, container, false);
            ButterKnife.bind(this, rootView);

            setEvents();
        }

        return rootView;
    }


    private void setEvents() {

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });

        // Tapping the use text only opens the dialog; any action has to come from the dialog's
        // callbacks.
        txtTicketUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogConfirm();
            }
        });
    }

    private void showDialogConfirm() {

        String dialogTitle = "";
        String dialogContent = "確認使用5點兌換好食火鍋生日優惠券？";
        boolean dialogConfirm = false;

        // The dialog gets an empty title, the fixed content text and a false flag.
        DialogConfirm dialog = DialogConfirm.newInstance(dialogTitle, dialogContent, dialogConfirm);
        dialog.setOnCallBack(new DialogConfirm.Callback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {

            }
        });
        // The dialog lives in the child fragment manager, tagged with its class name.
        dialog.show(getChildFragmentManager(), dialog.getClass().getName());
    }

}
