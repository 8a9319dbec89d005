/*
 * A RecyclerView adapter over a fixed list of FolderViewData. It inflates item_folder rows, binds
 * each one through FolderListItemViewHolder, and reports taps to the OnItemSelectedListener.
 */
package jp.cylevia.teachme_biz.presentation.folder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.presentation.folder.model.FolderViewData

class FolderListViewAdapter(
    private val dataSet: List<FolderViewData>,
    private val itemSelectedListener: OnItemSelectedListener
) : RecyclerView.Adapter<FolderListItemViewHolder>() {

    interface OnItemSelectedListener {
        fun onItemSelected(data: FolderViewData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderListItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = inflater.inflate(R.layout.item_folder, parent, false)
        return FolderListItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: FolderListItemViewHolder, position: Int) {
        val data = dataSet[position]
        holder.applyData(data)
        // A new listener is set on every bind and captures this position's data, so a recycled row
        // always reports the item that is currently bound to it.
        holder.itemView.setOnClickListener {
            itemSelectedListener.onItemSelected(data)
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }
}
