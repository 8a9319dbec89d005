/*
 * Turns an edit model into an MP4 on a worker thread, or copies plain ranges of a file through an
 * Observable. encodeMarkingVideo needs videoPath, from the constructor or setVideoPath, and
 * setup() first. It keeps its extractor, codecs, muxer and track indexes in fields that release()
 * resets after each run. Video frames go extractor → decoder → readImage → writeImage → encoder →
 * muxer, marking stills enter through bitmapToYuv, and audio is copied after all the video is
 * written. cancel() sets a flag the loops check, and the check throws CancellationException out of
 * the run.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CancellationException;

import jp.cylevia.teachme_biz.model.modelobject.AbstractVideoElementEntity;
import jp.cylevia.teachme_biz.model.modelobject.CutVideoItem;
import jp.cylevia.teachme_biz.model.modelobject.EditVideoModel;
import jp.cylevia.teachme_biz.model.modelobject.MarkingVideoElementEntity;
import jp.cylevia.teachme_biz.model.modelobject.TrimmingVideoElementEntity;

/**
 * Trims, mutes and marks the video at videoPath with the platform's MediaExtractor, MediaCodec and
 * MediaMuxer. encodeVideos copies the samples of each range (no re-encode, so a range starts at
 * the key frame before it). encodeMarkingVideo re-encodes the timeline of the model given to
 * setup: each trimming is taken from the video, each marking is its image held for its duration.
 * The listener is called on the main looper.
 */
public class VideoEncoder implements IVideoEncoder {
    private static final String MIME_AVC = "video/avc";
    private static final int FRAME_RATE = 30;
    /**
     * 5000 * 1024 = 5,120,000 bits per second.
     */
    private static final int BIT_RATE = 5000 * 1024;
    /**
     * One key frame per second of output.
     */
    private static final int I_FRAME_INTERVAL = 1;
    /**
     * Each blocking dequeue waits at most 10 ms, which limits how long a loop runs before it
     * checks the cancel flag again.
     */
    private static final long TIMEOUT_US = 10000;

    private final Context context;
    /**
     * Carries listener calls from the worker thread to the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String videoPath;
    private String outputPath;
    private EditVideoModel editVideoModel;
    private Listener listener;
    /**
     * Defaults to true; withAudio(false) drops audio from both encode paths.
     */
    private boolean withAudio = true;
    /**
     * Volatile because they are written on the worker thread and read from other threads through
     * cancel and isProcessing.
     */
    private volatile boolean processing;
    private volatile boolean canceled;

    // state of one encodeMarkingVideo run
    private MediaExtractor extractor;
    private MediaCodec decoder;
    private MediaCodec encoder;
    private MediaMuxer muxer;
    private MediaFormat audioFormat;
    /**
     * audioTrackIndex is the source track; videoTrack and audioTrack are muxer tracks, which stay
     * -1 until the encoder reports its format.
     */
    private int audioTrackIndex = -1;
    private int videoTrack = -1;
    private int audioTrack = -1;
    /**
     * Even source dimensions, because 4:2:0 chroma halves both of them.
     */
    private int width;
    private int height;
    /**
     * Total output length, the denominator of encodeFrame's progress.
     */
    private long totalUs;
    /**
     * The last percent posted, so each percent is posted only once per run.
     */
    private int lastPercent = -1;

    public VideoEncoder(Context context) {
        this.context = context;
    }

    public VideoEncoder(Context context, String videoPath) {
        this.context = context;
        this.videoPath = videoPath;
    }

    /**
     * 90 and 270 degrees swap the stored width and height.
     */
    public static boolean isVertical(int rotation) {
        // For example, 90 % 180 = 90 gives true, 180 gives false, and -90 also gives true.
        return rotation % 180 != 0;
    }

    @Override
    public void cancel() {
        // Only sets a flag; the running loops see it at their next check.
        canceled = true;
    }

    @Override
    public boolean isProcessing() {
        return processing;
    }

    @Override
    public void setVideoPath(String baseVideoFile) {
        this.videoPath = baseVideoFile;
    }

    @Override
    public void withAudio(boolean withAudio) {
        this.withAudio = withAudio;
    }

    @Override
    public void setup(String outputPath, EditVideoModel editVideoModel, Listener listener) throws IOException {
        this.outputPath = outputPath;
        this.editVideoModel = editVideoModel;
        this.listener = listener;
    }

    /**
     * Writes each item's range of the video to its videoSavePath, one after the other, emitting
     * the progress of the current item as 0 to 100. After cancel() the observable never completes.
     */
    @Override
    public Observable<Integer> encodeVideos(List<CutVideoItem> cutVideoItemList) {
        return Observable.create(emitter -> {
            // Reset for each subscription, so a cancel from an earlier run does not stop this one.
            canceled = false;
            processing = true;
            try {
                for (CutVideoItem item : cutVideoItemList) {
                    if (canceled) return;
                    // Milliseconds become microseconds, for example 1500 ms → 1,500,000 µs; an
                    // IOException here reaches subscribers as onError through Observable.create.
                    copyRange(item.getStartPositionInMillis() * 1000, item.getEndPositionInMillis() * 1000,
                            item.getVideoSavePath(), emitter::onNext);
                }
                if (!canceled) emitter.onComplete();
            } finally {
                processing = false;
            }
        });
    }

    private interface Progress {
        void onProgress(int percent);
    }

    private void copyRange(long startUs, long endUs, String dstPath, Progress progress) throws IOException {
        MediaExtractor ex = new MediaExtractor();
        MediaMuxer mux = null;
        boolean started = false;
        try {
            ex.setDataSource(videoPath);
            mux = new MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Maps each source track to its muxer track, with -1 for tracks that are not copied.
            int[] tracks = new int[ex.getTrackCount()];
            // The sample buffer is at least 1 MiB, raised to the largest max input size a selected
            // track declares.
            int maxSize = 1024 * 1024;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = ex.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                tracks[i] = -1;
                // Video is always copied; audio only when withAudio is set.
                if (mime.startsWith("video/") || (withAudio && mime.startsWith("audio/"))) {
                    ex.selectTrack(i);
                    tracks[i] = mux.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) maxSize = Math.max(maxSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    if (mime.startsWith("video/") && format.containsKey(MediaFormat.KEY_ROTATION)) mux.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                }
            }
            // All tracks must be added before start; started records whether stop is allowed in
            // the finally block.
            mux.start();
            started = true;
            // Copying without decoding must begin on a key frame, so the output can start before
            // startUs.
            ex.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(maxSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstUs = -1;
            int lastPercent = -1;
            while (!canceled) {
                int size = ex.readSampleData(buffer, 0);
                long timeUs = ex.getSampleTime();
                // Ends at the end of the file or at the first interleaved sample, of any track,
                // that lies past endUs.
                if (size < 0 || timeUs > endUs) break;
                // The first copied sample becomes time zero; for example, with start 5 s and the
                // key frame at 4.2 s, the sample at 5 s is written at 0.8 s.
                if (firstUs < 0) firstUs = timeUs;
                if (timeUs >= firstUs) {
                    // The extractor's sync flag becomes the muxer's key frame flag.
                    int flags = (ex.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    info.set(0, size, timeUs - firstUs, flags);
                    mux.writeSampleData(tracks[ex.getSampleTrackIndex()], buffer, info);
                }
                // Clamped to 0..100: for example, start 2 s, end 12 s and a sample at 7 s give 50,
                // and samples before startUs give 0; Math.max(1, …) prevents a division by zero on
                // an empty range.
                int percent = (int) Math.max(0, Math.min(100, (timeUs - startUs) * 100 / Math.max(1, endUs - startUs)));
                if (percent > lastPercent) {
                    lastPercent = percent;
                    progress.onProgress(percent);
                }
                ex.advance();
            }
            // Makes a finished item end at 100, even when its last sample stopped short of it.
            if (!canceled && lastPercent < 100) progress.onProgress(100);
        } finally {
            try {
                // stop() is valid only after start(), but release runs either way.
                if (started) mux.stop();
            } finally {
                if (mux != null) mux.release();
                ex.release();
            }
        }
    }

    /**
     * Runs on its own thread; the result (the model with editVideoUrl set to the output path) or
     * the error reaches the listener given to setup. After cancel() the listener hears nothing.
     */
    @Override
    public void encodeMarkingVideo() {
        canceled = false;
        processing = true;
        // The codecs block, so the work runs off the caller's thread; processing stays true until
        // release finishes.
        new Thread(() -> {
            try {
                encodeTimeline();
                // The output path is set only after a complete encode.
                editVideoModel.setEditVideoUrl(outputPath);
                mainHandler.post(() -> listener.onDone(editVideoModel));
            } catch (Throwable e) {
                // A cancel arrives here as CancellationException from checkCanceled and is not
                // reported.
                if (!canceled) mainHandler.post(() -> listener.onError(e));
            } finally {
                // Frees the codecs and resets per-run fields after success, error and cancel
                // alike.
                release();
                processing = false;
            }
        }).start();
    }

    private void encodeTimeline() throws IOException {
        extractor = new MediaExtractor();
        extractor.setDataSource(videoPath);
        MediaFormat videoFormat = null;
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            // The first video track is selected for decoding; the first audio track is only
            // remembered for copyAudio and is not selected on this extractor.
            if (videoFormat == null && mime.startsWith("video/")) {
                videoFormat = format;
                extractor.selectTrack(i);
            } else if (audioFormat == null && withAudio && mime.startsWith("audio/")) {
                audioFormat = format;
                audioTrackIndex = i;
            }
        }
        if (videoFormat == null) throw new IOException("no video track in " + videoPath);
        // & ~1 clears the low bit, for example 1081 → 1080.
        width = videoFormat.getInteger(MediaFormat.KEY_WIDTH) & ~1;
        height = videoFormat.getInteger(MediaFormat.KEY_HEIGHT) & ~1;
        int rotation = videoFormat.containsKey(MediaFormat.KEY_ROTATION) ? videoFormat.getInteger(MediaFormat.KEY_ROTATION) : 0;

        // Flexible YUV makes getOutputImage return separate Y, U and V planes that readImage can
        // read.
        videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        decoder = MediaCodec.createDecoderByType(videoFormat.getString(MediaFormat.KEY_MIME));
        decoder.configure(videoFormat, null, null, 0);
        decoder.start();

        MediaFormat outFormat = MediaFormat.createVideoFormat(MIME_AVC, width, height);
        // Flexible YUV here lets getInputImage give planes that writeImage fills.
        outFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        outFormat.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        outFormat.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        outFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
        encoder = MediaCodec.createEncoderByType(MIME_AVC);
        encoder.configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();

        muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        // Frames are encoded as stored, unrotated, and the hint tells players to rotate them;
        // encodeStill turns the marking image back to match.
        muxer.setOrientationHint(rotation);

        List<AbstractVideoElementEntity> elements = editVideoModel.getAVEList();
        totalUs = 0;
        // Milliseconds become microseconds; for example, elements of 3000 ms and 2000 ms give
        // 5,000,000 µs.
        for (AbstractVideoElementEntity e : elements) totalUs += e.getDuration() * 1000;

        // The output clock: each element starts where the previous one ended, wherever it lies in
        // the source.
        long outUs = 0;
        for (AbstractVideoElementEntity e : elements) {
            long startUs = e.getStartTimeLine() * 1000;
            long durationUs = e.getDuration() * 1000;
            if (e instanceof TrimmingVideoElementEntity) {
                encodeTrimming(startUs, startUs + durationUs, outUs);
            } else if (e instanceof MarkingVideoElementEntity) {
                // Marking images are looked up by the marking's start time on the timeline.
                encodeStill(editVideoModel.getMarkingImageFilePaths().get(e.getStartTimeLine()), rotation, outUs, durationUs);
            }
            outUs += durationUs;
        }
        // Sends end of stream at the final output time, then drains until the encoder passes the
        // end flag through.
        int index = dequeueEncoderInput();
        encoder.queueInputBuffer(index, 0, 0, outUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        drainEncoder(true);
        // Audio is written only after all the video, once the muxer has started with both tracks.
        copyAudio(elements);
        muxer.stop();
    }

    /**
     * Decodes the video from the key frame before startUs and encodes the frames in
     * [startUs, endUs) at outUs onward.
     */
    private void encodeTrimming(long startUs, long endUs, long outUs) {
        // Decoding must start at a key frame; frames before startUs are decoded but then dropped.
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        // flush clears decoder state left over from the previous trimming, including its end of
        // stream.
        decoder.flush();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        while (true) {
            checkCanceled();
            if (!inputDone) {
                int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                if (in >= 0) {
                    int size = extractor.readSampleData(decoder.getInputBuffer(in), 0);
                    long timeUs = extractor.getSampleTime();
                    // Input stops at endUs; frames already queued still come out, and then the end
                    // flag ends the loop.
                    if (size < 0 || timeUs >= endUs) {
                        decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        decoder.queueInputBuffer(in, 0, size, timeUs, 0);
                        extractor.advance();
                    }
                }
            }
            int out = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
            // Negative values (try later, format or buffer changes) carry no frame.
            if (out < 0) continue;
            boolean end = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
            long timeUs = info.presentationTimeUs;
            if (info.size > 0 && timeUs >= startUs && timeUs < endUs) {
                // The pixels are copied out before the buffer goes back to the decoder.
                byte[][] yuv = readImage(decoder.getOutputImage(out));
                decoder.releaseOutputBuffer(out, false);
                // Moves source time to output time; for example, start 10 s, output offset 4 s and
                // a frame at 10.5 s give 4.5 s.
                encodeFrame(yuv, outUs + timeUs - startUs);
            } else {
                decoder.releaseOutputBuffer(out, false);
            }
            if (end) return;
        }
    }

    /**
     * Holds the marking image (the shown frame with its marking) for durationUs.
     */
    private void encodeStill(String imagePath, int rotation, long outUs, long durationUs) throws IOException {
        // A missing path or an unreadable file fails the whole encode.
        Bitmap image = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
        if (image == null) throw new IOException("cannot read marking image " + imagePath);
        Matrix matrix = new Matrix();
        // Rotating by -rotation turns the upright image into the stored orientation, which the
        // muxer hint turns back.
        matrix.postRotate(-rotation);
        Bitmap coded = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        // Scaled to the even coded size, so bitmapToYuv fills exactly width x height.
        byte[][] yuv = bitmapToYuv(Bitmap.createScaledBitmap(coded, width, height, true));
        // 33,333 µs per frame at 30 fps; for example, 2 s gives 60 frames at 0, 33,333, … µs.
        long frameUs = 1000000L / FRAME_RATE;
        for (long t = 0; t < durationUs; t += frameUs) {
            encodeFrame(yuv, outUs + t);
        }
    }

    private void encodeFrame(byte[][] yuv, long timeUs) {
        int index = dequeueEncoderInput();
        writeImage(yuv, encoder.getInputImage(index));
        // The 4:2:0 size is Y plus two quarter planes, for example 1920x1080 → 3,110,400 bytes.
        encoder.queueInputBuffer(index, 0, width * height * 3 / 2, timeUs, 0);
        // A non-blocking drain keeps output moving, so input buffers become free again.
        drainEncoder(false);
        // For example, a frame at 2.5 s of a 10 s total gives 25, which is posted as 0.25.
        int percent = (int) Math.min(100, timeUs * 100 / Math.max(1, totalUs));
        if (percent > lastPercent) {
            lastPercent = percent;
            mainHandler.post(() -> listener.onProgress(percent / 100f));
        }
    }

    private int dequeueEncoderInput() {
        int index;
        // While no input buffer is free, output is drained so the encoder can give one back.
        while ((index = encoder.dequeueInputBuffer(TIMEOUT_US)) < 0) {
            checkCanceled();
            drainEncoder(false);
        }
        return index;
    }

    private void drainEncoder(boolean untilEnd) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            checkCanceled();
            // Waits only when draining to the end; otherwise it returns as soon as nothing is
            // ready.
            int index = encoder.dequeueOutputBuffer(info, untilEnd ? TIMEOUT_US : 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (untilEnd) continue;
                return;
            }
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The encoder's real output format is known only at this point, so both tracks are
                // added and the muxer started here; audioFormat is null when audio is off or the
                // source has none.
                videoTrack = muxer.addTrack(encoder.getOutputFormat());
                if (audioFormat != null) audioTrack = muxer.addTrack(audioFormat);
                muxer.start();
                continue;
            }
            if (index < 0) continue;
            // Codec config data already lives in the track format, so it is not written as a
            // sample.
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) info.size = 0;
            if (info.size > 0) muxer.writeSampleData(videoTrack, encoder.getOutputBuffer(index), info);
            encoder.releaseOutputBuffer(index, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
        }
    }

    /**
     * Copies the audio of each trimming to its place in the output; markings are silent.
     */
    private void copyAudio(List<AbstractVideoElementEntity> elements) throws IOException {
        if (audioTrack < 0) return;
        MediaExtractor ex = new MediaExtractor();
        ex.setDataSource(videoPath);
        ex.selectTrack(audioTrackIndex);
        // Uses the declared maximum sample size, or 256 KiB when none is declared.
        int maxSize = audioFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024;
        ByteBuffer buffer = ByteBuffer.allocate(maxSize);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        long outUs = 0;
        try {
            for (AbstractVideoElementEntity e : elements) {
                long startUs = e.getStartTimeLine() * 1000;
                long endUs = startUs + e.getDuration() * 1000;
                if (e instanceof TrimmingVideoElementEntity) {
                    // Samples before startUs that the seek lands on are skipped by the check
                    // below.
                    ex.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    while (true) {
                        checkCanceled();
                        int size = ex.readSampleData(buffer, 0);
                        long timeUs = ex.getSampleTime();
                        if (size < 0 || timeUs >= endUs) break;
                        if (timeUs >= startUs) {
                            // Placed at the same output offset as this trimming's video.
                            info.set(0, size, outUs + timeUs - startUs, 0);
                            muxer.writeSampleData(audioTrack, buffer, info);
                        }
                        ex.advance();
                    }
                }
                // Markings move output time forward without audio, so the output is silent during
                // them.
                outUs += e.getDuration() * 1000;
            }
        } finally {
            ex.release();
        }
    }

    private void checkCanceled() {
        // Unwinds the worker thread to the catch block in encodeMarkingVideo.
        if (canceled) throw new CancellationException();
    }

    private void release() {
        if (decoder != null) decoder.release();
        if (encoder != null) encoder.release();
        if (muxer != null) {
            try {
                muxer.release();
            } catch (IllegalStateException ignored) {
                // not started
            }
        }
        if (extractor != null) extractor.release();
        decoder = null;
        encoder = null;
        muxer = null;
        extractor = null;
        // Resets per-run state to null and -1 for the next encodeMarkingVideo.
        audioFormat = null;
        audioTrackIndex = -1;
        videoTrack = -1;
        audioTrack = -1;
        lastPercent = -1;
    }

    /**
     * Reads the width x height picture of a YUV_420_888 image into Y, U and V planes (I420).
     */
    private byte[][] readImage(Image image) {
        Rect crop = image.getCropRect();
        // I420 sizes: for example, 1280x720 gives a Y plane of 921,600 bytes and U and V planes of
        // 230,400 bytes each.
        byte[][] yuv = {new byte[width * height], new byte[width * height / 4], new byte[width * height / 4]};
        Image.Plane[] planes = image.getPlanes();
        for (int p = 0; p < 3; p++) {
            // The chroma planes have half the width and half the height.
            int shift = p == 0 ? 0 : 1;
            int planeWidth = width >> shift;
            int planeHeight = height >> shift;
            // The crop offset is halved for chroma too.
            int left = crop.left >> shift;
            int top = crop.top >> shift;
            ByteBuffer buffer = planes[p].getBuffer();
            int rowStride = planes[p].getRowStride();
            int pixelStride = planes[p].getPixelStride();
            for (int y = 0; y < planeHeight; y++) {
                for (int x = 0; x < planeWidth; x++) {
                    // Row and pixel strides cover both planar and interleaved layouts; a
                    // pixelStride of 2 means U and V share one buffer.
                    yuv[p][y * planeWidth + x] = buffer.get((top + y) * rowStride + (left + x) * pixelStride);
                }
            }
        }
        return yuv;
    }

    private void writeImage(byte[][] yuv, Image image) {
        Image.Plane[] planes = image.getPlanes();
        for (int p = 0; p < 3; p++) {
            int shift = p == 0 ? 0 : 1;
            int planeWidth = width >> shift;
            int planeHeight = height >> shift;
            ByteBuffer buffer = planes[p].getBuffer();
            int rowStride = planes[p].getRowStride();
            int pixelStride = planes[p].getPixelStride();
            for (int y = 0; y < planeHeight; y++) {
                for (int x = 0; x < planeWidth; x++) {
                    // Absolute puts leave the buffer position unchanged.
                    buffer.put(y * rowStride + x * pixelStride, yuv[p][y * planeWidth + x]);
                }
            }
        }
    }

    /**
     * BT.601 conversion; each chroma sample is taken from the top-left pixel of its 2x2 block.
     */
    private byte[][] bitmapToYuv(Bitmap bitmap) {
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[][] yuv = {new byte[width * height], new byte[width * height / 4], new byte[width * height / 4]};
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = argb[y * width + x];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                // Integer luma formula: for example, white (255,255,255) gives Y 235 with U and V
                // 128, and black gives Y 16.
                yuv[0][y * width + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                // Only even rows and columns are used, giving one chroma sample for each 2x2
                // block.
                if ((y & 1) == 0 && (x & 1) == 0) {
                    int i = (y / 2) * (width / 2) + x / 2;
                    yuv[1][i] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    yuv[2][i] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        return yuv;
    }

    public interface Listener {
        void onProgress(float progress);

        void onDone(EditVideoModel editVideoModel);

        void onError(Throwable error);
    }
}
