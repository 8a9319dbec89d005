/*
 * Backs the edit screen for one content element: it holds the element and a link count as bindable
 * fields, turns taps into Callback calls, and logs each tap as an analytics event whose category
 * depends on the current mode. Video editing goes through loadVideo, which downloads the element's
 * edit video when needed, checks free space and copies it into the editing directory, then gives a
 * deep copy to a listener for marking or trim/mute. moveVideoFileIfNeeded moves temporary or
 * converted video files into the un-upload directory. setMode must be called before any method
 * that sends an event, because findCategoryBy switches on mode.
 */
package jp.cylevia.teachme_biz.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableField;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.edit.element.ContentsElementEditActivity;
import jp.cylevia.teachme_biz.controller.exception.OutOfStorageSpaceException;
import jp.cylevia.teachme_biz.controller.markee.utils.ImageUtils;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.videoedit.EditVideoPresenter;
import jp.cylevia.teachme_biz.controller.videoedit.FileUtils;
import jp.cylevia.teachme_biz.controller.videoedit.VideoDownloader;
import jp.cylevia.teachme_biz.controller.videoedit.VideoUtil;
import jp.cylevia.teachme_biz.model.modelobject.BaseVideoEntity;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.TMVideo;
import jp.cylevia.teachme_biz.util.AnalyticsWrapper;
import jp.cylevia.teachme_biz.widget.Dialogs;

@Instrumented
public class ContentElementEditViewModel {
    /**
     * The element being edited; almost every method reads it through content.get(), so it must be
     * set before any of them run.
     */
    public ObservableField<ContentsElement> content = new ObservableField<>();
    /**
     * Starts at 0 from the constructor, so bindings never see a null count.
     */
    public ObservableField<Integer> linkCount = new ObservableField<>();
    public final Context context;
    /**
     * Null until setMode is called, and sendEvent needs it.
     */
    public ContentsElementEditActivity.ContentsEditMode mode;
    public final VideoDownloader videoDownloader;

    /**
     * Holds the download started by loadVideo so onCleared can cancel it; it stays null when no
     * download was needed.
     */
    public Disposable videoDownloadDisposable;

    public Callback callback;

    public ContentElementEditViewModel(Context context, Callback callback, ContentsElement content, VideoDownloader videoDownloader) {
        this.context = context;
        this.callback = callback;
        this.content.set(content);
        this.videoDownloader = videoDownloader;
        this.setLinkCount(0);
    }

    /**
     * The run* helpers are the menu actions that clickOther puts in its map; each forwards to the
     * callback and then logs the tap.
     */
    private void runEditThumbnail() {
        this.callback.clickEditThumbnail();
        sendEvent(AnalyticsWrapper.Label.EditThumbnail);
    }
    private void runDeleteVideo() {
        this.callback.clickDeleteVideo();
        sendEvent(AnalyticsWrapper.Label.DeleteVideo);
    }
    private void runAddLocation() {
        this.callback.clickAddLocation();
        sendEvent(AnalyticsWrapper.Label.SettingLocation);
    }
    private void runImportFromClipboard() {
        this.callback.clickImportFromClipboard();
        sendEvent(AnalyticsWrapper.Label.StepImportFromClipboard);
    }

    /**
     * Forwards to clickTrash and, unlike most taps, sends no analytics event.
     */
    public void clickReplace(View view) {
        this.callback.clickTrash();
    }

    public void clickEdit(View view) {
        this.callback.clickEdit();
    }

    public void clickSave(View view) {
        this.callback.clickSave();

        sendEvent(AnalyticsWrapper.Label.Save);
    }

    /**
     * Sends no analytics event, unlike clickLink.
     */
    public void clickAddImage(View view) {
        callback.clickAddImage();
    }

    public void clickLink(View view) {
        this.callback.clickAddLink();
        sendEvent(AnalyticsWrapper.Label.SettingLink);
    }

    public void clickPlayVideo(View view) {
        this.callback.clickPlayVideo();

        sendEvent(AnalyticsWrapper.Label.VideoPlayback);
    }

    /**
     * The LinkedHashMap keeps insertion order, so menu items appear in the order they are put.
     * Thumbnail and delete-video items appear only when the video URL is non-empty. The location
     * label is the no-map text only when there is neither a location nor an address. The clipboard
     * item always comes last.
     */
    public void clickOther(View view) {
        LinkedHashMap<String, Dialogs.OnItemSelectedListener> map = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(this.content.get().getVideo().getUrl())) {
            map.put(context.getString(R.string.content_element_edit_thumbnail), this::runEditThumbnail);
            map.put(context.getString(R.string.content_element_delete_video), this::runDeleteVideo);
        }
        map.put((this.content.get().getLocation() == null && !this.content.get().hasAddress())
                        ? context.getString(R.string.content_element_no_map_add)
                        : context.getString(R.string.content_element_map_add),
                        this::runAddLocation);
        map.put(context.getString(R.string.content_element_add_from_clipboard), this::runImportFromClipboard);

        callback.clickOther(map);
    }

    private void onMarkingVideoReady(TMVideo tmVideo) {
        callback.onFinishVideoDownloadForMarking(tmVideo);
    }

    /**
     * When validateVideoForTrimMute returns false, the video counts as under one second, and the
     * error dialog is shown instead of onFinishVideoDownloadForTrimMute.
     */
    private void onTrimMuteVideoReady(TMVideo tmVideo) {
        File src = new File(tmVideo.getVideoEditUrl());
        boolean isVideoUnderOneSecond = !VideoUtil.INSTANCE.validateVideoForTrimMute(context, Uri.fromFile(src));

        if (isVideoUnderOneSecond) {
            callback.showErrorDialog(R.string.video_trim_mute_error_message_under_one_second);
        } else {
            callback.onFinishVideoDownloadForTrimMute(tmVideo);
        }
    }

    /**
     * Single.create runs emitBinaryImage on each subscription, on whatever scheduler the
     * subscriber chooses; exceptions thrown there reach the subscriber's onError.
     */
    public Single<Bitmap> createBinary() {
        return Single.create(this::emitBinaryImage);
    }

    private void emitBinaryImage(SingleEmitter<Bitmap> emitter) throws Exception {
        // Keep the first binary as the original so later edits can start from it
        if (this.content.get().getImage().getOriginBinary() == null) {
            // Only on the first call: the current binary becomes the origin, named OriginalImage
            // plus the current millis plus .jpg. Later calls find it non-null and keep it.
            this.content.get().getImage().setOriginBinary(this.content.get().getImage().getBinary());
            this.content.get().getImage().setOriginUrl(
                    (new StringBuilder())
                            .append("OriginalImage")
                            .append(System.currentTimeMillis())
                            .append(".jpg")
                            .toString()
            );
        }
        // Decodes the saved origin rather than the current binary, so repeated calls always start
        // from the same image.
        byte[] originBinary = this.content.get().getImage().getOriginBinary();
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeByteArray(originBinary, 0, originBinary.length);
        // The decoded bitmap is registered with ImageUtils as JPEG input before it is emitted.
        ImageUtils.setInputImage(context, bitmap, Bitmap.CompressFormat.JPEG);

        emitter.onSuccess(bitmap);
    }

    /**
     * UPDATE_CONTENT and UPDATE_STEP share one category. Any value not listed throws
     * IllegalArgumentException, and a null mode fails at the switch with NullPointerException.
     */
    public final AnalyticsWrapper.Category findCategoryBy(ContentsElementEditActivity.ContentsEditMode mode) {
        switch (mode) {
        case CREATE_CONTENT:
            return AnalyticsWrapper.Category.ContentCreate;
        case CREATE_STEP:
            return AnalyticsWrapper.Category.StepCreate;
        case UPDATE_CONTENT:
        case UPDATE_STEP:
            return AnalyticsWrapper.Category.ContentAndStepEdit;
        case CREATE_CLIPBOARD:
            return AnalyticsWrapper.Category.StepCreateFromClipboard;
        case UPDATE_CLIPBOARD:
            return AnalyticsWrapper.Category.StepEditFromClipboard;
        default:
            throw new IllegalArgumentException("invalid mode");
        }
    }

    public final void loadVideo(VideoDownloadListener listener) {
        // Each call replaces the downloader's listener, so only the latest loadVideo caller
        // receives the results.
        videoDownloader.setListener(new VideoDownloader.Listener() {
            @Override
            public void onDone(@NonNull String destFilePath) {
                // The async state is ended first in both onDone and onError, so progress is
                // cleared before any error dialog shows.
                callback.onFinishAsyncProcess();

                File video = new File(destFilePath);
                // If there is too little space in the files directory, the listener is never
                // called; the user gets only the storage error.
                if (!FileUtils.checkFreeSpace(video, context.getFilesDir())) {
                    callback.showErrorDialog(R.string.video_edit_error_out_of_storage);
                } else {
                    EditVideoPresenter.copyEditingDir(context, destFilePath);

                    // A deep copy lets the edit URL point at the downloaded file without changing
                    // the element being edited.
                    TMVideo modifiedVideo = content.get().getVideo().getDeepCopy();
                    modifiedVideo.setVideoEditUrl(destFilePath);

                    listener.onVideoReady(modifiedVideo);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                callback.onFinishAsyncProcess();
                LogUtil.stackTrace(throwable);

                // Only OutOfStorageSpaceException gets the storage message; any other failure
                // shows the generic download error.
                if (throwable instanceof OutOfStorageSpaceException) {
                    callback.showErrorDialog(R.string.video_edit_error_out_of_storage);
                } else {
                    callback.showErrorDialog(R.string.video_edit_error_download_message);
                }
            }

            @Override
            public void onProgress(int progress) {
                callback.onUpdateProgress(progress);
            }


        });

        // Whether a download is needed is decided from the edit URL, not from getUrl.
        String url = this.content.get().getVideo().getVideoEditUrl();
        if (videoDownloader.needsDownload(url)) {
            callback.onStartAsyncProcess();
            // The result arrives later through onDone on the listener set above.
            videoDownloadDisposable = videoDownloader.start(url);
        } else {
            // With no download, the listener runs right away and receives the element's own
            // TMVideo rather than a copy.
            TMVideo modifiedVideo = this.content.get().getVideo();
            listener.onVideoReady(modifiedVideo);
        }
    }

    public void loadVideoForMarking() {
        // Marking a network video is not supported on API 28
        if (content.get().getVideo().hasNetworkUrl() && android.os.Build.VERSION.SDK_INT == 28) {
            callback.showErrorDialog(R.string.video_edit_error_android_pie);
            return;
        }

        // The API check above runs before any listener is set, so on API 28 with a network URL no
        // download starts.
        loadVideo(this::onMarkingVideoReady);
    }

    /**
     * Unlike marking, trim/mute has no API-level check.
     */
    public void loadVideoForTrimMute() {
        loadVideo(this::onTrimMuteVideoReady);
    }

    /**
     * With a base entity, the original is its origin URL, and a current file under the encoded
     * directory is renamed into the un-upload directory as "edit_" plus a unique name, with an MP4
     * URL and id -1. Without one, the video's own URL is the original. Either way, an existing
     * original under the trim-temp or converted directory is copied, not moved, to the un-upload
     * directory. The matching origin URL or video URL is then updated.
     */
    public void moveVideoFileIfNeeded(ContentsElement contentsElement) throws OutOfStorageSpaceException {
        // One unique name serves both the renamed current file and the copied original, so the two
        // differ only by the "edit_" prefix.
        String filename = FileUtils.getUniqueName();
        File originalVideoFile = null;
        BaseVideoEntity baseVideoEntity = contentsElement.getVideo().getBaseVideoEntity();

        if (baseVideoEntity != null) {
            originalVideoFile = new File(baseVideoEntity.getUrlOrigin());

            File currentVideoFile = new File(contentsElement.getVideo().getUrl());

            // Checked by absolute-path prefix: any file whose path starts with the encoded
            // directory's path counts as converting.
            boolean isCurrentVideoConverting = currentVideoFile.getAbsolutePath().startsWith(FileUtils.getEncodedDir(context).getAbsolutePath());
            if (isCurrentVideoConverting) {
                File newCurrentVideoFile = new File(FileUtils.getUnUploadDir(context), "edit_" + filename);
                currentVideoFile.renameTo(newCurrentVideoFile);

                contentsElement.getVideo().setUrl(newCurrentVideoFile.getAbsolutePath(), TMVideo.TMVideoFormat.MP4);
                contentsElement.getVideo().setId(-1);
            }
        } else {
            originalVideoFile = new File(contentsElement.getVideo().getUrl());
        }

        String originalVideoPath = originalVideoFile.getAbsolutePath();
        boolean isOriginalVideoOnTrimVideo = originalVideoPath.startsWith(FileUtils.getVideoTrimTempDir(context).getAbsolutePath());
        boolean isOriginalVideoOnConverting = originalVideoPath.startsWith(FileUtils.getConvertedDir(context).getAbsolutePath());

        // Originals that are missing or lie in other directories are left as they are, with no
        // error.
        if (originalVideoFile.exists() && (isOriginalVideoOnTrimVideo || isOriginalVideoOnConverting)) {
            File newVideoFile = new File(FileUtils.getUnUploadDir(context), filename);
            // Free space is checked before the copy, so running short raises
            // OutOfStorageSpaceException and leaves the element unchanged.
            if (!FileUtils.checkFreeSpace(originalVideoFile, context.getFilesDir())) {
                throw new OutOfStorageSpaceException("");
            }
            try {
                FileUtils.copy(originalVideoFile, newVideoFile);
            } catch (IOException e) {
                LogUtil.stackTrace(e);
                // Copy failures are logged and rethrown unchecked, so callers see only
                // OutOfStorageSpaceException in the signature.
                throw new RuntimeException(e);
            }

            if (baseVideoEntity != null) {
                baseVideoEntity.setUrlOrigin(newVideoFile.getAbsolutePath());
            } else {
                contentsElement.getVideo().setUrl(newVideoFile.getAbsolutePath(), TMVideo.TMVideoFormat.MP4);
            }
        }
    }

    /**
     * Only a save that navigates afterwards in CREATE_CONTENT mode creates new content. Every
     * other case, including CREATE_CONTENT with naviAfterSave false, goes to saveEditContent with
     * the flag.
     */
    public void save(boolean naviAfterSave) {
        if (naviAfterSave && this.mode == ContentsElementEditActivity.ContentsEditMode.CREATE_CONTENT) {
            callback.saveNewContent();
        } else {
            callback.saveEditContent(naviAfterSave);
        }
    }

    public void onCleared() {
        // The field is not cleared after dispose; the isDisposed check turns repeat calls into
        // no-ops.
        if (videoDownloadDisposable != null && !videoDownloadDisposable.isDisposed()) {
            videoDownloadDisposable.dispose();
        }

    }

    /**
     * Every event uses the Tap action; only the label and the mode-derived category vary.
     */
    public final void sendEvent(AnalyticsWrapper.Label label) {
        AnalyticsWrapper.Category category = findCategoryBy(mode);
        AnalyticsWrapper.sendEvent(context, category, AnalyticsWrapper.Action.Tap, label);
    }

    public void setContent(ContentsElement contentsElement) {
        this.content.set(contentsElement);
    }
    public void setLinkCount(int value) {
        this.linkCount.set(value);
    }

    public void setMode(ContentsElementEditActivity.ContentsEditMode mode) {
        this.mode = mode;
    }

    /**
     * Implemented by the screen; it receives tap actions, async start, progress and finish,
     * video-ready results and error dialogs.
     */
    public interface Callback {
        void saveNewContent();
        void saveEditContent(boolean naviAfterSave);
        void clickTrash();
        void clickEdit();
        void clickAddImage();

        void clickEditThumbnail();
        void clickDeleteVideo();
        void clickAddLocation();
        void clickImportFromClipboard();
        void clickAddLink();
        void clickSave();
        void clickPlayVideo();

        void onFinishAsyncProcess();
        void onStartAsyncProcess();
        void onFinishVideoDownloadForMarking(TMVideo editTMVideo);
        void onFinishVideoDownloadForTrimMute(TMVideo editTMVideo);
        void onUpdateProgress(int progress);

        void showErrorDialog(@StringRes int messageResId);
        void clickOther(LinkedHashMap<String, Dialogs.OnItemSelectedListener> itemMap);
    }
    // Receives the video once it is available locally for editing
    public interface VideoDownloadListener {
        void onVideoReady(TMVideo video);
    }
}
