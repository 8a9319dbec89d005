package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

/**
 * Base binding for R.layout.room_list_header, the header row of the folder lists
 * (FolderListAdapter.HeaderViewHolder finds groupProperty by id).
 */
public abstract class RoomListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupProperty;

  protected RoomListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView groupProperty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupProperty = groupProperty;
  }

  @NonNull
  public static RoomListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static RoomListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomListHeaderBinding>inflateInternal(inflater, R.layout.room_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static RoomListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RoomListHeaderBinding>inflateInternal(inflater, R.layout.room_list_header, null, false, component);
  }

  public static RoomListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.room_list_header.
    return (RoomListHeaderBinding)bind(component, view, R.layout.room_list_header);
  }
}
