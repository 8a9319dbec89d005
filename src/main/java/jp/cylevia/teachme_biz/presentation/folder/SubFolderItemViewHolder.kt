/*
 * Fills one sub-folder row with the folder name and a published-manual count text built from the
 * row's context.
 */
package jp.cylevia.teachme_biz.presentation.folder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.cylevia.teachme_biz.databinding.ItemSubFolderBinding
import jp.cylevia.teachme_biz.presentation.folder.model.SubFolderListItemViewData

/**
 * Viewデータを設定
 */
class SubFolderItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The binding is made once per holder, so applyData can run again each time the row is
     * recycled.
     */
    private val binding: ItemSubFolderBinding = ItemSubFolderBinding.bind(itemView)

    /**
     * 表示データ
     */
    fun applyData(data: SubFolderListItemViewData.SubFolderItem) {
        binding.subfolderTitle.text = data.name
        binding.subfolderPublishedCount.text = data.getPublishedManualCountText(binding.root.context)
    }
}
