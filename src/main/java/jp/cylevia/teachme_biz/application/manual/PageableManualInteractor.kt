package jp.cylevia.teachme_biz.application.manual

import jp.cylevia.teachme_biz.domain.manual.repository.IManualRepository
import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection
import jp.cylevia.teachme_biz.domain.manual.vo.ManualFetchingCondition

abstract class PageableManualInteractor(
    val repository: IManualRepository,
) {
    /**
     * Both are set only by load. Calling loadNext before load throws, because these lateinit
     * properties are still uninitialized.
     */
    lateinit var condition: ManualFetchingCondition
    lateinit var manualCollectionCache: ManualCollection

    suspend fun load(
        condition: ManualFetchingCondition
    ): ManualCollection {
        this.condition = condition
        this.manualCollectionCache = repository.fetchManualCollection(condition = condition)

        return this.manualCollectionCache
    }

    suspend fun loadNext(): ManualCollection {
        // The condition advances only once the fetch has succeeded, so a call after a failed one
        // asks for the same page again.
        val nextCondition = this.condition.getNextPage()

        val manualCollection = repository.fetchManualCollection(condition = nextCondition)
        this.condition = nextCondition
        this.manualCollectionCache = this.manualCollectionCache.append(
            manualCollection = manualCollection
        )

        return this.manualCollectionCache
    }
}
