package app.dispatch;

import listeners.ListenerGroup.Action;

/**
 * Listener-group action that relays one of seven player state changes to a MediaPlayerHost
 * listener, chosen solely by the kind given to the constructor.
 */
public final class IndexedStateAction implements Action
{
    public final int kind;

    @Override
    public final void invoke(final Object o) {
        // Kinds 0 to 5 map to playback state, repeat mode, suppression reason, audio session id,
        // session state and timeline; any other value, including 6, is treated as an item
        // transition.
        switch (this.kind) {
            default: {
                ((MediaPlayerHost)o).onItemTransition();
                return;
            }
            case 5: {
                ((MediaPlayerHost)o).onTimelineChanged();
                return;
            }
            case 4: {
                ((MediaPlayerHost)o).onSessionStateChanged();
                return;
            }
            case 3: {
                ((MediaPlayerHost)o).onAudioSessionIdChanged();
                return;
            }
            case 2: {
                ((MediaPlayerHost)o).onSuppressionReasonChanged();
                return;
            }
            case 1: {
                ((MediaPlayerHost)o).onRepeatModeChanged();
                return;
            }
            case 0: {
                ((MediaPlayerHost)o).onPlaybackStateChanged();
                return;
            }
        }
    }

    public IndexedStateAction(final MediaPlayerHost.HostCallback callback, final int kind) {
        this.kind = kind;
    }
}
