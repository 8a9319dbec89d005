package app.dispatch;

import listeners.ListenerGroup.Action;

/**
 * Listener-group action announcing that a decoder finished initialising, fired as three callbacks
 * in a fixed order: the track-specific initialized callback, its ready callback, then the shared
 * onDecoderInitialized.
 */
public final class IndexedSeekAction implements Action {
    public final int kind;

    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            default: {
                final MediaPlayerHost mediaPlayerHost = (MediaPlayerHost)o;
                mediaPlayerHost.onVideoDecoderInitialized();
                mediaPlayerHost.onVideoDecoderReady();
                mediaPlayerHost.onDecoderInitialized();
                return;
            }
            // Kind 0 is the audio path; every other kind, negative or large, takes the video path
            // in the default branch.
            case 0: {
                final MediaPlayerHost mediaPlayerHost = (MediaPlayerHost)o;
                mediaPlayerHost.onAudioDecoderInitialized();
                mediaPlayerHost.onAudioDecoderReady();
                mediaPlayerHost.onDecoderInitialized();
                return;
            }
        }
    }

    public IndexedSeekAction(final MediaPlayerHost.HostCallback callback, final String name, final long timestamp, final long duration, final int kind) {
        this.kind = kind;
    }
}
