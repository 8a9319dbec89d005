/*
 * Binds the row for manuals outside any sub-folder. The view binding is created once per holder,
 * and applyData shows the published manual count, formatted through ManualContainer with the row's
 * context.
 */
package jp.cylevia.teachme_biz.presentation.folder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.cylevia.teachme_biz.databinding.ItemSubFolderNotSetBinding
import jp.cylevia.teachme_biz.presentation.folder.model.SubFolderListItemViewData

class SubFolderNotSetItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemSubFolderNotSetBinding.bind(itemView)

    fun applyData(data: SubFolderListItemViewData.SubFolderNotSetItem) {
        binding.subfolderPublishedCount.text = data.getPublishedManualCountText(binding.root.context)
    }
}
