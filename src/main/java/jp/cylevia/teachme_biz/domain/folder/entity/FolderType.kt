/*
 * Two folder kinds, INTERNAL and PUBLIC, stored in Folder.folderType.
 */
package jp.cylevia.teachme_biz.domain.folder.entity

enum class FolderType {
    INTERNAL,
    PUBLIC,
}
