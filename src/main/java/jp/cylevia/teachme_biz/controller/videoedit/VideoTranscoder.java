/*
 * Turns a video file into a re-encoded MP4 and reports progress. prepare() must run first: it
 * stores the paths and listener and records the display size, with width and height swapped for a
 * rotation of 90 or 270 degrees. start() replaces that size with the target size and runs
 * transcode(), which pumps samples through the extractor, the decoder, scale() and the encoder,
 * while drain() hands encoded frames to the muxer, and then it copies the audio track unchanged.
 * cancel() sets a volatile flag that the worker checks on each pass, and transcodeAsObservable
 * wraps the whole sequence as an RxJava stream of percentages.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import android.content.Context;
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
import io.reactivex.ObservableEmitter;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

import jp.cylevia.teachme_biz.controller.util.LogUtil;

import app.media.Range;

/**
 * prepare() reads the source size and rotation. start() encodes on a new thread with the
 * platform's MediaExtractor, MediaCodec and MediaMuxer: the video is scaled to
 * VideoUtil.getAppropriateResolution (5000 KB/s, 30 fps, a key frame every second) and the audio
 * samples are copied. Listener callbacks reach the listener through the main looper.
 */
public class VideoTranscoder implements IVideoTranscoder {
    /**
     * Each dequeue waits at most 10000 microseconds (10 ms), so the loops return often enough to
     * check isCancel.
     */
    private static final long TIMEOUT_US = 10000;

    public int width;
    public int height;
    public Context context;
    public Listener listener;
    /**
     * Written by the thread that cancels and read by the worker thread; volatile makes the worker
     * see the change without locking.
     */
    public volatile boolean isCancel = false;
    public int rotation;
    private String inputPath;
    private String outPath;
    /**
     * Every listener callback is posted here, so listeners and emitters run on the main thread,
     * not on the worker.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void cancel() {
        // Set before stopping, so that the onDone that follows does not complete the observable.
        isCancel = true;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public VideoTranscoder(Context context) {
        this.context = context;
    }

    public boolean needConvert() {
        return VideoUtil.INSTANCE.needsConvert(width, height);
    }

    public void prepare(String inputPath, String outPath, Listener listener) throws IOException {
        isCancel = false;
        this.listener = listener;
        this.inputPath = inputPath;
        this.outPath = outPath;
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(inputPath);
            MediaFormat format = extractor.getTrackFormat(findTrack(extractor, "video/"));
            rotation = format.containsKey(MediaFormat.KEY_ROTATION) ? format.getInteger(MediaFormat.KEY_ROTATION) : 0;
            // Width and height are kept in display orientation: a 1920x1080 stream with rotation
            // 90 gives width 1080 and height 1920.
            if (rotation == 0 || rotation == 180) {
                width = format.getInteger(MediaFormat.KEY_WIDTH);
                height = format.getInteger(MediaFormat.KEY_HEIGHT);
            } else {
                height = format.getInteger(MediaFormat.KEY_WIDTH);
                width = format.getInteger(MediaFormat.KEY_HEIGHT);
            }
        } finally {
            // Released in finally, so a bad path or a missing video track still frees the
            // extractor before the exception leaves prepare().
            extractor.release();
        }
        LogUtil.d(String.format(Locale.ENGLISH, "start width %d height %d rotation %d", width, height, rotation));
    }

    public void start() {
        // Only prepare() sets listener, so a null listener means prepare() has not been called.
        if (listener == null) {
            throw new RuntimeException("call prepare()!");
        }
        new Thread(() -> {
            // Runs on the new thread; the target size from the Range's start and end overwrites
            // width and height, so needConvert() called later sees the new size.
            Range pair = VideoUtil.INSTANCE.getAppropriateResolution(width, height);
            width = pair.start;
            height = pair.end;
            LogUtil.d(String.format(Locale.ENGLISH, "change width %d height %d", width, height));
            try {
                transcode();
                mainHandler.post(() -> listener.onDone());
            } catch (Exception e) {
                // A cancel makes transcode() throw, and that path reports onDone instead of
                // onError; any other failure goes to onError.
                if (isCancel) {
                    mainHandler.post(() -> listener.onDone());
                } else {
                    mainHandler.post(() -> listener.onError(e));
                }
            }
        }).start();
    }

    private static int findTrack(MediaExtractor extractor, String prefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME).startsWith(prefix)) return i;
        }
        // Returns -1 when no track's MIME type starts with prefix; transcode() treats a negative
        // audio index as a file without audio.
        return -1;
    }

    /**
     * The frames are encoded in their stored orientation (even sizes) and the rotation is kept as
     * the output's orientation hint.
     */
    private void transcode() throws IOException {
        // Example: a display size of 721x1281 with rotation 90 swaps back to stored orientation
        // and clears the low bit, giving outW 1280 and outH 720; 4:2:0 frames need even sizes
        // because their chroma planes are half size.
        boolean swap = rotation % 180 != 0;
        int outW = (swap ? height : width) & ~1;
        int outH = (swap ? width : height) & ~1;
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(inputPath);
            int videoIndex = findTrack(extractor, "video/");
            int audioIndex = findTrack(extractor, "audio/");
            MediaFormat inFormat = extractor.getTrackFormat(videoIndex);
            long durationUs = inFormat.containsKey(MediaFormat.KEY_DURATION) ? inFormat.getLong(MediaFormat.KEY_DURATION) : 0;
            extractor.selectTrack(videoIndex);
            // Asking for the flexible YUV format lets getOutputImage return a YUV_420_888 Image
            // that scale() can read plane by plane.
            inFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            decoder = MediaCodec.createDecoderByType(inFormat.getString(MediaFormat.KEY_MIME));
            decoder.configure(inFormat, null, null, 0);
            decoder.start();

            MediaFormat outFormat = MediaFormat.createVideoFormat("video/avc", outW, outH);
            outFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            outFormat.setInteger(MediaFormat.KEY_BIT_RATE, 5000 * 1024);
            outFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            outFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            encoder = MediaCodec.createEncoderByType("video/avc");
            encoder.configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();

            // The rotation is stored as a hint instead of rotating the pixels, so players rotate
            // the picture when they show it.
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            muxer.setOrientationHint(rotation);
            MediaFormat audioFormat = audioIndex < 0 ? null : extractor.getTrackFormat(audioIndex);
            // Both stay -1 until drain() sees the encoder's output format; tracks[1] stays -1 when
            // the file has no audio.
            int[] tracks = {-1, -1}; // muxer video, audio
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean decodeDone = false;
            int lastPercent = -1;
            while (true) {
                if (isCancel) throw new IOException("canceled");
                if (!inputDone) {
                    int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        // A negative size means the extractor has no more samples, which is passed
                        // to the decoder as an empty end-of-stream buffer.
                        int size = extractor.readSampleData(decoder.getInputBuffer(in), 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                if (!decodeDone) {
                    int out = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                    boolean end = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    // Empty outputs that are not the end are skipped, but they are still released
                    // below.
                    if (out >= 0 && (end || info.size > 0)) {
                        int eIn;
                        // While the encoder has no free input buffer, its output is drained; it
                        // frees input buffers only as its output is taken, so waiting alone could
                        // stall.
                        while ((eIn = encoder.dequeueInputBuffer(TIMEOUT_US)) < 0) {
                            if (isCancel) throw new IOException("canceled");
                            drain(encoder, muxer, tracks, audioFormat, false);
                        }
                        if (end) {
                            encoder.queueInputBuffer(eIn, 0, 0, info.presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            decodeDone = true;
                        } else {
                            // The picture is copied before the decoder buffer is released below,
                            // because the Image is no longer valid after release.
                            scale(decoder.getOutputImage(out), encoder.getInputImage(eIn), outW, outH);
                            // Bytes of one 4:2:0 frame: 1280x720 gives 921600 luma bytes plus two
                            // chroma planes of 230400, which is 1382400 in all.
                            encoder.queueInputBuffer(eIn, 0, outW * outH * 3 / 2, info.presentationTimeUs, 0);
                            // Example: 2500000 us into a 10000000 us video gives 25; Math.max
                            // avoids dividing by zero when the duration is unknown, and Math.min
                            // caps the value at 100. Progress is posted only when the whole
                            // percent rises.
                            int percent = (int) Math.min(100, info.presentationTimeUs * 100 / Math.max(1, durationUs));
                            if (percent > lastPercent) {
                                lastPercent = percent;
                                mainHandler.post(() -> listener.onProgress(percent / 100f));
                            }
                        }
                    }
                    if (out >= 0) {
                        // Released without rendering, as the decoder has no output surface.
                        decoder.releaseOutputBuffer(out, false);
                    }
                }
                // Once decodeDone is set, drain() waits for the encoder's end-of-stream buffer,
                // and the loop ends.
                if (drain(encoder, muxer, tracks, audioFormat, decodeDone)) break;
            }
            // Audio is copied after all the video, as compressed samples with no re-encoding; its
            // track was already added when the muxer started.
            if (tracks[1] >= 0) {
                MediaExtractor audio = new MediaExtractor();
                try {
                    audio.setDataSource(inputPath);
                    audio.selectTrack(audioIndex);
                    // The buffer must hold the largest sample; 256 * 1024 bytes is used when the
                    // format gives no maximum.
                    ByteBuffer buffer = ByteBuffer.allocate(audioFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                            ? audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024);
                    int size;
                    while (!isCancel && (size = audio.readSampleData(buffer, 0)) >= 0) {
                        // Keeps only the key frame bit of the sample flags; info is reused from
                        // the video loop, always with offset 0.
                        info.set(0, size, audio.getSampleTime(), audio.getSampleFlags() & MediaCodec.BUFFER_FLAG_KEY_FRAME);
                        muxer.writeSampleData(tracks[1], buffer, info);
                        audio.advance();
                    }
                } finally {
                    audio.release();
                }
            }
            // Finishes the MP4 file; a canceled audio copy also reaches this point.
            muxer.stop();
        } finally {
            extractor.release();
            if (decoder != null) decoder.release();
            if (encoder != null) encoder.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (IllegalStateException ignored) {
                    // not started
                }
            }
        }
    }

    /**
     * Writes the encoder's output to the muxer, starting it at the first output format. Returns
     * true at the end of stream.
     */
    private static boolean drain(MediaCodec encoder, MediaMuxer muxer, int[] tracks, MediaFormat audioFormat, boolean untilEnd) {
        // Uses its own BufferInfo, so the caller's decoder info is left untouched.
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // At the end of stream an empty wait is retried until the encoder's end-of-stream
                // buffer arrives.
                if (untilEnd) continue;
                return false;
            }
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Happens once, before the first encoded sample; every track, audio included, must
                // be added before start(), which is why the audio track is added here although its
                // samples are written after the video.
                tracks[0] = muxer.addTrack(encoder.getOutputFormat());
                if (audioFormat != null) tracks[1] = muxer.addTrack(audioFormat);
                muxer.start();
                continue;
            }
            if (index < 0) continue;
            // Codec config data already travels in the output format given to addTrack, so it is
            // not written as a sample.
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) info.size = 0;
            if (info.size > 0) muxer.writeSampleData(tracks[0], encoder.getOutputBuffer(index), info);
            encoder.releaseOutputBuffer(index, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return true;
        }
    }

    /**
     * Nearest-neighbour scaling of a YUV_420_888 picture (its crop rectangle) into outW x outH.
     */
    private static void scale(Image src, Image dst, int outW, int outH) {
        Rect crop = src.getCropRect();
        for (int p = 0; p < 3; p++) {
            // Shift is 0 for the Y plane and 1 for the U and V planes, which are half size in both
            // directions.
            int shift = p == 0 ? 0 : 1;
            Image.Plane in = src.getPlanes()[p];
            Image.Plane out = dst.getPlanes()[p];
            ByteBuffer inBuf = in.getBuffer();
            ByteBuffer outBuf = out.getBuffer();
            int w = outW >> shift;
            int h = outH >> shift;
            int cw = crop.width() >> shift;
            int ch = crop.height() >> shift;
            for (int y = 0; y < h; y++) {
                // Maps an output row to a source row by integer ratio: with a crop height of 1080
                // and 720 output rows, row 100 reads source row 150; the row stride turns that
                // into a byte offset.
                int row = ((crop.top >> shift) + y * ch / h) * in.getRowStride();
                for (int x = 0; x < w; x++) {
                    // Multiplying by the pixel stride makes this work for packed and for
                    // interleaved chroma, where U and V bytes alternate.
                    int col = ((crop.left >> shift) + x * cw / w) * in.getPixelStride();
                    // Absolute get and put leave the buffers' positions unchanged.
                    outBuf.put(y * out.getRowStride() + x * out.getPixelStride(), inBuf.get(row + col));
                }
            }
        }
    }

    /**
     * Each subscription runs prepare() and start() again and emits progress as 0 to 100.
     */
    @Override
    public Observable<Integer> transcodeAsObservable(String tmpFullPath, String outFullPath) {
        // The emitter gets progress, completion and errors from the listener callbacks, which run
        // on the main thread.
        return Observable.create(emitter -> runTranscodeLambda(this, tmpFullPath, outFullPath, emitter));
    }

    public static void runTranscodeLambda(VideoTranscoder transcoder, String tmpFullPath, String outFullPath, ObservableEmitter<Integer> emitter) throws IOException {
        // prepare() can throw IOException, which Observable.create passes to the subscriber as an
        // error.
        transcoder.prepare(tmpFullPath, outFullPath, new Listener() {
            // Turns the fraction into a whole percent: 0.256 gives 25.
            @Override
            public void onProgress(float value) {
                //変換中
                emitter.onNext((int) (value * 100));
            }

            // A canceled run also ends in onDone, so completion is skipped then, and the stream
            // neither completes nor fails.
            @Override
            public void onDone() {
                //変換完了
                if (!transcoder.isCancel) {
                    emitter.onComplete();
                }
            }

            @Override
            public void onError(Exception exception) {
                emitter.onError(exception);
            }
        });
        transcoder.start();
    }

    /**
     * Callbacks arrive through the main looper; onProgress gets a fraction from 0 to 1, and a
     * started run ends with exactly one onDone or onError.
     */
    public interface Listener {
        void onProgress(float value);

        void onDone();

        void onError(Exception exception);
    }
}
