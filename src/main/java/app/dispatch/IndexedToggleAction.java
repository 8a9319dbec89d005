package app.dispatch;

import listeners.ListenerGroup.Action;

/**
 * Listener-group action for play-state changes: kind 0 calls onPlayWhenReadyChanged on the
 * MediaPlayerHost listener, any other kind calls onPlayerStateChanged, and the flag and int
 * arguments are not stored.
 */
public final class IndexedToggleAction implements Action {
    public final int kind;

    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            default: {
                ((MediaPlayerHost)o).onPlayerStateChanged();
                return;
            }
            case 0: {
                ((MediaPlayerHost)o).onPlayWhenReadyChanged();
                return;
            }
        }
    }

    public IndexedToggleAction(final MediaPlayerHost.HostCallback callback, final boolean flag, final int value, final int kind) {
        this.kind = kind;
    }
}
