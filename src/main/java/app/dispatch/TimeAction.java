package app.dispatch;

import listeners.ListenerGroup.Action;

public final class TimeAction implements Action {
    /**
     * Each listener must be a MediaPlayerHost. It is told that the position is advancing.
     */
    @Override
    public final void invoke(final Object o) {
        ((MediaPlayerHost)o).onPositionAdvancing();
    }

    public TimeAction(final MediaPlayerHost.HostCallback callback, final long time) {
    }
}
