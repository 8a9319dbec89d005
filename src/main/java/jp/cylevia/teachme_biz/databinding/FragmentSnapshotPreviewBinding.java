/*
 * Declares the views and the bindable view model of the snapshot preview layout: a done button, a
 * header, a title, a pager, a list and a current page label. The constructor stores the view
 * references that a subclass passes in, and setViewModel is left to the subclass, which decides
 * how a new model causes a rebind.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import jp.cylevia.teachme_biz.viewmodel.VideoSnapshotViewModel;

public abstract class FragmentSnapshotPreviewBinding extends ViewDataBinding {
  /**
   * Read by the subclass each time the done button is clicked; it may be null, in which case the
   * click does nothing.
   */
  @Bindable
  public VideoSnapshotViewModel mViewModel;

  @NonNull
  public final TextView currentPageText;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final RecyclerView snapshotListView;

  @NonNull
  public final ViewPager snapshotPreviewPager;

  @NonNull
  public final TextView title;

  /**
   * A subclass must pass the views in this order: page label, done button, header, list, pager,
   * title.
   */
  public FragmentSnapshotPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView currentPageText, Button doneButton, FrameLayout header,
      RecyclerView snapshotListView, ViewPager snapshotPreviewPager, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPageText = currentPageText;
    this.doneButton = doneButton;
    this.header = header;
    this.snapshotListView = snapshotListView;
    this.snapshotPreviewPager = snapshotPreviewPager;
    this.title = title;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable VideoSnapshotViewModel viewModel);
}
