/*
 * Base activity for screens that take a photo or pick an image and pass the decoded Bitmap to a
 * subclass through onSetImage. launchCamera and launchImageGallery record launchCode and
 * imageSize, then start the external app with one of two fixed request codes. onActivityResult
 * routes by request code to the camera or gallery handler, and passes other codes to super. For
 * camera results, the capture helper hands the target file back through setImageFile. imageFile is
 * saved and restored across instance state, so a recreated activity can still finish the capture.
 * It also reports start and stop to New Relic's ApplicationStateMonitor.
 */
package jp.cylevia.teachme_biz.controller.abstractview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.LocationInfo;
import jp.cylevia.teachme_biz.util.IntentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;

@Instrumented
public abstract class MediaActivity extends Activity implements TraceFieldInterface {

	// 撮影または選択した画像のファイル
	public File imageFile = null;

	/**
	 * Every call in this class passes the launchCode recorded at launch and a null location.
	 */
	public abstract void onSetImage(
			final int launchCode,
			final Bitmap bitmap,
			final LocationInfo locationInfo
	);

	/**
	 * Echoed back to onSetImage so the subclass can tell which request an image belongs to.
	 */
	public int launchCode;
	// アップロード用の画像サイズ定義値
	public ImageUtil.ImageSize imageSize = ImageUtil.ImageSize.UPLOAD_MAX;

	/**
	 * Returns Unit so it can serve as the result of the Kotlin capture callback.
	 */
	private Unit storeImageFile(@Nullable File imageFile) {
		this.imageFile = imageFile;
		return Unit.INSTANCE;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Integer.MAX_VALUE is the camera request code from launchCamera. A cancelled result, or
		// one with no target file, clears imageFile so launchCamera stops ignoring new requests.
		if (requestCode == Integer.MAX_VALUE) {
			if (resultCode == RESULT_OK && imageFile != null) {
				onCameraResult(data);
			} else {
				this.imageFile = null;
			}
		} else if (requestCode == 2147483645) {
			if (resultCode == RESULT_OK) {
				onImageGalleryResult(data);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	public final void onCameraResult(Intent data) {
		// Prefers the stored target file, then the intent's data path, and finally "" when neither
		// exists.
		String path = imageFile != null ? imageFile.getPath() :
				(data == null || data.getData() == null) ? "" :
						data.getData().getPath();
		IntentManager.INSTANCE.reflectToMediaStoreIfNeeded(this, path);
		finalizeCamera();
	}

	public final void onImageGalleryResult(@NonNull final Intent data) {
		final Uri uri = data.getData();
		final String mimeType =
				this.getContentResolver().getType(uri);

		// Results with a null or non-image MIME type are ignored without any message.
		if (mimeType != null && mimeType.startsWith("image/")) {
			try {
				// ギャラリーがGoogle Photo Appの場合
				if (uri.toString().startsWith("content://com.google.android.apps.photos.content") ||
						uri.toString().startsWith("content://com.google.android.gallery3d.provider")) {
					InputStream is = null;
					Bitmap bitmap = null;
					int degrees = 0;
					try {
						try (InputStream bs = this.getContentResolver().openInputStream(Uri.parse(uri.toString()))) {
							bitmap = BitmapFactoryInstrumentation.decodeStream(bs);
						}
						is = this.getContentResolver().openInputStream(Uri.parse(uri.toString()));
						ExifInterface ei = new ExifInterface(is);
						degrees = ei.getRotationDegrees();
					} catch (FileNotFoundException e) {
						LogUtil.stackTrace(e);
					} finally {
						if (is != null) {
							is.close();
						}
					}
					bitmap = ImageUtil.resize(ImageUtil.ImageSize.UPLOAD_MAX, bitmap);
					bitmap = ImageUtil.rotate(bitmap, degrees);
					this.onSetImage(this.launchCode, bitmap, null);

				} else if (URLUtil.isNetworkUrl(uri.toString())) {
					final Bitmap bitmap = ImageUtil.downloadImage(uri.toString());
					this.onSetImage(this.launchCode, bitmap, null);
				} else {
					// Other content URIs are turned into a file path, and imageFile is set to that
					// file while onSetImage runs.
					this.imageFile = new File(this.getFilePathFromContent(uri));
					try {
						final Bitmap bitmap = ImageUtil.getUploadImage(imageFile, this.imageSize);
						this.onSetImage(this.launchCode, bitmap, null);
					} finally {
						this.imageFile = null;
					}
				}
			} catch (Exception e) {
				LogUtil.stackTrace(e);
				// 例外発生時、画像を設定しない
				new AlertDialog.Builder(this)
						.setMessage(R.string.gallery_failure_message)
						.setCancelable(false)
						.setPositiveButton("OK", null)
						.show();
			}
		}
	}

	/**
	 * Reads the DATA column of the first row. If the query returns null, the URI string itself is
	 * used as the path. The cursor is always closed.
	 */
	public final String getFilePathFromContent(final Uri uri) {
		final Cursor c = this.getContentResolver().query(uri, null, null, null, null);
		if (c != null) {
			try {
				c.moveToFirst();
				return c.getString(c.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
			} finally {
				c.close();
			}
		} else {
			return uri.toString();
		}
	}

	@Override
	public void onRestoreInstanceState(@Nullable final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the pending capture target, so the camera result can still be finished after
		// the activity is recreated.
		this.imageFile = (File) savedInstanceState.getSerializable("IMAGE_FILE");
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("IMAGE_FILE", this.imageFile);
		FirebaseCrashlytics.getInstance().log("called onSavedInstanceState in " + this.getClass().getSimpleName());
	}

	public void launchCamera(final int launchCode) {
		this.launchCamera(launchCode, ImageUtil.ImageSize.UPLOAD_MAX);
	}

	public void launchCamera(
			final int launchCode,
			final ImageUtil.ImageSize imageSize
	) {
		// A non-null imageFile means a capture is still pending, so any second launch is ignored.
		if (this.imageFile != null) {
			return;
		}
		// launchCode and imageSize are set after starting the capture, but before any result can
		// arrive on the main thread.
		IntentManager.INSTANCE.startImageCaptureActivityForResult(this, Integer.MAX_VALUE,
				file -> {setImageFile(this, file); return Unit.INSTANCE;}
		);
		this.launchCode = launchCode;
		this.imageSize = imageSize;
	}

	public void launchImageGallery(final int launchCode) {
		this.launchImageGallery(launchCode, ImageUtil.ImageSize.UPLOAD_MAX);
	}

	public void launchImageGallery(
			final int launchCode,
			final ImageUtil.ImageSize imageSize
	) {
		final Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_PICK);
		// When no app handles ACTION_PICK, an alert is shown and launchCode and imageSize keep
		// their old values.
		if (intent.resolveActivity(this.getPackageManager()) == null) {
			MessageUtil.getInstance().alert(this, R.string.has_no_album_app);
			return;
		}
		this.startActivityForResult(
				intent, 2147483645
		);
		this.launchCode = launchCode;
		this.imageSize = imageSize;
	}

	public final void finalizeCamera() {
		// Decodes at the size requested at launch, hands the bitmap to the subclass, then clears
		// imageFile to allow the next capture.
		final Bitmap bitmap = ImageUtil.getUploadImage(this.imageFile, this.imageSize);
		onSetImage(launchCode, bitmap, null);
		imageFile = null;
	}

	/**
	 * 画面の開始/終了をアプリ状態の監視に通知します。
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Paired start and stop reports let the monitor track whether the app is in the
		// foreground.
		ApplicationStateMonitor.getInstance().activityStarted();
	}

	@Override
	public void onStop() {
		super.onStop();
		ApplicationStateMonitor.getInstance().activityStopped();
	}
	/**
	 * Static bridge for the capture callback, which must return Unit.
	 */
	public static Unit setImageFile(MediaActivity mediaActivity, @Nullable File file) {
		return mediaActivity.storeImageFile(file);
	}

	/**
	 * Set by _nr_setTrace; this class never reads it.
	 */
	public Trace _nr_trace;

	@Override
	public void _nr_setTrace(Trace trace) {
		try {
			_nr_trace = trace;
		} catch (Exception e) {
		}
	}}
