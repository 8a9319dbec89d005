/*
 * Wraps the camera, gallery, video, video-capture and next-action entry points of
 * ContentsElementEditActivity in runtime permission checks. Each WithPermissionCheck method runs
 * the target action at once when all listed permissions are held; otherwise it requests them under
 * its own request code. The activity must forward its permission results to
 * onRequestPermissionsResult, where the code selects the action to run once every permission is
 * granted. The next-action request alone carries an argument, so it is parked in a static pending
 * field until the result arrives and is then cleared.
 */
package jp.cylevia.teachme_biz.controller.edit.element;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class ContentsElementEditActivityPermissionsDispatcher {

  /**
   * Request codes 1 to 5 must stay distinct, because onRequestPermissionsResult matches a result
   * to its action by code alone.
   */
  private static final int REQUEST_LAUNCHCAMERA = 1;

  /**
   * Camera launch needs both storage write and camera; hasSelfPermissions passes only when all of
   * them are held.
   */
  public static final String[] PERMISSION_LAUNCHCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private static final int REQUEST_LAUNCHIMAGEGALLERY = 2;

  public static final String[] PERMISSION_LAUNCHIMAGEGALLERY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_LAUNCHVIDEO = 3;

  public static final String[] PERMISSION_LAUNCHVIDEO = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_LAUNCHVIDEOCAPTURE = 4;

  public static final String[] PERMISSION_LAUNCHVIDEOCAPTURE = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_SETNEXTACTIONIFGRANTED = 5;

  public static final String[] PERMISSION_SETNEXTACTIONIFGRANTED = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Holds the deferred next action between the request and its result. Being static, a second
   * request before the result replaces the first.
   */
  public static GrantableRequest PENDING_SETNEXTACTIONIFGRANTED;

  public static void launchCameraWithPermissionCheck(@NonNull ContentsElementEditActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LAUNCHCAMERA)) {
      target.launchCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LAUNCHCAMERA, REQUEST_LAUNCHCAMERA);
    }
  }

  public static void launchImageGalleryWithPermissionCheck(@NonNull ContentsElementEditActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LAUNCHIMAGEGALLERY)) {
      target.launchImageGallery();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LAUNCHIMAGEGALLERY, REQUEST_LAUNCHIMAGEGALLERY);
    }
  }

  public static void launchVideoWithPermissionCheck(@NonNull ContentsElementEditActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LAUNCHVIDEO)) {
      target.launchVideo();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LAUNCHVIDEO, REQUEST_LAUNCHVIDEO);
    }
  }

  public static void launchVideoCaptureWithPermissionCheck(@NonNull ContentsElementEditActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LAUNCHVIDEOCAPTURE)) {
      target.launchVideoCapture();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LAUNCHVIDEOCAPTURE, REQUEST_LAUNCHVIDEOCAPTURE);
    }
  }

  public static void setNextActionIfGrantedWithPermissionCheck(@NonNull ContentsElementEditActivity target,
      ContentsElementEditActivity.CreateContentAction action) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SETNEXTACTIONIFGRANTED)) {
      target.setNextActionIfGranted(action);
    } else {
      // The action is saved before requesting, because the result callback carries only the
      // request code and grant results.
      PENDING_SETNEXTACTIONIFGRANTED = new ContentsElementEditActivitySetNextActionIfGrantedPermissionRequest(target, action);
      ActivityCompat.requestPermissions(target, PERMISSION_SETNEXTACTIONIFGRANTED, REQUEST_SETNEXTACTIONIFGRANTED);
    }
  }

  public static void onRequestPermissionsResult(@NonNull ContentsElementEditActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LAUNCHCAMERA:
      // verifyPermissions requires every grant result to be granted. On denial of camera nothing
      // is shown, unlike the gallery case.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.launchCamera();
        }
        break;
      case REQUEST_LAUNCHIMAGEGALLERY:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.launchImageGallery();
        } else {
          // On denial, showNeverAskAgain is shown only when PermissionUtils.shouldShowRequestPermissionRationale returns false for the same
          // permissions.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LAUNCHIMAGEGALLERY))  {
          target.showNeverAskAgain();
          }
        }
        break;
      case REQUEST_LAUNCHVIDEO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.launchVideo();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LAUNCHVIDEO))  {
          target.showNeverAskAgain();
          }
        }
        break;
      case REQUEST_LAUNCHVIDEOCAPTURE:
      // A denial here is silent, as with the camera case.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.launchVideoCapture();
        }
        break;
      case REQUEST_SETNEXTACTIONIFGRANTED:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          // The null check covers a result arriving with no pending request, for example after the
          // static field has been reset.
          if (PENDING_SETNEXTACTIONIFGRANTED != null) {
            PENDING_SETNEXTACTIONIFGRANTED.grant();
          }
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SETNEXTACTIONIFGRANTED))  {
          target.showNeverAskAgain();
          }
        }
        // Cleared on both grant and denial, so a later result cannot run a stale action.
        PENDING_SETNEXTACTIONIFGRANTED = null;
        break;
      default:
        break;
    }
  }

  /**
   * Keeps the activity only weakly, so the static pending field does not hold a destroyed activity
   * alive; grant and proceed do nothing once it has been collected.
   */
  public static final class ContentsElementEditActivitySetNextActionIfGrantedPermissionRequest implements GrantableRequest {
    public final WeakReference<ContentsElementEditActivity> weakTarget;

    public final ContentsElementEditActivity.CreateContentAction action;

    private ContentsElementEditActivitySetNextActionIfGrantedPermissionRequest(@NonNull ContentsElementEditActivity target, ContentsElementEditActivity.CreateContentAction action) {
      this.weakTarget = new WeakReference<ContentsElementEditActivity>(target);
      this.action = action;
    }

    @Override
    public void grant() {
      ContentsElementEditActivity target = weakTarget.get();
      if (target == null) return;
      target.setNextActionIfGranted(action);
    }

    @Override
    public void proceed() {
      ContentsElementEditActivity target = weakTarget.get();
      if (target == null) return;
      // Reissues the same request code, so the answer again goes through the
      // REQUEST_SETNEXTACTIONIFGRANTED branch.
      ActivityCompat.requestPermissions(target, PERMISSION_SETNEXTACTIONIFGRANTED, REQUEST_SETNEXTACTIONIFGRANTED);
    }

    @Override
    public void cancel() {
    }
  }
}
