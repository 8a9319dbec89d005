/*
 * Builds and launches the Intents the app uses to leave its own screens: web pages, a map
 * location, the video picker and the camera. Most builders only wrap a Uri in ACTION_VIEW. The
 * try-start methods first ask the PackageManager for a handler, and when none exists they show an
 * alert instead of starting anything. Camera capture picks a storage path by API level and reports
 * the target File to the caller before launching. The caller then reads the outcome in
 * onActivityResult under the same request code. reflectToMediaStoreIfNeeded notifies the media
 * scanner about written files, but only below API 29.
 */
package jp.cylevia.teachme_biz.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import java.io.File
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.util.ImageUtil
import jp.cylevia.teachme_biz.controller.util.MessageUtil
import jp.cylevia.teachme_biz.controller.util.Strings
import jp.cylevia.teachme_biz.controller.videoedit.FileUtils
import jp.cylevia.teachme_biz.model.modelobject.LocationInfo

object IntentManager {

    /**
     * The target address comes from a string resource, so it can differ by locale.
     */
    @JvmStatic
    fun createHelpIntent(context: Context): Intent {
        val url = Uri.parse(context.getString(R.string.help_manual_url))
        return Intent(Intent.ACTION_VIEW, url)
    }

    @JvmStatic
    fun createLocationIntent(locationInfo: LocationInfo?, address: String?): Intent {
        // Uses the address as the map query when present, for example geo:0,0?q=<address>.
        // Otherwise both the point and the query are built from latitude and longitude text, as
        // geo:35.1,139.2?q=35.1,139.2.
        val uri = if (Strings.isNullOrEmpty(address)) {
            // 住所文字列が取得できない場合には、緯度経度をわたす
            Uri.parse(
                "geo:" + locationInfo?.latitudeText + ","
                        + locationInfo?.longitudeText + "?q="
                        + locationInfo?.latitudeText
                        + ","
                        + locationInfo?.longitudeText
            )
        } else {
            // 住所文字列が取得できる場合は、住所文字列をそのまま渡す
            Uri.parse("geo:0,0?q=$address")
        }

        return Intent(Intent.ACTION_VIEW, uri)
    }

    @JvmStatic
    fun createPrivacyPolicyIntent(): Intent {
        val uri = Uri.parse("https://biz.app.example/privacy/")
        return Intent(Intent.ACTION_VIEW, uri)
    }

    @JvmStatic
    fun createSupportSiteIntent(): Intent {
        val uri = Uri.parse("https://link.app.example/mobile-unknown-activity")
        return Intent(Intent.ACTION_VIEW, uri)
    }

    /**
     * Only builds an ACTION_PICK request for videos; launching is left to the try-start methods.
     */
    fun createAlbumActivityIntent(): Intent {
        val intent = Intent()
        // EXTRA_LOCAL_ONLY asks the picker to offer only items already on the device.
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.type = "video/*"
        intent.action = Intent.ACTION_PICK
        return intent
    }

    fun createIntroductionMovieIntent(context: Context): Intent {
        val uri = Uri.parse(context.getString(R.string.introduction_movie_url))
        return Intent(Intent.ACTION_VIEW, uri)
    }

    /**
     * MediaStoreへ保存したファイル情報の通知を行う
     */

    fun reflectToMediaStoreIfNeeded(context: Context?, filePath: String?) {
        // Returns early from API 29, where images are inserted through MediaStore by
        // startImageCaptureMoreThanApiLevel29 instead.
        if (Build.VERSION.SDK_INT >= 29) {
            // Q以降は処理しない
            return
        }

        if (context != null && filePath != null) {
            if (filePath.isNotEmpty()) {
                MediaScannerConnection.scanFile(
                    context, arrayOf(filePath),
                    arrayOf("image/*"), null
                )
            }
            // Runs whenever context and path are non-null, even for an empty path, and asks the
            // scanner to index the external storage root for any MIME type.
            MediaScannerConnection.scanFile(
                context, arrayOf(Environment.getExternalStorageDirectory().toString()),
                arrayOf("*/*"), null
            )
        }
    }

    /**
     * Chooses the MediaStore path on API 29 and above and the file-based path below it. In both
     * cases the listener receives the target File before the camera starts.
     */
    fun startImageCaptureActivityForResult(
        activity: Activity,
        requestCode: Int,
        uriGenerationListener: (File) -> Unit,
    ) {
        if (Build.VERSION.SDK_INT >= 29) {
            startImageCaptureMoreThanApiLevel29(activity, requestCode, uriGenerationListener)
        } else {
            startImageCaptureUnderApiLevel29(activity, requestCode, uriGenerationListener)
        }
    }

    @RequiresApi(29)
    fun startImageCaptureMoreThanApiLevel29(
        activity: Activity,
        requestCode: Int,
        uriGenerationListener: (File) -> Unit,
    ) {
        // Describes the new image row: a generated display name, a JPEG MIME type and a Teachme
        // folder under the shared Pictures directory.
        val value = ContentValues().apply {
            val fileName = ImageUtil.createImageFileName()
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + "Teachme"
            )
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val collection =
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        // Inserting the row yields the content Uri the camera app will write into via
        // EXTRA_OUTPUT.
        val uri = activity.contentResolver.insert(collection, value)

        // The content Uri is resolved back to a filesystem path, so the caller gets a File on
        // every API level.
        uriGenerationListener(File(FileUtils.getFilePathFromContent(activity, uri)))

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // The activity's onActivityResult receives requestCode, while the image itself lands at
        // the Uri inserted above.
        activity.startActivityForResult(intent, requestCode)
    }

    fun startImageCaptureUnderApiLevel29(
        activity: Activity,
        requestCode: Int,
        uriGenerationListener: (File) -> Unit,
    ) {
        // Below API 29 a new File is created first, and ImageUtil.emitGrantedUri turns it into the
        // Uri handed to the camera as EXTRA_OUTPUT.
        val file: File = ImageUtil.getNewImageFile()
        val emitGrantedUri: Uri? = ImageUtil.emitGrantedUri(activity, file)
        uriGenerationListener(file)

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, emitGrantedUri)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Starts the caller's intent only when resolveActivity finds an app for it. Otherwise it shows
     * the has_no_album_app alert and starts nothing.
     */
    fun tryStartAlbumActivityForResult(activity: Activity, intent: Intent, requestCode: Int) {
        val candidateIntent = intent.resolveActivity(activity.packageManager)
        if (candidateIntent == null) {
            MessageUtil.getInstance()
                .alert(activity, R.string.has_no_album_app)
            return
        }
        activity.startActivityForResult(intent, requestCode)
    }

    fun tryStartVideoAlbumActivityForResult(activity: Activity, requestCode: Int) {
        // Same check as tryStartAlbumActivityForResult, but with the video picker intent built
        // here.
        val intent = createAlbumActivityIntent()
        val candidateIntent = intent.resolveActivity(activity.packageManager)
        if (candidateIntent == null) {
            MessageUtil.getInstance()
                .alert(activity, R.string.has_no_album_app)
            return
        }
        activity.startActivityForResult(intent, requestCode)
    }

    fun tryStartVideoAlbumActivityForResult(fragment: Fragment, requestCode: Int) {
        val intent = createAlbumActivityIntent()
        // If the fragment has no activity, the method returns at once without showing an alert.
        val candidateIntent = intent.resolveActivity(fragment.activity?.packageManager ?: return)
        if (candidateIntent == null) {
            MessageUtil.getInstance()
                .alert(fragment.activity, R.string.has_no_album_app)
            return
        }
        // Starting from the fragment delivers the result to the fragment's onActivityResult rather
        // than the activity's.
        fragment.startActivityForResult(intent, requestCode)
    }
}
