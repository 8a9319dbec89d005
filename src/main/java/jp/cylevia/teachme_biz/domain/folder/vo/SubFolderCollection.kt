/*
 * Immutable sub-folder list wrapper whose sort builds a new instance.
 */
package jp.cylevia.teachme_biz.domain.folder.vo

import jp.cylevia.teachme_biz.domain.folder.entity.SubFolder

data class SubFolderCollection(val value: List<SubFolder>) {
    fun sortedByName(): SubFolderCollection {
        // Stable sort: equal names keep their input order.
        return SubFolderCollection(value.sortedBy { it.name.value })
    }
}
