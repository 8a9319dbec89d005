/*
 * Holds a manual's display data; the thumbnail URL may be null.
 */
package jp.cylevia.teachme_biz.training.domain.model

data class Manual(
    val id: ManualId,
    val title: String,
    val explanation: String,
    val imageThumbnailUrl:String?,
)
