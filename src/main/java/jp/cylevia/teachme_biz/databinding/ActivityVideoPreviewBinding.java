/*
 * Gives typed, non-null access to the video preview screen's views: the time label, the rewind,
 * play/stop and forward image buttons, the seek bar and the VideoView. The subclass resolves them
 * and passes them in once through the constructor. It declares no bindable variables.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import net.protyposis.android.mediaplayer.VideoView;

public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTimeTextView;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final ImageView playStopButton;

  @NonNull
  public final ImageView rewindButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final VideoView videoView;

  public ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTimeTextView, ImageView forwardButton, ImageView playStopButton,
      ImageView rewindButton, SeekBar seekBar, VideoView videoView) {
    // _localFieldCount is handed to the base class unchanged, and the preview subclass passes 0
    // because it watches nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTimeTextView = currentTimeTextView;
    this.forwardButton = forwardButton;
    this.playStopButton = playStopButton;
    this.rewindButton = rewindButton;
    this.seekBar = seekBar;
    this.videoView = videoView;
  }
}
