/*
 * Fetches one short list of the ten most recently updated published manuals, keeping no paging
 * state.
 */
package jp.cylevia.teachme_biz.application.manual

import jp.cylevia.teachme_biz.domain.manual.repository.IManualRepository
import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection
import jp.cylevia.teachme_biz.domain.manual.vo.ManualFetchingCondition
import jp.cylevia.teachme_biz.domain.manual.vo.ManualListPage
import jp.cylevia.teachme_biz.domain.manual.vo.ManualSetType
import jp.cylevia.teachme_biz.domain.manual.vo.ManualSortKey
import jp.cylevia.teachme_biz.domain.manual.vo.ManualSortOrder

class GetRecentlyUpdatedManualInteractor(
    val repository: IManualRepository
) : GetRecentlyUpdatedManualUseCase {
    override suspend fun execute(): ManualCollection {
        // Sorting the published set by update date descending puts the latest updates on this page
        // of 10; each call repeats the same request.
        val condition = ManualFetchingCondition(
            setType = ManualSetType.PUBLISHED,
            page = ManualListPage.createFirstPage(perPage = 10),
            sort = ManualSortKey.UPDATE_DATE,
            order = ManualSortOrder.DESC
        )

        return repository.fetchManualCollection(condition)
    }
}
