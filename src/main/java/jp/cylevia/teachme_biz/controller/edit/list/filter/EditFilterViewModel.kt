/*
 * Tracks which of two tabs, filter or sort, is selected as observable flags; each click sets both
 * flags and then forwards the click to the callback.
 */
package jp.cylevia.teachme_biz.controller.edit.list.filter

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class EditFilterViewModel(private val callback: EditFilterViewModelCallback) : ViewModel() {
    val isFilterSelected: ObservableField<Boolean> = ObservableField()
    val isSortSelected: ObservableField<Boolean> = ObservableField()

    /**
     * Only the filter flag is set at start, so isSortSelected stays null until a tab is clicked.
     */
    init {
        isFilterSelected.set(true)
    }

    fun clickFilterTab() {
        isFilterSelected.set(true)
        isSortSelected.set(false)
        callback.onFilterTabClicked()
    }

    fun clickSortTab() {
        isFilterSelected.set(false)
        isSortSelected.set(true)
        callback.onSortTabClicked()
    }
}
