/*
 * Holds a single negative sentinel count value, NONE.
 */
package jp.cylevia.teachme_biz.model.modelobject

class ManualCount {
    companion object {
        const val NONE: Int = -1
    }
}
