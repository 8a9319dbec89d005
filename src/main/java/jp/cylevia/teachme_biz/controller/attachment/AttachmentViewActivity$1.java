/*
 * Opens the detail screen for a tapped attachment row by taking the row's item from the list's
 * adapter and passing it to the activity's toDetail.
 */
package jp.cylevia.teachme_biz.controller.attachment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import jp.cylevia.teachme_biz.model.modelobject.AttachmentElement;

public class AttachmentViewActivity$1 implements AdapterView.OnItemClickListener {

    public final jp.cylevia.teachme_biz.controller.attachment.AttachmentViewActivity activity;

    public AttachmentViewActivity$1(jp.cylevia.teachme_biz.controller.attachment.AttachmentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListView listView = (ListView) parent;
        ListAdapter adapter = listView.getAdapter();
        // The adapter is read from the ListView at click time, so it is whatever adapter is
        // current. Every item is cast to AttachmentElement with no placeholder check.
        activity.toDetail((AttachmentElement) adapter.getItem(position));
    }
}
