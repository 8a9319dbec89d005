/*
 * Feeds a RecyclerView with a course detail list: a header row showing the course, then one row
 * per assigned manual, plus a separate row type for manuals that could not be loaded. update()
 * replaces all rows and redraws them, while updateHeader() only stores the course that the header
 * row reads when it is bound. getItemViewType maps each item's subtype to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder binds by holder class and
 * forwards row taps to the OnItemClickListener.
 */
package jp.cylevia.teachme_biz.training.presentation.course.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.databinding.CourseDetailErrorItemBinding
import jp.cylevia.teachme_biz.databinding.CourseDetailItemBinding
import jp.cylevia.teachme_biz.databinding.CourseDetailListHeaderBinding
import jp.cylevia.teachme_biz.training.presentation.model.AssignedManualViewData
import jp.cylevia.teachme_biz.training.presentation.model.CourseListItem

internal class CourseDetailAdapter(
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until updateHeader runs; while it is null, binding the header row leaves its binding
     * untouched.
     */
    private var course: CourseListItem.CourseViewData? = null

    /**
     * Holds every row, header included, so positions index straight into it; the adapter never
     * inserts the header itself.
     */
    private val assignedManuals: MutableList<AssignedManualViewData> = mutableListOf()

    override fun getItemCount(): Int = assignedManuals.size

    // 1: header, 2: assigned manual, 4: manual that could not be loaded
    override fun getItemViewType(position: Int): Int = when (assignedManuals[position]) {
        is AssignedManualViewData.Header -> 1
        is AssignedManualViewData.Manual -> 2
        else -> 4
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CourseHeaderViewHolder -> {
                course?.let {
                    holder.binding.setCourse(it)
                }
            }
            is AssignedManualViewHolder -> {
                val manual = assignedManuals[position] as AssignedManualViewData.Manual
                holder.binding.setManual(manual)
                // Set on every bind because a recycled view still carries the previous row's
                // listener.
                holder.itemView.setOnClickListener { listener.onManualClicked(manual) }
            }
            is AssignedManualErrorViewHolder -> {
                // View type 4 covers every subtype other than Header and Manual, and this binding
                // expects such items to be None.
                val manual = assignedManuals[position] as AssignedManualViewData.None
                holder.binding.setManual(manual)
                holder.itemView.setOnClickListener { listener.onErrorManualClicked() }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // attachToRoot is false because RecyclerView attaches the holder's view itself;
                // the parent is still passed so layout params are built from it.
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.course_detail_list_header,
                    parent,
                    false
                )
                CourseHeaderViewHolder(
                    view
                )
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.course_detail_error_item,
                    parent,
                    false
                )
                AssignedManualErrorViewHolder(
                    view
                )
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.course_detail_item,
                    parent,
                    false
                )
                AssignedManualViewHolder(
                    view
                )
            }
        }
    }

    fun update(newManuals: List<AssignedManualViewData>) {
        // Copies the items into the adapter's own list, so later changes to the caller's list do
        // not shift rows; notifyDataSetChanged then rebinds every row, header included.
        this.assignedManuals.clear()
        this.assignedManuals.addAll(newManuals)
        notifyDataSetChanged()
    }

    /**
     * Only stores the course; the header shows it the next time row 0 is bound, for example after
     * update().
     */
    fun updateHeader(course: CourseListItem.CourseViewData) {
        this.course = course
    }

    companion object

    internal class CourseHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: CourseDetailListHeaderBinding = CourseDetailListHeaderBinding.bind(view)
    }

    internal class AssignedManualViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: CourseDetailItemBinding = CourseDetailItemBinding.bind(view)
    }

    internal class AssignedManualErrorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: CourseDetailErrorItemBinding = CourseDetailErrorItemBinding.bind(view)
    }

    interface OnItemClickListener {
        fun onManualClicked(manual: AssignedManualViewData.Manual)

        fun onErrorManualClicked()
    }
}
