/*
 * Immutable value pairing an image id with its full and thumbnail URLs.
 */
package jp.cylevia.teachme_biz.model.modelobject

data class ImageElement(
    val id: Int,
    val url: String,
    val thumbnailUrl: String
)
