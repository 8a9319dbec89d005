/*
 * Binds one folder row: the name, the published-count text, the folder icon, an image loaded by
 * Picasso, and an open marker that is shown only for PUBLIC folders.
 */
package jp.cylevia.teachme_biz.presentation.folder

import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.databinding.ItemFolderBinding
import jp.cylevia.teachme_biz.domain.folder.entity.FolderType
import jp.cylevia.teachme_biz.presentation.folder.model.FolderViewData

class FolderListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = ItemFolderBinding.bind(itemView)

    fun applyData(data: FolderViewData) {
        with(binding) {
            itemFolderTitle.text = data.name
            itemFolderPublishedCount.text = data.getPublishedManualCountText(root.context)
            // This when both sets the icon and returns the marker's visibility. INTERNAL gives the
            // closed icon with the marker GONE, and PUBLIC gives the open icon with the marker
            // VISIBLE. Because it is used as an expression with no else, any new FolderType value
            // needs its own branch here.
            itemFolderIsOpen.visibility = when (data.folderType) {
                FolderType.INTERNAL -> {
                    applyFolderIcon(R.drawable.item_folder_icon, data.imageUrl)
                    View.GONE
                }
                FolderType.PUBLIC -> {
                    applyFolderIcon(R.drawable.item_folder_icon_open, data.imageUrl)
                    View.VISIBLE
                }
            }
        }
    }

    private fun applyFolderIcon(@DrawableRes iconRes: Int, imageUrl: String?) {
        binding.itemFolderIcon.setImageResource(iconRes)
        with(Picasso.get()) {
            // imageUrl is loaded asynchronously into itemUserSettingIcon, which is a separate view
            // from the itemFolderIcon set just above.
            load(imageUrl).into(binding.itemUserSettingIcon)
        }
    }
}
