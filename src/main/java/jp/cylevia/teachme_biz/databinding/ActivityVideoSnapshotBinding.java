/*
 * Gives typed, non-null access to the video snapshot screen's views. These are the header and
 * title, the cancel, done and preview buttons, the image-cut and video-cut buttons, the VideoView
 * with its range selector and time balloon, the snapshot RecyclerView with its empty view, a
 * guideline and a nested footer binding. It also holds a bindable VideoSnapshotViewModel. The
 * subclass resolves the views, passes them to the constructor once and implements setViewModel.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.cylevia.teachme_biz.view.TimeBalloonTextView;
import jp.cylevia.teachme_biz.view.VideoRangeSelectionView;
import jp.cylevia.teachme_biz.viewmodel.VideoSnapshotViewModel;

import net.protyposis.android.mediaplayer.VideoView;

public abstract class ActivityVideoSnapshotBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout doneButton;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LinearLayout imageCutButton;

  @NonNull
  public final Button previewButton;

  @NonNull
  public final RecyclerView snapshotListView;

  /**
   * Despite its name, this holds the binding of an included footer layout, and the footer's views
   * are reached through it.
   */
  @NonNull
  public final ViewSnapshotFooterBinding textView;

  @NonNull
  public final TimeBalloonTextView timeBalloonTextView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout videoCutButton;

  @NonNull
  public final VideoRangeSelectionView videoRangeSelectionView;

  @NonNull
  public final VideoView videoView;

  /**
   * Read by the subclass's rebind pass and click handler. It is null until setViewModel runs, and
   * while null, clicks do nothing and every model value reads as its default.
   */
  @Bindable
  public VideoSnapshotViewModel mViewModel;

  public ActivityVideoSnapshotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, LinearLayout doneButton, TextView emptyView, Guideline guideline,
      FrameLayout header, LinearLayout imageCutButton, Button previewButton,
      RecyclerView snapshotListView, ViewSnapshotFooterBinding textView,
      TimeBalloonTextView timeBalloonTextView, TextView title, LinearLayout videoCutButton,
      VideoRangeSelectionView videoRangeSelectionView, VideoView videoView) {
    // _localFieldCount sets how many observable slots the base class keeps. The snapshot subclass
    // passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.emptyView = emptyView;
    this.guideline = guideline;
    this.header = header;
    this.imageCutButton = imageCutButton;
    this.previewButton = previewButton;
    this.snapshotListView = snapshotListView;
    this.textView = textView;
    this.timeBalloonTextView = timeBalloonTextView;
    this.title = title;
    this.videoCutButton = videoCutButton;
    this.videoRangeSelectionView = videoRangeSelectionView;
    this.videoView = videoView;
  }

  /**
   * Takes null, as annotated. The subclass stores the model, sets a dirty bit and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable VideoSnapshotViewModel viewModel);
}
