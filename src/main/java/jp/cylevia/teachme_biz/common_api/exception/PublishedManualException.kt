/*
 * Closed set of published-folder errors; each is a singleton object, so every use shares one
 * instance.
 */
package jp.cylevia.teachme_biz.common_api.exception

sealed class PublishedManualException: RuntimeException() {
    object FolderNotFoundException : PublishedManualException()
    object SubFolderNotFoundException : PublishedManualException()
    object FolderIpAddressForbiddenException : PublishedManualException()
}
