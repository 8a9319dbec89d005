/*
 * Listener-group action that reports one of four error callbacks on a MediaPlayerHost listener,
 * chosen by the kind given to the constructor; the exception itself is not passed on.
 */
package app.dispatch;

import listeners.ListenerGroup.Action;

public final class IndexedCallAction implements Action {
    public final int kind;

    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                ((MediaPlayerHost)o).onAudioSinkError();
                return;
            }
            case 1: {
                ((MediaPlayerHost)o).onAudioCodecError();
                return;
            }
            case 2: {
                ((MediaPlayerHost)o).onVideoCodecError();
                return;
            }
            // Any kind other than 0, 1 or 2, for example 3 or -1, reaches onDrmError.
            default: {
                ((MediaPlayerHost)o).onDrmError();
                return;
            }
        }
    }

    public IndexedCallAction(final MediaPlayerHost.HostCallback callback, final Exception error, final int kind) {
        this.kind = kind;
    }
}
