/*
 * Holds the two views of an activity icon item, a frame container and a badge image. Both are
 * stored once in the constructor, and the local field count is passed on to ViewDataBinding.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemActivityIconContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout activityIconContainer;

  @NonNull
  public final ImageView activityMenuBadge;

  public ItemActivityIconContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout activityIconContainer, ImageView activityMenuBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityIconContainer = activityIconContainer;
    this.activityMenuBadge = activityMenuBadge;
  }
}
