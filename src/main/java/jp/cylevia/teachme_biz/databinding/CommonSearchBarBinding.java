/*
 * Declares the search field and cancel button of the common search bar layout and provides inflate
 * factories that build that layout together with its binding.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public abstract class CommonSearchBarBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.EditText editTextSearchKey;
    @NonNull
    public final android.widget.TextView searchCancelButton;
    public CommonSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editTextSearchKey
        , android.widget.TextView searchCancelButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextSearchKey = editTextSearchKey;
        this.searchCancelButton = searchCancelButton;
    }
    @NonNull
    public static CommonSearchBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonSearchBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type, so R.layout.common_search_bar must bind to this class.
        return (CommonSearchBarBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.common_search_bar, root, attachToRoot, bindingComponent);
    }
}
