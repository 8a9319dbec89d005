package app.dispatch;

import listeners.ListenerGroup.Action;

/**
 * Listener-group action that maps the kind given at construction to a MediaPlayerHost callback
 * about a changed boolean state; the flag value itself is not forwarded.
 */
public final class IndexedFlagAction implements Action
{
    public final int kind;
    
    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            // Kinds other than 0, 1 and 2, such as 3 or -1, reach onShuffleModeChanged.
            default: {
                ((MediaPlayerHost)o).onShuffleModeChanged();
                return;
            }
            case 2: {
                ((MediaPlayerHost)o).onIsPlayingChanged();
                return;
            }
            case 1: {
                ((MediaPlayerHost)o).onSkipSilenceChanged();
                return;
            }
            // Kind 0 fires two callbacks in order, onIsLoadingChanged and then onLoadingChanged,
            // so a listener overriding both sees each.
            case 0: {
                final MediaPlayerHost mediaPlayerHost = (MediaPlayerHost)o;
                mediaPlayerHost.onIsLoadingChanged();
                mediaPlayerHost.onLoadingChanged();
                return;
            }
        }
    }

    public IndexedFlagAction(final MediaPlayerHost.HostCallback callback, final boolean flag, final int kind) {
        this.kind = kind;
    }
}
