/*
 * A sort bar whose label shows the current order. Tapping the label opens a dialog with date and
 * name choices. The starting order is read from the shared BrowseFilteringState. A choice updates
 * the local state, writes it back to BrowseFilteringState and commits it unless readOnly is set,
 * then refreshes the label and notifies the listener.
 */
package jp.cylevia.teachme_biz.widget

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.browse.list.filter.BrowseFilteringState
import jp.cylevia.teachme_biz.controller.browse.list.filter.BrowseListOrder
import jp.cylevia.teachme_biz.databinding.LayoutSortBarBinding

class ManualSortBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = LayoutSortBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read once when the view is constructed, so later changes made elsewhere are not shown until
     * the user picks again.
     */
    private var currentState: BrowseListOrder = BrowseFilteringState.getInstance().sortState
    private var listener: Listener? = null
    /**
     * When true, a choice changes only this view and the listener call, not the shared state.
     */
    var readOnly = false

    interface Listener {
        fun onSortStateChanged(nextState: BrowseListOrder)
    }

    init {
        binding.sortText.setOnClickListener { _ ->
            AlertDialog.Builder(context)
                    .setTitle(R.string.contents_sorting)
                    .setItems(arrayOf(
                            context.getString(R.string.date_order),
                            context.getString(R.string.name_order)
                    )) { _, which ->
                        val nextState =  if (which == 0) BrowseListOrder.DATE else BrowseListOrder.NAME
                        currentState = nextState
                        if (!readOnly) {
                            // The state is set and then committed, in that order.
                            BrowseFilteringState.setSortState(nextState)
                            BrowseFilteringState.commit()
                        }
                        updateSortConditionText()
                        listener?.onSortStateChanged(nextState)
                    }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> }
                    .show()
        }

        // Run at construction so the label shows the starting order before any tap.
        updateSortConditionText()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun updateSortConditionText() {
        // The label is the sort_header string, a colon and a space, and then the string resource
        // of the current order.
        binding.sortText.text = context.getString(R.string.sort_header) + ": " + context.getString(currentState.stringId)
    }
}
