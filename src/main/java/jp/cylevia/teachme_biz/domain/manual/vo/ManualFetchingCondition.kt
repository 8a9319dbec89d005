/*
 * Describes which manuals to fetch: set type, optional folder, subfolder, sort key and order, and
 * the page.
 */
package jp.cylevia.teachme_biz.domain.manual.vo

import jp.cylevia.teachme_biz.domain.folder.vo.FolderId

data class ManualFetchingCondition (
    val setType: ManualSetType,
    val folderId: FolderId? = null,
    val targetSubFolder: TargetSubFolder? = null,
    var page: ManualListPage,
    val sort: ManualSortKey? = null,
    val order: ManualSortOrder? = null,
){
    // 自身のページを次のページに進めて返す
    fun getNextPage(): ManualFetchingCondition {
        // Changes this instance in place, so every holder of it sees the new page.
        this.page = page.nextPage()
        return this
    }
}
