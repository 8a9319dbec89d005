/*
 * Listener-group action whose stored kind picks the MediaPlayerHost callback: kind 0 calls
 * onUpstreamDiscarded, and every other value, negatives included, falls to the default branch and
 * calls onDownstreamFormatChanged.
 */
package app.dispatch;

import listeners.ListenerGroup.Action;

import source.MediaSource;

public final class IndexedBufferAction implements Action {
    public final int kind;

    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            default: {
                ((MediaPlayerHost)o).onDownstreamFormatChanged();
                return;
            }
            case 0: {
                ((MediaPlayerHost)o).onUpstreamDiscarded();
                return;
            }
        }
    }

    public IndexedBufferAction(final MediaPlayerHost.HostCallback callback, final MediaSource source, final int kind) {
        this.kind = kind;
    }
}
