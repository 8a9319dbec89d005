/*
 * Starts a paged listing of published manuals sorted by update date, newest first, and inherits
 * loadNext from PageableManualInteractor to append later pages.
 */
package jp.cylevia.teachme_biz.application.manual

import jp.cylevia.teachme_biz.domain.manual.repository.IManualRepository
import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection
import jp.cylevia.teachme_biz.domain.manual.vo.ManualFetchingCondition
import jp.cylevia.teachme_biz.domain.manual.vo.ManualListPage
import jp.cylevia.teachme_biz.domain.manual.vo.ManualSetType
import jp.cylevia.teachme_biz.domain.manual.vo.ManualSortKey
import jp.cylevia.teachme_biz.domain.manual.vo.ManualSortOrder

class GetPageableRecentlyUpdatedManualInteractor(
    repository: IManualRepository,
) : PageableManualInteractor(
    repository = repository
), GetPageableRecentlyUpdatedManualUseCase {
    /**
     * Must be called before loadNext, since it stores the condition that loadNext advances; the
     * first page uses createFirstPage's default size.
     */
    override suspend fun load(): ManualCollection {
        val condition = ManualFetchingCondition(
            setType = ManualSetType.PUBLISHED,
            page = ManualListPage.createFirstPage(),
            sort = ManualSortKey.UPDATE_DATE,
            order = ManualSortOrder.DESC
        )

        return super.load(condition = condition)
    }
}
