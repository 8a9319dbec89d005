/*
 * Listener-group action whose invoke casts the given listener to MediaPlayerHost and calls
 * onLoadError; the format, source, error and canceled flag are not stored.
 */
package app.dispatch;

import java.io.IOException;

import listeners.ListenerGroup.Action;

import source.MediaFormat2;
import source.MediaSource;

public final class IOErrorAction implements Action {
    @Override
    public final void invoke(final Object o) {
        ((MediaPlayerHost)o).onLoadError();
    }

    public IOErrorAction(final MediaPlayerHost.HostCallback callback, final MediaFormat2 format, final MediaSource source, final IOException error, final boolean canceled) {
    }
}
