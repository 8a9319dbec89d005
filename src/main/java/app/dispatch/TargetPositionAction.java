package app.dispatch;

import jp.cylevia.teachme_biz.controller.videoedit.FFmpegMediaMetadataRetrieverWrapper;

import listeners.ListenerGroup.Action;

import reactive.BitmapEmitter;
import reactive.Subscriber;

/**
 * Serves two roles told apart by kind, which the chosen constructor fixes: as a listener-group
 * action it reports frame statistics to a MediaPlayerHost listener, and as a Subscriber it has the
 * retriever wrapper emit a frame for the stored position and count.
 */
public final class TargetPositionAction implements Action, Subscriber
{
    public final int kind;
    public final Object target;
    public final long position;
    public final int count;

    public TargetPositionAction(final FFmpegMediaMetadataRetrieverWrapper target, final long position, final int count) {
        this.kind = 2;
        this.target = target;
        this.position = position;
        this.count = count;
    }
    
    /**
     * The two callback constructors differ only in parameter order: int then long gives kind 0 and
     * onDroppedFrames, long then int gives kind 1 and onFrameProcessingOffset, so swapping
     * argument types changes the callback fired.
     */
    public TargetPositionAction(final MediaPlayerHost.HostCallback target, final int count, final long position) {
        this.kind = 0;
        this.target = target;
        this.count = count;
        this.position = position;
    }

    public TargetPositionAction(final MediaPlayerHost.HostCallback target, final long position, final int count) {
        this.kind = 1;
        this.target = target;
        this.position = position;
        this.count = count;
    }
    
    @Override
    public void emit(final BitmapEmitter bitmapEmitter) {
        // The cast throws ClassCastException on instances built by the callback constructors,
        // whose target is a HostCallback.
        FFmpegMediaMetadataRetrieverWrapper.emitFrame((FFmpegMediaMetadataRetrieverWrapper)this.target, this.position, this.count, bitmapEmitter);
    }
    
    @Override
    public void invoke(final Object o) {
        switch (this.kind) {
            default: {
                final MediaPlayerHost.HostCallback callback = (MediaPlayerHost.HostCallback)this.target;
                ((MediaPlayerHost)o).onFrameProcessingOffset();
                return;
            }
            case 0: {
                final MediaPlayerHost.HostCallback callback = (MediaPlayerHost.HostCallback)this.target;
                ((MediaPlayerHost)o).onDroppedFrames();
                return;
            }
        }
    }
}
