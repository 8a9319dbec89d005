/*
 * Either no target subfolder or one given by its id, closed to these two cases.
 */
package jp.cylevia.teachme_biz.domain.manual.vo

import jp.cylevia.teachme_biz.domain.folder.vo.SubFolderId

sealed class TargetSubFolder {
    object NotSet: TargetSubFolder()
    data class SubFolder(val id: SubFolderId): TargetSubFolder()
}
