package jp.cylevia.teachme_biz.controller.clipboard;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import rc.b_2;

public final class ClipboardActivityPermissionsDispatcher {
  public static final String[] PERMISSION_TAKEPHOTOBYCAMERA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  public static void takePhotoByCameraWithPermissionCheck(@NonNull ClipboardActivity target) {
    if (b_2.a(target, PERMISSION_TAKEPHOTOBYCAMERA)) {
      target.takePhotoByCamera();
    } else {
      // Request code 0 must match the case in onRequestPermissionsResult, or the result is dropped
      // by the default branch.
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOBYCAMERA, 0);
    }
  }

  public static void onRequestPermissionsResult(@NonNull ClipboardActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case 0:
      if (b_2.c(grantResults)) {
        target.takePhotoByCamera();
      } else {
        // After a rejected result, the manual-permission toast is shown only when b_2.b returns
        // false. Otherwise nothing happens.
        if (!b_2.b(target, PERMISSION_TAKEPHOTOBYCAMERA)) {
          target.showToastToAskCameraPermissionByManually();
        }
      }
      break;
      default:
      break;
    }
  }
}
