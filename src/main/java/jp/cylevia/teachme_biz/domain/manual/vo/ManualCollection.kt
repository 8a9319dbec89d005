/*
 * Holds fetched manuals with the total available, so pages can be joined and checked for more.
 */
package jp.cylevia.teachme_biz.domain.manual.vo

import jp.cylevia.teachme_biz.domain.manual.entity.Manual

data class ManualCollection (
    val values: List<Manual>,
    val numberOfTotalManuals: Int
){
    /**
     * Builds a new list of this collection's manuals followed by the given ones and keeps this
     * total; neither input changes.
     */
    fun append(manualCollection: ManualCollection): ManualCollection {
        val list: MutableList<Manual> = mutableListOf()
        list.addAll(this.values)
        list.addAll(manualCollection.values)
        return ManualCollection(list, this.numberOfTotalManuals)
    }

    fun hasNext(): Boolean {
        // E.g. 20 loaded of 45 gives true; 45 of 45 gives false.
        return this.values.size < this.numberOfTotalManuals
    }

    fun isEmpty(): Boolean {
        return this.values.isEmpty()
    }
}
