/*
 * Binds a list of course items to a RecyclerView. The subtype of each item picks one of three view
 * types, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. The
 * header item gets a three-slice donut chart built by drawCourseProgressGraph, with a center label
 * from initializeCenterText. The needGraphAnimation flag is shared across binds, so only the first
 * header bind animates. Tapping a course row navigates to that course's detail screen.
 */
package jp.cylevia.teachme_biz.training.presentation.course.list

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.animation.Easing

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.databinding.CourseListHeaderItemBinding
import jp.cylevia.teachme_biz.databinding.CourseListItemBinding
import jp.cylevia.teachme_biz.training.domain.model.AssignedCoursesProgress
import jp.cylevia.teachme_biz.training.presentation.model.CourseListItem

import com.github.mikephil.charting.utils.Utils

/**
 * 定義したViewTypeを判定して適切なViewHolderを生成してくれる
 * @param context Resourcesを取得するためにContextとして引数に受け取る
 * @param courses Listで表示したいコースModelをRecyclerViewに渡す
 */
class CourseListAdapter(
    private val context: Context,
    private val courses: List<CourseListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * リストのサイズを返す
     */
    override fun getItemCount(): Int = listSizeIncludingHeader

    /**
     * リスト要素の型からViewTypeを判断する
     */
    override fun getItemViewType(position: Int): Int = when (courses[position]) {
        is CourseListItem.HeaderViewData -> 1
        is CourseListItem.CourseViewData -> 2
        else -> 3
    }

    /**
     * カスタムViewのViewHolder（view.Binding）の生成
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // The numbers here must match the ones getItemViewType returns: 1 is HeaderViewData
            // and 2 is CourseViewData.
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.course_list_header_item, parent, false)
                CourseHeaderViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.course_list_item, parent, false)
                CourseViewHolder(view)
            }
            else -> {
                // Any item that is neither a header nor a course, view type 3, gets the empty
                // layout, and onBindViewHolder sets nothing on it.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.course_list_empty_view, parent, false)
                EmptyViewHolder(view)
            }
        }

    /**
     * リストに表示したいコースModelをセットする
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are matched by class, not by view type, so the casts below depend on
        // getItemViewType having seen the same subtype at this position; an EmptyViewHolder
        // matches no branch and is left as inflated.
        when (holder) {
            is CourseHeaderViewHolder -> {
                val header = courses[position] as CourseListItem.HeaderViewData
                val progress = header.progress
                holder.binding.setHeader(header)
                drawCourseProgressGraph(holder, progress)
            }
            is CourseViewHolder -> {
                val course = courses[position] as CourseListItem.CourseViewData
                holder.binding.setCourse(course)
                // A new listener replaces the old one on every bind, so a recycled row navigates
                // with the assignmentId of the course bound to it last.
                holder.itemView.setOnClickListener {
                    val nextAction = CourseListFragmentDirections
                        .toCourseDetailFragment(course.assignmentId)
                    it.findNavController().navigate(nextAction)
                }
            }
        }

    }

    /**
     * Slices go in the order complete, learning, ready, and each pairs by index with the colors
     * list, so reordering one list means reordering the other in the same way.
     */
    private fun drawCourseProgressGraph(
        holder: CourseHeaderViewHolder,
        progress: AssignedCoursesProgress
    ) {
        val value = listOf(
            PieEntry(progress.complete.toFloat()),
            PieEntry(progress.learning.toFloat()),
            PieEntry(progress.ready.toFloat())
        )
        val color = listOf(
            ContextCompat.getColor(context, R.color.course_completion),
            ContextCompat.getColor(context, R.color.course_working),
            ContextCompat.getColor(context, R.color.course_waiting)
        )
        // There is no label, no value text and zero slice spacing, so adjacent slices meet without
        // a gap.
        val dataSet = PieDataSet(value, null).apply {
            colors = color
            setDrawValues(false)
            sliceSpace = Utils.convertDpToPixel(0f)
        }
        val courseGraph = holder.binding.courseProgress.pieChart
        // Touch, description and legend are turned off, so the chart only displays progress.
        with(courseGraph) {
            setTouchEnabled(false)
            description.isEnabled = false
            legend.isEnabled = false
            centerText = initializeCenterText(progress.progressInPercent)
            setCenterTextSize(GRAPH_TEXT_SIZE)
            setCenterTextTypeface(Typeface.DEFAULT_BOLD)
            setCenterTextColor(
                ContextCompat.getColor(
                    this.getContext(),
                    R.color.course_progress_graph_center_text
                )
            )
            // An alpha of 255 makes the ring around the hole fully opaque.
            setTransparentCircleAlpha(255)
            holeRadius = GRAPH_HOLE_RADIUS
            data = PieData(dataSet)
        }
        // The flag belongs to this adapter instance, so only the first header bind animates; a
        // header bound again after scrolling is drawn without the animation.
        if (needGraphAnimation) {
            // phaseYを0から1へ変化させてグラフを描画するアニメーション
            val animator = courseGraph.animator
            ObjectAnimator.ofFloat(animator, "phaseY", 0f, 1f).apply {
                interpolator = Easing.Linear
                setDuration(500)
                addUpdateListener(animator.updateListener)
                start()
            }
            needGraphAnimation = false
        }
    }

    /**
     * Appends the percentage and a percent sign to the label resource, then enlarges only the
     * digits by 1.6 times; for a label of length 4 and a value of 75, the span covers indices 4 to
     * 6, which leaves the percent sign at normal size.
     */
    private fun initializeCenterText(progressInPercent: Int): CharSequence {
        val rawtext = context.getString(R.string.training_my_course_graph_center_text)
        val progressString = "$rawtext$progressInPercent%"
        return SpannableString(progressString).apply {
            setSpan(
                RelativeSizeSpan(1.6f),
                rawtext.length,
                rawtext.length + progressInPercent.toString().length,
                0
            )
        }
    }

    /**
     * コース数+1(サマリーのView)の数だけリストのサイズを確保する
     */
    private val listSizeIncludingHeader = courses.size

    /**
     * This flag is cleared after the first animation and nothing shown sets it back to true.
     */
    private var needGraphAnimation = true

    /**
     * The binding is created once per holder and reused each time the holder is rebound.
     */
    class CourseHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: CourseListHeaderItemBinding = CourseListHeaderItemBinding.bind(view)
    }

    class CourseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: CourseListItemBinding = CourseListItemBinding.bind(view)
    }

    /**
     * This holder has no binding, because nothing is set on the empty layout.
     */
    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * These are the center text size and hole radius, passed directly to the pie chart.
     */
    companion object {
        private const val GRAPH_TEXT_SIZE = 15f
        private const val GRAPH_HOLE_RADIUS = 74f
    }
}
