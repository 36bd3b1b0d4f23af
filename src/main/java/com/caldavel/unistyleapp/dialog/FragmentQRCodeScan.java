/*
 * Full-screen fragment that scans CODE_39, CODE_128 and QR codes through a ZXingScannerView placed
 * in the scan frame. The scanner is built once with the first root view, the camera runs only
 * between onResume and onPause, and a decoded result is passed as text to the callback before the
 * fragment pops itself off the parent back stack. The back icon pops without reporting anything.
 */
package com.caldavel.unistyleapp.dialog;

import android.app.ProgressDialog;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.ReceiptScanActivity;
import com.caldavel.unistyleapp.fragment.BaseFragment;

import java.util.ArrayList;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class FragmentQRCodeScan extends BaseFragment implements ZXingScannerView.ResultHandler {

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.scan_frame)
    FrameLayout frameScan;

    private ProgressDialog progressDialog;


    private ZXingScannerView mScannerView;

    private ReceiptScanActivity.RightNavView rightNavView;

    private FragmentQRCodeScan.Callback callback;

    /**
     * The scanner calls this with the decoded result; the callback runs before popBackStack so the
     * receiver gets the text while this fragment is still on the stack.
     */
    @Override
    public void handleResult(Result result) {
        if (this.callback != null)
            this.callback.onQRCodeScan(result.getText());

        getParentFragmentManager().popBackStack();
    }


    public interface Callback {
        void onQRCodeScan(String data);
    }

    /**
     * A null callback is allowed; the result is then dropped and the fragment still closes.
     */
    public void setOnCallBack(FragmentQRCodeScan.Callback callback) {
        this.callback = callback;
    }


    public static FragmentQRCodeScan newInstance() {
        FragmentQRCodeScan fragment = new FragmentQRCodeScan();
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // rootView comes from BaseFragment and is reused after the first inflation, so binding,
        // scanner setup and listeners run once per fragment instance rather than each time the
        // view is requested.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_qrcode_scan, container, false);
            ButterKnife.bind(this, rootView);
            setScannerView();
            setEvents();
        }

        return rootView;
    }

    private void setEvents() {
        imgBack.setOnClickListener(v -> {
            getParentFragmentManager().popBackStack();
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // The guard covers a resume before the scanner exists; pairing start here with stop in
        // onPause keeps the camera open only while the fragment is in the foreground.
        if (mScannerView != null)
            mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mScannerView != null)
            mScannerView.stopCamera();
    }


    private void setScannerView() {
        // Overriding onPreviewFrame keeps an exception from one camera frame from escaping the
        // preview callback, so scanning simply goes on with the next frame.
        mScannerView = new ZXingScannerView(getContext()) {
            @Override
            public void onPreviewFrame(byte[] bytes, Camera camera) {
                try {
                    super.onPreviewFrame(bytes, camera);
                } catch (Exception ex) {
                    // errors on a single preview frame are ignored
                }

            }
        };
        mScannerView.setAutoFocus(true);

        // Restricting the formats means codes of any other kind are never reported.
        ArrayList<BarcodeFormat> list = new ArrayList<>();
        list.add(BarcodeFormat.CODE_39);
        list.add(BarcodeFormat.CODE_128);
        list.add(BarcodeFormat.QR_CODE);
        mScannerView.setFormats(list);

        frameScan.addView(mScannerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The result handler is registered after the view is in the frame, and startCamera in
        // onResume begins delivering frames.
        mScannerView.setResultHandler(this);
    }

}
