/*
 * Listener-group action whose invoke casts the given listener to MediaPlayerHost, throwing
 * ClassCastException otherwise, and calls onDiscontinuity before onPositionDiscontinuity on it.
 */
package app.dispatch;

import listeners.ListenerGroup.Action;

import player.Player;

public final class DiscontinuityAction implements Action {
    @Override
    public final void invoke(final Object o) {
        final MediaPlayerHost mediaPlayerHost = (MediaPlayerHost)o;
        mediaPlayerHost.onDiscontinuity();
        mediaPlayerHost.onPositionDiscontinuity();
    }

    public DiscontinuityAction(final MediaPlayerHost.HostCallback callback, final int reason, final Player.Info oldInfo, final Player.Info newInfo) {
    }
}
