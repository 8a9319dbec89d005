/*
 * Calls ownerProducer and returns the result's ViewModelStore. The produced value must be a
 * ViewModelStoreOwner, or the cast throws ClassCastException.
 */
package jp.cylevia.teachme_biz.presentation.folder

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
