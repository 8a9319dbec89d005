/*
 * Holds the two views of the common header layout, the header frame and its title text, so other
 * code can read them directly from the binding.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CommonHeaderBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout header;
    @NonNull
    public final android.widget.TextView title;
    public CommonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout header
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.title = title;
    }
}
