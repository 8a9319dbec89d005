package jp.cylevia.teachme_biz.presentation.manual

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RecentlyViewedViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {

    /**
     * Asks the owner producer on every call instead of caching the store.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
