/*
 * Wraps one FFmpegMediaMetadataRetriever opened on a video path and turns its frames into bitmaps
 * for thumbnails and uploads. Every frame grab goes through a getThumbnail overload, which rotates
 * the frame by the rotation metadata. The Single-based methods defer that grab until subscription
 * and reject a frame whose height differs from an expected value. Map steps then shrink the frame,
 * save it as JPEG or rescale it. Width, height and rotation are re-read from metadata and parsed
 * on every call. All methods share the one retriever, which release frees.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.FileOutputStream;
import java.io.IOException;

import jp.cylevia.teachme_biz.controller.markee.MarkeeActivity;
import jp.cylevia.teachme_biz.controller.markee.model.Configuration;
import jp.cylevia.teachme_biz.controller.markee.model.MarkeeElement;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;

import org.json.JSONException;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class FFmpegMediaMetadataRetrieverWrapper implements IFFmpegMediaMetadataRetrieverWrapper {

    /**
     * Shared by every method; it is opened on the video in the constructor and freed only through
     * release.
     */
    public FFmpegMediaMetadataRetriever retriever;

    public FFmpegMediaMetadataRetrieverWrapper(String filePath) {
        retriever = new FFmpegMediaMetadataRetriever();
        // Every metadata read and frame grab below relies on this data source being set.
        retriever.setDataSource(filePath);
    }

    /**
     * Returns the same bitmap it saved, so it can sit in a map chain and pass the image to the
     * next step.
     */
    private Bitmap convertAndSaveThumbnail(Bitmap thumbnail, String savedFilePath) throws Exception {
        return convertBitmapToFile(thumbnail, savedFilePath);
    }

    /**
     * Runs only when the Single from getThumbnailAsObservable is subscribed. The expected height
     * must be in the rotated orientation, because getThumbnail rotates the frame. A missing frame
     * and a wrong height both end in the same NullPointerException, so downstream cannot tell them
     * apart.
     */
    private void emitThumbnail(long posSec, int height, SingleEmitter<Bitmap> emitter) throws Exception {
        Bitmap thumbnail = getThumbnail(posSec);
        // 取得できない、または高さが一致しない場合はエラーを通知する
        if (thumbnail == null || thumbnail.getHeight() != height) {
            Exception exception = new NullPointerException();
            emitter.onError(exception);
        } else {
            emitter.onSuccess(thumbnail);
        }
    }

    /**
     * Fits the frame inside the UPLOAD_MAX width and height limits, shrinking only.
     */
    private Bitmap adjustForUploadSize(Bitmap thumbnail) throws Exception {
        return adjustBitmapSize(thumbnail, ImageUtil.ImageSize.UPLOAD_MAX.getWidth(),
                ImageUtil.ImageSize.UPLOAD_MAX.getHeight());
    }

    /**
     * Shrinks so that both sides fit their own limits, keeping the aspect ratio, and never
     * enlarges. For example, 4000x3000 with limits 2000x2000 gives scale 0.5 and 2000x1500. A
     * bitmap already within both limits is returned as is.
     */
    public final Bitmap adjustBitmapSize(Bitmap thumbnail, int maxWidth, int maxHeight) {
        float scale;
        // Both branches take the smaller of the two ratios, so the side that overflows most
        // decides the scale. The orientation test only swaps the argument order.
        if (thumbnail.getWidth() > maxWidth || thumbnail.getHeight() > maxHeight) {
            if (thumbnail.getWidth() > thumbnail.getHeight()) {
                scale = Math.min((float) maxWidth / thumbnail.getWidth(), (float) maxHeight / thumbnail.getHeight());
            } else {
                scale = Math.min((float) maxHeight / thumbnail.getHeight(), (float) maxWidth / thumbnail.getWidth());
            }
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);

            // With filter false, the scaled bitmap is sampled without bilinear smoothing.
            thumbnail = Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, false);
        }
        return thumbnail;
    }

    /**
     * Overwrites the file at savedFilePath with a quality-100 JPEG and returns the same bitmap for
     * chaining. The stream is closed in finally even when writing fails. An IOException is logged
     * and rethrown, so a Single using this method ends in error.
     */
    public final Bitmap convertBitmapToFile(Bitmap thumbnail, String savedFilePath) throws IOException {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(savedFilePath);
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (IOException e) {
            LogUtil.stackTrace(e);
            throw e;
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
        return thumbnail;
    }

    /**
     * The frame must be exactly thumbnailHeight tall after rotation. It is then shrunk to fit
     * adjustedWidth by adjustedHeight and is never enlarged.
     */
    public Single<Bitmap> getAdjustedThumbnailAsSingle(long posSec, int thumbnailHeight,
                                                    int adjustedWidth, int adjustedHeight) {
        return getThumbnailAsObservable(posSec, thumbnailHeight)
                .map(thumb -> adjustBitmapSize(
                        thumb,
                        adjustedWidth,
                        adjustedHeight
                ));
    }

    public int getHeight() {
        // Raw stored height, before rotation. A missing or non-numeric value makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
    }

    public Bitmap getMarkedThumbnail(long timeSec, Context context, String text) {
        // The position is multiplied by 1000 before the grab; OPTION_CLOSEST asks for the frame
        // nearest that time.
        Bitmap bitmap = retriever.getFrameAtTime(timeSec * 1000, FFmpegMediaMetadataRetriever.OPTION_CLOSEST);
        if (bitmap == null) {
            // With no frame, a blank bitmap of the raw, unrotated metadata size is used, so the
            // marking is still drawn.
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        }
        Configuration config = MarkeeActivity.setDefaultConfig(context);
        String forgeryJson = EditVideoPresenter.getFixedMarking(text);
        MarkeeElement element;
        try {
            // Parses marking JSON built from the text, using the default configuration for this
            // context.
            element = MarkeeElement.parse(forgeryJson, context, config);
        } catch (JSONException ignore) {
            // 解析できない場合はデフォルトで出力する
            element = new MarkeeElement(null, 0);
            element.setRawTrimCoords(null);
        }
        // The marking is drawn before rotation, so it turns together with the frame below.
        bitmap = EditVideoPresenter.getOutputBitmap(element, bitmap, config);

        int ffmpegRetrieverVideoRotation = getRotation();
        if(ffmpegRetrieverVideoRotation != 0) {
            Matrix m = new Matrix();
            m.postRotate(ffmpegRetrieverVideoRotation);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),  m, true);
        }
        return bitmap;
    }

    @Override
    public Single<Bitmap> getResizedThumbnailAsSingle(long thumbnailSec,
                                                   int height,
                                                   String savedFilePath) {
        // The height argument is not used for the height check; getVideoHeight is used instead.
        // The frame is shrunk to UPLOAD_MAX and saved at that size, and only the emitted bitmap is
        // rescaled to height.
        return getAdjustedThumbnailAsSingle(thumbnailSec,
                getVideoHeight(),
                ImageUtil.ImageSize.UPLOAD_MAX.getWidth(),
                ImageUtil.ImageSize.UPLOAD_MAX.getHeight()
        ).map(
                thumb -> convertAndSaveThumbnail(thumb, savedFilePath)
        ).map(thumb -> resizeBitmapToThumbnail(thumb, height));
    }

    /**
     * Rotation is passed to Matrix.postRotate, which takes degrees. A missing value makes parseInt
     * throw.
     */
    public int getRotation() {
        return Integer.parseInt(retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
    }

    /**
     * Returns null when the retriever yields no frame at that position.
     */
    @Nullable
    public Bitmap getThumbnail(long timeSec) {
        Bitmap bitmap = retriever.getFrameAtTime(timeSec * 1000, FFmpegMediaMetadataRetriever.OPTION_CLOSEST);
        if(bitmap == null) {
            return null;
        }

        int ffmpegRetrieverVideoRotation = getRotation();
        if(ffmpegRetrieverVideoRotation != 0) {
            Matrix m = new Matrix();
            m.postRotate(ffmpegRetrieverVideoRotation);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),  m, true);
        }
        return bitmap;
    }

    public Single<Bitmap> getThumbnailAsObservable(long posSec, int height) {
        // Single.create defers the grab, so each subscription grabs and checks the frame again.
        return Single.create(emitter -> emitThumbnail(posSec, height, emitter));
    }

    @Override
    public Single<Bitmap> getThumbnailAsSingle(long posSec) {
        // Expects the rotated frame height from getVideoHeight, then shrinks the frame to the
        // upload limits.
        return getThumbnailAsObservable(posSec, getVideoHeight())
                .map(thumb -> adjustForUploadSize(thumb));
    }

    @Override
    public int getVideoHeight() {
           // When VideoEncoder.isVertical reports true for the rotation, width and height swap, so
           // the value describes the frame as getThumbnail returns it.
           if (VideoEncoder.isVertical(getRotation())) {
                return getWidth();
            } else {
                return getHeight();
            }
    }

    @Override
    public int getVideoWidth() {
           // Mirrors getVideoHeight: the stored height is returned when the rotation counts as
           // vertical.
           if (VideoEncoder.isVertical(getRotation())) {
                return getHeight();
            } else {
                return getWidth();
            }
    }

    public int getWidth() {
        return Integer.parseInt(retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
    }

    @Override
    public void release() {
           retriever.release();
    }

    public final Bitmap resizeBitmapToThumbnail(Bitmap thumbnail, int height) {
        // Keeps the aspect ratio with integer division; for example, 1920x1080 at height 90 gives
        // 90*1920/1080 = 160, so 160x90.
        int outThumbnailWidth = height * thumbnail.getWidth() / thumbnail.getHeight();
        thumbnail = Bitmap.createScaledBitmap(thumbnail, outThumbnailWidth, height, false);
        return thumbnail;
    }

    public Bitmap getThumbnail(long timeSec, int width, int height) {
        // The frame is scaled by the retriever to width by height before any rotation.
        Bitmap bitmap = retriever.getScaledFrameAtTime(
                timeSec * 1000L,
                FFmpegMediaMetadataRetriever.OPTION_CLOSEST, width, height);
        if(bitmap == null) {
            return null;
        }

        int videoRotation = getRotation();
        if(videoRotation != 0) {
            Matrix m = new Matrix();
            m.postRotate(videoRotation);
            if (videoRotation == 90 || videoRotation == 270) {
                // For quarter turns, the stretch restores the requested box. Example: a 160x90
                // frame rotated 90 becomes 90x160; scaling x by 160/90 and y by 90/160 gives
                // 160x90 again, with the content distorted.
                m.postScale((float)bitmap.getWidth() / bitmap.getHeight(), (float)bitmap.getHeight() / bitmap.getWidth());
            }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),  m, true);
        }
        return bitmap;
    }
}
