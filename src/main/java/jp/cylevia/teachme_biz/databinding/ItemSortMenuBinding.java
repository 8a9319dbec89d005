/*
 * Base binding for the item_sort_menu layout: it holds the layout's five views as final fields
 * plus the bindable sortType value. setSortType is left to the subclass, which stores the value
 * and refreshes the bound text. The two inflate methods create the views and the binding in one
 * call.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

public abstract class ItemSortMenuBinding extends ViewDataBinding {
  @NonNull
  public final View contentWidthGuide;

  @NonNull
  public final TextView sortMenuColonCharacter;

  @NonNull
  public final TextView sortMenuCurrentType;

  @NonNull
  public final ImageView sortMenuDownMark;

  @NonNull
  public final TextView sortMenuTitle;

  /**
   * Holds the last value passed to setSortType. It is written only by the subclass setter.
   */
  @Bindable
  public String mSortType;

  public ItemSortMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentWidthGuide, TextView sortMenuColonCharacter, TextView sortMenuCurrentType,
      ImageView sortMenuDownMark, TextView sortMenuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentWidthGuide = contentWidthGuide;
    this.sortMenuColonCharacter = sortMenuColonCharacter;
    this.sortMenuCurrentType = sortMenuCurrentType;
    this.sortMenuDownMark = sortMenuDownMark;
    this.sortMenuTitle = sortMenuTitle;
  }

  public abstract void setSortType(@Nullable String sortType);

  @NonNull
  public static ItemSortMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSortMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_sort_menu into root, attaching it only when attachToRoot is true, and
    // returns the binding cast to this type.
    return ViewDataBinding.<ItemSortMenuBinding>inflateInternal(inflater, R.layout.item_sort_menu, root, attachToRoot, component);
  }
}
