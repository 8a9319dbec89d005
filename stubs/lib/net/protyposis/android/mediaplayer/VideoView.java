// Stand-in for MediaPlayer-Extended's VideoView (no registry serves that library): only the
// members this app calls; a SurfaceView showing an android.media.MediaPlayer.
package net.protyposis.android.mediaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Plays a {@link UriSource} on its surface, sized to the video's aspect ratio inside the space it
 * is given. Until the player is prepared, seekTo and start are remembered and applied then.
 * While playing, it reports the position every 33 ms to the current-position listener, in
 * microseconds.
 */
public class VideoView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "VideoView";
    private static final long POSITION_INTERVAL_MS = 33;

    /** Receives the playback position in microseconds. */
    public interface OnCurrentPositionChangedListener {
        void onCurrentPositionChanged(long positionUs);
    }

    private MediaPlayer mediaPlayer;
    private SurfaceHolder surface;
    private boolean prepared;
    private boolean startWhenPrepared;
    private int seekWhenPrepared = -1;
    private MediaPlayer.SeekMode seekMode = MediaPlayer.SeekMode.FAST_TO_CLOSEST_SYNC;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private OnCurrentPositionChangedListener onCurrentPositionChangedListener;

    private final Runnable positionReporter = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying()) return;
            if (onCurrentPositionChangedListener != null) {
                onCurrentPositionChangedListener.onCurrentPositionChanged(mediaPlayer.getCurrentPosition() * 1000L);
            }
            postDelayed(this, POSITION_INTERVAL_MS);
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** Opens the source and prepares it in the background; the prepared listener follows. */
    public void setVideoSource(UriSource source) {
        release();
        try {
            mediaPlayer = new MediaPlayer(source);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Cannot open " + source.uri, e);
            mediaPlayer = null;
            return;
        }
        MediaPlayer player = mediaPlayer;
        player.seekMode = seekMode;
        player.player.setOnPreparedListener(mp -> onPrepared(player));
        player.player.setOnVideoSizeChangedListener((mp, width, height) -> requestLayout());
        player.player.setOnSeekCompleteListener(mp -> {
            if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(player);
        });
        player.player.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) onCompletionListener.onCompletion(player);
        });
        if (surface != null) player.setDisplay(surface);
        player.player.prepareAsync();
    }

    private void onPrepared(MediaPlayer player) {
        if (player != mediaPlayer) return;
        prepared = true;
        requestLayout();
        if (seekWhenPrepared >= 0) {
            player.seekTo(seekWhenPrepared);
            seekWhenPrepared = -1;
        }
        if (onPreparedListener != null) onPreparedListener.onPrepared(player);
        if (startWhenPrepared) start();
    }

    /** The player, or null before a source is set. */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void start() {
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        startWhenPrepared = false;
        mediaPlayer.player.start();
        removeCallbacks(positionReporter);
        post(positionReporter);
    }

    public void pause() {
        startWhenPrepared = false;
        if (isPlaying()) mediaPlayer.player.pause();
        removeCallbacks(positionReporter);
    }

    private boolean isPlaying() {
        return prepared && mediaPlayer.player.isPlaying();
    }

    /** Seeks to a position in milliseconds with the current seek mode. */
    public void seekTo(int msec) {
        if (prepared) {
            mediaPlayer.seekTo(msec);
        } else {
            seekWhenPrepared = msec;
        }
    }

    public void setSeekMode(MediaPlayer.SeekMode mode) {
        seekMode = mode;
        if (mediaPlayer != null) mediaPlayer.seekMode = mode;
    }

    /** Position in milliseconds (before preparing, the pending seek target or 0). */
    public int getCurrentPosition() {
        if (prepared) return mediaPlayer.getCurrentPosition();
        return Math.max(seekWhenPrepared, 0);
    }

    /** The audio session, or 0 when the video has no audio track or is not prepared yet. */
    public int getAudioSessionId() {
        return prepared ? mediaPlayer.getAudioSessionId() : 0;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnCurrentPositionChangedListener(OnCurrentPositionChangedListener listener) {
        onCurrentPositionChangedListener = listener;
    }

    private void release() {
        removeCallbacks(positionReporter);
        if (mediaPlayer != null) mediaPlayer.player.release();
        mediaPlayer = null;
        prepared = false;
        startWhenPrepared = false;
        seekWhenPrepared = -1;
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    /** Fits the video's aspect ratio into the space offered. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        int videoWidth = prepared ? mediaPlayer.player.getVideoWidth() : 0;
        int videoHeight = prepared ? mediaPlayer.player.getVideoHeight() : 0;
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            if ((long) videoWidth * height > (long) width * videoHeight) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        if (mediaPlayer != null) mediaPlayer.setDisplay(null);
    }
}
