/*
 * Renders clipboard entries in a list, showing each ContentsElement's stored image bytes, title
 * and text. The fallback icon and placeholder strings are loaded once in the constructor. getView
 * reuses rows through a ViewHolder kept as the view tag. Subclasses decide through isEditMode
 * whether rows show a delete button, and they receive the tapped entry through deleteClip.
 */
package jp.cylevia.teachme_biz.controller.clipboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;

/**
 * クリップボード一覧のアダプター
 */
@Instrumented
public abstract class ClipboardAdapter extends ArrayAdapter<ContentsElement> {
    public LayoutInflater mInflater;
    public final BitmapFactory.Options mOptions;
    public Drawable mNoImageIcon;
    public String mNoTitleMessage;
    public String mNoTextMessage;

    public ClipboardAdapter(Context context, int textViewResourceId,
                            List<ContentsElement> objects) {
        super(context, textViewResourceId, objects);
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mOptions = new BitmapFactory.Options();
        // RGB_565 decodes at two bytes per pixel instead of the four used by ARGB_8888, which
        // halves the memory of each thumbnail bitmap.
        this.mOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        this.mNoImageIcon = context.getResources().getDrawable(R.drawable.common_noimage);
        this.mNoTitleMessage = context.getString(R.string.notitle);
        this.mNoTextMessage = context.getString(R.string.nocomment);
    }

    public static class ViewHolder {
        public ImageButton deleteButton;

        public ImageView image;

        public TextView title;

        public TextView text;

        private ViewHolder() {
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = new ViewHolder();
        // A recycled view without a tag is inflated afresh because its holder cannot be recovered;
        // the new holder is stored as the tag for later reuse.
        if (convertView == null || convertView.getTag() == null) {
            convertView = mInflater.inflate(R.layout.clipboard_list_item, parent, false);
            holder.deleteButton = (ImageButton) convertView.findViewById(R.id.delete_clip_button);
            holder.image = (ImageView) convertView.findViewById(R.id.clipboard_item_image);
            holder.title = (TextView) convertView.findViewById(R.id.clipboard_item_title);
            holder.text = (TextView) convertView.findViewById(R.id.clipboard_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ContentsElement item = this.getItem(position);
        //クリップボードに保存された画像を設定する
        TMImage clipImage = item.getImage();
        // Decoding needs both a non-empty URL and binary data; if either is missing, the row falls
        // back to the no-image icon.
        if (clipImage != null && !clipImage.getUrl().isEmpty() && clipImage.getBinary() != null) {
            byte[] imageData = clipImage.getBinary();
            // The bytes are decoded on every bind with the shared RGB_565 options. If
            // decodeByteArray cannot decode them, it returns null and the image view is cleared.
            Bitmap bmp = BitmapFactoryInstrumentation.decodeByteArray(imageData, 0, imageData.length, mOptions);
            holder.image.setImageBitmap(bmp);
        } else {
            holder.image.setImageDrawable(mNoImageIcon);
        }
        //クリップボードに保存されたテキストを設定する。なければ未入力メッセージを表示する
        String title = item.getTitle();
        // Null and empty titles both show the no-title message; the text field below follows the
        // same rule with its own no-comment message.
        if(title != null && !title.isEmpty()) {
            holder.title.setText(title);
        } else {
            holder.title.setText(mNoTitleMessage);
        }
        String text = item.getText();
        if (text != null && !text.isEmpty()) {
            holder.text.setText(text);
        } else {
            holder.text.setText(mNoTextMessage);
        }
        // Visibility is set in both branches because rows are recycled; without this, a row last
        // shown in edit mode would keep its button.
        if (isEditMode()) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            // A new listener is attached on each bind and replaces the one from the row's previous
            // item, so a tap deletes the entry now shown.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public ContentsElement mItem = item;

                @Override
                public void onClick(View v) {
                    deleteClip(mItem);
                }
            });
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Checked on every getView call, so the host must refresh the list, for example with
     * notifyDataSetChanged, after toggling the mode for buttons to appear or disappear.
     */
    public abstract boolean isEditMode();

    /**
     * Called with the entry whose delete button was tapped; removing it from the adapter's data is
     * left to the subclass.
     */
    public abstract void deleteClip(final ContentsElement item);
}
