/*
 * Negative sentinel folder ids; SearchCriteria leaves out room_id when the id equals NONE.
 */
package jp.cylevia.teachme_biz.model.modelobject

class FolderId {
    companion object {
        const val NONE: Int = -1
        const val BOOKMARK: Int = -2
    }
}
