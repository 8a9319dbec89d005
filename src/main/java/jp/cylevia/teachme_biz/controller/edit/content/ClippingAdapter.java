/*
 * Builds list rows for content elements, each showing a picture, a title, a text, and a check mark
 * whose visibility the subclass decides through isChecked(position). getView reuses a row's
 * ViewHolder tag when it can, then picks the picture source in order. The first choice is the
 * image's stored bytes, decoded with the shared RGB_565 options; next is the thumbnail URL, loaded
 * by Picasso with loading and no-image drawables; last is the no-image drawable. Empty titles and
 * texts fall back to string resources.
 */
package jp.cylevia.teachme_biz.controller.edit.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;

@Instrumented
public abstract class ClippingAdapter extends ArrayAdapter<ContentsElement> {
    public LayoutInflater mInflater;
    /**
     * Shared by every decode; RGB_565 stores two bytes per pixel rather than the four of
     * ARGB_8888, halving bitmap memory.
     */
    public final BitmapFactory.Options mOptions;

    public static class ViewHolder {
        public ImageView check;
        public ImageView image;
        public TextView title;
        public TextView text;

        /**
         * Only code inside ClippingAdapter can create holders.
         */
        private ViewHolder() {}
    }

    public ClippingAdapter(Context context, int layoutResourceId, List<ContentsElement> items) {
        super(context, layoutResourceId, items);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mOptions = new BitmapFactory.Options();
        mOptions.inPreferredConfig = Bitmap.Config.RGB_565;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        int layoutId = R.layout.clipping_list_item;

        ViewHolder holder = new ViewHolder();
        // A convertView is reused only when it carries a holder tag and its id equals the row
        // layout id; otherwise a fresh row is inflated and its four views are cached in a new
        // holder.
        if (view == null || view.getTag() == null || view.getId() != layoutId) {
            LayoutInflater inflater = mInflater;
            view = inflater.inflate(R.layout.clipping_list_item, parent, false);
            holder.image = view.findViewById(R.id.clipping_item_image);
            holder.title = view.findViewById(R.id.clipping_item_title);
            holder.text = view.findViewById(R.id.clipping_item_text);
            holder.check = view.findViewById(R.id.clipping_item_check);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ContentsElement item = getItem(position);
        if (item != null) {
            TMImage tmImage = item.getImage();
            // Stored bytes are used only when the image also has a non-empty URL; e.g. bytes with
            // an empty URL fall through to the thumbnail branch.
            if (tmImage != null && !Strings.isNullOrEmpty(tmImage.getUrl()) && tmImage.getBinary() != null) {
                byte[] binary = tmImage.getBinary();
                Bitmap bmp = BitmapFactoryInstrumentation.decodeByteArray(binary, 0, binary.length, mOptions);
                holder.image.setImageBitmap(bmp);
            } else if (tmImage != null && !Strings.isNullOrEmpty(tmImage.getThumbnailUrl())) {
                // Picasso shows the loading drawable until the download ends, and the no-image
                // drawable if it fails.
                Picasso.get()
                        .load(tmImage.getThumbnailUrl())
                        .placeholder(R.drawable.common_loading)
                        .error(R.drawable.common_noimage)
                        .into(holder.image);
            } else {
                // Setting a drawable here also replaces whatever picture a recycled row showed
                // before.
                holder.image.setImageResource(R.drawable.common_noimage);
            }
            if (item.getTitle() != null && !item.getTitle().isEmpty()) {
                holder.title.setText(item.getTitle());
            } else {
                holder.title.setText(R.string.notitle);
            }
            if (item.getText() != null && !item.getText().isEmpty()) {
                holder.text.setText(item.getText());
            } else {
                holder.text.setText(R.string.nocomment);
            }
            // GONE rather than INVISIBLE, so an unticked row gives up the check mark's space.
            if (isChecked(position)) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Called for each bound row; AbstractClippingActivity answers from its flag array at that
     * position.
     */
    public abstract boolean isChecked(int position);
}
