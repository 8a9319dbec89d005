package jp.cylevia.teachme_biz.controller.videoedit;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.Locale;

import jc.c_2;
import jc.f_2;
import jc.g_2;
import jc.h_2;
import jc.i_2;

import jp.cylevia.teachme_biz.controller.util.LogUtil;

import kc.a_2;
import kc.b_2;
import kc.j_2;
import kc.q_2;

import app.media.b1_2;
import app.media.r0_2;

import u.n_2;

/**
 * prepare() reads the source size and rotation. start() encodes on a new thread, and composer
 * callbacks reach the listener through the main looper.
 */
public class VideoTranscoder implements IVideoTranscoder {
    public int width;
    public int height;
    public Context context;
    public a_2 androidMediaObjectFactory;
    public f_2 mediaComposer;
    public Listener listener;
    public boolean isCancel = false;
    public h_2 mediaFileInfo;
    public int rotation;

    @Override
    public void cancel() {
        // Set before stopping, so that a later onDone does not complete the observable.
        isCancel = true;
        // Needs prepare() first; before that, mediaComposer is null.
        mediaComposer.d();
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
        androidMediaObjectFactory = new a_2(context);
        mediaComposer = new f_2(androidMediaObjectFactory, new c_2() {
            @Override
            public void onMediaStart() {
            }

            @Override
            public void onMediaProgress(float progress) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    VideoTranscoder.this.listener.onProgress(progress);
                });
            }

            @Override
            public void onMediaDone() {
                new Handler(Looper.getMainLooper()).post(() -> {
                    VideoTranscoder.this.listener.onDone();
                });
            }

            @Override
            public void onMediaStop() {
                LogUtil.d();
            }

            @Override
            public void onError(Exception exception) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    VideoTranscoder.this.listener.onError(exception);
                });
            }

        });
        a_2 composerFactory = (a_2) mediaComposer.b;
        j_2 mediaPlayer = new j_2();

        mediaPlayer.a.setDataSource(composerFactory.a, Uri.parse(inputPath), null);
        r0_2 movieSource = new r0_2(mediaPlayer);
        g_2 track = new g_2(movieSource);
        mediaComposer.h.f(track);

        mediaComposer.b(outPath);
        mediaFileInfo = new h_2(androidMediaObjectFactory);
        mediaFileInfo.a(new n_2(inputPath, 4));
        FFmpegMediaMetadataRetrieverWrapper retriever = new FFmpegMediaMetadataRetrieverWrapper(inputPath);
        rotation = retriever.getRotation();
        retriever.release();
        b1_2 pair = ((i_2) mediaFileInfo.d).g();

        // At 90 or 270 degrees the two reported dimensions are swapped, so a stored 1920x1080 clip
        // becomes width 1080 and height 1920.
        if (rotation == 0 || rotation == 180) {
            width = pair.b;
            height = pair.h;
        } else {
            height = pair.b;
            width = pair.h;
        }
        LogUtil.d(String.format(Locale.ENGLISH, "start width %d height %d rotation %d", width, height, rotation));
    }

    public void start() {
        // Only prepare() sets listener, so a null listener means prepare() was never called.
        if (listener == null) {
            throw new RuntimeException("call prepare()!");
        }
        new Thread(() -> {
            // Once this runs, width and height hold the output size rather than the source size,
            // which changes what needConvert() returns.
            b1_2 pair = VideoUtil.INSTANCE.getAppropriateResolution(width, height);
            width = pair.b;
            height = pair.h;
            LogUtil.d(String.format(Locale.ENGLISH, "change width %d height %d", width, height));
            q_2 videoFormat = new q_2("video/avc", width, height);
            videoFormat.h(5000);
            // 30 fps with a 1 second key frame interval gives a key frame every 30 frames.
            videoFormat.c.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            videoFormat.c.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            mediaComposer.t = videoFormat;

            jc.a_2 audioFormatInfo = (jc.a_2) mediaFileInfo.e;
            // Audio settings are added only when the source has audio info. 96 * 1024 is 98304
            // bps, encoded as AAC-LC.
            if (audioFormatInfo != null) {
                int audioSampleRate = audioFormatInfo.h();
                int channelCount = audioFormatInfo.g();

                b_2 audioFormat = new b_2("audio/mp4a-latm", audioSampleRate, channelCount);
                audioFormat.b.setInteger(MediaFormat.KEY_BIT_RATE, 96 * 1024);
                audioFormat.b.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                mediaComposer.s = audioFormat;
            }
            // Any non-zero source rotation is handed to an effect added to the composer.
            if (rotation != 0) {
                lc.a_2 effectDrawer = lc.a_2.b_2.a;
                pc.a_2 effect = new pc.a_2(rotation, effectDrawer);
                mediaComposer.a(effect);
            }

            mediaComposer.c();
        }).start();
    }

    @Override
    public Observable<Integer> transcodeAsObservable(String tmpFullPath, String outFullPath) {
        // Every subscription runs prepare() and start() again and emits progress as 0 to 100.
        return Observable.create(emitter -> {
            prepare(tmpFullPath, outFullPath, new Listener() {
                @Override
                public void onProgress(float value) {
                    //変換中
                    emitter.onNext((int) (value * 100));
                }

                @Override
                public void onDone() {
                    //変換完了
                    if (!isCancel) {
                        // After cancel(), the emitter is never completed.
                        emitter.onComplete();
                    }
                }

                @Override
                public void onError(Exception exception) {
                    emitter.onError(exception);
                }
            });
            start();
        });

    }


    public interface Listener {
        void onProgress(float value);

        void onDone();

        void onError(Exception exception);
    }
}
