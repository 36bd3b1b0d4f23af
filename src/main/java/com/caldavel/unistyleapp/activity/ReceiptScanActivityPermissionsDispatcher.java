/*
 * Lets ReceiptScanActivity start the camera only once the CAMERA runtime permission is granted.
 * showCameraWithPermissionCheck calls showCamera at once when the permission is held; otherwise it
 * has the activity explain first or requests the permission directly. The system's answer comes
 * back through onRequestPermissionsResult, which the activity must forward, and leads to
 * showCamera, showDeniedForCamera or showNeverAskForCamera.
 */
package com.caldavel.unistyleapp.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ReceiptScanActivityPermissionsDispatcher {
  /**
   * onRequestPermissionsResult matches this request code; answers that carry any other code are
   * ignored.
   */
  private static final int REQUEST_SHOWCAMERA = 0;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private ReceiptScanActivityPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(@NonNull ReceiptScanActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForCamera(new ReceiptScanActivityShowCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull ReceiptScanActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
        // After a denial, a false rationale flag means the user chose not to be asked again, so
        // the never-ask handler runs; true means a plain denial.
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

  private static final class ReceiptScanActivityShowCameraPermissionRequest implements PermissionRequest {
    /**
     * The activity is held weakly so that a pending rationale dialog does not keep it alive; both
     * proceed and cancel do nothing once it has been collected.
     */
    private final WeakReference<ReceiptScanActivity> weakTarget;

    private ReceiptScanActivityShowCameraPermissionRequest(ReceiptScanActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ReceiptScanActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      ReceiptScanActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
