/*
 * Builds the first-page query for published manuals in one folder, with the sort key and order
 * chosen by the caller, and hands it to PageableManualInteractor, whose loadNext then pages on
 * from that query.
 */
package jp.cylevia.teachme_biz.application.manual

import jp.cylevia.teachme_biz.domain.folder.vo.FolderId
import jp.cylevia.teachme_biz.domain.manual.repository.IManualRepository
import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection
import jp.cylevia.teachme_biz.domain.manual.vo.ManualFetchingCondition
import jp.cylevia.teachme_biz.domain.manual.vo.ManualListPage
import jp.cylevia.teachme_biz.domain.manual.vo.ManualSetType
import jp.cylevia.teachme_biz.domain.manual.vo.ManualSortKey
import jp.cylevia.teachme_biz.domain.manual.vo.ManualSortOrder
import jp.cylevia.teachme_biz.domain.manual.vo.TargetSubFolder

class GetPublishedManualInteractor(
    repository: IManualRepository,
): GetPublishedManualUseCase,
    PageableManualInteractor(
        repository = repository
    )
{
    /**
     * folderId is wrapped in FolderId here, and a null targetSubFolder is passed through
     * unchanged. Calling load again replaces the stored condition and cache, so a new folder or
     * sort restarts paging.
     */
    override suspend fun load(
        folderId: Long,
        targetSubFolder: TargetSubFolder?,
        sortKey: ManualSortKey,
        sortOrder: ManualSortOrder,
    ): ManualCollection {
        val condition = ManualFetchingCondition(
            setType = ManualSetType.PUBLISHED,
            folderId = FolderId(folderId),
            targetSubFolder = targetSubFolder,
            page = ManualListPage.createFirstPage(),
            sort = sortKey,
            order = sortOrder
        )

        return super.load(condition = condition)
    }
}
