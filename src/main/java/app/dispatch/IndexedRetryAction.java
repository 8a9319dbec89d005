package app.dispatch;

import decoder.Cache;

import listeners.ListenerGroup.Action;

/**
 * Listener-group action announcing a decoder being enabled or disabled: each branch first fires
 * the track-specific callback and then the generic onDecoderEnabled or onDecoderDisabled, so
 * listeners see the specific event before the generic one.
 */
public final class IndexedRetryAction implements Action {
    public final int kind;

    @Override
    public final void invoke(final Object o) {
        // Kinds 0 and 1 enable audio and video, kind 2 disables audio, and any other kind disables
        // video.
        switch (this.kind) {
            case 0: {
                final MediaPlayerHost mediaPlayerHost = (MediaPlayerHost)o;
                mediaPlayerHost.onAudioEnabled();
                mediaPlayerHost.onDecoderEnabled();
                return;
            }
            case 1: {
                final MediaPlayerHost mediaPlayerHost = (MediaPlayerHost)o;
                mediaPlayerHost.onVideoEnabled();
                mediaPlayerHost.onDecoderEnabled();
                return;
            }
            case 2: {
                final MediaPlayerHost mediaPlayerHost = (MediaPlayerHost)o;
                mediaPlayerHost.onAudioDisabled();
                mediaPlayerHost.onDecoderDisabled();
                return;
            }
            // For example kind 3 gives onVideoDisabled followed by onDecoderDisabled.
            default: {
                final MediaPlayerHost mediaPlayerHost = (MediaPlayerHost)o;
                mediaPlayerHost.onVideoDisabled();
                mediaPlayerHost.onDecoderDisabled();
                return;
            }
        }
    }

    public IndexedRetryAction(final MediaPlayerHost.HostCallback callback, final Cache cache, final int kind) {
        this.kind = kind;
    }
}
