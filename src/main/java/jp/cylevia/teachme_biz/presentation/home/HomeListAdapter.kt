/*
 * Builds the home screen list: three fixed rows (recently viewed grid, quick-access buttons,
 * new-manual label), one row per recently updated entry, then a see-more footer only when that
 * list is full. Row types come purely from position, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder share the offset of 3 before entries begin. All clicks go to the one
 * OnContentsClickListener. Callers assign a data set, then call the matching update method so the
 * rows pick up the new values.
 */
package jp.cylevia.teachme_biz.presentation.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.presentation.home.model.RecentlyUpdatedManualItem
import jp.cylevia.teachme_biz.presentation.home.model.RecentlyViewedManualItemViewDataCollection

class HomeListAdapter(
  private val listener: OnContentsClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  interface OnContentsClickListener {
    fun onClickQrReader()
    fun onClickBookmark()
    fun onClickRecentlyViewedManual(manualId: Long)
    fun onClickRecentlyViewedManualSeeMore()
    fun onClickRecentlyUpdatedManual(manualId: Long)
    fun onClickRecentlyUpdatedManualSeeMore()
  }

  companion object {
    private const val VIEW_TYPE_RECENTLY_VIEWED_MANUAL_CELLS = 1
    private const val VIEW_TYPE_QUICK_ACCESS = 2
    private const val VIEW_TYPE_NEW_MANUAL_LABEL = 3
    private const val VIEW_TYPE_MANUAL_ITEM = 4
    private const val VIEW_TYPE_EMPTY = 5
    private const val VIEW_TYPE_SEE_MORE = 6
  }

  /**
   * Saved in onCreateViewHolder so updateRecentlyViewedManuals can push data into the nested grid
   * directly; null until row 0 is first created.
   */
  private var recentlyViewedManualViewHolder: HomeRecentlyViewedManualViewHolder? = null

  var recentlyViewedManualDataSet = RecentlyViewedManualItemViewDataCollection.emptyList()

  var recentlyUpdatedManualDataSet: List<RecentlyUpdatedManualItem> = emptyList()

  /**
   * Exactly 10 entries counts as full; it drives both the footer row and the label's see-more
   * button.
   */
  private val List<RecentlyUpdatedManualItem>.isFull: Boolean
    get() = this.size == 10

  private val footerCount: Int
    get() = if (recentlyUpdatedManualDataSet.isFull) 1 else 0

  /**
   * Example: 10 entries give 3 + 10 + 1 = 14 rows; 4 entries give 7 rows and no footer; no entries
   * give 3.
   */
  override fun getItemCount() = 3 + recentlyUpdatedManualDataSet.size + footerCount

  override fun getItemViewType(position: Int) = when (position) {
    0 -> VIEW_TYPE_RECENTLY_VIEWED_MANUAL_CELLS
    1 -> VIEW_TYPE_QUICK_ACCESS
    2 -> VIEW_TYPE_NEW_MANUAL_LABEL
    // Matched before the else branch indexes the list, so the footer slot never reaches an
    // out-of-range lookup; with 10 entries it is position 13. Entries that are not ViewData show
    // the empty row.
    recentlyUpdatedManualDataSet.size + 3 -> VIEW_TYPE_SEE_MORE
    else -> when (recentlyUpdatedManualDataSet[position - 3]) {
      is RecentlyUpdatedManualItem.ViewData -> VIEW_TYPE_MANUAL_ITEM
      else -> VIEW_TYPE_EMPTY
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    return when (viewType) {
      VIEW_TYPE_RECENTLY_VIEWED_MANUAL_CELLS -> {
        HomeRecentlyViewedManualViewHolder(
          LayoutInflater.from(parent.context).inflate(R.layout.item_home_recently_viewed_manuals, parent, false),
          recentlyViewedManualDataSet
        ) { manualId ->
          listener.onClickRecentlyViewedManual(manualId = manualId)
        }.also {
          recentlyViewedManualViewHolder = it
        }
      }
      VIEW_TYPE_QUICK_ACCESS -> {
        HomeQuickAccessViewHolder(
          LayoutInflater.from(parent.context).inflate(R.layout.item_home_quick_access, parent, false)
        ).apply {
          setOnClickQrReaderListener {
            listener.onClickQrReader()
          }
          setOnClickBookmarkListener {
            listener.onClickBookmark()
          }
        }
      }
      // The flag passed here is only the value at creation; onBindViewHolder refreshes it because
      // the list can change later.
      VIEW_TYPE_NEW_MANUAL_LABEL -> HomeRecentlyUpdatedManualLabelViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_home_new_manual_label, parent, false),
        recentlyUpdatedManualDataSet.isFull
      )
      VIEW_TYPE_EMPTY -> {
        HomeRecentlyUpdatedManualEmptyViewHolder(
          LayoutInflater.from(parent.context).inflate(R.layout.item_home_new_manual_empty, parent, false)
        )
      }
      VIEW_TYPE_SEE_MORE -> {
        HomeRecentlyUpdatedManualSeeMoreViewHolder(
          LayoutInflater.from(parent.context).inflate(R.layout.item_home_new_manual_see_more, parent, false)
        )
      }
      else -> {
        ManualViewHolder(
          LayoutInflater.from(parent.context).inflate(R.layout.item_home_new_manual, parent, false)
        ).apply {
          setOnClickManualListener { manualId ->
            listener.onClickRecentlyUpdatedManual(manualId = manualId)
          }
        }
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (getItemViewType(position)) {
      VIEW_TYPE_RECENTLY_VIEWED_MANUAL_CELLS -> {
        (holder as HomeRecentlyViewedManualViewHolder).binding.recentlyViewedManualSeeMore.setOnClickListener {
          listener.onClickRecentlyViewedManualSeeMore()
        }
      }
      VIEW_TYPE_QUICK_ACCESS -> { }
      VIEW_TYPE_NEW_MANUAL_LABEL -> {
        with(holder as HomeRecentlyUpdatedManualLabelViewHolder) {
          binding.recentlyUpdatedManualSeeMore.setOnClickListener {
            listener.onClickRecentlyUpdatedManualSeeMore()
          }
          updateNeedSeeMoreButton(recentlyUpdatedManualDataSet.isFull)
        }
      }
      VIEW_TYPE_EMPTY -> { }
      // Position minus the three fixed rows is the list index; the cast holds because only
      // ViewData entries get this type.
      VIEW_TYPE_MANUAL_ITEM -> {
        (holder as ManualViewHolder).binding.manual =
          (recentlyUpdatedManualDataSet[position - 3] as RecentlyUpdatedManualItem.ViewData)
      }
      VIEW_TYPE_SEE_MORE -> {
        (holder as HomeRecentlyUpdatedManualSeeMoreViewHolder).binding.root.setOnClickListener {
          listener.onClickRecentlyUpdatedManualSeeMore()
        }
      }
    }
  }

  /**
   * Marks rows from the label at position 2 onward as changed, so the label's see-more state and
   * the entry rows rebind.
   */
  fun updateNewArrivalManualDataSet() = notifyItemRangeChanged(2, itemCount)

  /**
   * Does nothing until row 0 exists; a holder created later receives the current
   * recentlyViewedManualDataSet through its constructor.
   */
  fun updateRecentlyViewedManuals() {
    recentlyViewedManualViewHolder?.dataSet = recentlyViewedManualDataSet
    recentlyViewedManualViewHolder?.updateAdapter()
  }
}
