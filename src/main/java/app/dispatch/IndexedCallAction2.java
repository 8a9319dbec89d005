/*
 * Listener-group action announcing a decoder release on a MediaPlayerHost listener: kind 0 selects
 * onAudioDecoderReleased, any other kind selects onVideoDecoderReleased, and the decoder name is
 * not forwarded.
 */
package app.dispatch;

import listeners.ListenerGroup.Action;

public final class IndexedCallAction2 implements Action {
    public final int kind;

    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            default: {
                ((MediaPlayerHost)o).onVideoDecoderReleased();
                return;
            }
            case 0: {
                ((MediaPlayerHost)o).onAudioDecoderReleased();
                return;
            }
        }
    }

    public IndexedCallAction2(final MediaPlayerHost.HostCallback callback, final String name, final int kind) {
        this.kind = kind;
    }
}
