/*
 * Negative sentinels; SearchCriteria omits category_id for NONE and sends "none" for UNSET.
 */
package jp.cylevia.teachme_biz.model.modelobject

class SubFolderId {
    companion object {
        const val UNSET: Int = -2
        const val NONE: Int = -1
    }
}
