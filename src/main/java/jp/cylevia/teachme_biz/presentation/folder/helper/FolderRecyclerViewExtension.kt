/*
 * Shows emptyView in place of the RecyclerView when the list is empty, and the reverse otherwise;
 * INVISIBLE keeps each view's layout space.
 */
package jp.cylevia.teachme_biz.presentation.folder.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun <T> RecyclerView.replaceWithEmptyViewIfNeeded(emptyView: View, list: List<T>) {
    if (list.isEmpty()) {
        emptyView.visibility = View.VISIBLE
        visibility = View.INVISIBLE
    } else {
        emptyView.visibility = View.INVISIBLE
        visibility = View.VISIBLE
    }
}
