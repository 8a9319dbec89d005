// Stand-in for MediaPlayer-Extended's MediaPlayer (no registry serves that library): only the
// members this app calls; the playing is handed on to android.media.MediaPlayer.
package net.protyposis.android.mediaplayer;

import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The player behind a {@link VideoView}. The VideoView creates, drives and releases it; the app
 * receives it in the listeners and through {@link VideoView#getMediaPlayer()}.
 */
public class MediaPlayer {

    /** How a seek lands: on the exact frame, or on the nearest key frame (faster). */
    public enum SeekMode {
        EXACT(android.media.MediaPlayer.SEEK_CLOSEST),
        FAST_TO_CLOSEST_SYNC(android.media.MediaPlayer.SEEK_CLOSEST_SYNC);

        final int platformMode;

        SeekMode(int platformMode) {
            this.platformMode = platformMode;
        }
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mediaPlayer);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayer mediaPlayer);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mediaPlayer);
    }

    final android.media.MediaPlayer player = new android.media.MediaPlayer();
    SeekMode seekMode = SeekMode.FAST_TO_CLOSEST_SYNC;

    MediaPlayer(UriSource source) throws IOException {
        player.setDataSource(source.context, source.uri);
    }

    /** Playback position in milliseconds. */
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    void seekTo(int msec) {
        player.seekTo(msec, seekMode.platformMode);
    }

    /** The audio session, or 0 when the video has no audio track. */
    int getAudioSessionId() {
        try {
            for (android.media.MediaPlayer.TrackInfo track : player.getTrackInfo()) {
                if (track.getTrackType() == android.media.MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                    return player.getAudioSessionId();
                }
            }
        } catch (RuntimeException e) {
            // No track information before the player is prepared.
        }
        return 0;
    }
}
