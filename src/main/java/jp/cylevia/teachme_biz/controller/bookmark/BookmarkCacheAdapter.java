/*
 * Shows each BookmarkContents as a row of a cache-management list: a thumbnail, title, text, a
 * check box, a coloured cache-state label and, for cached items, the cache size in megabytes.
 * getView reuses a row only when it carries a ViewHolder tag and the layout id stamped as its view
 * id; otherwise it inflates a new row and stamps it. A check box click flips the item's check
 * state in the model and then passes the row position to the listener set through
 * setOnCheckBoxClickListener.
 */
package jp.cylevia.teachme_biz.controller.bookmark;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.model.modelobject.BookmarkContents;

@Instrumented
public class BookmarkCacheAdapter extends ArrayAdapter<BookmarkContents>{
    /**
     * Called after the model's check state has already been toggled, so an implementation reads
     * the new state.
     */
    public interface OnCheckBoxClickListener{
        void onClick(int position);
    }

    /**
     * Holds the row's child views, so a reused row can be filled without calling findViewById
     * again.
     */
    public class ViewHolder{
        public ImageView image;
        public TextView title;
        public TextView text;
        public TextView cacheStateText;
        public CheckBox check;
        public ImageView BookmarkCacheHasVideoIcon;
        public TextView BookmarkCacheSizeText;

        private ViewHolder() {}
    }

    /**
     * This is the same list given to the ArrayAdapter constructor, so getItem and getCount read
     * its current contents.
     */
    public List<BookmarkContents> items = Collections.emptyList();
    public Drawable noImageIcon;
    public Drawable hasCacheIcon;
    public Drawable noCacheIcon;
    public LayoutInflater inflater;
    public OnCheckBoxClickListener mListener;
    public Activity activity;

    public BitmapFactory.Options options = new BitmapFactory.Options();

    /**
     * The three icons are loaded once here, so getView does not fetch them from resources for
     * every row.
     */
    public BookmarkCacheAdapter(List<BookmarkContents> items, Activity activity) {
        super(activity, R.layout.bookmark_cache_list_item, items);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // RGB_565 decodes thumbnails at two bytes per pixel instead of four, because these options
        // are shared by every decode in getView.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        this.items = items;
        this.activity = activity;
        noImageIcon = activity.getResources().getDrawable(R.drawable.noimage_75);
        hasCacheIcon = activity.getResources().getDrawable(R.drawable.cell_cache);
        noCacheIcon = activity.getResources().getDrawable(R.drawable.cell_no_cache);
    }

    /**
     * Each id must exist in bookmark_cache_list_item, or the matching holder field is null and
     * getView fails when it uses it.
     */
    public final ViewHolder getInitializedViewHolder(View v){
        ViewHolder vh = new ViewHolder();
        vh.image = (ImageView)v.findViewById(R.id.bookmarkImageView);
        vh.title = (TextView)v.findViewById(R.id.bookmarkTitleView);
        vh.text = (TextView)v.findViewById(R.id.bookmarkTextView);
        vh.cacheStateText = (TextView)v.findViewById(R.id.bookmark_cache_state);
        vh.BookmarkCacheHasVideoIcon = (ImageView)v.findViewById(R.id.BookmarkCacheHasVideoIcon);
        vh.BookmarkCacheSizeText = (TextView)v.findViewById(R.id.BookmarkCacheSizeText);
        vh.check = (CheckBox)v.findViewById(R.id.bookmarkCheckBox);
        return vh;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        final BookmarkContents item = getItem(position);

        // With no item the caller gets back its own convertView unchanged, which may be null.
        if(item == null){
            return convertView;
        }

        final ViewHolder viewHolder;
        // The id test keeps a recycled view from another layout from being cast as this holder;
        // the stamp set when a row is inflated is the marker it checks.
        if (convertView != null && (convertView.getTag() != null && convertView.getId() == R.layout.bookmark_cache_list_item)) {
            viewHolder = (ViewHolder)convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.bookmark_cache_list_item, parent,false);
            convertView.setId(R.layout.bookmark_cache_list_item);
            viewHolder = getInitializedViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        viewHolder.title.setText(item.getTitle());
        // The video icon is hidden first because a recycled row may still show it from an earlier
        // item; it is shown again only for cached items that have video.
        viewHolder.BookmarkCacheHasVideoIcon.setVisibility(View.GONE);
        viewHolder.text.setText(item.getText());
        byte[] binary = item.getImage().getBinary();
        // A missing URL or missing bytes falls back to the placeholder icon; getThumbnailUrl must
        // not return null, because isEmpty is called on it directly.
        if ( item.getImage().getThumbnailUrl().isEmpty() || binary == null ){
            viewHolder.image.setImageDrawable(noImageIcon);
        } else {
            viewHolder.image.setImageBitmap(ImageUtil.resize(ImageUtil.ImageSize.THUMBNAIL, BitmapFactoryInstrumentation.decodeByteArray(binary, 0, binary.length, options)));
        }

        viewHolder.check.setChecked(item.getCheckState());
        // A new listener is attached on every bind and captures this item and position, so a
        // recycled check box never toggles the item it showed before.
        viewHolder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setCheckState(!item.getCheckState());
                if(mListener!=null){
                    mListener.onClick(position);
                }
            }
        });

        // キャッシュ状態
        if (item.isCached()) {
            // The label is first set to "cached"; the checks below can replace it, and the last
            // one that applies wins.
            viewHolder.cacheStateText.setText(R.string.cache_state_cached);
            viewHolder.cacheStateText.setTextColor(activity.getResources().getColor(R.color.blue));
            viewHolder.BookmarkCacheSizeText.setVisibility(View.VISIBLE);
            // Decimal megabytes: 2,500,000 bytes / 1,000,000 = 2.5, shown as "2.50MB".
            // String.format uses the default locale, so the decimal separator can be a comma.
            double mbs = (double)item.getCacheSize() / (1000.0 * 1000.0);
            viewHolder.BookmarkCacheSizeText.setText(String.format("%.2f", mbs) + "MB");
            //キャッシュが更新されているか判定してある場合のみ更新テキストを表示
            if ( item.getManualUpdateDatetime() != null && item.getManualCacheDatetime() != null && 
                  item.getManualUpdateDatetime().getTime() / 1000 > item.getManualCacheDatetime().getTime() / 1000 ) {
                // Both times are cut to whole seconds before comparing, so an update at 10,999 ms
                // and a cache at 10,000 ms both count as 10 and the item stays "cached". If either
                // date is null the item also stays "cached".
                viewHolder.cacheStateText.setText(R.string.cache_state_unsync);
                viewHolder.cacheStateText.setTextColor(activity.getResources().getColor(R.color.pink));
            }

            // This check runs after the unsynced check, so a video that is not cached replaces an
            // unsynced label.
            if (item.isHasVideo()) {
                viewHolder.BookmarkCacheHasVideoIcon.setVisibility(View.VISIBLE);
                if (!item.isVideoCached()) {
                    viewHolder.cacheStateText.setText(R.string.cache_state_video_uncached);
                    viewHolder.cacheStateText.setTextColor(activity.getResources().getColor(R.color.pink));
                }
            }
        } else {
            // Uncached items hide the size text, because a recycled row may still show the size of
            // a cached item.
            viewHolder.cacheStateText.setText(R.string.cache_state_uncached);
            viewHolder.cacheStateText.setTextColor(activity.getResources().getColor(R.color.gray_80));
            viewHolder.BookmarkCacheSizeText.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off, while the check state
     * still toggles.
     */
    public void setOnCheckBoxClickListener(OnCheckBoxClickListener listener){
        mListener = listener;
    }
}
