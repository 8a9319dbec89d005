/*
 * Abstract ArrayAdapter for the bookmark list that also carries out drag-and-drop reordering as a
 * DragListener. getItem answers positions at or past the real count with the shared DUMMY_ITEM;
 * getView draws it as a "no bookmark" row at position 0 and as a blank white filler elsewhere.
 * Real bookmarks get a freshly inflated row with a thumbnail, title, type icon and, for type 0,
 * the cache state. During a drag, mDraggingPosition hides the dragged row, onDuringDrag moves the
 * item within mItems, and onStopDrag clears the marker and calls the subclass's setPosition before
 * redrawing.
 */
package jp.cylevia.teachme_biz.controller.bookmark;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.commons.kvs.model.LoginState;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.model.modelobject.BookmarkContents;
import jp.cylevia.teachme_biz.widget.DragListener;
import jp.cylevia.teachme_biz.widget.KickSortListener;
import jp.cylevia.teachme_biz.widget.SortTriggerButton;

@Instrumented
public abstract class BookmarkListAdapter extends ArrayAdapter<BookmarkContents> implements DragListener {

    /**
     * Set as the row's tag. getView builds a new one for every row and never reads one back from a
     * recycled view.
     */
    public static class ViewHolder {
        public ImageView imageView;
        public ImageButton deleteButton;
        public TextView titleTextView;
        public TextView textTextView;
        public SortTriggerButton sortButton;
        public ImageView bookmarkTypeImage;
        public ImageView cacheStateImage;
        public TextView cacheStateText;

        private ViewHolder() {}
    }
    /**
     * Marker type: getView tells placeholders from real bookmarks with instanceof DummyBookmark.
     * The private constructor means instances come only from within this adapter's source, where
     * DUMMY_ITEM is the one created.
     */
    public static class DummyBookmark extends BookmarkContents {
        private DummyBookmark() {}
    }
    public List<BookmarkContents> mItems;
    public LayoutInflater mInflater;
    public View.OnClickListener mBtnListener;
    public KickSortListener mKickSort = null;
    public Activity mActivity;
    /**
     * -1 means no drag is in progress; otherwise the row at this position is drawn GONE.
     */
    public int mDraggingPosition = -1;
    /**
     * Only when true does getView wire the delete and sort buttons to mBtnListener.
     */
    public boolean mEditable = false;
    public static final BookmarkContents DUMMY_ITEM;

    static {
        DUMMY_ITEM = new DummyBookmark();
    }

    public BookmarkListAdapter(Activity activity, List<BookmarkContents> items) {
        super(activity, 0, items);
        mItems = items;
        mActivity = activity;
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public abstract void setPosition();

    public List<BookmarkContents> getBookmarks() {
        return mItems;
    }

    /**
     * Calls ArrayAdapter.getCount directly, so it always gives the number of real bookmarks even
     * if a subclass overrides getCount.
     */
    public int getBookmarkCount() {
        return super.getCount();
    }

    public void setSortableListView(KickSortListener ksl) {
        mKickSort = ksl;
    }

    @Override
    public BookmarkContents getItem(int position) {
        // With three bookmarks, positions 3 and up return DUMMY_ITEM instead of throwing, which
        // lets getView draw placeholder rows past the data.
        if (super.getCount() <= position)
            return DUMMY_ITEM;
        return super.getItem(position);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;

        BookmarkContents bookmark = getItem(position);
        // The decode options are created on every call, so each thumbnail decode gets its own
        // RGB_565 options.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        if (bookmark instanceof DummyBookmark) {
            // The first placeholder uses the add-item layout with its image hidden and centred
            // bold text; both login-state branches set the same no_bookmark string.
            if (position == 0) {
                v = mInflater.inflate(R.layout.list_add_item, parent, false);

                ImageView mSortImage = (ImageView)v.findViewById(R.id.addItemImage);
                mSortImage.setVisibility(View.INVISIBLE);

                if ( TMAccountManager.getInstance(this.mActivity).getLoginState() == LoginState.LOGIN ){ //ログイン状態に応じて表示を変更
                    ((TextView)v.findViewById(R.id.listAddText)).setText(R.string.no_bookmark);
                } else {
                    ((TextView)v.findViewById(R.id.listAddText)).setText(R.string.no_bookmark);
                }

                ((TextView)v.findViewById(R.id.listAddText)).setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                ((TextView)v.findViewById(R.id.listAddText)).setGravity(Gravity.CENTER);

                return v;
            } else {
                // Placeholders after the first are plain white TextViews one element_image tall,
                // used as filler.
                v = new TextView(getContext());
                ((TextView) v).setHeight(mActivity.getResources().getDimensionPixelSize(R.dimen.element_image));
                v.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                return v;
            }
        }
        // convertView is ignored: every real row is inflated fresh and gets a new ViewHolder, so
        // no state carries over from recycled rows.
        v = mInflater.inflate(R.layout.bookmark_content, parent, false);
        v.setId(R.layout.bookmark_content);

        ViewHolder viewHolder = new ViewHolder();
        viewHolder.imageView = (ImageView)v.findViewById(R.id.bookmarkTitleImageView);
        viewHolder.deleteButton = (ImageButton)v.findViewById(R.id.deleteBookmarkButton);
        viewHolder.titleTextView = (TextView)v.findViewById(R.id.bookmarkTitleTextView);
        viewHolder.textTextView = (TextView)v.findViewById(R.id.bookmarkTextTextView);
        viewHolder.sortButton = (SortTriggerButton)v.findViewById(R.id.sortBookmarkButton);
        viewHolder.bookmarkTypeImage = (ImageView)v.findViewById(R.id.bookmark_type_image);
        viewHolder.cacheStateImage = (ImageView)v.findViewById(R.id.bookmark_cache_image);
        viewHolder.cacheStateText = (TextView)v.findViewById(R.id.bookmark_cache_text);
        v.setTag(viewHolder);

        // ブックマーク項目設定
        if(bookmark != null) {
            // The row position is stored on the image view's tag.
            viewHolder.imageView.setTag(position);
            byte[] binary = bookmark.getImage().getBinary();

            if ( bookmark.getImage().getThumbnailUrl().isEmpty() || binary == null ) {
                viewHolder.imageView.setImageResource(R.drawable.common_noimage_list);
            } else {
                viewHolder.imageView.setImageBitmap(ImageUtil.resize(ImageUtil.ImageSize.THUMBNAIL, BitmapFactoryInstrumentation.decodeByteArray(binary, 0, binary.length, options)));
            }
            viewHolder.titleTextView.setText(bookmark.getTitle());
            viewHolder.textTextView.setText(bookmark.getText());

            // Type 0 is a content bookmark with a cache state; type 1 is a user bookmark with no
            // cache indicators; any other type hides all three indicator views.
            switch (bookmark.getType()) {
                case 0:
                    viewHolder.bookmarkTypeImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.cell_content_bookmark));
                    //キャッシュ状態
                    if (bookmark.isCached()){
                        viewHolder.cacheStateImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.cell_cache));
                        // Both times are compared in whole seconds, as in the cache list: a newer
                        // update gives the orange "unsynced" text, otherwise the text is blue
                        // "cached". If either date is null the row shows "cached".
                        if ( bookmark.getManualUpdateDatetime() != null && bookmark.getManualCacheDatetime() != null && 
                             bookmark.getManualUpdateDatetime().getTime() / 1000 > bookmark.getManualCacheDatetime().getTime() / 1000) {
                            viewHolder.cacheStateText.setText(mActivity.getResources().getString(R.string.cache_unsync));
                            viewHolder.cacheStateText.setTextColor(mActivity.getResources().getColor(R.color.orange));
                        } else {
                            viewHolder.cacheStateText.setText(mActivity.getResources().getString(R.string.bookmark_cached));
                            viewHolder.cacheStateText.setTextColor(mActivity.getResources().getColor(R.color.blue_dark));
                        }
                    } else {
                        viewHolder.cacheStateImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.cell_no_cache));
                        viewHolder.cacheStateText.setText(mActivity.getResources().getString(R.string.bookmark_uncached));
                        viewHolder.cacheStateText.setTextColor(mActivity.getResources().getColor(R.color.gray_80));
                    }
                    viewHolder.bookmarkTypeImage.setVisibility(View.VISIBLE);
                    viewHolder.cacheStateImage.setVisibility(View.VISIBLE);
                    viewHolder.cacheStateText.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    // When a user bookmark has a null or empty title, the owner's name is shown in
                    // its place.
                    if (bookmark.getTitle() == null || bookmark.getTitle().length() == 0) {
                        viewHolder.titleTextView.setText(bookmark.getOwnerName());
                    }
                    viewHolder.bookmarkTypeImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.cell_user_bookmark));
                    viewHolder.bookmarkTypeImage.setVisibility(View.VISIBLE);
                    viewHolder.cacheStateImage.setVisibility(View.GONE);
                    viewHolder.cacheStateText.setVisibility(View.GONE);
                    break;
                default:
                    viewHolder.cacheStateImage.setVisibility(View.GONE);
                    viewHolder.cacheStateText.setVisibility(View.GONE);
                    viewHolder.bookmarkTypeImage.setVisibility(View.GONE);
                    break;
            }

            // 編集ボタン生成（編集可ならば削除+ソートボタンを表示）
            if (mEditable) {
                // The delete button gets the row position as its tag and the sort button gets it
                // through setPosition, so the one shared mBtnListener can tell rows apart. The
                // sort button receives mKickSort, which is still null unless setSortableListView
                // was called. When not editable, nothing here changes the buttons, so the layout's
                // defaults apply.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mActivity.getResources().getDimensionPixelSize(R.dimen.element_button_width), LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 0, 0, 0);
                viewHolder.deleteButton.setLayoutParams(params);
                viewHolder.deleteButton.setOnClickListener(mBtnListener);
                viewHolder.deleteButton.setTag(position);
                viewHolder.sortButton.setVisibility(View.VISIBLE);
                viewHolder.sortButton.setOnClickListener(mBtnListener);
                viewHolder.sortButton.setPosition(position);
                viewHolder.sortButton.setSortableListView(mKickSort);
            }
            // フォーカスを無効化
            viewHolder.deleteButton.setFocusable(false);
            // The buttons are made unfocusable so that, as usual with ListView, focusable children
            // do not take row clicks away from the list.
            viewHolder.deleteButton.setFocusableInTouchMode(false);
            viewHolder.sortButton.setFocusable(false);
            viewHolder.sortButton.setFocusableInTouchMode(false);
        }
        // Only the row being dragged is hidden; every other row is forced visible, because the
        // dragged position changes during a drag.
        v.setVisibility((position == mDraggingPosition) ? View.GONE : View.VISIBLE);
        return v;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mBtnListener = listener;
    }

    /**
     * Indexes mItems directly; a position out of range throws IndexOutOfBoundsException from
     * List.get.
     */
    public void setIsCache(int position, boolean isCache) {
        mItems.get(position).setIsCached(isCache);
    }

    // ドラッグ＆ドロップ関連
    public int onStartDrag(int position) {
        // Returns the same position, which the caller uses as the current drag index; the redraw
        // hides that row.
        mDraggingPosition = position;
        notifyDataSetChanged();
        return position;
    }

    /**
     * Moves the item by removing it and inserting it again: with [A,B,C], moving from 0 to 2 gives
     * [B,C] and then [B,C,A], and 2 is returned. If nothing moves, because toPosition is negative,
     * equals fromPosition or fails the bounds checks, fromPosition is returned unchanged so the
     * caller keeps its current index.
     */
    public int onDuringDrag(int fromPosition, int toPosition) {
        if(toPosition >= 0 && fromPosition != toPosition) {
            if ( fromPosition <= getBookmarkCount() &&
                            toPosition <= getBookmarkCount() && toPosition < mItems.size()){
                BookmarkContents tmp = (BookmarkContents)mItems.get(fromPosition);
                mItems.remove(fromPosition);
                mItems.add(toPosition, tmp);
                mDraggingPosition = toPosition;
                notifyDataSetChanged();
                fromPosition = toPosition;
            }
        }
        return fromPosition;
    }

    /**
     * Clears the drag marker, lets the subclass write positions back through setPosition, and
     * redraws. Returns true when toPosition >= 0, or when the positions differ and fromPosition >=
     * 0. For example, from 2 to -1 gives true, and from -1 to -1 gives false.
     */
    public boolean onStopDrag(int fromPosition, int toPosition) {
        mDraggingPosition = -1;
        setPosition();
        notifyDataSetChanged();
        return (fromPosition != toPosition && fromPosition >= 0)
                    || (toPosition >= 0);
    }

}
