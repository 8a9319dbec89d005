/*
 * A sort bar for search results whose label shows the chosen order. Tapping the label opens a
 * dialog with date, name and relevance choices. It starts at RELEVANCE and keeps its state only in
 * this view, without touching any shared filtering state. A choice updates the label and notifies
 * the optional listener.
 */
package jp.cylevia.teachme_biz.widget

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.browse.list.filter.BrowseListOrder
import jp.cylevia.teachme_biz.databinding.LayoutSortBarBinding

class SearchResultManualSortBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = LayoutSortBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Public and writable, but assigning it from outside does not refresh the label. Only the init
     * block and a dialog pick call updateSortConditionText.
     */
    var currentState: BrowseListOrder = BrowseListOrder.RELEVANCE
    private var listener: Listener? = null

    interface Listener {
        fun onSortStateChanged(nextState: BrowseListOrder)
    }

    init {
        binding.sortText.setOnClickListener { _ ->
            AlertDialog.Builder(context)
                    .setTitle(R.string.contents_sorting)
                    .setItems(arrayOf(
                            context.getString(R.string.date_order),
                            context.getString(R.string.name_order),
                            context.getString(R.string.relevance_order)
                    )) { _, which ->
                        val nextState =  when (which) {
                            0 -> BrowseListOrder.DATE
                            1 -> BrowseListOrder.NAME
                            else -> BrowseListOrder.RELEVANCE
                        }
                        // The state is stored before the label is refreshed, because the label
                        // reads currentState.
                        currentState = nextState
                        updateSortConditionText()
                        // The listener receives the same value that was just stored.
                        listener?.onSortStateChanged(nextState)
                    }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> }
                    .show()
        }

        // Shows the default RELEVANCE label before any tap.
        updateSortConditionText()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun updateSortConditionText() {
        // Built as the sort_header string, a colon and a space, followed by the current order's
        // string resource.
        binding.sortText.text = context.getString(R.string.sort_header) + ": " + context.getString(currentState.stringId)
    }
}
