/*
 * Groups the view holders for a folder list: a header row that shows a folder header's title, and
 * two empty-state rows whose show does nothing, so they display only what their layouts already
 * contain.
 */
package jp.cylevia.teachme_biz.controller.browse.list

import android.view.View
import android.widget.TextView
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.model.modelobject.Folder

class FolderListAdapter {

    class HeaderViewHolder(view: View) : ExpandableRecyclerViewHolder(view) {
        private val title: TextView = itemView.findViewById<TextView>(R.id.groupProperty)!!

        override fun show(item: ExpandableRecyclerViewItem) {
            // The cast is unchecked, so binding any other item type to this holder throws
            // ClassCastException.
            item as Folder.FolderHeader
            title.text = item.getHeaderTitle()
        }
    }

    class EmptyLibraryViewHolder(view: View) : ExpandableRecyclerViewHolder(view) {

        override fun show(item: ExpandableRecyclerViewItem) {
        }
    }

    class EmptyFolderViewHolder(view: View) : ExpandableRecyclerViewHolder(view) {

        override fun show(item: ExpandableRecyclerViewItem) {
        }
    }
}
