/*
 * Contract for listing published manuals in a folder: load fixes the folder, subfolder choice and
 * sort for a new listing, and loadNext fetches further pages of that same listing.
 */
package jp.cylevia.teachme_biz.application.manual

import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection
import jp.cylevia.teachme_biz.domain.manual.vo.ManualSortKey
import jp.cylevia.teachme_biz.domain.manual.vo.ManualSortOrder
import jp.cylevia.teachme_biz.domain.manual.vo.TargetSubFolder

interface GetPublishedManualUseCase {
    suspend fun load(
        folderId: Long,
        targetSubFolder: TargetSubFolder?,
        sortKey: ManualSortKey,
        sortOrder: ManualSortOrder
    ): ManualCollection

    suspend fun loadNext(): ManualCollection
}
