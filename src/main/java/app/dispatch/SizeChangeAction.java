/*
 * Listener-group action that calls onSizeChanged on the MediaPlayerHost listener; width and height
 * are not forwarded.
 */
package app.dispatch;

import listeners.ListenerGroup.Action;

public final class SizeChangeAction implements Action {
    @Override
    public final void invoke(final Object o) {
        ((MediaPlayerHost)o).onSizeChanged();
    }

    public SizeChangeAction(final MediaPlayerHost.HostCallback callback, final int width, final int height) {
    }
}
