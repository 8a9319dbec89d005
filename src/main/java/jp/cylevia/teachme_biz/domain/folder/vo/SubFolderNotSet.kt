/*
 * Holds only a published-manual count, carried inside FolderDetail.
 */
package jp.cylevia.teachme_biz.domain.folder.vo

import jp.cylevia.teachme_biz.domain.ManualCount

data class SubFolderNotSet(
    val numberOfPublishedManuals: ManualCount,
)
