/*
 * Declares the view fields and inflation entry points for the manual search result layout, and
 * leaves setViewModel to a subclass. The inflate methods pass
 * R.layout.fragment_manual_search_result to inflateInternal and cast the result. The shorter
 * overload supplies the default DataBindingComponent. The constructor stores the views it is
 * given, and the bindable mViewModel holds the current model.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultViewModel;
import jp.cylevia.teachme_biz.widget.CommonSearchBar;
import jp.cylevia.teachme_biz.widget.SearchResultManualSortBar;
import jp.cylevia.teachme_biz.widget.TopNavigationView;

public abstract class FragmentManualSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView detailedSearchButton;
    @NonNull
    public final RecyclerView foundManualList;
    @NonNull
    public final TopNavigationView header;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final CommonSearchBar searchBar;
    @NonNull
    public final TextView searchResultCount;
    @NonNull
    public final SearchResultManualSortBar sortBar;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Bindable
    public ManualSearchResultViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed slots the subclass uses. The view arguments must
     * arrive in this order to match the subclass's bindings indexes.
     */
    public FragmentManualSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView detailedSearchButton, RecyclerView foundManualList, TopNavigationView header, View headerDivider, CommonSearchBar searchBar, TextView searchResultCount, SearchResultManualSortBar sortBar, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailedSearchButton = detailedSearchButton;
        this.foundManualList = foundManualList;
        this.header = header;
        this.headerDivider = headerDivider;
        this.searchBar = searchBar;
        this.searchResultCount = searchResultCount;
        this.sortBar = sortBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable ManualSearchResultViewModel viewModel);

    @NonNull
    public static FragmentManualSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentManualSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentManualSearchResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_manual_search_result, root, attachToRoot, component);
    }
}
