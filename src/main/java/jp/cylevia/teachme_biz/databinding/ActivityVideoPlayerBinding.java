/*
 * Holds the single typed reference to the video player screen's ExoPlayer PlayerView. It declares
 * no bound variables, so it only exposes that view.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  public ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }
}
