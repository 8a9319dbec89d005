/*
 * Serializable image holder whose thumbnailUrl defaults to an empty string but may be null.
 */
package jp.cylevia.teachme_biz.model.modelobject

import java.io.Serializable

data class TmCommonImage(
        val thumbnailUrl: String? = ""
) : Serializable {
}
