/*
 * Resolves the ViewModelStore lazily, from whichever owner the producer returns at call time.
 */
package jp.cylevia.teachme_biz.presentation.manual

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
