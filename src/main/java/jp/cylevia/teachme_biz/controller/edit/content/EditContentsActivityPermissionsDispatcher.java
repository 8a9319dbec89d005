/*
 * Gates two EditContentsActivity actions, the video multi-select and the gallery multi-select,
 * behind the external storage write permission. Each WithPermissionCheck method runs its action
 * when the permission is held, or else requests it with its own code: 6 for video, 7 for gallery.
 * onRequestPermissionsResult then maps the returned code back to the action. It runs the action on
 * a grant, or calls showNeverAskAgain when the request was denied and no rationale should be
 * shown.
 */
package jp.cylevia.teachme_biz.controller.edit.content;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class EditContentsActivityPermissionsDispatcher {

    public static final String[] PERMISSION_SHOWMULTISELECTFROMVIDEO = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void showMultiSelectFromVideoWithPermissionCheck(@NonNull EditContentsActivity target) {
        // Runs the action at once when PermissionUtils.hasSelfPermissions returns true; otherwise request code 6 routes the
        // result back to case 6 in onRequestPermissionsResult.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWMULTISELECTFROMVIDEO)) {
            target.showMultiSelectFromVideo();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWMULTISELECTFROMVIDEO, 6);
        }
    }

    /**
     * A denial where a rationale may still be shown does nothing here; only a denial with no
     * rationale to show, as after "never ask again", calls showNeverAskAgain. Unknown request
     * codes are ignored.
     */
    public static void onRequestPermissionsResult(@NonNull EditContentsActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 6:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showMultiSelectFromVideo();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWMULTISELECTFROMVIDEO)) {
                    target.showNeverAskAgain();
                }
                break;
            case 7:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showMultiSelectGallery();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWMULTISELECTGALLERY)) {
                    target.showNeverAskAgain();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the same permission as the video action, kept as its own array for request code 7.
     */
    public static final String[] PERMISSION_SHOWMULTISELECTGALLERY = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void showMultiSelectGalleryWithPermissionCheck(@NonNull EditContentsActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWMULTISELECTGALLERY)) {
            target.showMultiSelectGallery();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWMULTISELECTGALLERY, 7);
        }
    }
}
