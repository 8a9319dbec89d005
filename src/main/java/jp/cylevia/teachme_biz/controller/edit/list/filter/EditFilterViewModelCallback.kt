/*
 * Receives tab clicks that EditFilterViewModel forwards after updating its flags.
 */
package jp.cylevia.teachme_biz.controller.edit.list.filter

interface EditFilterViewModelCallback {
    fun onFilterTabClicked()
    fun onSortTabClicked()
}
