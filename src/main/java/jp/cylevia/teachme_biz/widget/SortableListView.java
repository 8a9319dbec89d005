package jp.cylevia.teachme_biz.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ListView whose rows can be reordered by dragging a row's SortTriggerButton: the sortable list of
 * {@link SortablePullToRefreshListView}, except that a kicked row reports that sorting is armed.
 */
public class SortableListView extends SortablePullToRefreshListView {
    public SortableListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean kickSortProcess(final int start) {
        super.kickSortProcess(start);
        // Sorting is armed for this row.
        return true;
    }
}
