/*
 * Stored sort choice number, resolved to a SortType by SortType.createFrom.
 */
package jp.cylevia.teachme_biz.presentation.common.model

@JvmInline
value class SortTypeIndex(val value: Int) {
    companion object {
        // DESC_UPDATEDのインデックス
        val DEFAULT = SortTypeIndex(2)
    }
}
