/*
 * Builds one row view for each progress item. Items of the ProgressContents subtype get a
 * fixed-size thumbnail loaded by Picasso, a third detail line, and detail icons shown only for
 * non-empty detail texts; other items show their own drawable with the title, text and first two
 * details.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.controller.util.TMDeviceInfo;

public class TaskProgressAdapter extends ArrayAdapter<ProgressItem> {

    public LayoutInflater mInflater;

    public TaskProgressAdapter(Context context, List<ProgressItem> objects) {
        // Resource id 0 is passed because getView inflates its own layout and never uses the
        // superclass row creation.
        super(context, 0, objects);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProgressItem item = getItem(position);

        // A fresh row is inflated for every position and convertView is ignored, so nothing from a
        // previous item carries over.
        View child = mInflater.inflate(R.layout.progress_item, parent, false);

        ImageView imageView = (ImageView) child.findViewById(R.id.progress_image);

        if (item instanceof ProgressItem.ProgressContents) {
            int size = (int)getContext().getResources().getDimension(R.dimen.task_content_image);
            imageView.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // The right margin is 8 scaled by screen density; at a density of 2.0 it is 16 pixels.
            params.setMargins(0, 0, (int)(8 * TMDeviceInfo.getInstance().getScaleDensity()), 0);
            imageView.setLayoutParams(params);

            ProgressItem.ProgressContents progressContents = (ProgressItem.ProgressContents) item;
            String thumbnailUrl = progressContents.getThumbnailUrl();
            // Blank or whitespace-only URLs become null, so Picasso makes no request and shows the
            // placeholder instead of trying to load a path of spaces.
            if (thumbnailUrl != null && thumbnailUrl.trim().isEmpty()) {
                thumbnailUrl = null;
            }

            Picasso.get()
                    .load(thumbnailUrl)
                    .placeholder(R.drawable.common_loading)
                    .error(R.drawable.common_noimage)
                    .into(imageView);
        } else {
            imageView.setImageDrawable(item.getDrawable());
        }

        TextView textView = (TextView) child.findViewById(R.id.progress_title);
        // nullToEmpty shows a missing text as blank.
        textView.setText(Strings.nullToEmpty(item.getTitle()));
        textView = (TextView) child.findViewById(R.id.progress_text);
        textView.setText(Strings.nullToEmpty(item.getText()));

        textView = (TextView) child.findViewById(R.id.progress_text_detail1);
        textView.setText(Strings.nullToEmpty(item.getProgress1()));
        textView = (TextView) child.findViewById(R.id.progress_text_detail2);
        textView.setText(Strings.nullToEmpty(item.getProgress2()));
        // Detail icons and the third detail text are set only for content items; other items keep
        // whatever the layout defines for them.
        if (item instanceof ProgressItem.ProgressContents) {
            child.findViewById(R.id.progress_detail1_image).setVisibility(
                    Strings.isNullOrEmpty(item.getProgress1()) ? View.GONE : View.VISIBLE);
            child.findViewById(R.id.progress_detail2_image).setVisibility(
                    Strings.isNullOrEmpty(item.getProgress2()) ? View.GONE : View.VISIBLE);
            child.findViewById(R.id.progress_detail3_image).setVisibility(
                    Strings.isNullOrEmpty(item.getProgress3()) ? View.GONE : View.VISIBLE);

            textView = (TextView) child.findViewById(R.id.progress_text_detail3);
            textView.setText(Strings.nullToEmpty(item.getProgress3()));
            textView.setVisibility(View.VISIBLE);
        }

        return child;
    }

    /**
     * True when the adapter holds no items.
     */
    public boolean isProgressItemEmpty() { return super.getCount() == 0; }
}
