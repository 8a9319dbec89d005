/*
 * Declares the views of the manual browse search bar layout (the search text field, the QR code
 * button and the cancel button) and provides factories that inflate that layout into a binding.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public abstract class BrowseManualSearchBarBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.EditText editTextSearchKey;
    @NonNull
    public final android.widget.TextView qrCodeButton;
    @NonNull
    public final android.widget.TextView searchCancelButton;
    public BrowseManualSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editTextSearchKey
        , android.widget.TextView qrCodeButton
        , android.widget.TextView searchCancelButton
    ) {
        // Receives views already located and cast by the subclass; _localFieldCount is the number
        // of observable fields the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextSearchKey = editTextSearchKey;
        this.qrCodeButton = qrCodeButton;
        this.searchCancelButton = searchCancelButton;
    }
    @NonNull
    public static BrowseManualSearchBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BrowseManualSearchBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.browse_manual_search_bar and casts the binding created for it; the
        // cast holds only while that layout maps to this type.
        return (BrowseManualSearchBarBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.browse_manual_search_bar, root, attachToRoot, bindingComponent);
    }
}
