/*
 * Immutable folder list wrapper whose sort builds a new instance.
 */
package jp.cylevia.teachme_biz.domain.folder.vo

import jp.cylevia.teachme_biz.domain.folder.entity.Folder

data class FolderCollection(val value: List<Folder>) {
    fun sortedByName(): FolderCollection {
        // Stable sort: equal names keep their input order.
        return FolderCollection(value.sortedBy { it.name.value })
    }
}
