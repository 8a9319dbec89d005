/*
 * Listener-group action that calls onRenderedFirstFrame on the MediaPlayerHost listener and
 * exposes the target passed at construction in a public field.
 */
package app.dispatch;

import listeners.ListenerGroup.Action;

public final class TargetAction implements Action {
    public final Object target;

    @Override
    public final void invoke(final Object o) {
        ((MediaPlayerHost)o).onRenderedFirstFrame();
    }

    public TargetAction(final MediaPlayerHost.HostCallback callback, final Object target, final long time) {
        this.target = target;
    }
}
