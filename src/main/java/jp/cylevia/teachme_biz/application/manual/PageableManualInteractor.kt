/*
 * Keeps paging state for manual lists: load stores a query and its first result, and loadNext
 * advances the stored query by one page and appends the fetched manuals to the cached collection.
 * load must run before loadNext, or reading the lateinit fields throws.
 */
package jp.cylevia.teachme_biz.application.manual

import jp.cylevia.teachme_biz.domain.manual.repository.IManualRepository
import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection
import jp.cylevia.teachme_biz.domain.manual.vo.ManualFetchingCondition

abstract class PageableManualInteractor(
    val repository: IManualRepository,
) {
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
        // Each call moves on one page from the last requested one; the stored condition is updated
        // before the fetch runs.
        val nextCondition = this.condition.getNextPage()
        this.condition = nextCondition

        val manualCollection = repository.fetchManualCollection(condition = nextCondition)
        // The whole accumulated list is returned, not just the new page.
        this.manualCollectionCache = this.manualCollectionCache.append(
            manualCollection = manualCollection
        )

        return this.manualCollectionCache
    }
}
