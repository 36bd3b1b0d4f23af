/*
 * Lets the user transfer a coupon to a card number, which can be typed or filled in by scanning a
 * QR code; confirming shows a dialog. Scanning first checks the camera permission. When the
 * permission is missing, the request goes to the system and the answer returns through
 * onRequestPermissionsResult, which opens the scanner only if the first result is granted. The
 * scanner reports its text through a callback that writes it into editCardNo. The coupon and
 * quantity arrive through the fragment arguments set by newInstance.
 */
package com.caldavel.unistyleapp.member.ticket;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataTicketCoupon;
import com.caldavel.unistyleapp.dialog.DialogConfirm;
import com.caldavel.unistyleapp.dialog.FragmentQRCodeScan;
import com.caldavel.unistyleapp.fragment.BaseFragment;

public class FragmentMemberTicketCouponGive extends BaseFragment {
    /**
     * Request codes must be distinct because onRequestPermissionsResult dispatches on them, and
     * any other code reaching it throws.
     */
    private static final int PERMISSION_REQUEST_CODE = 207;
    private static final int PERMISSION_REQUEST_CODE_CAMERA=208;
    @BindView(R.id.imgBack) ImageView imgBack;
    @BindView(R.id.txtScanCardNo) TextView txtScanCardNo;
    @BindView(R.id.editCardNo) TextView editCardNo;
    @BindView(R.id.txtConfirm) TextView txtConfirm;
    private DataTicketCoupon dataTicketCoupon;
    private int qty;

    /**
     * The keys "dataTicketCoupon" and "qty" must match the reads in onCreateView; a missing qty
     * reads back as 0.
     */
    public static FragmentMemberTicketCouponGive newInstance(DataTicketCoupon dataTicketCoupon, int qty) {
        FragmentMemberTicketCouponGive fragment = new FragmentMemberTicketCouponGive();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataTicketCoupon", dataTicketCoupon);
        bundle.putInt("qty", qty);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if(args != null) {
            dataTicketCoupon = (DataTicketCoupon) args.getSerializable("dataTicketCoupon");
            qty = args.getInt("qty");
        }
        // Inflating and binding only once keeps the same views and avoids attaching the click
        // listeners twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_ticket_coupon_give, container, false);
            ButterKnife.bind(this, rootView);
            setEvents();
        }
        return rootView;
    }

    private void setEvents(){
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });
        txtScanCardNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scanQRCode();
            }
        });
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogConfirm();
            }
        });
    }

    private void scanQRCode(){
        int cameraPermissionCheck = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        // Without a grant, goScanQRCode waits until the user answers the system dialog;
        // onRequestPermissionsResult then calls it under code 208.
        if(cameraPermissionCheck != PackageManager.PERMISSION_GRANTED){
            requestPermissions(
                    new String[] { Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CODE_CAMERA);
        }else{
            goScanQRCode();
        }
    }

    private void goScanQRCode(){
        FragmentQRCodeScan fragmenQRCodeScan = FragmentQRCodeScan.newInstance();
        fragmenQRCodeScan.setOnCallBack(new FragmentQRCodeScan.Callback() {
            @Override
            public void onQRCodeScan(String code) {
                // Replaces whatever was typed with the scanned text.
                editCardNo.setText(code);
            }
        });
        // The scanner is added over the layRootFill container through the BaseFragment helper,
        // with its callback already set.
        addFragmentFade(R.id.layRootFill, fragmenQRCodeScan, true);
    }

    private void showDialogConfirm(){
        DialogConfirm dialogConfirm = DialogConfirm.newInstance(getString(R.string.txt_msg_title),
                "轉贈成功",
                true);
        dialogConfirm.setOnCallBack(new DialogConfirm.Callback() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        // The child fragment manager ties the dialog to this fragment, and the class name serves
        // as its tag.
        dialogConfirm.show(getChildFragmentManager(), dialogConfirm.getClass().getName());
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                }
                break;
            case PERMISSION_REQUEST_CODE_CAMERA:
                // grantResults is empty when the request was interrupted, so the length check must
                // come before reading element 0.
                if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
                    goScanQRCode();
                }
                break;

            default:
                // Any request code other than 207 or 208 ends here and crashes the app.
                throw new IllegalStateException("Unexpected value: " + requestCode);
        }
    }
}
