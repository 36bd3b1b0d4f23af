/*
 * Runs the camera permission flow for the scanner activity. showCameraWithPermissionCheck calls
 * showCamera directly when the permission is held. Otherwise it either shows the rationale with a
 * PermissionRequest wrapper or asks the system. The system's answer returns through
 * onRequestPermissionsResult, which starts the camera or picks between the never-ask and denied
 * handlers.
 */
package com.caldavel.unistyleapp.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class TransferScanActivityPermissionsDispatcher {
    /**
     * Matched in onRequestPermissionsResult; results carrying any other request code are ignored.
     */
    private static final int REQUEST_SHOWCAMERA = 1;

    private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA"};

    private TransferScanActivityPermissionsDispatcher() {
    }

    static void showCameraWithPermissionCheck(TransferScanActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
                target.showRationaleForCamera(new TransferScanActivityShowCameraPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
            }
        }
    }

    static void onRequestPermissionsResult(TransferScanActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                } else {
                    // After a denial, no rationale being required is taken as never-ask, so
                    // showNeverAskForCamera runs; otherwise showDeniedForCamera runs.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
                        target.showNeverAskForCamera();
                    } else {
                        target.showDeniedForCamera();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class TransferScanActivityShowCameraPermissionRequest implements PermissionRequest {
        /**
         * A weak reference keeps a pending rationale dialog from holding the activity. If the
         * activity has been collected, proceed and cancel simply return.
         */
        private final WeakReference<TransferScanActivity> weakTarget;

        private TransferScanActivityShowCameraPermissionRequest(TransferScanActivity target) {
            this.weakTarget = new WeakReference<TransferScanActivity>(target);
        }

        @Override
        public void proceed() {
            TransferScanActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }

        @Override
        public void cancel() {
            TransferScanActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForCamera();
        }
    }
}
