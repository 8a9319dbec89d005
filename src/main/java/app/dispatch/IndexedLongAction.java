package app.dispatch;

import listeners.ListenerGroup.Action;

/**
 * Listener-group action for timing reports: kind 0 calls onAudioUnderrun on the MediaPlayerHost
 * listener, any other kind calls onBandwidthEstimate, and the int and two long values are not
 * kept.
 */
public final class IndexedLongAction implements Action {
    public final int kind;

    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            default: {
                ((MediaPlayerHost)o).onBandwidthEstimate();
                return;
            }
            case 0: {
                ((MediaPlayerHost)o).onAudioUnderrun();
                return;
            }
        }
    }

    public IndexedLongAction(final MediaPlayerHost.HostCallback callback, final int value, final long first, final long second, final int kind) {
        this.kind = kind;
    }
}
