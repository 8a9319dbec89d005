package app.dispatch;

import listeners.ListenerGroup.Action;

import source.MediaFormat2;
import source.MediaSource;

/**
 * Listener-group action reporting a load stage to a MediaPlayerHost listener: kind 0 is
 * onLoadStarted, kind 1 onLoadCompleted, and anything else onLoadCanceled.
 */
public final class IndexedPrepareAction implements Action {
    public final int kind;

    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            // Because the default branch catches every other value, a kind such as 2 or 5 is
            // reported as a cancellation.
            default: {
                ((MediaPlayerHost)o).onLoadCanceled();
                return;
            }
            case 1: {
                ((MediaPlayerHost)o).onLoadCompleted();
                return;
            }
            case 0: {
                ((MediaPlayerHost)o).onLoadStarted();
                return;
            }
        }
    }

    public IndexedPrepareAction(final MediaPlayerHost.HostCallback callback, final MediaFormat2 format, final MediaSource source, final int kind) {
        this.kind = kind;
    }
}
