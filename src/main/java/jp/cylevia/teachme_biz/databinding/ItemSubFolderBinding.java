/*
 * Base binding for the item_sub_folder layout: it holds the layout's four views (width guide,
 * icon, title, published count) as final fields and declares no variables. The static bind methods
 * attach a binding to a view that has already been inflated.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

public abstract class ItemSubFolderBinding extends ViewDataBinding {
  @NonNull
  public final View contentWidthGuide;

  @NonNull
  public final ImageView subfolderIcon;

  @NonNull
  public final TextView subfolderPublishedCount;

  @NonNull
  public final TextView subfolderTitle;

  public ItemSubFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentWidthGuide, ImageView subfolderIcon, TextView subfolderPublishedCount,
      TextView subfolderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentWidthGuide = contentWidthGuide;
    this.subfolderIcon = subfolderIcon;
    this.subfolderPublishedCount = subfolderPublishedCount;
    this.subfolderTitle = subfolderTitle;
  }

  public static ItemSubFolderBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent and delegates to the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view using the R.layout.item_sub_folder layout id and casts the result to this type.
    return (ItemSubFolderBinding)ViewDataBinding.bind(component, view, R.layout.item_sub_folder);
  }
}
