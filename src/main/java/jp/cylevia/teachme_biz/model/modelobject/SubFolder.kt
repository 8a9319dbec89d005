/*
 * Contract for a selectable, serializable subfolder entry that exposes display fields, an id and a
 * hasId check.
 */
package jp.cylevia.teachme_biz.model.modelobject

import java.io.Serializable

interface SubFolder : Serializable {
    val title: String
    val drawableId: Int?
    val text: String
    val id: Int
    var isSelected: Boolean
    fun hasId(): Boolean
}
