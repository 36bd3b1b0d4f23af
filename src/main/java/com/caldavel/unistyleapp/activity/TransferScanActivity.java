/*
 * Scans a barcode with ZXingScannerView and returns its text to the caller. onResume goes through
 * the permissions dispatcher. The dispatcher calls showCamera when CAMERA is granted, or
 * showRationaleForCamera to explain first; otherwise it uses the denied or never-ask handlers,
 * whose dialog button finishes the activity. The scanner view is built once, its camera starts on
 * each granted resume and stops in onPause. The first decoded result is returned in the NUMBER
 * extra with RESULT_OK, and the activity finishes.
 */
package com.caldavel.unistyleapp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.Result;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.ui.NavBar;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import permissions.dispatcher.PermissionRequest;

public class TransferScanActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    @BindView(R.id.navbar)
    NavBar navBar;

    @BindView(R.id.scan_frame)
    FrameLayout frameScan;

    /**
     * Created on the first grant and then reused across later resumes.
     */
    private ZXingScannerView mScannerView;

    /**
     * Cached denial dialog: one instance is built and is shown only when it is not already
     * showing.
     */
    private AlertDialog dialog;

    /**
     * Request code used by launch; TicketTransferActivity compares against it in onActivityResult.
     */
    public static int REQ_SCAN = 103;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_scan);
        ButterKnife.bind(this);
        navBar.setTitle(R.string.transferscan_title);
    }

    void showCamera() {
        setScannerView();
    }

    void showRationaleForCamera(final PermissionRequest request) {
        showRationaleDialog(this, getString(R.string.g_a_camera_open_msg), request);
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. The positive button continues to
     * the system permission request. The negative one calls request.cancel, which leads to
     * showDeniedForCamera.
     */
    public void showRationaleDialog(Context context, String message, final PermissionRequest request) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.g_a_title)
                .setPositiveButton(R.string.g_camera_ok, (dialogInterface, i) -> request.proceed())
                .setNegativeButton(R.string.g_camera_notallow, (dialogInterface, i) -> request.cancel())
                .setCancelable(false)
                .setMessage(message)
                .show();
    }


    void showDeniedForCamera() {
        showDialog();
    }

    void showNeverAskForCamera() {
        showDialog();
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(mContext)
                    .setTitle(getString(R.string.g_a_title))
                    .setMessage(getString(R.string.g_a_camera_denied_msg))
                    .setPositiveButton(R.string.g_camera_ok, (dialogInterface, i) -> finish())
                    .setCancelable(false)
                    .create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void launch(Activity activity) {
        activity.startActivityForResult(new Intent(activity, TransferScanActivity.class), REQ_SCAN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so a permission granted in settings while paused takes
        // effect on return.
        TransferScanActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mScannerView != null)
            mScannerView.stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TransferScanActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void setScannerView() {
        // A denial dialog still open from an earlier attempt is closed once the camera is granted.
        if (dialog != null)
            dialog.dismiss();
        if (mScannerView == null) {
            mScannerView = new ZXingScannerView(this);
            mScannerView.setAutoFocus(true);
            frameScan.addView(mScannerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // The handler is set again before every start, including restarts after onPause stopped
        // the camera.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void handleResult(Result result) {
        Intent data = new Intent();
        // The decoded text goes under the key that TicketTransferActivity reads back into its
        // number field.
        data.putExtra(TicketTransferActivity.NUMBER, result.getText());

        setResult(RESULT_OK, data);
        finish();
    }
}
