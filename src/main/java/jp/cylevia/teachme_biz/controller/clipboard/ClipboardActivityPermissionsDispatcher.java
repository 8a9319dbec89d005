/*
 * Runs the camera capture on a ClipboardActivity only once the camera and storage-write
 * permissions are held, and asks for them otherwise. takePhotoByCameraWithPermissionCheck either
 * proceeds at once or requests both permissions under request code 0. The activity must forward
 * the permission result to onRequestPermissionsResult so that a full grant then triggers the
 * capture.
 */
package jp.cylevia.teachme_biz.controller.clipboard;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class ClipboardActivityPermissionsDispatcher {
  public static final String[] PERMISSION_TAKEPHOTOBYCAMERA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  public static void takePhotoByCameraWithPermissionCheck(@NonNull ClipboardActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOBYCAMERA)) {
      target.takePhotoByCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOBYCAMERA, 0);
    }
  }

  public static void onRequestPermissionsResult(@NonNull ClipboardActivity target, int requestCode,
      int[] grantResults) {
    // Only request code 0 is handled, which is the code used by the request above; results for any
    // other code are ignored.
    switch (requestCode) {
      case 0:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takePhotoByCamera();
      } else {
        // After a rejected result, the manual-permission toast is shown only when PermissionUtils.shouldShowRequestPermissionRationale returns
        // false. Otherwise nothing happens.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOBYCAMERA)) {
          target.showToastToAskCameraPermissionByManually();
        }
      }
      break;
      default:
      break;
    }
  }
}
