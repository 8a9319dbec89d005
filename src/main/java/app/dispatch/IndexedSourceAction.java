package app.dispatch;

import decoder.VideoTrack;

import listeners.ListenerGroup.Action;

import player.VideoSource;

/**
 * Listener-group action announcing a new input format for a track: invoke fires a track-specific
 * format-changed callback, then its format-ready callback, and last the shared
 * onInputFormatChanged.
 */
public final class IndexedSourceAction implements Action {
    public final int kind;

    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            // Only kind 0 is audio; the default branch sends every other kind, for example 1, down
            // the video sequence.
            case 0: {
                final MediaPlayerHost mediaPlayerHost = (MediaPlayerHost)o;
                mediaPlayerHost.onAudioInputFormatChanged();
                mediaPlayerHost.onAudioFormatReady();
                mediaPlayerHost.onInputFormatChanged();
                return;
            }
            default: {
                final MediaPlayerHost mediaPlayerHost = (MediaPlayerHost)o;
                mediaPlayerHost.onVideoInputFormatChanged();
                mediaPlayerHost.onVideoFormatReady();
                mediaPlayerHost.onInputFormatChanged();
                return;
            }
        }
    }

    public IndexedSourceAction(final MediaPlayerHost.HostCallback callback, final VideoSource source, final VideoTrack track, final int kind) {
        this.kind = kind;
    }
}
