/*
 * Opens the profile image source dialog only when both WRITE_EXTERNAL_STORAGE and CAMERA are
 * granted. If they are not, it requests them. ProfileActivity forwards the permission result to
 * onRequestPermissionsResult, which opens the dialog only if every permission was granted.
 */
package jp.cylevia.teachme_biz.controller.setting.personal;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class ProfileActivityPermissionsDispatcher {

    /**
     * Results with any other request code are ignored by onRequestPermissionsResult.
     */
    private static final int REQUEST_SHOWIMAGESELECTIONMETHODDIALOG = 10;

    public static final String[] PERMISSION_SHOWIMAGESELECTIONMETHODDIALOG = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    public static void showImageSelectionMethodDialogWithPermissionCheck(@NonNull ProfileActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWIMAGESELECTIONMETHODDIALOG)) {
            target.showImageSelectionMethodDialog();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWIMAGESELECTIONMETHODDIALOG, REQUEST_SHOWIMAGESELECTIONMETHODDIALOG);
        }
    }

    public static void onRequestPermissionsResult(@NonNull ProfileActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWIMAGESELECTIONMETHODDIALOG:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showImageSelectionMethodDialog();
                }else {

                    // When no rationale should be shown after a denial, the user has usually
                    // chosen not to be asked again. A toast then asks them to enable the
                    // permissions by hand; otherwise nothing happens.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWIMAGESELECTIONMETHODDIALOG)) {
                        target.showToastToAskPermissionsByManually();
                    }
                }
                break;
            default:
                break;
        }
    }
}
