/*
 * Opens the detail screen for a tapped row in the editable attachment list, passing the row's
 * AttachmentElement to the activity's toDetail. Placeholder rows are ignored.
 */
package jp.cylevia.teachme_biz.controller.attachment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import jp.cylevia.teachme_biz.model.modelobject.AttachmentElement;
import jp.cylevia.teachme_biz.model.modelobject.EmptyListItem;
import jp.cylevia.teachme_biz.model.modelobject.VoidListItem;

public class EditAttachmentActivity$1 implements AdapterView.OnItemClickListener {

    public final jp.cylevia.teachme_biz.controller.attachment.EditAttachmentActivity activity;

    public EditAttachmentActivity$1(jp.cylevia.teachme_biz.controller.attachment.EditAttachmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListView listView = (ListView) parent;
        ListAdapter adapter = listView.getAdapter();
        // EmptyListItem and VoidListItem rows carry no attachment, so taps on them return early.
        // Without this guard the cast below would throw ClassCastException.
        if (adapter.getItem(position) instanceof EmptyListItem || adapter.getItem(position) instanceof VoidListItem) {
            return;
        }
        activity.toDetail((AttachmentElement) adapter.getItem(position));
    }
}
