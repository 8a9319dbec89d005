/*
 * List view that never starts a sort on the first row (cover) or the last row (add row); with 5
 * rows, only positions 1 to 3 reach SortableListView's check.
 */
package jp.cylevia.teachme_biz.controller.edit.content;

import android.content.Context;
import android.util.AttributeSet;

import jp.cylevia.teachme_biz.widget.SortableListView;

public class EditContentsListView extends SortableListView {

    public EditContentsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean kickSortProcess(int position) {
        return (position != 0 && position != getCount() - 1 && super.kickSortProcess(position));
    }
}
