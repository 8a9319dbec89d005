/*
 * Contract for paging through recently updated manuals: load starts the list and loadNext
 * continues it.
 */
package jp.cylevia.teachme_biz.application.manual

import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection

interface GetPageableRecentlyUpdatedManualUseCase {
    suspend fun load(): ManualCollection
    suspend fun loadNext(): ManualCollection
}
