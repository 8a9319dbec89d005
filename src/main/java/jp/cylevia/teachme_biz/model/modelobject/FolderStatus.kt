/*
 * Holds a single negative sentinel status value, NONE.
 */
package jp.cylevia.teachme_biz.model.modelobject

class FolderStatus {
    companion object {
        const val NONE: Int = -1
    }
}
