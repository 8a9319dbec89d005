/*
 * Caches display metrics and the app's database directory in a process-wide instance, and offers
 * static helpers that measure the screen, choose an orientation to lock to, size modal views from
 * dimension resources, and classify the device as phone or tablet. The cached fields are filled
 * only once, by the first getInstance(Activity) call. getInstance() without arguments returns
 * whatever instance exists at that moment. The static helpers read fresh values on every call and
 * share no state with the cache.
 */
package jp.cylevia.teachme_biz.controller.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import jp.cylevia.teachme_biz.App;
import jp.cylevia.teachme_biz.R;

public class TMDeviceInfo {
    public String mFileDir;
    public Float mScaleDensity;
    public int mDisplayHeight;

    /**
     * Starts as an unfilled instance so getInstance() never returns null, even before any Activity
     * has supplied data.
     */
    public static TMDeviceInfo sInstance = new TMDeviceInfo();
    /**
     * Set once the instance has been filled. Nothing here resets it, so the cached values are
     * never re-measured after that.
     */
    public static boolean sFlgExist = false;

    /**
     * このメソッドを通して、このインスタンスを取得しなければならない。 getInstance()だけだとFileDir(mFileDir)
     * などがnullだったり初期値入ったままになってます。
     */
    public static TMDeviceInfo getInstance(Activity activity) {
        // Only the first call measures. Later calls ignore their activity argument, so values
        // taken before a rotation or configuration change stay as they were.
        if (!sFlgExist) {
            sInstance = new TMDeviceInfo();

            sInstance.setDeviceData(activity);
            sFlgExist = true;
        }
        return sInstance;
    }

    /**
     * 前述のgetInstanceがActivityのContextを必要とするのに対して、このメソッドはそれがない。 Contextが必要なアイテムを取得しな段階の場合はintiallizationを伴わないこのメソッドを用いるといい。
     */
    public static TMDeviceInfo getInstance() {
        // Before getInstance(Activity) has run, this yields null file dir and density and a height
        // of zero.
        return sInstance;
    }

    /**
     * Maps the current rotation plus the current pixel size to an ActivityInfo orientation
     * constant that keeps the screen as it is now held.
     */
    public static int getAppropriateOrientation(WindowManager windowManager) {
        int orientation;
        int rotation = windowManager.getDefaultDisplay().getRotation();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = (int) displayMetrics.widthPixels;
        int height = (int) displayMetrics.heightPixels;

        // True when the device's natural orientation is portrait, that is, tall at rotation 0 or
        // 180, or wide at 90 or 270. For example, a phone at ROTATION_90 with width 1920 and
        // height 1080 takes this branch and gets LANDSCAPE. A naturally wide tablet at ROTATION_90
        // falls to the else branch and gets REVERSE_PORTRAIT.
        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width) ||
                ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height)) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    // Reached only for a rotation value outside the four Surface constants.
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        } else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }

        return orientation;
    }

    /**
     * Records scaledDensity, which includes the user's font scale, and the display height in
     * pixels. It also builds a path to the databases folder beside the app's files directory,
     * ending in a slash so file names can be appended directly.
     */
    public void setDeviceData(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        mScaleDensity = displayMetrics.scaledDensity;
        mDisplayHeight = displayMetrics.heightPixels;
        mFileDir =
                activity.getApplicationContext().getFilesDir().getParentFile().getPath()
                        + "/databases/";
    }

    public static int getScreenWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        return metrics.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        return metrics.heightPixels;
    }

    /**
     * Returns the modal width from a dimension resource chosen by configuration orientation. Any
     * orientation other than landscape uses the portrait value, and the float pixel size is
     * truncated toward zero.
     */
    public static int getModalWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        Resources resources = activity.getResources();
        int orientation = resources.getConfiguration().orientation;
        float idealModalWidth;

        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                idealModalWidth = resources.getDimension(R.dimen.modal_view_width_landscape);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                idealModalWidth = resources.getDimension(R.dimen.modal_view_width_portrait);
                break;
            default:
                idealModalWidth = resources.getDimension(R.dimen.modal_view_width_portrait);
                break;
        }

        return (int) idealModalWidth;
    }

    /**
     * Follows the same rule as getModalWidth, but uses the height resources.
     */
    public static int getModalHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        Resources resources = activity.getResources();
        int orientation = resources.getConfiguration().orientation;
        float idealModalHeight;

        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                idealModalHeight = resources.getDimension(R.dimen.modal_view_height_landscape);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                idealModalHeight = resources.getDimension(R.dimen.modal_view_height_portrait);
                break;
            default:
                idealModalHeight = resources.getDimension(R.dimen.modal_view_height_portrait);
                break;
        }

        return (int) idealModalHeight;
    }

    public String getFileDir() {
        return mFileDir;
    }

    public Float getScaleDensity() {
        return mScaleDensity;
    }

    /**
     * Returns the height captured at first initialization, not the current one.
     */
    @Deprecated
    public int getDisplayHeight() {
        return mDisplayHeight;
    }

    /**
     * Reads the configuration through the application instance, so no Activity is needed. A
     * smallest width of 411dp gives SMART_PHONE, while exactly 600dp already gives TABLET.
     */
    public static Device getDevice() {
        if (App.getInstance()
                .getApplicationContext().getResources().getConfiguration().smallestScreenWidthDp
                < 600) {
            return Device.SMART_PHONE;
        } else {
            return Device.TABLET;
        }
    }

    public enum Device {
        SMART_PHONE,
        TABLET
    }
}
