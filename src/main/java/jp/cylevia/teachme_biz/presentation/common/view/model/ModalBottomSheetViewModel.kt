/*
 * Holds the bottom sheet's title and items as LiveData that the fragment observes. The data is
 * stored once and kept across fragment recreation.
 */
package jp.cylevia.teachme_biz.presentation.common.view.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.cylevia.teachme_biz.presentation.common.list.BottomSheetItem

/**
 * モーダルボトムシートのViewModel
 */
class ModalBottomSheetViewModel : ViewModel() {
    private val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle

    private val mutableBottomSheetItemList = MutableLiveData<List<BottomSheetItem>>()
    val bottomSheetItemList: LiveData<List<BottomSheetItem>> = mutableBottomSheetItemList

    fun saveViewDataIfNeeded(title: String, itemList: List<BottomSheetItem>) {
        // Each value is written only while the current one is null or empty. A recreated fragment
        // that passes "" and an empty list therefore does not overwrite the retained data, while a
        // blank first value can be replaced later.
        if (this.title.value.isNullOrEmpty()) {
            this.mutableTitle.value = title
        }
        if (this.bottomSheetItemList.value.isNullOrEmpty()) {
            this.mutableBottomSheetItemList.value = itemList
        }
    }
}
