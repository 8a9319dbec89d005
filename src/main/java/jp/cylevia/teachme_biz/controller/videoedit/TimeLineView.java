/*
 * Shows a video edit as a horizontally scrolling strip of thumbnails and keeps its scroll offset
 * and the playback position in step. prepare stores the video and model, then createThumbnails
 * installs the scroll listener and initAdapter builds one item list: a blank at each end, frame
 * tiles for each trimming element and one item for each marking element, with bitmaps loaded on an
 * IO thread. User scrolls become seeks and move the current item through calcCurrentEntity. During
 * playback moveTimeLine scrolls the strip with isInitializing set. An overlay rectangle resizes
 * marking elements, and the owner hears of changes through OnTimeLineTouchListener.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.databinding.ViewTimelineBinding;
import jp.cylevia.teachme_biz.model.modelobject.AbstractVideoElementEntity;
import jp.cylevia.teachme_biz.model.modelobject.EditVideoModel;
import jp.cylevia.teachme_biz.model.modelobject.MarkingVideoElementEntity;
import jp.cylevia.teachme_biz.model.modelobject.TrimmingVideoElementEntity;


import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TimeLineView extends RelativeLayout {

    /**
     * Pixels per second of video; item widths and the marking rectangle width are multiples of it.
     */
    public final int oneSecWidth;
    /**
     * A marking rectangle is duration * oneSecWidth + thumbWidth - strokeWidth wide, and its
     * rightmost thumbWidth pixels are the drag handle.
     */
    public final int strokeWidth;
    public final int thumbWidth;

    public String videoPath;
    public List<VideoTimelineItem> videoTimelineItemList;

    /**
     * Adapter index of the item holding scrollPositionX; it starts at 1, the first item after the
     * leading blank.
     */
    public int currentTimelineItemPosition = 1;
    /**
     * Index of the marking item that a pending duration change applies to, fixed when the dialog
     * opens or the handle is released.
     */
    public int updateMarkerPosition;
    public int previewWidth;
    public int previewHeight;
    /**
     * Horizontal offset, kept by summing dx in onScrolled.
     */
    public int scrollPositionX = 0;
    public int oldPositionX;
    /**
     * Left edge of the current item: the summed widths of all items before
     * currentTimelineItemPosition.
     */
    public int totalWidth = 0;
    /**
     * Width of all element items, blanks excluded; the divisor that maps offsets to playback time
     * and back.
     */
    public int totalTimelineWidth = 0;
    public boolean isPlaybacking = false;
    /**
     * While set, onScrolled only tracks the offset and does not seek, so scrolls made by this
     * class do not move playback.
     */
    public boolean isInitializing = false;

    public ViewTimelineBinding binding;
    public EditVideoModel editVideoModel;
    public OnTimeLineTouchListener listener;
    public GestureDetector gestureDetector;
    public Paint paint;

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The detector sees every touch on the marking rectangle and resizes it in
        // OnMarkingScrollListener.onScroll.
        gestureDetector = new GestureDetector(context, new OnMarkingScrollListener());
        paint = new Paint();
        paint.setAntiAlias(true);
        oneSecWidth = getResources().getDimensionPixelSize(R.dimen.time_line_one_sec_width);
        strokeWidth = getResources().getDimensionPixelSize(R.dimen.rect_stroke_width);
        thumbWidth = getResources().getDimensionPixelSize(R.dimen.time_line_three_width);

        binding = ViewTimelineBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setView(this);

        binding.markingThreeRect.setOnTouchListener((v, event) -> moveMarkingRange(event));
        binding.timeLineMarking.markingTime.setOnClickListener(v -> showMarkingDurationDialog());
        binding.timeLineMarking.sec.setOnClickListener(v -> showMarkingDurationDialog());
        binding.timeLineMarking.stopTime.setOnClickListener(v -> showMarkingDurationDialog());
    }

    private int getMarkingSec() {
        // Inverse of the rectangle width formula, truncated to whole seconds: with oneSecWidth
        // 100, thumbWidth 30 and strokeWidth 4, a width of 326 gives (326 - 30 + 4) / 100 = 3.
        return (binding.markingThreeRect.getWidth() - thumbWidth + strokeWidth) / oneSecWidth;
    }

    private void setMarkingTime(int markingTime) {
        binding.timeLineMarking.markingTime.setText(String.valueOf(markingTime));
    }

    public void addMarking() {
        initAdapter();

        // The offset restarts at 0 and onScrolled is muted; after layout, scrollBy adds the offset
        // back through onScrolled, then the current item and its left edge are found again.
        scrollPositionX = 0;
        isInitializing = true;
        binding.timelineView.post(()->{
                // Offset for the current playback time, rounded up: a 3000 px strip at 5000 of
                // 20000 ms gives 750.
                double seekBarTo = Math.ceil((double) totalTimelineWidth * (double) editVideoModel.getCurrentPosition() / (double) editVideoModel.getDuration());
                binding.timelineView.scrollBy((int) seekBarTo, 0);
                initCurrentTimelineItemPosition();
                initTotalWidth();
                showMarkerViews();
                isInitializing = false;
            });
    }

    public final int addMarkingThumbnail(MarkingVideoElementEntity entity) {
        int oneSecWidth = this.oneSecWidth;
        // One item per marking, as wide as its whole seconds: 3 s at 100 px per second is 300 px.
        int width = entity.getDurationOfSec() * oneSecWidth;
        videoTimelineItemList.add(new VideoTimelineItem(entity, width, binding.timelineView.getHeight()));
        return width;
    }

    public final int addTrimmingThumbnail(TrimmingVideoElementEntity entity) {
        int height = binding.timelineView.getHeight();

        // Duration is in milliseconds: 2500 ms at 100 px per second gives 250 px.
        int totalWidth = Math.round((float) oneSecWidth * (float) entity.getDuration() / 1000.0f);
        int tmpWidth = 0;

        while (tmpWidth < totalWidth) {
            // tmpWidth / oneSecWidth is integer division, so each tile's frame time is the element
            // start plus whole seconds.
            long timeline = entity.getStartTimeLine() + Math.round(tmpWidth / oneSecWidth * 1000L);
            // Tiles are as wide as a frame scaled to the strip height: 1920x1080 at height 60
            // gives round(1920 * 60 / 1080) = 107 px.
            float scale = (float) height / (float) previewHeight;
            int bitmapWidth = Math.round((float) previewWidth * scale);
            // the last item is cut off at the end of the entity
            int itemWidth = bitmapWidth;
            if (tmpWidth + bitmapWidth >= totalWidth) itemWidth = totalWidth - tmpWidth;

            videoTimelineItemList.add(new VideoTimelineItem(timeline, itemWidth, bitmapWidth, height));
            // With 250 px and 107 px tiles, tiles start at 0, 107 and 214, and the last is 36 px
            // wide; a 0 ms element adds no tiles.
            tmpWidth += bitmapWidth;
        }
        return totalWidth;
    }

    /**
     * Steps the current item by at most one per call. An offset strictly inside the current item
     * realigns the marker; an offset exactly on an edge changes nothing.
     */
    public final void calcCurrentEntity() {

        final VideoTimelineItem videoTimelineItem =
            ((VideoTimelineAdapter) this.binding.timelineView.getAdapter())
                .getItemAtPosition(currentTimelineItemPosition);

        if (totalWidth < scrollPositionX
            && scrollPositionX < totalWidth + videoTimelineItem.getWidth()
        ) {
            showMarkerViews();
        } else {
            // Past the right edge: the rectangle is hidden and the left edge moves forward by the
            // item just passed.
            if (scrollPositionX > totalWidth + videoTimelineItem.getWidth()) {
                binding.markingThreeRect.setVisibility(INVISIBLE);
                currentTimelineItemPosition++;
                totalWidth += videoTimelineItem.getWidth();
            } else if (totalWidth > scrollPositionX) {
                binding.markingThreeRect.setVisibility(INVISIBLE);
                currentTimelineItemPosition--;
                final VideoTimelineItem prevVideoTimelineEntity =
                    ((VideoTimelineAdapter) this.binding.timelineView.getAdapter())
                        .getItemAtPosition(currentTimelineItemPosition);
                totalWidth -= prevVideoTimelineEntity.getWidth();
            }
        }

        this.listener.onTouchMove();
    }

    /**
     * Precondition: updateMarkerPosition equals currentTimelineItemPosition, since the view is
     * resized by the latter and the item updated by the former.
     */
    public void changeDurationOfMarking(final MarkingVideoElementEntity entity) {

        final int markingRectWidth = entity.getDurationOfSec() * oneSecWidth + thumbWidth - strokeWidth;
        showMarkerIndicators(markingRectWidth, entity.getDurationOfSec());

        // The visible item view is resized at once, before the adapter rebinds it.
        final View v = this.binding.timelineView.getLayoutManager().findViewByPosition(currentTimelineItemPosition);
        final ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = entity.getDurationOfSec() * oneSecWidth;
        v.setLayoutParams(layoutParams);

        final VideoTimelineItem item = ((VideoTimelineAdapter) this.binding.timelineView.getAdapter()).getItemAtPosition(updateMarkerPosition);
        // Swaps the old width for the new one: 3000 - 300 + 500 = 3200 for a 3 s marking changed
        // to 5 s at 100 px per second.
        totalTimelineWidth = totalTimelineWidth - item.getWidth() + layoutParams.width;

        if (totalTimelineWidth < scrollPositionX) scrollPositionX = totalTimelineWidth;

        item.setWidth(layoutParams.width);
        item.setMarkingVideoElementEntity(entity);
        // The old bitmap fits the old width, so it is cleared and a new tiled bitmap loads in the
        // background.
        item.setBitmap(null);
        this.binding.timelineView.getAdapter().notifyItemChanged(updateMarkerPosition);
        loadMarkingBitmap(item, updateMarkerPosition);
        initTotalWidth();

        // The rectangle stays visible only while the model's current entity is a marking.
        if(isFocusMarking()) {
            binding.markingThreeRect.setVisibility(VISIBLE);
        } else {
            binding.markingThreeRect.setVisibility(INVISIBLE);
        }
    }


    public final void createThumbnails() {
        // Pairs with endDrawThumbnail in initAdapter, which comes once widths are laid out but
        // before any bitmap loads.
        listener.startDrawThumbnail();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.binding.timelineView.setLayoutManager(layoutManager);

        this.binding.timelineView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // SETTLING after a fling reports nothing; IDLE ends the move.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        listener.onMoveEnd();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        listener.onMoveStart();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // oldPositionX follows the offset, so the next moveTimeLine step starts from here.
                scrollPositionX += dx;
                oldPositionX = scrollPositionX;

                if (isPlaybacking || isInitializing) return;

                // Offset to time in long arithmetic: 750 px of a 3000 px strip in a 20000 ms video
                // seeks to 5000 ms.
                long seekBarTo = editVideoModel.getDuration() * scrollPositionX / totalTimelineWidth;
                editVideoModel.setCurrentPosition(seekBarTo);
                setTimeText();

                // Layout passes report dx 0 and do not move the current item.
                if (dx != 0) calcCurrentEntity();

            }
        });

        initAdapter();
    }

    public void editMarking(@NonNull MarkingVideoElementEntity entity) {
        for (int i = 0; i < videoTimelineItemList.size(); i++) {
            final VideoTimelineItem videoTimelineItem = videoTimelineItemList.get(i);
            // Only the first item whose entity equals the given one is reloaded.
            if (videoTimelineItem.getEntity() != null && videoTimelineItem.getEntity().equals(entity)) {
                loadMarkingBitmap(videoTimelineItemList.get(i), i);
                break;
            }
        }
    }

    @NonNull
    public final Bitmap generateMarkerBitmap(Bitmap markingBitmap, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);

        // The marked frame is scaled to the target height, keeping its aspect, and repeated left
        // to right; the canvas clips the last copy at width.
        float scale = (float) height / (float) markingBitmap.getHeight();
        int bitmapWidth = Math.round((float) markingBitmap.getWidth() * scale);
        for (int xPos = 0; xPos < width; xPos += bitmapWidth) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // postTranslate after postScale moves in destination pixels, so copies sit bitmapWidth
            // apart.
            matrix.postTranslate(xPos, 0);
            canvas.drawBitmap(markingBitmap, matrix, paint);
        }
        return bitmap;
    }

    public int getCurrentX() {
        return scrollPositionX;
    }

    public void hideMarkingDuration() {
        binding.timeLineMarking.getRoot().setVisibility(View.INVISIBLE);
    }

    public final void initAdapter() {
        // A new list each time; positions, widths and totalTimelineWidth refer to it afterwards.
        this.videoTimelineItemList = new ArrayList<>();

        int totalWidthOfTimeline = 0;
        videoTimelineItemList.add(new VideoTimelineItem()); // 前の空白
        // Any element that is not trimming is cast to MarkingVideoElementEntity.
        for (AbstractVideoElementEntity e : editVideoModel.getAVEList()) {
            if (e instanceof TrimmingVideoElementEntity) {
                totalWidthOfTimeline += addTrimmingThumbnail((TrimmingVideoElementEntity) e);
            } else {
                totalWidthOfTimeline += addMarkingThumbnail((MarkingVideoElementEntity) e);
            }
        }

        this.totalTimelineWidth = totalWidthOfTimeline;
        listener.endDrawThumbnail();

        this.videoTimelineItemList.add(new VideoTimelineItem()); // 後ろの空白
        this.binding.timelineView.setAdapter(new VideoTimelineAdapter(videoTimelineItemList, binding.timelineView.getWidth()));

        // The adapter is set before any bitmap exists; thumbnails fill in as each position is
        // reported.
        loadTimelineBitmaps(videoTimelineItemList);
    }

    public final void initCurrentTimelineItemPosition() {
        // A linear scan sums widths from the leading blank until an item's range holds
        // scrollPositionX; if none does, the position ends at the list size.
        currentTimelineItemPosition = 0;
        int tempWidth = 0;
        for (int i = 0; i < videoTimelineItemList.size(); i++) {
            if (VideoUtil.INSTANCE.isInRange(scrollPositionX,
                                                 tempWidth,
                                                 tempWidth + videoTimelineItemList.get(i).getWidth())
            ) {
                break;
            } else {
                tempWidth += videoTimelineItemList.get(i).getWidth();
                currentTimelineItemPosition++;
            }
        }
    }

    public final void initTotalWidth() {
        // Must follow each change to currentTimelineItemPosition made outside calcCurrentEntity,
        // which keeps the two in step itself.
        totalWidth = 0;
        for (int i = 0; i < currentTimelineItemPosition; i++) {
            totalWidth += videoTimelineItemList.get(i).getWidth();
        }
    }

    public boolean isFocusMarking() {
        return editVideoModel.getNowEntity() instanceof MarkingVideoElementEntity;
    }

    public final void loadMarkingBitmap(final VideoTimelineItem item, final int pos) {
        // Runs on an IO thread, where the bitmap is stored on the item; the adapter is notified on
        // the main thread.
        Observable.create(emitter -> {
            FFmpegMediaMetadataRetrieverWrapper retrieverWrapper = new FFmpegMediaMetadataRetrieverWrapper(videoPath);
            Bitmap markedFrameBitmap = retrieverWrapper.getMarkedThumbnail(item.getFrameTimeInMills(),
                                                                              getContext(),
                                                                              item.getJson());
            // Tiled to the item's current width, so a resized marking gets a strip of the new
            // size.
            item.setBitmap(generateMarkerBitmap(markedFrameBitmap,
                                                    item.getWidth(),
                                                    item.getHeight()));
            retrieverWrapper.release();
            emitter.onNext(pos);
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(
                position -> binding.timelineView.getAdapter().
                        notifyItemChanged((int) position),
                LogUtil::stackTrace
                );
    }

    public final void loadTimelineBitmaps(final List<VideoTimelineItem> timelineItems) {
        // One retriever serves all items in list order, and each finished index is emitted at
        // once, so thumbnails appear one by one.
        Observable.create(emitter -> {
            FFmpegMediaMetadataRetrieverWrapper retrieverWrapper = new FFmpegMediaMetadataRetrieverWrapper(videoPath);
            for (int i = 0; i < timelineItems.size(); i++) {
                VideoTimelineItem item = timelineItems.get(i);
                // NORMAL items use bitmapWidth, the full tile size even for a clipped last tile.
                // WITH_MARKER items are tiled to the item width. Other items, such as the blanks,
                // get no bitmap.
                if (item.getType() == VideoTimelineItem.Type.NORMAL) {
                    item.setBitmap(retrieverWrapper.getThumbnail(item.getFrameTimeInMills(),
                            item.getBitmapWidth(),
                            item.getHeight()));

                    emitter.onNext(i);
                } else if (item.getType() == VideoTimelineItem.Type.WITH_MARKER) {
                    Bitmap markedFrameBitmap = retrieverWrapper.getMarkedThumbnail(item.getFrameTimeInMills(),
                            getContext(),
                            item.getJson());
                    item.setBitmap(generateMarkerBitmap(markedFrameBitmap,
                            item.getWidth(),
                            item.getHeight()));

                    emitter.onNext(i);
                }
            }
            retrieverWrapper.release();
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(
                position -> binding.timelineView.getAdapter().
                        notifyItemChanged((int) position),
                LogUtil::stackTrace
                );
    }

    public void markingTimeClicked() {
        // Fixes the target item before the dialog result arrives, so changeDurationOfMarking
        // updates the marking that was current when the dialog opened.
        this.updateMarkerPosition = currentTimelineItemPosition;
    }

    /**
     * Mapping video time line and editing position
     *
     * @param event on touch event
     * @return moving event is valid.
     */
    public boolean moveMarkingRange(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Only a press on the rightmost thumbWidth pixels counts; elsewhere the event is left
            // unconsumed.
            float start = binding.markingThreeRect.getWidth() - this.thumbWidth;
            float end = binding.markingThreeRect.getWidth();

            if (event.getX() < start || event.getX() > end) return false;

        } else if (action == MotionEvent.ACTION_UP
            || action == MotionEvent.ACTION_CANCEL) {
            // On release the final width is reported as whole seconds, with the item it belongs to
            // recorded.
            this.updateMarkerPosition = currentTimelineItemPosition;
            listener.onMarkingVideoTimeChanged(getMarkingSec());
        }
        return true;
    }

    public void moveTimeLine() {
        long timelineDuration = totalTimelineWidth;
        // Offset for the playback position: 6000 of 20000 ms on a 3000 px strip is 900, so from
        // 750 the strip scrolls 150.
        int currentX = (int) (timelineDuration * this.editVideoModel.getCurrentPosition() / this.editVideoModel.getDuration());
        int distance = currentX - oldPositionX;

        // At offset 0 the position is only recorded, without scrolling.
        if (oldPositionX > 0) {
            // scrollBy reports to onScrolled while the flag is set, so this scroll does not seek
            // back.
            isInitializing = true;
            this.binding.timelineView.scrollBy(distance, 0);
            isInitializing = false;
        }

        // Overrides the value onScrolled wrote, so the next step measures from the computed
        // position.
        oldPositionX = currentX;
        setTimeText();
    }

    public void onPauseButtonClick() {
        stopPlayback();
        listener.stopMovie();
    }

    public void onPlayButtonClick() {
        startPlayback();
        listener.startMovie();
    }

    public void prepare(String videoPath,
                        EditVideoModel editVideoModel,
                        OnTimeLineTouchListener listener
    ) {
        this.videoPath = videoPath;
        // The frame size sets the tile width in addTrimmingThumbnail, so it must be known before
        // createThumbnails.
        this.previewWidth = editVideoModel.getVideoWidth();
        this.previewHeight = editVideoModel.getVideoHeight();
        this.editVideoModel = editVideoModel;
        this.listener = listener;

        setTimeText();
        createThumbnails();
    }

    public void release() {
        if (binding.timelineView.getAdapter() != null) {
            ((VideoTimelineAdapter) binding.timelineView.getAdapter()).clear();
        }
    }

    public void removeMarking() {
        initAdapter();
        // Finds the left edge using the unchanged currentTimelineItemPosition against the rebuilt
        // list.
        initTotalWidth();

        // A strip that shrank to 2700 px with the offset at 2900 clamps the offset to 2700.
        if (totalTimelineWidth < this.scrollPositionX) {
            scrollPositionX = totalTimelineWidth;
        }
        final int seekBarTo = scrollPositionX;

        // The offset restarts at 0, and the posted scrollBy, muted by isInitializing, adds it back
        // after layout.
        this.scrollPositionX = 0;
        this.isInitializing = true;
        this.binding.timelineView.post(()->{
            binding.timelineView.scrollBy(seekBarTo, 0);
            isInitializing = false;
        });
        binding.markingThreeRect.setVisibility(GONE);
        setTimeText();
    }

    public final void setTimeText() {
        // Milliseconds are formatted as a time, so m is the minute of the hour and wraps after 60
        // minutes.
        CharSequence currentPos = DateFormat.format("m:ss", this.editVideoModel.getCurrentPosition());
        CharSequence duration = DateFormat.format("m:ss", this.editVideoModel.getDuration());
        this.binding.timeLineCurrentPosition.setText(currentPos + " / " + duration);
    }

    public final void showMarkerIndicators(int width, int sec) {
        showSecChangeFrame(width);
        setMarkingTime(sec);
        setTimeText();
    }

    public final void showMarkerViews() {

        final VideoTimelineItem videoTimelineItem = ((VideoTimelineAdapter) binding.timelineView.getAdapter())
                .getItemAtPosition(currentTimelineItemPosition);

        // Only a marking item gets the rectangle, sized as in changeDurationOfMarking and moved to
        // the item view's x; for other items it is left as it is.
        if (videoTimelineItem.getEntity() != null) {

            int markingRectWidth = thumbWidth + videoTimelineItem.getWidth() - strokeWidth;
            showMarkerIndicators(markingRectWidth, videoTimelineItem.getEntity().getDurationOfSec());

            View videoTimelineItemView = binding.timelineView.getLayoutManager().findViewByPosition(currentTimelineItemPosition);
            binding.markingThreeRect.setX(videoTimelineItemView.getX());
        }
    }

    public void showMarkingDuration() {
        binding.timeLineMarking.getRoot().setVisibility(View.VISIBLE);
    }

    public final void showMarkingDurationDialog() {
        if (binding.timeLineMarking.getRoot().getVisibility() != View.VISIBLE) {
            return;
        }

        new AlertDialog.Builder(getContext())
                .setItems(R.array.marking_times_has_movie_plus, (dialog, which) -> {
                    // Choice index 0 means 1 second, so the listener gets which + 1.
                    listener.onMarkingDurationChanged(which + 1);
                })
                .show();

        // show does not block, so the target item is fixed before any choice is made.
        markingTimeClicked();
    }

    public final void showSecChangeFrame(int width) {
        ViewGroup.LayoutParams layoutParams = binding.markingThreeRect.getLayoutParams();
        layoutParams.width = width;
        binding.markingThreeRect.setLayoutParams(layoutParams);
        // Any width change also makes the rectangle visible.
        binding.markingThreeRect.setVisibility(VISIBLE);
    }

    public void startPlayback() {
        isPlaybacking = true;
        binding.markingThreeRect.setVisibility(INVISIBLE);
        binding.playButton.setVisibility(GONE);
        binding.pauseButton.setVisibility(VISIBLE);
    }

    public void stopPlayback() {
        isPlaybacking = false;
        // calcCurrentEntity is skipped while playing, so the item is found again from the scroll
        // position here, however many items the playback crossed. At 0 nothing has scrolled, and
        // the item is still the one calcCurrentEntity last set.
        if (scrollPositionX > 0) {
            initCurrentTimelineItemPosition();
            initTotalWidth();
        }
        calcCurrentEntity();
        binding.playButton.setVisibility(VISIBLE);
        binding.pauseButton.setVisibility(GONE);
    }

    public class OnMarkingScrollListener extends GestureDetector.SimpleOnGestureListener {
        private OnMarkingScrollListener() {}

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Width limits for 1 and 10 seconds: with oneSecWidth 100, thumbWidth 30 and
            // strokeWidth 4, from 126 to 1026 px.
            final int min = oneSecWidth + thumbWidth - strokeWidth;
            final int max = 10 * oneSecWidth + thumbWidth - strokeWidth;

            final int scrollXWithMarkerLimit;

            // distanceX is the previous x minus the new x, so dragging right makes it negative and
            // widens the rectangle.
            int scrollX = (binding.markingThreeRect.getWidth() - (int) distanceX);
            if (scrollX < min) {
                scrollXWithMarkerLimit = min;
            } else if (scrollX > max) {
                scrollXWithMarkerLimit = max;
            } else {
                scrollXWithMarkerLimit = scrollX;
            }

            // getMarkingSec is evaluated before the new width is set, so it reads the current
            // laid-out width.
            showMarkerIndicators(scrollXWithMarkerLimit, getMarkingSec());
            return true;
        }
    }

    /**
     * Callbacks by which the strip reports scrolling, thumbnail drawing, playback buttons and
     * marking changes to its owner.
     */
    public interface OnTimeLineTouchListener {

        void onMoveStart();

        void onTouchMove();

        void onMoveEnd();

        void startDrawThumbnail();

        void endDrawThumbnail();

        void stopMovie();

        void startMovie();

        /**
         * Whole seconds chosen in the duration dialog, from 1 up.
         */
        void onMarkingDurationChanged(int sec);

        /**
         * Whole seconds read from the rectangle width when the handle is released.
         */
        void onMarkingVideoTimeChanged(int sec);
    }
}
