/*
 * Reads receipt barcodes with the camera and submits each code it reads. onCreate adds a nav item
 * and asks the permissions dispatcher to start the camera; once CAMERA is granted, showCamera puts
 * a ZXingScannerView in frameScan with this activity as result handler. Each decoded code goes
 * through handleResult to loadAddInvoiceRequest, which posts it with the user token. Success ends
 * the screen with RESULT_OK once the user confirms, while each failure path shows a notice whose
 * confirm restarts scanning. onPause and onResume stop and reopen the camera, and cameraPaused
 * records whether a stop happened.
 */
package com.caldavel.unistyleapp.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.request.ScanInvoiceRequest;
import com.caldavel.unistyleapp.network.response.InvoiceAddResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.Logger;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.ArrayList;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiptScanActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    @BindView(R.id.navbar)
    NavBar navBar;
    @BindView(R.id.scan_frame)
    FrameLayout frameScan;

    /**
     * Stays null until camera permission is granted and setScannerView runs; onPause and
     * restartScanner check for null for that reason.
     */
    private ZXingScannerView mScannerView;
    private RightNavView rightNavView;
    private ProgressDialog progressDialog;
    /**
     * Built once by showDialog and reused after that.
     */
    private AlertDialog dialog;
    /**
     * Set only when onPause actually stopped a scanner, so onResume never starts a camera that was
     * never opened, such as before permission is granted.
     */
    private boolean cameraPaused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_scan);
        ButterKnife.bind(this);

        progressDialog = UniUtility.newCommonProgressDialog(this);

        navBar.setTitle(R.string.receiptscan_title);

        rightNavView = new RightNavView();
        navBar.addViewToRight(rightNavView.view);
        // The camera starts either from here or, after the permission prompt, from
        // onRequestPermissionsResult; without permission frameScan stays empty.
        ReceiptScanActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
    }

    /**
     * The dispatcher calls this only once CAMERA is granted.
     */
    void showCamera() {
        setScannerView();
    }

    /**
     * The dispatcher calls this when the system says a reason should be shown before asking; the
     * dialog's buttons then resume or drop the pending request.
     */
    void showRationaleForCamera(PermissionRequest request) {
        showRationaleDialog(mContext, getString(R.string.g_a_camera_denied_msg), request);
    }

    public void showRationaleDialog(Context context, String message, PermissionRequest request) {
        // The dialog cannot be cancelled, so the request is settled only through proceed or
        // cancel.
        new AlertDialog.Builder(context)
                .setTitle(R.string.g_a_title)
                .setPositiveButton(R.string.g_camera_ok, (dialogInterface, which) -> request.proceed())
                .setNegativeButton(R.string.g_camera_notallow, (dialogInterface, which) -> request.cancel())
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
        // Reusing one dialog and showing it only when it is hidden keeps repeated denials from
        // stacking notices. Its button has no listener, so it only closes; the camera stays off.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(mContext)
                    .setTitle(getString(R.string.g_a_title))
                    .setMessage(getString(R.string.g_a_camera_open_msg))
                    .setPositiveButton(R.string.g_camera_ok, null)
                    .setCancelable(false)
                    .create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause released the camera: open it again. The result handler stays as it was, so a
        // code still waiting for its answer or notice is not read again.
        if (cameraPaused) {
            cameraPaused = false;
            mScannerView.startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mScannerView != null) {
            mScannerView.stopCamera();
            cameraPaused = true;
        }
    }

    private void restartScanner() {
        if (mScannerView != null) {
            // The handler is registered again before the camera reopens, so the next decoded code
            // reaches handleResult.
            mScannerView.setResultHandler(this);
            mScannerView.startCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher learns the user's answer only through this call and then calls showCamera
        // or one of the denial handlers.
        ReceiptScanActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void setScannerView() {
        mScannerView = new ZXingScannerView(this) {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                // An exception thrown while handling one preview frame is caught and dropped here,
                // so that frame gives no result.
                try {
                    super.onPreviewFrame(data, camera);
                } catch (Exception e) {
                }
            }
        };
        mScannerView.setAutoFocus(true);

        ArrayList<BarcodeFormat> formats = new ArrayList<>();  // the list of formats to scan
        // Only these three formats are decoded; a code in any other format is ignored.
        formats.add(BarcodeFormat.CODE_39);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.QR_CODE);
        mScannerView.setFormats(formats);

        // Adds the camera preview to the view, and fills parent
        frameScan.addView(mScannerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The handler is set before startCamera, so the first decoded frame already has a
        // receiver.
        mScannerView.setResultHandler(this);           // Register ourselves as a handler for scan results.
        mScannerView.startCamera();
    }


    /**
     * Nav-bar item that inflates its own layout, binds its own views and leads to the manual-entry
     * screen.
     */
    public class RightNavView {
        public View view;
        @BindView(R.id.btn_nav_text)
        TextView tvScanReceipt;

        public RightNavView() {
            view = LayoutInflater.from(ReceiptScanActivity.this).inflate(R.layout.view_rightnav_text, null);
            ButterKnife.bind(this, view);
            tvScanReceipt.setText(getString(R.string.receiptscan_b_manual));
            // getDimension already returns pixels, hence COMPLEX_UNIT_PX; a unit such as SP would
            // scale the value a second time.
            tvScanReceipt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_font));
        }

        @OnClick(R.id.btn_nav_text)
        public void mannualType() {
            startActivity(new Intent(ReceiptScanActivity.this, ReceiptManualInputActivity.class));
            // finish makes the two screens swap rather than stack.
            ReceiptScanActivity.this.finish();
        }
    }

    /**
     * barcord is the decoded text, sent as read with no local check.
     */
    private void loadAddInvoiceRequest(String barcord) {
        if (NetworkManager.isOnline(this)) {
            progressDialog.show();
            ScanInvoiceRequest request = new ScanInvoiceRequest(MemberHelper.getUserToken(this), barcord);
            request.loadDataFromNetwork().enqueue(new Callback<InvoiceAddResponse>() {
                @Override
                public void onResponse(Call<InvoiceAddResponse> call, final Response<InvoiceAddResponse> response) {
                    progressDialog.dismiss();
                    // With no body, a notice is shown and scanning starts again when it is closed.
                    if (response.body() == null) {
                        showRetryDialog(getString(R.string.api_error));
                        return;
                    }
                    // The body's RC code and RM message go to RC.handleCommonRC together with the
                    // two callbacks below.
                    RC.handleCommonRC(ReceiptScanActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {

                            // Scanning is not restarted on success. Confirming returns RESULT_OK
                            // to the caller and closes the screen; onCancel does nothing, so the
                            // scanner stays stopped.
                            UniUtility.showScanSuccessDialog(ReceiptScanActivity.this, response.body().getRM(), new DialogConfirmDlg.Callback() {
                                @Override
                                public void onConfirm() {
                                    ReceiptScanActivity.this.setResult(RESULT_OK);
                                    ReceiptScanActivity.this.finish();
                                }

                                @Override
                                public void onCancel() {
                                }
                            });

                        }

                        @Override
                        public void onFail() {
                            // The body was checked non-null above and response is final; the
                            // server's message is shown, and confirming it restarts scanning.
                            showRetryDialog(response.body().getRM());
                        }
                    });
                }

                @Override
                public void onFailure(Call<InvoiceAddResponse> call, Throwable t) {
                    // A transport failure shows a notice; scanning starts again when it is closed.
                    progressDialog.dismiss();
                    showRetryDialog(getString(R.string.network_error));
                }
            });
        } else {
            // When offline, nothing is sent; scanning starts again when the notice is closed.
            showRetryDialog(getString(R.string.network_error));
        }
    }

    /**
     * The scanner stops after each result. It starts again only when the user closes this notice,
     * so a code still in front of the camera is not sent again at once.
     */
    private void showRetryDialog(String message) {
        UniUtility.showCommonDialog(this, message, new DialogConfirmDlg.Callback() {
            @Override
            public void onConfirm() {
                restartScanner();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void handleResult(final Result result) {
        // Logs the format name and the raw text at debug level before sending.
        Logger.d("scan result format:" + result.getBarcodeFormat().name() + ",text: " + result.getText());
        loadAddInvoiceRequest(result.getText());
    }


}
