/*
 * Binds a fixed list of BottomSheetItem entries into rows inflated from item_modal_bottom_sheet,
 * one ModalBottomSheetItemViewHolder per row. Tapping a row runs that item's action and then
 * dismissCallback, so the owner's sheet closes after every choice. Items of type
 * SelectiveBottomSheetItem whose selected flag is set get the base_selected colour, and every
 * other row shows the layout's own background.
 */
package jp.cylevia.teachme_biz.presentation.common.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.databinding.ItemModalBottomSheetBinding
import jp.cylevia.teachme_biz.presentation.manual.PublishedManualListFragment.SelectiveBottomSheetItem

/**
 * モーダル用のリストアダプタ
 * モーダルを閉じるためのdismissCallbackを渡す必要あり
 */
class BottomSheetItemListAdapter(
    private val bottomSheetItemList: List<BottomSheetItem>,
    private val dismissCallback: () -> Unit
) : RecyclerView.Adapter<BottomSheetItemViewHolder>() {
    override fun getItemCount() = bottomSheetItemList.size

    override fun onBindViewHolder(holder: BottomSheetItemViewHolder, position: Int) {
        holder.bindItem(bottomSheetItemList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BottomSheetItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_modal_bottom_sheet, parent, false)
        // Every holder receives the same dismissCallback, so a tap on any row closes the sheet.
        return ModalBottomSheetItemViewHolder(view, dismissCallback)
    }

    class ModalBottomSheetItemViewHolder(
        itemView: View,
        private val dismissCallback: () -> Unit
    ): BottomSheetItemViewHolder(itemView) {
        private val binding = ItemModalBottomSheetBinding.bind(itemView)
        /**
         * Captured once per holder, before any binding, so a recycled row that was highlighted for
         * an earlier item can be put back to the layout's original background.
         */
        private val defaultBackground = binding.layout.background

        override fun bindItem(item: BottomSheetItem) {
            binding.title.text = item.title
            // The listener is replaced on each bind, so a reused holder never runs the previous
            // item's action; the item's action always runs before the dismiss.
            binding.layout.setOnClickListener {
                item.action.invoke()
                dismissCallback.invoke()
            }

            if(item is SelectiveBottomSheetItem){
                colorSelectedItemBackground(binding.layout, item)
            } else {
                binding.layout.background = defaultBackground
            }
        }

        private fun colorSelectedItemBackground(
            view: View,
            item: SelectiveBottomSheetItem
        ){
            // Selected items are highlighted; other items get the default background back.
            if (item.selected){
                view.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.base_selected)
                )
            } else {
                view.background = defaultBackground
            }
        }
    }
}
