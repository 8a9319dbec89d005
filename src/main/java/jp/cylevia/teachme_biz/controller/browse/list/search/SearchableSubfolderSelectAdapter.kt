/*
 * Lists subfolders in a RecyclerView and tracks one selected row through each item's isSelected
 * flag. The view type follows the item's runtime class, so the All and Unset entries get fixed
 * labels and icons. All three holders share one layout. A click moves the selection, redraws the
 * old and new rows, and reports the item to SelectListener.
 */
package jp.cylevia.teachme_biz.controller.browse.list.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.room.Subfolder
import jp.cylevia.teachme_biz.databinding.SettingSubfolderItemBinding
import jp.cylevia.teachme_biz.model.modelobject.SubFolder


class SearchableSubfolderSelectAdapter(
    private val subfolders: List<SubFolder>,
    private val listener: SelectListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ALL = 2
        private const val TYPE_UNSET = 3
    }

    /**
     * Starts at 0, so the first click clears isSelected on the first item, whatever was marked
     * before.
     */
    private var currentPosition = 0

    override fun getItemCount() = subfolders.size

    /**
     * Type 1 covers every plain subfolder. Types 2 and 3 pick the holders with fixed text and
     * images.
     */
    override fun getItemViewType(position: Int) = when {
        subfolders[position] is Subfolder.SubFolderAll -> TYPE_ALL
        subfolders[position] is Subfolder.SubFolderUnset -> TYPE_UNSET
        else -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The bound position is captured in the listener. This works because the list given to the
        // constructor is never changed by this adapter.
        holder.itemView.setOnClickListener {
            updateSelectedItem(position)
            this.currentPosition = position
            listener.onSubfolderSelected(subfolders.get(position))
        }
        (holder as IViewHolder).show((subfolders[position]))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_ALL -> {
                SubfolderAllViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.setting_subfolder_item,
                        parent,
                        false
                    )
                )
            }
            TYPE_UNSET -> {
                SubfolderUnsetViewholder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.setting_subfolder_item,
                        parent,
                        false
                    )
                )
            }
            else -> {
                SubfolderViewholder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.setting_subfolder_item,
                        parent,
                        false
                    )
                )
            }
        }

    /**
     * Clicking row 3 while row 0 is selected clears row 0, marks row 3 and notifies both rows so
     * only they rebind.
     */
    fun updateSelectedItem(currentPosition: Int) {
        subfolders[this.currentPosition].isSelected = false
        this.notifyItemChanged(this.currentPosition)
        subfolders[currentPosition].isSelected = true
        this.currentPosition = currentPosition
        this.notifyItemChanged(currentPosition)
    }

    interface IViewHolder {
        fun show(subFolder: SubFolder)
    }

    class SubfolderViewholder(view: View) : RecyclerView.ViewHolder(view), IViewHolder {

        private val binding = SettingSubfolderItemBinding.bind(view)

        override fun show(subFolder: SubFolder) {
            // Setting the binding variable lets the layout bind to the item, such as its selection
            // state. The name text is then set directly.
            binding.subfolder = subFolder
            binding.subfolderNameText.text = subFolder.title
        }
    }

    class SubfolderUnsetViewholder(private val view: View) : RecyclerView.ViewHolder(view),
        IViewHolder {

        private val binding = SettingSubfolderItemBinding.bind(view)

        override fun show(subFolder: SubFolder) {
            binding.subfolder = subFolder
            // The item's own title is not shown here. A fixed string and icon stand for the unset
            // choice.
            binding.subfolderNameText.text = view.context.getString(R.string.subfolder_unset_title)
            binding.subfolderImage.setImageResource(R.drawable.subfolder_unset)
        }
    }

    class SubfolderAllViewHolder(private val view: View) : RecyclerView.ViewHolder(view),
        IViewHolder {

        private val binding = SettingSubfolderItemBinding.bind(view)

        override fun show(subFolder: SubFolder) {
            binding.subfolder = subFolder
            // Like the unset row, this shows a fixed label and image in place of the item's title.
            binding.subfolderNameText.text = view.context.getString(R.string.subfolder_search_item_all)
            binding.subfolderImage.setImageResource(R.drawable.maron)
        }
    }

    interface SelectListener {
        fun onSubfolderSelected(subFolder: SubFolder)
    }
}
