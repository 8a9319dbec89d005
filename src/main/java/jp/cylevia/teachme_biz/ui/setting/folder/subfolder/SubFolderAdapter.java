/*
 * Shows each Subfolder as a list row. Content rows are inflated from the subfolder item layout and
 * display the item's title, resolved against the adapter's context. Blank rows are white text
 * views at the list button height. The list is handed to AbstractListAdapter, and getItem reads
 * items from it by position.
 */
package jp.cylevia.teachme_biz.ui.setting.folder.subfolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.room.Subfolder;
import jp.cylevia.teachme_biz.controller.util.AbstractListAdapter;

public class SubFolderAdapter extends AbstractListAdapter<Subfolder> {
    public Context context;
    public LayoutInflater inflater;

    public SubFolderAdapter(Context context, List<Subfolder> list) {
        super(list);
        this.context = context;
        // The inflater is fetched from the context once and reused by every getContentsView call.
        this.inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getBlankView() {
        TextView blankText = new TextView(context);
        blankText.setHeight(
                context.getResources().getDimensionPixelSize(R.dimen.list_button_height));
        blankText.setBackgroundColor(context.getResources().getColor(R.color.white));
        return blankText;
    }

    @Override
    public View getContentsView(int position, View convertView, ViewGroup parent) {
        Subfolder subfolder = getItem(position);
        // convertView is ignored, so each call inflates a new row. Passing parent with
        // attachToRoot false applies the layout's params without adding the row to the list.
        View subFolderItemLayout =
        inflater.inflate(R.layout.setting_subfolder_item, parent, false);
        ((TextView) subFolderItemLayout.findViewById(R.id.subfolder_name_text))
                .setText(subfolder.getTitle(context));
        // The tag holds the row's index, so the third row carries 2, and code that is given the
        // view can recover which item it shows.
        subFolderItemLayout.setTag(position);
        return subFolderItemLayout;
    }
}
