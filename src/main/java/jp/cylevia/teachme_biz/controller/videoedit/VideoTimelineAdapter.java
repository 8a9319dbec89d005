/*
 * Binds a list of timeline entries to RecyclerView cells, one cell per entry, each a thumbnail
 * inside a frame whose width the entry sets. EMPTY entries become black spacers half the screen
 * wide, marker entries also show an overlay view, and the rest show only their bitmap. The
 * constructor records which positions hold marker entries and creates a bitmap cache keyed by
 * integers; clear() recycles the bitmaps cached under each entry's hash code and then drops the
 * cache.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.collection.LruCache;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;

public class VideoTimelineAdapter extends RecyclerView.Adapter<VideoTimelineAdapter.ViewHolder> {

    public final List<VideoTimelineItem> list;
    public final Paint paint;
    public final int screenWidth;
    /**
     * Indices into list of the WITH_MARKER entries, in ascending order; for kinds [EMPTY, NORMAL,
     * WITH_MARKER, NORMAL, EMPTY] it holds [2]. It is rebuilt only when initMarkingViewPosistions
     * runs, so it goes stale if list changes.
     */
    public List<Integer> markingViewPosistions;
    public LruCache<Integer, Bitmap> memoryCache;

    public VideoTimelineAdapter(List<VideoTimelineItem> list, int screenWidth) {
        this.list = list;
        this.screenWidth = screenWidth;
        paint = new Paint();
        paint.setAntiAlias(true);
        initMarkingViewPosistions();
        memoryCache = initLruCache();
    }

    // Cache sized to a quarter of the max heap, measured in KB
    public static LruCache<Integer, Bitmap> initLruCache() {
        final int mb = 1024;
        long maxMemory = Runtime.getRuntime().maxMemory() / mb;
        // Worked example: a 256 MB heap gives 262144 KB here and a limit of 65536; a 1920x1080
        // ARGB_8888 bitmap of 8294400 bytes counts as 8100, so about eight fit before the least
        // recently used ones are evicted.
        int cacheSize = (int) (maxMemory / 4);
        return new LruCache<Integer, Bitmap>(cacheSize) {
            @Override
            public int sizeOf(Integer key, Bitmap bitmap) {
                return bitmap.getByteCount() / mb;
            }
        };
    }

    public void clear() {
        for (VideoTimelineItem videoTimelineItem : list) {
            // Looks up by the entry's hash code, so only bitmaps cached under that key are
            // recycled.
            Bitmap cache = memoryCache.get(videoTimelineItem.hashCode());
            if (cache != null) {
                cache.recycle();
            }
        }
        // From here on memoryCache is null, so it must be reassigned before the cache is used
        // again.
        memoryCache = null;
    }

    public VideoTimelineItem getItemAtPosition(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void initMarkingViewPosistions() {
        markingViewPosistions = new ArrayList<>();
        for (int k = 0; k < list.size(); k++) {
            if (list.get(k).getType() == VideoTimelineItem.Type.WITH_MARKER) {
                markingViewPosistions.add(k);
            }
        }
    }


    public final void setMarkerImage(final VideoTimelineItem item, final ImageView imageView) {
        if (item.getBitmap() != null) {
            imageView.setImageBitmap(item.getBitmap());
        }
    }

    public final void setNormalImage(final VideoTimelineItem item, final ImageView imageView) {
        if (item.getBitmap() != null) {
            imageView.setImageBitmap(item.getBitmap());
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ViewGroup.LayoutParams lp = holder.rootView.getLayoutParams();

        // Clears the bitmap from the view's earlier binding first, because setMarkerImage and
        // setNormalImage leave the view untouched when the entry has no bitmap.
        holder.imageView.setImageBitmap(null);

        VideoTimelineItem item = list.get(position);

        if (item.getType() == VideoTimelineItem.Type.EMPTY) {
            // Spacer cell: on a screen 1080 px wide it takes 540 px, with a black background and
            // no marker.
            lp.width = screenWidth / 2;
            holder.marker.setVisibility(View.INVISIBLE);
            holder.rootView.setBackgroundResource(android.R.color.black);
        } else if (item.getType() == VideoTimelineItem.Type.WITH_MARKER) {
            lp.width = item.getWidth();
            holder.marker.setVisibility(View.VISIBLE);
            setMarkerImage(item, holder.imageView);
            holder.rootView.setBackgroundResource(R.color.gray_33);
        } else {
            lp.width = item.getWidth();
            holder.marker.setVisibility(View.INVISIBLE);
            setNormalImage(item, holder.imageView);
            holder.rootView.setBackgroundResource(R.color.gray_33);
        }
        // The new width takes effect only once the params are set back, which requests a new
        // layout of the cell.
        holder.rootView.setLayoutParams(lp);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.video_item_select_layout, parent, false));
    }

    /**
     * Holds the cell's frame, thumbnail and marker overlay, looked up once when the cell is
     * created so that binding needs no view searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final FrameLayout rootView;
        public final View marker;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_view);
            imageView = itemView.findViewById(R.id.timeline_image);
            marker = itemView.findViewById(R.id.marker_overlay);
        }
    }
}
