/*
 * Drives the video editing screen. It turns a TMVideo into an EditVideoModel whose AVE list is a
 * timeline of trimming segments of the base video and marking segments that carry markee JSON and
 * a rendered image, keeps that timeline consistent as markings are added, retimed, edited and
 * deleted, and starts the final encode. Loading runs through requestEditVideoModel, an optional
 * transcode handled by EditVideoPresenter$2, a copy to the editing base file, and then prepare,
 * which posts the model through a Handler to resultEditVideoModel. addMarkingVideo,
 * changeMarkingTime and deleteMarking each end in changeVideoData, which recomputes total duration
 * and the current entity.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import androidx.annotation.StringRes;
import androidx.annotation.UiThread;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import kotlin.io.FilesKt;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.markee.MarkeeActivity;
import jp.cylevia.teachme_biz.controller.markee.model.Configuration;
import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;
import jp.cylevia.teachme_biz.controller.markee.model.MarkeeElement;
import jp.cylevia.teachme_biz.controller.markee.utils.DrawUtils;
import jp.cylevia.teachme_biz.controller.markee.utils.ImageUtils;
import jp.cylevia.teachme_biz.controller.util.Extension;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.videotrimmute.IMarkingVideoEncodeUseCase;
import jp.cylevia.teachme_biz.model.modelobject.AbstractVideoElementEntity;
import jp.cylevia.teachme_biz.model.modelobject.EditVideoModel;
import jp.cylevia.teachme_biz.model.modelobject.MarkingVideoElementEntity;
import jp.cylevia.teachme_biz.model.modelobject.TMVideo;
import jp.cylevia.teachme_biz.model.modelobject.TrimmingVideoElementEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T must be an Activity that also implements View, so one object supplies Context, runOnUiThread
 * and activity starts as well as the screen callbacks.
 */
@Instrumented
public class EditVideoPresenter<T extends Activity & EditVideoPresenter.View> {
    /**
     * Holds the Disposable from markingVideoEncodeUseCase; cancelling that encode clears it, which
     * disposes every held subscription.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public final IMarkingVideoEncodeUseCase markingVideoEncodeUseCase;
    /**
     * Set through setView; instance methods dereference it without a null check, so it must be set
     * before they run.
     */
    public T view;

    public EditVideoPresenter(IMarkingVideoEncodeUseCase markingVideoEncodeUseCase) {
        this.markingVideoEncodeUseCase = markingVideoEncodeUseCase;
    }

    /**
     * Copies src to the editing base video file, which prepare and both encode paths read; an
     * IOException is logged and rethrown unchecked.
     */
    public static void copyEditingDir(Context context, String src) {
        try {
            FileUtils.copy(new File(src), FileUtils.getEditingBaseVideoFile(context));
        } catch (IOException e) {
            LogUtil.stackTrace(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * URL-decodes as UTF-8 and reparses as a JSONObject, so "%7B%22a%22%3A1%7D" yields {"a":1}; an
     * empty string yields {}, and any exception, invalid JSON included, is logged and also yields
     * {}.
     */
    public static String getFixedMarking(String markeeJson) {
        try {
            String markeeJsonParsed = URLDecoder.decode(markeeJson, "utf-8");
            if (markeeJsonParsed.isEmpty()) markeeJsonParsed = "{}";
            return JSONObjectInstrumentation.toString(new JSONObject(markeeJsonParsed));
        } catch (Exception e) {
            LogUtil.stackTrace(e);
            return "{}";
        }
    }

    /**
     * Renders a markee onto a video frame: the frame is rotated and optionally cropped to the raw
     * trim rectangle, then mosaic, spotlight and the remaining marks are drawn in that order on
     * layers composited onto the cropped frame.
     */
    public static Bitmap getOutputBitmap(MarkeeElement markee, Bitmap image, Configuration config) {
        Paint bgPaint = new Paint();
        Path spotlightPath = new Path();
        Matrix rotation = new Matrix();
        rotation.postRotate(markee.getRotate());
        // the mosaic layer keeps the size of the unrotated frame
        int sourceWidth = image.getWidth();
        int sourceHeight = image.getHeight();
        // Rotates a mutable ARGB_8888 copy, so at 90 or 270 degrees width and height swap, and the
        // crop below works in rotated coordinates.
        image = Bitmap.createBitmap(image.copy(Bitmap.Config.ARGB_8888, true), 0, 0, image.getWidth(), image.getHeight(), rotation, false);
        Bitmap outputTmp, outputImage;
        // Trim coords are read as left, top, right, bottom.
        if (markee.getRawTrimCoords() != null) {
            int width = (int) (markee.getRawTrimCoords()[2] - markee.getRawTrimCoords()[0]);
            int height = (int) (markee.getRawTrimCoords()[3] - markee.getRawTrimCoords()[1]);
            // Clamps the crop to the rotated frame: coords 100, 50, 900, 700 on an 800 x 600 frame
            // give width 800 then 700, and height 650 then 550.
            if (width + markee.getRawTrimCoords()[0] > image.getWidth()) {
                width = (int) (image.getWidth() - markee.getRawTrimCoords()[0]);
            }
            if (height + markee.getRawTrimCoords()[1] > image.getHeight()) {
                height = (int) (image.getHeight() - markee.getRawTrimCoords()[1]);
            }
            outputImage = Bitmap.createBitmap(image.copy(Bitmap.Config.ARGB_8888, true), (int) markee.getRawTrimCoords()[0], (int) markee.getRawTrimCoords()[1], width, height, null, false);
            outputTmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            outputImage = Bitmap.createBitmap(image.copy(Bitmap.Config.ARGB_8888, true), 0, 0, image.getWidth(), image.getHeight(), null, false);
            outputTmp = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Bitmap bitmap = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
        Canvas outputCanvas = new Canvas(outputImage);
        Canvas outputTmpCanvas = new Canvas(outputTmp);
        Canvas bitmapCanvas = new Canvas(bitmap);

        List<MarkElement> markList = markee.getMarks(false);
        // Marks are drawn at scale 1, in frame pixel coordinates.
        markee.setScale(1f);
        // 先にmosaicを描画
        for (MarkElement mark : markList) {
            if (mark.getDrawType().equals("mosaic")) {
                // Mosaic marks use their raw coordinates and go both onto the frame-sized layer
                // and onto the overlay.
                mark.setCoords(mark.getRawCoords());
                DrawUtils.draw(mark, image, config, bgPaint, bitmapCanvas);
                DrawUtils.draw(mark, image, config, bgPaint, outputTmpCanvas);
            }
        }
        if (markee.isSpotlight()) {
            // Darkens the whole overlay with black at spotlightAlpha times 255 (0.5 gives 127)
            // before the spotlight shapes are drawn on it.
            bgPaint.setARGB((int) (markee.getSpotlightAlpha() * 255), 0, 0, 0);
            bgPaint.setStyle(Paint.Style.FILL);
            bgPaint.setAntiAlias(true);
            spotlightPath.addRect(
                    new RectF(0, 0, outputTmpCanvas.getWidth(), outputTmpCanvas.getHeight()),
                    Path.Direction.CW);
            outputTmpCanvas.drawPath(spotlightPath, bgPaint);
            for (MarkElement mark : markList) {
                if (mark.getDrawType().equals("spotlight_circle") || mark.getDrawType().equals("spotlight_rect")) {
                    DrawUtils.drawSpotlight(mark, bgPaint, outputTmpCanvas);
                }
            }
        }

        // Every mark other than mosaic and the two spotlight shapes goes on top of the overlay.
        for (MarkElement mark : markList) {
            if (!mark.getDrawType().equals("spotlight_circle") && !mark.getDrawType().equals("spotlight_rect") && !mark.getDrawType().equals("mosaic")) {
                DrawUtils.draw(mark, image, config, bgPaint, outputTmpCanvas);
            }
        }
        // The mosaic layer is drawn first and the overlay above it, both at the crop origin.
        outputCanvas.drawBitmap(bitmap, 0, 0, null);
        outputCanvas.drawBitmap(outputTmp, 0, 0, null);
        return outputImage;
    }

    /**
     * Returns the duration in milliseconds of the first video track; MediaFormat stores
     * microseconds, so 12,345,678 gives 12345. Returns 0 when no track is video; an IOException is
     * rethrown unchecked, and the extractor is released in every case.
     */
    public static long getVideoDuration(Context context, String editVideoUrl) {
        MediaExtractor media = new MediaExtractor();
        try {
            Uri uri = Uri.parse(editVideoUrl);

            media.setDataSource(context, uri, null);

            MediaFormat format;
            String mime;
            for (int i = 0; i < media.getTrackCount(); i++) {
                format = media.getTrackFormat(i);
                mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    float aspectRatio = (float) format.getInteger(MediaFormat.KEY_WIDTH) / (float) format.getInteger(MediaFormat.KEY_HEIGHT);
                    format.setFloat("mpx-dar", aspectRatio);
                }
                mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    media.selectTrack(i);
                    return format.getLong(MediaFormat.KEY_DURATION) / 1000;
                }
            }
            return 0;
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            media.release();
        }
    }


    /**
     * Inserts a 5-second marking at positionMS and splits the trimming that contains it.
     */
    public void addMarkingVideo(EditVideoModel model, long positionMS, String markeeJson) {
        MarkingVideoElementEntity markingVideoElementEntity = new MarkingVideoElementEntity();
        markingVideoElementEntity.setStartTimeLine(positionMS);
        markingVideoElementEntity.setDurationOfSec(5);
        // addMarkingVideo中用の画像を生成保存
        String markeeImageFilePathTemp = copyToAnotherNameFile(view.getFileStreamPath("image.all")).getAbsolutePath();
        model.getMarkingImageFilePaths().put(markingVideoElementEntity.getStartTimeLine(), markeeImageFilePathTemp);
        markingVideoElementEntity.setMarkingJson(markeeJson);

        int index = -1;
        TrimmingVideoElementEntity insertPlace = null;
        for (AbstractVideoElementEntity e : model.getAVEList()) {
            if (!(e instanceof MarkingVideoElementEntity)) {
                // Every non-marking entry is cast to TrimmingVideoElementEntity.
                insertPlace = (TrimmingVideoElementEntity) e;
                if (insertPlace.getStartTimeLine() <= positionMS &&
                        positionMS <= insertPlace.getEndTimeLine()) {
                    break;
                }
                // Reset so that insertPlace stays non-null only if the loop broke on a match.
                insertPlace = null;
            }
        }
        if (insertPlace != null) {
            index = model.getAVEList().indexOf(insertPlace);
            long limit = insertPlace.getEndTimeLine();
            // Splits, e.g., trimming 0-10000 at 4000 into 0-4000, the marking, and 4000-10000.
            if (positionMS > 0) {
                ((TrimmingVideoElementEntity) insertPlace).setEndTimeLine(positionMS);
                ((TrimmingVideoElementEntity) insertPlace).setDuration(((TrimmingVideoElementEntity) insertPlace).getEndTimeLine() - ((TrimmingVideoElementEntity) insertPlace).getStartTimeLine());
                model.getAVEList().set(index, insertPlace);
                model.getAVEList().add(index + 1, markingVideoElementEntity);

                TrimmingVideoElementEntity restTrim = new TrimmingVideoElementEntity();
                restTrim.setStartTimeLine(positionMS);
                restTrim.setEndTimeLine(limit);
                restTrim.setDuration(restTrim.getEndTimeLine() - restTrim.getStartTimeLine());
                model.getAVEList().add(index + 2, restTrim);
            } else {
                // At position 0 the marking goes to the front and the trimming stays whole.
                model.getAVEList().add(0, markingVideoElementEntity);
            }
        } else {
            // With no containing trimming, the marking is added at the front only if the first
            // entry is a trimming starting at or after positionMS; otherwise the list is
            // unchanged, though the image path is already stored.
            if (model.getAVEList().get(0) instanceof TrimmingVideoElementEntity) {
                if (model.getAVEList().get(0).getStartTimeLine() >= positionMS) {
                    model.getAVEList().add(0, markingVideoElementEntity);
                }
            }
        }
        // The marking's left edge on the edited timeline, passed to the view through the model.
        int newPosition = calcNewCurrentPosition(model.getAVEList(), markingVideoElementEntity);
        model.setLeftEdgePositionOfAddedMarker(newPosition);
        changeVideoData(model);
        view.addMarking(model);
    }

    /**
     * Sums the durations of entries before the marking, so one trimming of 0-4000 before it gives
     * 4000; if the marking isn't found, the total of all durations is returned.
     */
    public final int calcNewCurrentPosition(List<AbstractVideoElementEntity> list, MarkingVideoElementEntity markingVideoElementEntity) {
        int position = 0;
        for (AbstractVideoElementEntity e : list) {
            if (e.equals(markingVideoElementEntity)) {
                return position;
            }
            position += e.getDuration();
        }
        return position;
    }

    /**
     * True while fewer than 20 markings exist: 19 allows one more, 20 does not.
     */
    public boolean canAddMarking(EditVideoModel editVideoModel) {
        int size = 0;
        for (AbstractVideoElementEntity entity : editVideoModel.getAVEList()) {
            if (entity instanceof MarkingVideoElementEntity) {
                size++;
            }
        }
        return (20 > size);
    }


    public void changeMarkingTime(EditVideoModel editVideoModel, int second) {
        // Only a marking's duration can change; a selected trimming is ignored.
        if (editVideoModel.getNowEntity() instanceof TrimmingVideoElementEntity) return;
        MarkingVideoElementEntity nowEntity = (MarkingVideoElementEntity) editVideoModel.getNowEntity();
        List<AbstractVideoElementEntity> list = editVideoModel.getAVEList();
        int index = list.indexOf(nowEntity);
        nowEntity.setDurationOfSec(second);
        list.set(index, nowEntity);

        changeVideoData(editVideoModel);
        view.changeDurationMarkingVideo(editVideoModel, nowEntity);
    }

    /**
     * Recomputes total duration, clamps the current position to it, and picks as current entity
     * the one whose range (start, start + duration] holds the position: with durations 4000, 5000
     * and 6000, position 4000 selects the first and 4001 the second.
     */
    public final void changeVideoData(EditVideoModel editVideoModel) {
        long duration = 0;
        for (AbstractVideoElementEntity e : editVideoModel.getAVEList()) {
            duration += e.getDuration();
        }
        editVideoModel.setDuration(duration);
        if (editVideoModel.getCurrentPosition() > editVideoModel.getDuration()) {
            editVideoModel.setCurrentPosition(editVideoModel.getDuration());
        }
        long currentPosition = editVideoModel.getCurrentPosition();
        long tmp = 0;

        for (AbstractVideoElementEntity e : editVideoModel.getAVEList()) {
            // Position 0 matches no range, so the current entity keeps its previous value.
            if (tmp < currentPosition && currentPosition <= (tmp + e.getDuration())) {
                editVideoModel.setNowEntity(e);
                break;
            } else {
                tmp += e.getDuration();
            }
        }
    }

    /**
     * Copies src into the marked-image temp directory under a unique JPG name with an 8 KiB
     * buffer, overwriting any file of that name.
     */
    public final File copyToAnotherNameFile(File src) {
        String fileName = FileUtils.getUniqueFileName(Extension.JPG);
        File file = new File(FileUtils.getMarkedImageTempDir(view).getPath() + File.separator + fileName);
        FilesKt.copyTo(src, file, true, 8 * 1024);
        return file;
    }

    /**
     * Removes the current entity, then merges the first two trimmings that are now directly
     * adjacent and contiguous in source time.
     */
    public void deleteMarking(EditVideoModel editVideoModel) {
        editVideoModel.getAVEList().remove(editVideoModel.getNowEntity());
        TrimmingVideoElementEntity insertEntity = null;
        long lastTrimEndTime = -1;
        // find a trimming that directly continues the previous trimming
        for (AbstractVideoElementEntity e : editVideoModel.getAVEList()) {
            if (e instanceof TrimmingVideoElementEntity) {
                if (lastTrimEndTime == ((TrimmingVideoElementEntity) e).getStartTimeLine()) {
                    insertEntity = (TrimmingVideoElementEntity) e;
                    break;
                }
                lastTrimEndTime = ((TrimmingVideoElementEntity) e).getEndTimeLine();
            } else {
                // A marking in between breaks adjacency.
                lastTrimEndTime = -1;
            }
        }

        // index - 1 is the trimming whose end matched, so 0-4000 and 4000-10000 merge into 0-10000
        // and the later one is removed.
        if (insertEntity != null) {
            int index = editVideoModel.getAVEList().indexOf(insertEntity);
            TrimmingVideoElementEntity trim = (TrimmingVideoElementEntity) editVideoModel.getAVEList().get(index - 1);
            trim.setEndTimeLine(insertEntity.getEndTimeLine());
            trim.setDuration(trim.getEndTimeLine() - trim.getStartTimeLine());
            editVideoModel.getAVEList().set(index - 1, trim);
            editVideoModel.getAVEList().remove(insertEntity);
        }

        changeVideoData(editVideoModel);
        view.deleteMarking(editVideoModel);
    }

    /**
     * Only the marking JSON and its image change, so durations and the current entity are not
     * recomputed.
     */
    public void editMarking(EditVideoModel editVideoModel, MarkingVideoElementEntity entity, String result) {
        String markingImageFilePath = copyToAnotherNameFile(view.getFileStreamPath("image.all")).getAbsolutePath();
        editVideoModel.getMarkingImageFilePaths().put(entity.getStartTimeLine(), markingImageFilePath);
        List<AbstractVideoElementEntity> list = editVideoModel.getAVEList();
        int index = list.indexOf(entity);
        entity.setMarkingJson(result);
        list.set(index, entity);
        view.editMarkingVideo(editVideoModel, entity);
    }

    /**
     * Encodes the editing base video with the model's markings into a uniquely named file in the
     * encoded directory. setup must precede encodeMarkingVideo, and the cancel dialog is shown
     * before encoding starts so the user can stop the encoder.
     */
    public void encodeMarkingVideo(EditVideoModel editVideoModel, final TMVideo tmVideo) {
        VideoEncoder videoEncoder = new VideoEncoder(view, FileUtils.getEditingBaseVideoFile(view).getAbsolutePath());
        String path = new File(FileUtils.getEncodedDir(view), FileUtils.getUniqueName()).getAbsolutePath();
        try {
            videoEncoder.setup(path, editVideoModel, new EditVideoPresenter$3(this, tmVideo));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        view.showCancelProgressBarDialog((dialog1, which) -> videoEncoder.cancel());
        videoEncoder.encodeMarkingVideo();
    }

    public void encodeMarkingVideoAfterVideoTranscoding(EditVideoModel editVideoModel, TMVideo tmVideo, boolean isChangeOrientation) {
        TMVideo tmVideoEncoded = EditVideoModelMapper.transformForMarking(tmVideo, editVideoModel);
        String outputPath = FileUtils.getEditingBaseVideoFile(view).getAbsolutePath();
        VideoEncoder videoEncoder = new VideoEncoder(view, outputPath);

        // The real duration of the editing base file sets the encoded range from 0 to
        // realDuration.
        long realDuration = VideoUtil.INSTANCE.getVideoDurationInMillis(view, Uri.parse(outputPath));
        Disposable asyncResult = markingVideoEncodeUseCase.execute(
                tmVideoEncoded,
                isChangeOrientation,
                new Pair<>(0L, realDuration),
                new EditVideoPresenter$4(this, tmVideo),
                videoEncoder);
        // Kept so that cancelling can dispose the running encode.
        compositeDisposable.add(asyncResult);
        view.showCancelProgressBarDialog((dialogInterface, which) -> cancelEncodeAfterTranscoding(videoEncoder, dialogInterface, which));
    }

    public void removeCaches() {
        // Deletes every marking image in the temp directory, including files whose paths a model
        // still holds.
        FilesKt.deleteRecursively(FileUtils.getMarkedImageTempDir(view));
    }

    public void requestEditVideoModel(TMVideo currentTMVideo) {
        view.showLoadingDialog();
        EditVideoModel share = EditVideoModelMapper.transForm(currentTMVideo);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; handleMessage receives the model that prepare sends.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                view.hideDialog();
                EditVideoModel editVideoModel = (EditVideoModel) msg.obj;
                view.resultEditVideoModel(editVideoModel);
            }
        };
        view.showProgressBarDialog();
        VideoTranscoder converter = new VideoTranscoder(view);
        try {
            String dst = new File(FileUtils.getConvertedDir(view), FileUtils.getUniqueName()).getAbsolutePath();
            converter.prepare(share.getBaseVideoUrl(), dst, new EditVideoPresenter$2(this, converter, dst, share, handler));
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (NullPointerException e) {
            view.runOnUiThread(() -> {
                showConvertErrorAndFinish();
            });
            view.finish();
            return;
        }
        // A needed conversion runs on the transcoder and finishes in EditVideoPresenter$2.
        // Otherwise the base video is copied and prepared on a new thread, since prepare copies
        // files and extracts frames.
        if (converter.needConvert()) {
            if (!FileUtils.checkFreeSpace(new File(share.getBaseVideoUrl()), view.getFilesDir())) {
                view.runOnUiThread(() -> showOutOfStorageError());
                return;
            }
            view.showCancelProgressBarDialog((dialog, which) -> converter.cancel());
            converter.start();
        } else {
            new Thread(() -> checkFreeSpaceAndPrepare(share, handler)).start();
        }
    }

    public void setView(T view) {
        this.view = view;
    }

    public final void showOutOfStorageError() {
        view.showErrorDialogAndFinish(R.string.video_edit_error_out_of_storage);
    }

    /**
     * Extracts the frame at time on a background thread and stores it through
     * ImageUtils.setInputImage, then opens MarkeeActivity with the normalized markee JSON; if no
     * frame is returned, an error dialog is shown instead.
     */
    public void startMarkeeActivity(String path, String markeeJson, int requestCode, long time) {
        view.showLoadingDialog();
        new Thread(() -> {
            FFmpegMediaMetadataRetrieverWrapper retriever = new FFmpegMediaMetadataRetrieverWrapper(path);
            Bitmap videoThumbnail = retriever.getThumbnail(time);
            retriever.release();
            if (videoThumbnail == null) {
                view.runOnUiThread(() -> hideDialogAndShowGetImageError());
                return;
            }
            ImageUtils.setInputImage(view, videoThumbnail, Bitmap.CompressFormat.JPEG);
            view.startActivityForResult(
                    new Intent(view, MarkeeActivity.class)
                            .putExtra("markee", getFixedMarking(markeeJson))
                            .putExtra("package_name", view.getPackageName())
                            .putExtra("flag_hide_part_view", true),
                    requestCode);
            view.runOnUiThread(() -> hideDialogAndFixOrientation());
        }).start();
    }

    private void hideDialogAndShowGetImageError() {
        view.hideDialog();
        view.showErrorDialog(R.string.video_edit_error_get_image);
    }

    /**
     * Stops the encoder and disposes all held subscriptions, including the use case's.
     */
    private void cancelEncodeAfterTranscoding(VideoEncoder videoEncoder, DialogInterface dialogInterface, int i) {
        videoEncoder.cancel();
        compositeDisposable.clear();
    }

    private void showConvertErrorAndFinish() {
        view.showErrorDialogAndFinish(R.string.video_edit_error_convert_message);
    }

    /**
     * Runs off the UI thread when no conversion is needed; the base video itself becomes the
     * editing base file.
     */
    private void checkFreeSpaceAndPrepare(EditVideoModel editVideoModel, Handler handler) {
        if (!FileUtils.checkFreeSpace(new File(editVideoModel.getBaseVideoUrl()), view.getFilesDir())) {
            view.runOnUiThread(() -> showOutOfStorageError());
            return;
        }
        copyEditingDir(view, editVideoModel.getBaseVideoUrl());
        prepare(view, editVideoModel, handler);
    }

    private void hideDialogAndFixOrientation() {
        view.hideDialog();
        view.fixOrientation();
    }

    public static void prepare(Context context, EditVideoModel editVideoModel, Handler handler) {
        String editingBaseVideoPath = FileUtils.getEditingBaseVideoFile(context).getAbsolutePath();
        prepare(context, editingBaseVideoPath, editVideoModel, handler);
    }

    /**
     * Builds the timeline. An empty list becomes one trimming for the whole video; otherwise the
     * list holds markings, and trimmings are generated between them, appended and sorted by start
     * time. Each marking's image is then rendered and saved, the video size is taken from the
     * first frame, and the model is sent to handler if one is given.
     */
    public static void prepare(Context context, String showOutputMediaFile, EditVideoModel editVideoModel, Handler handler) {
        //動画の構造を設定
        //初期状態
        if (editVideoModel.getAVEList().isEmpty()) {
            // A 10000 ms video, for example, gives one trimming 0-10000 as the current entity.
            TrimmingVideoElementEntity trimmingVideoElementEntity = new TrimmingVideoElementEntity();
            trimmingVideoElementEntity.setStartTimeLine(0);
            trimmingVideoElementEntity.setEndTimeLine(getVideoDuration(context, showOutputMediaFile));
            trimmingVideoElementEntity.setDuration(trimmingVideoElementEntity.getEndTimeLine() - trimmingVideoElementEntity.getStartTimeLine());
            editVideoModel.getAVEList().add(trimmingVideoElementEntity);
            editVideoModel.setDuration(trimmingVideoElementEntity.getDuration());
            editVideoModel.setNowEntity(trimmingVideoElementEntity);
        } else {
            List<AbstractVideoElementEntity> trimList = new ArrayList<>();
            long trimTotalTime = 0;
            long markeeTotalTime = 0;
            long lastTrimStartTimeLine = 0;
            long maxTime = getVideoDuration(context, showOutputMediaFile);
            // When the first marking starts at 0, each trimming runs from one marking's start to
            // the next marking's start.
            boolean isFirstPosTrim = editVideoModel.getAVEList().get(0).getStartTimeLine() == 0;
            if (isFirstPosTrim) {
                for (int i = 0; i < editVideoModel.getAVEList().size(); i++) {
                    // Every entry is cast to MarkingVideoElementEntity here.
                    MarkingVideoElementEntity me = (MarkingVideoElementEntity) editVideoModel.getAVEList().get(i);
                    markeeTotalTime += me.getDuration();

                    TrimmingVideoElementEntity trimming = new TrimmingVideoElementEntity();
                    trimming.setStartTimeLine(me.getStartTimeLine());
                    if (i != editVideoModel.getAVEList().size() - 1) {
                        trimming.setEndTimeLine(((MarkingVideoElementEntity) editVideoModel.getAVEList().get(i + 1)).getStartTimeLine());
                    } else {
                        // The last trimming runs to the video's end, so markings at 0 and 4000 in
                        // a 10000 ms video give 0-4000 and 4000-10000.
                        if (trimTotalTime < maxTime) {
                            trimming.setEndTimeLine(maxTime);
                        } else {
                            break;
                        }
                    }
                    trimming.setDuration(trimming.getEndTimeLine() - trimming.getStartTimeLine());
                    trimList.add(trimming);
                    trimTotalTime += trimming.getDuration();
                }
            } else {
                // Trimmings run from the previous marking's start, initially 0, to each marking's
                // start, so markings at 3000 and 7000 give 0-3000 and 3000-7000; the tail from
                // 7000 to maxTime is added while trimTotalTime is below maxTime.
                for (AbstractVideoElementEntity me : editVideoModel.getAVEList()) {
                    TrimmingVideoElementEntity trimming = new TrimmingVideoElementEntity();
                    trimming.setStartTimeLine(lastTrimStartTimeLine);
                    trimming.setEndTimeLine(me.getStartTimeLine());
                    trimming.setDuration(trimming.getEndTimeLine() - trimming.getStartTimeLine());

                    markeeTotalTime += me.getDuration();
                    lastTrimStartTimeLine = me.getStartTimeLine();
                    trimTotalTime += trimming.getDuration();
                    trimList.add(trimming);
                }
                if (trimTotalTime < maxTime) {
                    TrimmingVideoElementEntity trimming = new TrimmingVideoElementEntity();
                    trimming.setStartTimeLine(lastTrimStartTimeLine);
                    trimming.setEndTimeLine(maxTime);
                    trimming.setDuration(trimming.getEndTimeLine() - trimming.getStartTimeLine());
                    trimList.add(trimming);
                    trimTotalTime += trimming.getDuration();
                }
            }
            editVideoModel.getAVEList().addAll(trimList);
            // Total duration is the trimming durations plus the marking durations.
            editVideoModel.setDuration(trimTotalTime + markeeTotalTime);
            // order by start time
            Collections.sort(editVideoModel.getAVEList(),
                    (first, second) -> first.getStartTimeLine() < second.getStartTimeLine() ? -1 : 1);
            editVideoModel.setNowEntity(editVideoModel.getAVEList().get(0));

        }
        // Frames come from the editing base file rather than from showOutputMediaFile.
        FFmpegMediaMetadataRetrieverWrapper retriever = new FFmpegMediaMetadataRetrieverWrapper(FileUtils.getEditingBaseVideoFile(context).getAbsolutePath());
        if (editVideoModel.getEditVideoUrl() != null) {
            Configuration config = MarkeeActivity.setDefaultConfig(context);
            for (AbstractVideoElementEntity e : editVideoModel.getAVEList()) {
                if (!(e instanceof TrimmingVideoElementEntity)) {
                    Bitmap videoThumbnail = retriever.getThumbnail(e.getStartTimeLine());
                    String markeeJson = getFixedMarking(((MarkingVideoElementEntity) e).getMarkingJson());
                    MarkeeElement markee;
                    try {
                        markee = MarkeeElement.parse(markeeJson, context, config);
                    } catch (JSONException ex) {
                        // Unparsable JSON falls back to an empty markee with no trim, so the whole
                        // frame is used.
                        markee = new MarkeeElement(null, 0);
                        markee.setRawTrimCoords(null);
                    }
                    Bitmap bitmap = getOutputBitmap(markee, videoThumbnail, config);
                    String markingImageFilePath = FileUtils.getMarkedImageTempDir(context).getPath() + File.separator + FileUtils.getUniqueFileName(Extension.JPG);
                    ImageUtils.saveBitmapAsFile(bitmap, markingImageFilePath);
                    // Stored under the marking's start time, the same key that addMarkingVideo and
                    // editMarking use.
                    editVideoModel.getMarkingImageFilePaths().put(e.getStartTimeLine(), markingImageFilePath);
                }
            }
        }
        // Width and height come from the first frame's bitmap.
        Bitmap originalBitmap = retriever.getThumbnail(0);
        editVideoModel.setVideoWidth(originalBitmap.getWidth());
        editVideoModel.setVideoHeight(originalBitmap.getHeight());
        retriever.release();
        // A null handler means the caller wants no callback.
        if (handler == null) return;
        handler.sendMessage(Message.obtain(handler, 0, editVideoModel));
    }

    public interface View {
        @UiThread
        void showErrorDialog(@StringRes int message);

        @UiThread
        void showErrorDialogAndFinish(@StringRes int message);

        @UiThread
        void showLoadingDialog();

        @UiThread
        void showProgressBarDialog();

        @UiThread
        void showProgressBarDialogProgress(int progress);

        @UiThread
        void showCancelProgressBarDialog(DialogInterface.OnClickListener canceledListener);

        @UiThread
        void hideDialog();

        @UiThread
        void fixOrientation();

        @UiThread
        void addMarking(EditVideoModel editVideoModel);

        @UiThread
        void changeDurationMarkingVideo(EditVideoModel editVideoModel, MarkingVideoElementEntity entity);

        @UiThread
        void editMarkingVideo(EditVideoModel editVideoModel, MarkingVideoElementEntity entity);

        @UiThread
        void deleteMarking(EditVideoModel editVideoModel);

        @UiThread
        void resultEditVideoModel(EditVideoModel editVideoModel);

        @UiThread
        void finishEncode(TMVideo tmVideo);

        @UiThread
        void showEncodeErrorDialog();

        @UiThread
        void showEncodeRetryErrorDialog();

        @UiThread
        void showEncodeTimeOutErrorDialog();
    }
}
