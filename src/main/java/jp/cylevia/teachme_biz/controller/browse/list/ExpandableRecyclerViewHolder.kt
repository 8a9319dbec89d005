/*
 * Base row holder for the expandable lists; subclasses bind one list item in show.
 */
package jp.cylevia.teachme_biz.controller.browse.list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ExpandableRecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun show(item : ExpandableRecyclerViewItem)
}
