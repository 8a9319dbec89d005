/*
 * Holds the state of a screen that cuts still images and short video clips out of one source
 * video, then encodes the clips and returns the results. Cutting is asynchronous: a thumbnail is
 * read off the main thread, then the view is asked through the callback to add the new item, and
 * the scene count is re-read from the shared cutMediaItems list. The count is checked against the
 * upper limit before any cut and before entering video mode. After cutting, clickDone leads to
 * startEncode, which encodes only the video items and hands an Intent listing every item back to
 * the view.
 */
package jp.cylevia.teachme_biz.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Pair;

import androidx.databinding.ObservableField;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.Extension;
import jp.cylevia.teachme_biz.controller.videoedit.FileUtils;
import jp.cylevia.teachme_biz.controller.videoedit.IFFmpegMediaMetadataRetrieverWrapper;
import jp.cylevia.teachme_biz.controller.videoedit.IVideoEncoder;
import jp.cylevia.teachme_biz.controller.videoedit.VideoUtil;
import jp.cylevia.teachme_biz.model.modelobject.CutImageItem;
import jp.cylevia.teachme_biz.model.modelobject.CutMediaItem;
import jp.cylevia.teachme_biz.model.modelobject.CutVideoItem;
import jp.cylevia.teachme_biz.util.AnalyticsWrapper;
import jp.cylevia.teachme_biz.view.EncodedSnapshotFile;
import jp.cylevia.teachme_biz.view.SnapshotMode;
import jp.cylevia.teachme_biz.view.VideoMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class VideoSnapshotViewModel {

    public final IFFmpegMediaMetadataRetrieverWrapper mediaMetadataRetrieverWrapper;
    public final String videoPath;
    /**
     * Maximum number of cut scenes, fixed at construction and shown in the limit error message.
     */
    public ObservableField<Integer> stepUpperLimit = new ObservableField<>();
    /**
     * Mirrors cutMediaItems.size(); it is set from the list, never incremented, so it is only as
     * current as the list.
     */
    public ObservableField<Integer> cutSceneCount = new ObservableField<>();
    public VideoSnapshotViewModelCallback callback;
    public SnapshotMode mode;
    public String imageSaveDir;
    public String videoSaveDir;
    /**
     * One list shared with callers through getMediaList; its order is the order of the results
     * built in encodeCompleted.
     */
    public List<CutMediaItem> cutMediaItems;
    public IVideoEncoder videoEncoder;
    /**
     * Read only by clickDone to choose between asking the view first and encoding muted.
     */
    public boolean hasAudio;
    public long maximumCutVideoDurationInMillis;
    public Context context;
    /**
     * Cleared after the first capacity error, so that dialog appears at most once per view model.
     */
    public boolean needShowVideoCapacityError = true;
    public ObservableField<Boolean> isVideoMode = new ObservableField<>();

    public VideoSnapshotViewModel(VideoSnapshotViewModelCallback callback,
                                  int scenesUpperLimit, IVideoEncoder videoEncoder,
                                  IFFmpegMediaMetadataRetrieverWrapper mediaMetadataRetrieverWrapper, String path, Context activity) {
        this.callback = callback;
        this.videoEncoder = videoEncoder;
        this.stepUpperLimit.set(scenesUpperLimit);
        this.cutSceneCount.set(0);
        this.mediaMetadataRetrieverWrapper = mediaMetadataRetrieverWrapper;
        videoPath = path;
        this.context = activity;
        // Thumbnails go to the snapshot temp directory and encoded clips to the un-upload
        // directory.
        this.imageSaveDir = FileUtils.getSnapshotTempDir(context).getPath();
        this.videoSaveDir = FileUtils.getUnUploadDir(context).getPath();
        this.cutMediaItems = new ArrayList<>();
        // 10 * 60 * 1000 = 600000 ms, ten minutes.
        maximumCutVideoDurationInMillis = 10 * 60 * 1000;
    }

    public final Single<Bitmap> createThumbnailAsSingle(final long position, int rotation,
                                                        final String saveFilePath) {
        // The Single is cold, so the circle progress appears only when a caller subscribes, after
        // which the read runs on the io scheduler and delivers on the main thread.
        Single<Bitmap> thumbnailSingle = mediaMetadataRetrieverWrapper.getResizedThumbnailAsSingle(
                position, rotation, saveFilePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> callback.showCircleProgress(R.string.progress_message_cutting));
        // the progress is dismissed on success and on error
        return thumbnailSingle
                .doOnSuccess(bitmap -> callback.dismissCircleProgress())
                .doOnError(throwable -> callback.dismissCircleProgress());
    }

    public void cutImage(final long position, int rotation) {
        // The check uses the count from before this cut, so with a limit of 5, a count of 4 allows
        // a fifth cut and a count of 5 shows the error.
        if (reachCutLimit()) {
            callback.showErrorDialog(String.format(context.getString(R
                    .string.error_cut_limit), stepUpperLimit.get()));
            return;
        }
        // A unique JPG name is chosen up front so the success handler can store the same path in
        // the new item.
        final String imageSavePath = new File(imageSaveDir, FileUtils
                .getUniqueFileName(Extension.JPG)).getPath();
        createThumbnailAsSingle(position, rotation, imageSavePath).subscribe(
                thumbnail -> renderNewImageItem(position, imageSavePath, thumbnail),
                throwable -> showImageCutError(throwable));
    }

    private void showImageCutError(Throwable throwable) throws Exception {
        callback.showErrorDialog(R.string.error_image_cut_message);
    }

    public void cutSelectionRange(Pair<Long, Long> selectionRange, int rotation) {
        if (reachCutLimit()) {
            callback.showErrorDialog(String.format(context.getString(R
                    .string.error_cut_limit), stepUpperLimit.get()));
            return;
        }
        // The limit is exclusive: a range from 0 to 600000 ms passes, while 0 to 600001 ms is
        // rejected.
        if (selectionRange.second - selectionRange.first > maximumCutVideoDurationInMillis) {
            callback.showErrorDialog(R.string.error_maximum_cut_limit_movie_plus);
            return;
        }
        String imagePath = new File(imageSaveDir, FileUtils.getUniqueFileName(Extension.JPG))
                .getPath();
        // This local videoPath is the output path for the clip, not the source path held in the
        // field of the same name.
        String videoPath = new File(videoSaveDir, FileUtils.getUniqueFileName(Extension.MP4))
                .getPath();
        // The clip's thumbnail is taken at the start of the selected range.
        createThumbnailAsSingle(selectionRange.first, rotation, imagePath).
                subscribe(thumbnail -> renderNewVideoItem(selectionRange, imagePath, thumbnail, videoPath),
                        throwable -> showVideoCutErrorDialog(throwable));
    }

    private void showVideoCutErrorDialog(Throwable throwable) throws Exception {
        callback.showErrorDialog(R.string.error_video_cut_message);
    }

    /**
     * True when the count has reached or passed the limit.
     */
    public final boolean reachCutLimit() {
        // Both fields are set in the constructor, so get() is non-null unless a caller stores
        // null.
        return cutSceneCount.get().intValue() >= stepUpperLimit.get().intValue();
    }

    public final void renderNewImageItem(long position, String imagePath, Bitmap thumbnail) {
        CutImageItem newImageItem = new CutImageItem(position, imagePath, thumbnail);
        callback.addImage(newImageItem);
        // addImage is expected to put the item into cutMediaItems, since the count comes from that
        // list's size after the call.
        cutSceneCount.set(cutMediaItems.size());
    }

    public final void renderNewVideoItem(Pair<Long, Long> selectionRange, String thumbnail,
                                         Bitmap thumbnail1, String videoPath) {
        CutVideoItem newVideoItem =
                new CutVideoItem(selectionRange.first, selectionRange.second, thumbnail,
                        thumbnail1, videoPath);
        callback.addVideo(newVideoItem);
        cutSceneCount.set(cutMediaItems.size());
    }

    /**
     * Returns on the first CutVideoItem; an empty list gives false.
     */
    public boolean hasVideoItem() {
        for (CutMediaItem item : cutMediaItems) {
            if (item instanceof CutVideoItem) {
                return true;
            }
        }
        return false;
    }

    public void clickDone() {
        // Only audio plus at least one clip defers to the view; every other case encodes with
        // audio off.
        if (hasAudio && hasVideoItem()) {
            callback.beforeVideoItemEncode();
        } else {
            // mute
            startEncode(false);
        }
    }

    public void updateMode(SnapshotMode mode) {
        boolean videoMode = mode instanceof VideoMode;
        // Only entering video mode is blocked at the limit; switching to any other mode always
        // proceeds.
        if (videoMode && reachCutLimit()) {
            callback.showErrorDialog(String.format(context.getString(R
                    .string.error_cut_limit), stepUpperLimit.get()));
            return;
        }
        // The observable flag, the field and the view are updated in that order, and only when the
        // mode change is accepted.
        isVideoMode.set(videoMode);
        this.mode = mode;
        callback.onUpdateMode(mode);
    }

    public void clickCancel() {
        callback.onClickCancel();
    }

    public void clickImageCut() {
        callback.onClickImageCut();
    }

    public void clickVideoCutOut() {
        callback.onClickVideoCutOut();
    }

    public void clickPreview() {
        callback.onClickPreview();
    }

    public void clickStartVideoCut() {
        callback.onClickStartVideoCut();
    }

    public void release() {
        mediaMetadataRetrieverWrapper.release();
    }

    /**
     * Lets the view resync the count after it edits cutMediaItems directly, for example after
     * removing an item.
     */
    public void updateCutSceneCount() {
        cutSceneCount.set(cutMediaItems.size());
    }

    public SnapshotMode getMode() {
        return mode;
    }

    public List<CutMediaItem> getMediaList() {
        return cutMediaItems;
    }

    public long getMaximumCutVideoDurationInMillis() {
        return maximumCutVideoDurationInMillis;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * The argument, not the hasAudio field, decides whether audio is kept.
     */
    public void startEncode(boolean hasAudio) {
        List<CutVideoItem> videoItems = new ArrayList<>();
        //対象のtmpファイルをListに积む
        for (CutMediaItem mediaItem : cutMediaItems) {
            if (mediaItem instanceof CutVideoItem) {
                videoItems.add((CutVideoItem) mediaItem);
            }
        }
        // The analytics event is sent before encoding starts, so it is recorded even if encoding
        // later fails.
        sendCompleteEvent();
        videoEncoder.withAudio(hasAudio);
        videoEncoder.encodeVideos(videoItems).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showEncodeProgressDialog(videoItems, disposable))
                .doOnTerminate(this::dismissEncodeProgressDialog)
                .subscribe(this::updateEncodeProgress, this::notifyEncodeFailed,
                        this::encodeCompleted);
    }

    /**
     * Builds one entry for each cut item in list order, images included; only video items get a
     * video path.
     */
    public final void encodeCompleted() {
        //encode complete
        ArrayList<EncodedSnapshotFile> snapshotFiles = new ArrayList<>();
        for (CutMediaItem item : cutMediaItems) {
            EncodedSnapshotFile snapshotFile = new EncodedSnapshotFile();
            snapshotFile.setImagePath(item.getImageSavePath());
            if (item instanceof CutVideoItem) {
                snapshotFile.setVideoPath(item.getMediaSavePath());
            }
            snapshotFiles.add(snapshotFile);
        }

        Intent intent = new Intent();
        // The extra key is "video_path_list" even though the list also holds image-only entries.
        intent.putParcelableArrayListExtra("video_path_list", snapshotFiles);
        callback.clickDone(intent);
    }

    private void dismissEncodeProgressDialog() throws Exception {
        callback.dismissHorizontalProgress();
    }

    private void showEncodeProgressDialog(List<CutVideoItem> videoItems,
                                          Disposable d) throws Exception {
        // The maximum is 100 per clip, so three clips give 300.
        callback.showHorizontalProgress(videoItems.size() * 100);
    }

    private void updateEncodeProgress(Integer integer) throws Exception {
        callback.updateHorizontalProgress(integer);
    }

    private void notifyEncodeFailed(Throwable throwable) throws Exception {
        callback.encodeFailed(throwable);
    }

    public final void sendCompleteEvent() {
        boolean hasImage = false;
        boolean hasVideo = false;
        // Any item that is not a CutImageItem counts as video.
        for (CutMediaItem item : cutMediaItems) {
            if (item instanceof CutImageItem) {
                hasImage = true;
                continue;
            }
            hasVideo = true;
        }
        // An empty list matches no branch, so the event is sent with an empty label.
        String txtKind = "";
        if (hasImage && hasVideo) {
            txtKind = "静止画と動画";
        } else if (hasImage) {
            txtKind = "静止画";
        } else if (hasVideo) {
            txtKind = "動画";
        }
        AnalyticsWrapper.sendEvent(context, "スナップショット", "完了", txtKind);
    }

    public void showVideoCapacityErrorDialogIfNeeded(long videoTime) {
        int w = mediaMetadataRetrieverWrapper.getVideoWidth();
        int h = mediaMetadataRetrieverWrapper.getVideoHeight();
        // The check combines the source frame size with the given duration, so the dialog depends
        // on both.
        boolean valid = VideoUtil.INSTANCE.validateVideoSize(w, h, videoTime);
        if (!valid && needShowVideoCapacityError) {
            callback.showErrorDialog(R.string.error_large_video_message);
            needShowVideoCapacityError = false;
        }
    }
}
