/*
 * Fetches the first page of recently viewed manuals, with the page size chosen by subclasses
 * through execute.
 */
package jp.cylevia.teachme_biz.application.manual

import jp.cylevia.teachme_biz.domain.manual.repository.IManualRepository
import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection
import jp.cylevia.teachme_biz.domain.manual.vo.ManualFetchingCondition
import jp.cylevia.teachme_biz.domain.manual.vo.ManualListPage
import jp.cylevia.teachme_biz.domain.manual.vo.ManualSetType

abstract class AbstractGetRecentlyViewedManualInteractor(
    val repository: IManualRepository
) {
    /**
     * Always requests the first page; no condition is kept between calls, so later pages can't be
     * fetched here.
     */
    suspend fun execute(perPage: Int): ManualCollection {
        val condition = ManualFetchingCondition(
            setType = ManualSetType.RECENTLY_VIEWED,
            page = ManualListPage.createFirstPage(perPage = perPage)
        )

        return repository.fetchManualCollection(condition)
    }
}
