/*
 * Gates FolderManageActivity's two image-selection dialogs behind the WRITE_EXTERNAL_STORAGE
 * permission. Each ...WithPermissionCheck method opens its dialog right away if the permission is
 * already held. Otherwise it starts a runtime request tagged with its own request code. The
 * activity must pass its permission results to onRequestPermissionsResult, which uses that code to
 * open the right dialog once the permission is granted.
 */
package jp.cylevia.teachme_biz.ui.setting.folder;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class FolderManageActivityPermissionsDispatcher {
  /**
   * Request codes 8 and 9 only need to differ from each other, and from any other codes the
   * activity uses, so that the result callback can tell the two flows apart.
   */
  private static final int REQUEST_SHOWIMAGESELECTIONMETHODDIALOG = 8;

  public static final String[] PERMISSION_SHOWIMAGESELECTIONMETHODDIALOG = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_SHOWLOGOIMAGESELECTIONMETHODDIALOG = 9;

  public static final String[] PERMISSION_SHOWLOGOIMAGESELECTIONMETHODDIALOG = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  public static void showImageSelectionMethodDialogWithPermissionCheck(@NonNull FolderManageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWIMAGESELECTIONMETHODDIALOG)) {
      target.showImageSelectionMethodDialog();
    } else {
      // The dialog is not shown now; it opens later from onRequestPermissionsResult if the user
      // grants access.
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWIMAGESELECTIONMETHODDIALOG, REQUEST_SHOWIMAGESELECTIONMETHODDIALOG);
    }
  }

  public static void showLogoImageSelectionMethodDialogWithPermissionCheck(
      @NonNull FolderManageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOGOIMAGESELECTIONMETHODDIALOG)) {
      target.showLogoImageSelectionMethodDialog();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOGOIMAGESELECTIONMETHODDIALOG, REQUEST_SHOWLOGOIMAGESELECTIONMETHODDIALOG);
    }
  }

  public static void onRequestPermissionsResult(@NonNull FolderManageActivity target, int requestCode,
      int[] grantResults) {
    // Codes other than 8 and 9 fall through to default and are ignored.
    switch (requestCode) {
      case REQUEST_SHOWIMAGESELECTIONMETHODDIALOG:
      // verifyPermissions succeeds only if the grant results show the permission granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showImageSelectionMethodDialog();
      } else {
        // After a denial, showNeverAskAgain runs only when the system reports that no rationale
        // should be shown, which is the case once the user has chosen not to be asked again.
        // Otherwise the denial produces no call.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWIMAGESELECTIONMETHODDIALOG)) {
          target.showNeverAskAgain();
        }
      }
      break;
      case REQUEST_SHOWLOGOIMAGESELECTIONMETHODDIALOG:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showLogoImageSelectionMethodDialog();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOGOIMAGESELECTIONMETHODDIALOG)) {
          target.showNeverAskAgain();
        }
      }
      break;
      default:
      break;
    }
  }
}
