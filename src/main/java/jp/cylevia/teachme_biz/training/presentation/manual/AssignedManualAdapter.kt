/*
 * Extends the contents list adapter so the header shows a training status label, colored by
 * status. The status is read from the shared view model each time the header is built.
 */
package jp.cylevia.teachme_biz.training.presentation.manual

import android.app.Activity
import android.view.View

import androidx.core.content.ContextCompat

import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsAdapter
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem

class AssignedManualAdapter(
    activity: Activity,
    textViewResourceId: Int,
    items: List<ContentsListItem>,
    private val viewModel: AssignedManualViewModel
) : BrowseContentsAdapter(activity, textViewResourceId, items) {
    override fun onCreateHeader(position: Int, viewHolder: ViewHolder) {
        viewHolder.trainingStatusLabel.apply {
            // While the status is null the label is left untouched. The activity calls
            // notifyDataSetChanged after each update, so this runs again with the new status.
            viewModel.status?.let { status ->
                visibility = View.VISIBLE
                setText(status.labelId)
                backgroundTintList = ContextCompat.getColorStateList(context, status.backgroundTintColorId)
            }
        }
    }
}
