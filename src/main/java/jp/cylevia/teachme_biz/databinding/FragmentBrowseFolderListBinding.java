/*
 * Holds the views of the browse folder list screen as final fields set once in the constructor. It
 * declares no bindable variable, so instances carry only view references.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.cylevia.teachme_biz.widget.BrowseManualSearchBarWithQrCodeButton;

public abstract class FragmentBrowseFolderListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView browseFolderRecyclerView;

  @NonNull
  public final Button browseListHelpButton;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final BrowseManualSearchBarWithQrCodeButton searchBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageButton trainingButton;

  /**
   * This view is typed as a plain View rather than a specific widget, so callers get only View
   * methods on it.
   */
  @NonNull
  public final View trainingButtonBudge;

  public FragmentBrowseFolderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView browseFolderRecyclerView, Button browseListHelpButton,
      RelativeLayout header, BrowseManualSearchBarWithQrCodeButton searchBar,
      SwipeRefreshLayout swipeRefreshLayout, ImageButton trainingButton, View trainingButtonBudge) {
    // _localFieldCount is passed straight to ViewDataBinding, which uses it to size the table of
    // observed fields that a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.browseFolderRecyclerView = browseFolderRecyclerView;
    this.browseListHelpButton = browseListHelpButton;
    this.header = header;
    this.searchBar = searchBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.trainingButton = trainingButton;
    this.trainingButtonBudge = trainingButtonBudge;
  }
}
