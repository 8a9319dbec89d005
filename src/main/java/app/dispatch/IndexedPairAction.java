package app.dispatch;

import listeners.ListenerGroup.Action;

/**
 * Listener-group action whose kind, fixed at construction, selects which MediaPlayerHost callback
 * invoke fires; the int value passed alongside is not kept.
 */
public final class IndexedPairAction implements Action {
    public final int kind;

    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            // Any kind outside 0 to 3, such as 4, calls onOutputChanged.
            default: {
                ((MediaPlayerHost)o).onOutputChanged();
                return;
            }
            case 3: {
                ((MediaPlayerHost)o).onRendererChanged();
                return;
            }
            case 2: {
                ((MediaPlayerHost)o).onTrackTypeChanged();
                return;
            }
            // Kind 1 is the only case firing two callbacks, onSessionAcquired before
            // onSessionStarted.
            case 1: {
                final MediaPlayerHost mediaPlayerHost = (MediaPlayerHost)o;
                mediaPlayerHost.onSessionAcquired();
                mediaPlayerHost.onSessionStarted();
                return;
            }
            case 0: {
                ((MediaPlayerHost)o).onStreamChanged();
                return;
            }
        }
    }

    public IndexedPairAction(final MediaPlayerHost.HostCallback callback, final int value, final int kind) {
        this.kind = kind;
    }
}
