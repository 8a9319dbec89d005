/*
 * Gives typed, non-null access to the trim-and-mute screen's views: the header and title, the add,
 * mute and edit buttons with an explanation bubble, and the play and pause image buttons. It also
 * holds the current and duration time labels, a seek bar with its own layout, the trimming view,
 * the time balloon and the VideoView, plus a bindable VideoTrimMuteViewModel. Subclasses resolve
 * these views and pass them to the constructor in this parameter order. setViewModel is left for
 * them to implement.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daasuu.bl.BubbleLayout;

import jp.cylevia.teachme_biz.view.TimeBalloonTextView;
import jp.cylevia.teachme_biz.view.TrimmingView;
import jp.cylevia.teachme_biz.viewmodel.VideoTrimMuteViewModel;

import net.protyposis.android.mediaplayer.VideoView;

public abstract class ActivityVideoTrimMuteBinding extends ViewDataBinding {
  @NonNull
  public final TextView addButton;

  @NonNull
  public final FrameLayout controllerContainer;

  @NonNull
  public final TextView currentTimeTextView;

  @NonNull
  public final TextView durationTimeTextView;

  @NonNull
  public final Button editButton;

  /**
   * A bubble layout holding the edit explanation, kept beside the edit button it belongs to.
   */
  @NonNull
  public final BubbleLayout editExplanationView;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView muteButton;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final SeekBar simpleSeekBar;

  /**
   * The seek bar's enclosing layout is kept separately, so the bar and its container can be
   * handled apart.
   */
  @NonNull
  public final RelativeLayout simpleSeekBarLayout;

  @NonNull
  public final TimeBalloonTextView timeBalloonTextView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TrimmingView trimmingView;

  @NonNull
  public final VideoView videoView;

  /**
   * Stays null until a subclass's setViewModel stores a model, so any code reading it must allow
   * for null.
   */
  @Bindable
  public VideoTrimMuteViewModel mViewModel;

  public ActivityVideoTrimMuteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addButton, FrameLayout controllerContainer, TextView currentTimeTextView,
      TextView durationTimeTextView, Button editButton, BubbleLayout editExplanationView,
      FrameLayout header, TextView muteButton, ImageView pauseButton, ImageView playButton,
      SeekBar simpleSeekBar, RelativeLayout simpleSeekBarLayout,
      TimeBalloonTextView timeBalloonTextView, TextView title, TrimmingView trimmingView,
      VideoView videoView) {
    // _localFieldCount tells the base class how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.controllerContainer = controllerContainer;
    this.currentTimeTextView = currentTimeTextView;
    this.durationTimeTextView = durationTimeTextView;
    this.editButton = editButton;
    this.editExplanationView = editExplanationView;
    this.header = header;
    this.muteButton = muteButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.simpleSeekBar = simpleSeekBar;
    this.simpleSeekBarLayout = simpleSeekBarLayout;
    this.timeBalloonTextView = timeBalloonTextView;
    this.title = title;
    this.trimmingView = trimmingView;
    this.videoView = videoView;
  }

  /**
   * Takes null, as annotated. What storing a model triggers is decided by the subclass.
   */
  public abstract void setViewModel(@Nullable VideoTrimMuteViewModel viewModel);
}
