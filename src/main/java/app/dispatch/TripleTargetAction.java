/*
 * Stores three untyped references and implements four callback interfaces; each callback casts the
 * fields back to the argument types of one constructor, so an instance works only for the callback
 * matching how it was built, and any other callback throws ClassCastException at its first cast.
 */
package app.dispatch;

import android.os.Bundle;
import android.view.View;

import jp.cylevia.teachme_biz.controller.activity.ActivityListAdapter;
import jp.cylevia.teachme_biz.controller.activity.ActivityNavigationButton;
import jp.cylevia.teachme_biz.controller.videoedit.VideoTranscoder;
import jp.cylevia.teachme_biz.controller.videoedit.VideoTrimMuteActivity;
import jp.cylevia.teachme_biz.model.modelobject.ActivitiesElement;

import listeners.ListenerGroup.Action;

import net.protyposis.android.mediaplayer.e_2;

import reactive.Listener;
import reactive.Transcoder;

import source.MediaEvent;

import tracks.Track;

public final class TripleTargetAction implements Action, ActivityNavigationButton.OnReadListener, Listener, e_2.h_2
{
    /**
     * Nothing records which constructor filled these fields, so the caller has to pair
     * construction and callback correctly.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleTargetAction(final ActivityListAdapter first, final View second, final ActivitiesElement third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public TripleTargetAction(final VideoTranscoder first, final String second, final String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public TripleTargetAction(final VideoTrimMuteActivity first, final String second, final Bundle third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public TripleTargetAction(final MediaPlayerHost.HostCallback first, final MediaEvent second, final Track third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Valid only after the ActivityListAdapter constructor: the row's view and item are marked read.
     */
    @Override
    public void onRead() {
        ((ActivityListAdapter) this.first).setReadWithOpen((View) this.second, (ActivitiesElement) this.third);
    }

    @Override
    public void subscribe(final Transcoder transcoder) {
        // Needs the VideoTranscoder constructor; the transcoder passed in by the reactive source
        // is appended to the three stored values.
        VideoTranscoder.runTranscodeLambda((VideoTranscoder) this.first, (String) this.second, (String) this.third, transcoder);
    }
    
    @Override
    public void e(final e_2 mediaPlayer) {
        // Needs the VideoTrimMuteActivity constructor; the stored activity, String and Bundle go
        // to the activity's static helper along with the e_2 passed to e.
        VideoTrimMuteActivity.initVideoView$lambda_2((VideoTrimMuteActivity) this.first, (String) this.second, (Bundle) this.third, mediaPlayer);
    }

    @Override
    public void invoke(final Object o) {
        // Needs the HostCallback constructor: these casts fail for any other, and only after they
        // pass is onTracksChanged fired on the MediaPlayerHost listener.
        final MediaPlayerHost.HostCallback callback = (MediaPlayerHost.HostCallback) this.first;
        final MediaEvent mediaEvent = (MediaEvent) this.second;
        final Track track = (Track) this.third;
        ((MediaPlayerHost)o).onTracksChanged();
    }

}
