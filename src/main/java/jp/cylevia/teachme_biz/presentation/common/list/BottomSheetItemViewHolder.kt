/*
 * Base holder type whose subclasses fill a row's views from one BottomSheetItem in bindItem.
 */
package jp.cylevia.teachme_biz.presentation.common.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BottomSheetItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindItem(item: BottomSheetItem)
}
