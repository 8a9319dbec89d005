/*
 * A RelativeLayout that shows a strip of thumbnails taken from a video and lets the user pick
 * either one time point (ImageMode) or a start/end range (any other SnapshotMode) by dragging
 * thumbs, tapping the strip or using step buttons. Time in milliseconds and horizontal pixel
 * positions are kept in step through convertMilliSecToPixel and
 * SnapshotUtil.convertPixelToMilliSec, both scaled by the container width measured after layout.
 * The millisecond fields are the shared state: touch handlers and step buttons write them, and
 * getSelectionRange, isInFrame and getCutPositionInMillis read them. Much of the mode-specific
 * work is handed to the SnapshotMode passed to setMode, and changes are reported through the three
 * listener interfaces. The touch-position listener and click listener are called without null
 * checks, so they must be set before the user can interact.
 */
package jp.cylevia.teachme_biz.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.videoedit.FFmpegMediaMetadataRetrieverWrapper;
import jp.cylevia.teachme_biz.controller.videoedit.VideoUtil;
import jp.cylevia.teachme_biz.databinding.ViewVideoRangeSelectionBinding;
import jp.cylevia.teachme_biz.util.AnalyticsWrapper;
import jp.cylevia.teachme_biz.util.SnapshotUtil;
import jp.cylevia.teachme_biz.view.cropimageview.CropImageView;

public class VideoRangeSelectionView extends RelativeLayout {
  public ViewVideoRangeSelectionBinding binding;
  public InitListener initListener;
  public ClickListener clickListener;
  public TouchPositionChangeListener touchPositionChangeListener;

  public ImageView playAndStopButton;
  public ImageView seekBar;

  public TextView selectionRangeTextView;
  public LinearLayout sequentialImageContainer;
  public FrameLayout imageThumb;
  public FrameLayout videoStartThumb;
  public FrameLayout videoEndThumb;
  public LongClickableImageView positionLeftButton;
  public LongClickableImageView positionRightButton;
  public LongClickableImageView startPositionLeftButton;
  public LongClickableImageView startPositionRightButton;
  public LongClickableImageView endPositionLeftButton;
  public LongClickableImageView endPositionRightButton;
  public MeshView meshView;
  public TextView videoCutLimit;
  /**
   * True from a play request until setLoadingVideoComplete; while true, all three touch handlers
   * return false and ignore the event.
   */
  public boolean isLoadingVideo;
  public boolean isPlaying;
  /**
   * Divisor of every ms-to-pixel conversion, so it must be nonzero before any thumb is positioned.
   */
  public long videoDurationInMillis;
  public long maximumCutVideoDurationInMillis;
  /**
   * Fraction of the allowed cut length used for the default range in updateVideoThumbs; 1.0 makes
   * the default range the full allowed length.
   */
  public float selectionRangeRightMarginRate = 1.0f;
  public boolean sendAnalytics = false;

  public Paint paint;
  public long videoCurrentMilliSec;
  /**
   * Start and end of the selected range in ms; drags and step buttons try to keep them at least
   * 1000 ms apart.
   */
  public long videoStartPositionMilliSec;
  public long videoEndPositionMilliSec;
  /**
   * Screen X, width and height of the thumbnail strip, filled in by initImageContainerMetrics once
   * the strip has been laid out; they stay zero until then.
   */
  public int imageContainerLeftMargin;
  public int imageContainerWidth;
  public int imageContainerHeight;
  public SnapshotMode mode;
  public CompositeDisposable compositeDisposable = new CompositeDisposable();

  public VideoRangeSelectionView(Context context, AttributeSet attrs) {
    super(context, attrs);

    binding = ViewVideoRangeSelectionBinding.inflate(LayoutInflater.from(context), this, true);
    binding.setView(this);
    initViews();
    // Deferred with post because width and position are zero before the first layout pass.
    sequentialImageContainer.post(this::initImageContainerMetrics);

    paint = new Paint();

    videoCurrentMilliSec = 0;

    // ViewGroups skip onDraw by default; clearing this flag lets onDraw draw the mode's border.
    setWillNotDraw(false);
  }

  /**
   * Receives a playback position, converts it through VideoUtil, maps it to pixels and lets the
   * mode place the seek bar.
   */
  public void moveSeekBar(long videoCurrentPosition) {
    videoCurrentMilliSec = VideoUtil.INSTANCE.convertMicroSecToMilliSec(videoCurrentPosition);
    int position = convertMilliSecToPixel(videoDurationInMillis, videoCurrentMilliSec);
    mode.moveSeekBar(this, position, videoCurrentMilliSec);
  }

  public void onClickPlayAndStop() {
    if (isPlaying) {
      stopVideo();
    } else {
      mode.clickPlay(this);
      // Set after clickPlay so the thumbs stay frozen until the caller reports the load finished
      // via setLoadingVideoComplete.
      isLoadingVideo = true;
    }
  }

  public void onClickPositionLeft() {
    rewindImageThumb();
  }

  public void onClickPositionRight() {
    forwardImageThumb();
  }

  public void onClickStartPositionLeft() {
    rewindStartThumb();

    sendAdjustmentEventIfNeeded();
  }

  public void onClickStartPositionRight() {
    forwardStartThumb();

    sendAdjustmentEventIfNeeded();
  }

  public void onClickEndPositionLeft() {
    rewindEndThumb();

    sendAdjustmentEventIfNeeded();
  }

  public void onClickEndPositionRight() {
    forwardEndThumb();

    sendAdjustmentEventIfNeeded();
  }

  public void setInitListener(InitListener initListener) {
    this.initListener = initListener;
  }

  public void setClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public final void initViews() {
    imageThumb = binding.imagePositionThumb;
    videoStartThumb = binding.videoStartPositionThumb;
    videoEndThumb = binding.videoEndPositionThumb;
    seekBar = binding.seekBar;
    sequentialImageContainer = binding.sequentialImageContainer;
    selectionRangeTextView = binding.selectRangeText;
    positionLeftButton = binding.positionLeftButton;
    positionRightButton = binding.positionRightButton;
    startPositionLeftButton = binding.startPositionLeftButton;
    startPositionRightButton = binding.startPositionRightButton;
    endPositionLeftButton = binding.endPositionLeftButton;
    endPositionRightButton = binding.endPositionRightButton;
    playAndStopButton = binding.playAndStopButton;
    meshView = binding.meshView;
    videoCutLimit = binding.videoCutLimit;

    // Method references keep the touch routing in the public touch* methods, which mode code can
    // also call directly.
    sequentialImageContainer.setOnTouchListener(this::onSequentialImageContainerTouch);
    videoStartThumb.setOnTouchListener(this::onStartThumbTouch);
    videoEndThumb.setOnTouchListener(this::onEndThumbTouch);
  }

  /**
   * Converts the finger's screen X, relative to the strip's left edge, into a time and leaves the
   * handling to the mode; the event is consumed unless a video is loading.
   */
  public boolean touchSequentialImageContainer(MotionEvent event) {
    if (isLoadingVideo) {
      return false;
    }

    int position = (int) SnapshotUtil.convertPixelToMilliSec(
      videoDurationInMillis, imageContainerWidth, (int) (event.getRawX() - imageContainerLeftMargin)
    );
    mode.touchImageContainer(this, event, position);
    return true;
  }

  public boolean touchStartThumb(MotionEvent event) {
    if (isLoadingVideo) {
      return false;
    }

    // Time of the start thumb's right edge, read before this event moves the thumb.
    int position = (int) SnapshotUtil.convertPixelToMilliSec(
      videoDurationInMillis, imageContainerWidth, getVideoStartThumbPosition()
    );
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN : {
        // A drag hides the seek bar and stops playback without waiting for the user.
        seekBar.setVisibility(INVISIBLE);
        stopVideo();

        touchPositionChangeListener.onPositionChangeStart();
        break;
      }
      case MotionEvent.ACTION_MOVE : {
        int newPosition  = calcNewPositionX(event, videoStartThumb);
        boolean isInContainer = isInContainer(newPosition);
        boolean isLeftThanEndThumb = isLeftThanEndThumb(newPosition);

        // Three outcomes: inside the strip and left of the end limit moves freely; past the left
        // edge snaps to 0 ms; too close to the end thumb snaps to exactly one second before it.
        // The time is only stored in the free case when it keeps at least 1000 ms before the end.
        if (isInContainer && isLeftThanEndThumb) {
          videoStartThumb.setX(newPosition);
          if ((long) position <= videoEndPositionMilliSec - 1000) {
            touchPositionChangeListener.onCurrentPositionChanged(videoStartThumb, position, false);
            videoStartPositionMilliSec = position;
          }
        } else if (!isInContainer && isLeftThanEndThumb) {
          videoStartPositionMilliSec = 0;
          videoStartThumb.setX(getVideoStartThumbPositionXMin());
          touchPositionChangeListener.onCurrentPositionChanged(videoStartThumb, (int) videoStartPositionMilliSec, false);
        } else if (isInContainer && !isLeftThanEndThumb) {
          videoStartThumb.setX(getVideoStartThumbPositionXMax());
          videoStartPositionMilliSec = videoEndPositionMilliSec - 1000;
          touchPositionChangeListener.onCurrentPositionChanged(videoStartThumb, (int) videoStartPositionMilliSec, false);
        }

        // Runs for every move, even when neither condition held and nothing moved.
        updateVideoModeViews();
        break;
      }
      case MotionEvent.ACTION_UP : {
        // On release the current time jumps back to the range start and the final start time is
        // reported with seek set to true.
        resetSeekBarPosition();
        updateSelectionRangeTimeView();
        touchPositionChangeListener.onPositionChangeFinished((int) videoStartPositionMilliSec, true);
        break;
      }
    }
    return true;
  }

  /**
   * Steps the start forward by 100 ms, or, when fewer than 1100 ms remain before the end, moves it
   * just far enough to leave exactly one second; with start 0 and end 1050 the step is 1050 - (0 +
   * 1000) = 50.
   */
  public void forwardStartThumb() {
    if (hasMoreThanOneSecVideoDuration()) {
      moveStartThumbByFrame(100L);
    } else {
      moveStartThumbByFrame(videoEndPositionMilliSec - (videoStartPositionMilliSec + 1000L));
    }
  }

  public boolean touchEndThumb(MotionEvent event) {
    if (isLoadingVideo) {
      return false;
    }

    // Time at the end thumb's left edge before this event moves it, since that edge marks the end
    // time.
    int position = (int) SnapshotUtil.convertPixelToMilliSec(
      videoDurationInMillis, imageContainerWidth, (int) (videoEndThumb.getX() - imageContainerLeftMargin)
    );
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN : {
        seekBar.setVisibility(INVISIBLE);
        stopVideo();
        touchPositionChangeListener.onPositionChangeStart();
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        int newPosition  = calcNewPositionX(event, videoEndThumb);
        boolean isRightThanStartThumb = isRightThanStartThumb(newPosition);
        boolean isInContainer = isInContainer(newPosition);

        // Mirrors the start-thumb logic: free move when right of the start limit and inside the
        // strip, snap to full duration past the right edge, snap to start + 1000 ms when too close
        // to the start thumb.
        if (isRightThanStartThumb && isInContainer) {
          videoEndThumb.setX(newPosition);
          if ((videoStartPositionMilliSec + 1000) <= position) {
            touchPositionChangeListener.onCurrentPositionChanged(videoEndThumb, position, false);
            videoEndPositionMilliSec = position;
          }
        } else if (isRightThanStartThumb && !isInContainer) {
          videoEndPositionMilliSec = videoDurationInMillis;
          videoEndThumb.setX(getVideoEndThumbPositionXMax());
          touchPositionChangeListener.onCurrentPositionChanged(videoEndThumb, (int) videoEndPositionMilliSec, false);
        } else if (!isRightThanStartThumb && isInContainer) {
          videoEndPositionMilliSec = videoStartPositionMilliSec + 1000;
          videoEndThumb.setX(getVideoEndThumbPositionXMin());
          touchPositionChangeListener.onCurrentPositionChanged(videoEndThumb, (int) videoEndPositionMilliSec, false);
        }

        updateVideoModeViews();
        break;
      }
      case MotionEvent.ACTION_UP : {
        resetSeekBarPosition();
        updateSelectionRangeTimeView();
        touchPositionChangeListener.onPositionChangeFinished((int) videoEndPositionMilliSec, true);
        break;
      }
    }
    return true;
  }

  /**
   * Steps the end forward by 100 ms, or to the exact duration when less than 100 ms remain; with
   * duration 10000 and end 9950 the step is 50.
   */
  public void forwardEndThumb() {
    if (isInContainerRight(videoEndPositionMilliSec)) {
      moveEndThumbByFrame(100L);
    } else {
      moveEndThumbByFrame(videoDurationInMillis - videoEndPositionMilliSec);
    }
  }

  /**
   * True when a 100 ms step forward stays within the duration.
   */
  public final boolean isInContainerRight(long endPositionMilliSec) {
    return endPositionMilliSec + 100L <= videoDurationInMillis;
  }

  /**
   * Steps the start back by 100 ms, or to exactly 0 when it is under 100 ms.
   */
  public void rewindStartThumb() {
    if (isInContainerLeft(videoStartPositionMilliSec)) {
      moveStartThumbByFrame(-100L);
    } else {
      moveStartThumbByFrame(-videoStartPositionMilliSec);
    }
  }

  /**
   * Steps the end back by 100 ms while that keeps a full second after the start; otherwise sets
   * the end to start + 1000, which may be a step forward if the gap was already below one second.
   */
  public void rewindEndThumb() {
    if (hasMoreThanOneSecVideoDuration()) {
      moveEndThumbByFrame(-100L);
    } else {
      moveEndThumbByFrame(videoStartPositionMilliSec + 1000L - videoEndPositionMilliSec);
    }
  }

  /**
   * True when a 100 ms step back does not go below zero.
   */
  public final boolean isInContainerLeft(long startPositionMilliSec) {
    return startPositionMilliSec - 100L >= 0;
  }

  /** フレームコマ送りで調節可能な場合はtrue */
  public final boolean hasMoreThanOneSecVideoDuration() {
    // With start 0 and end 1100 this gives 1100 - 100 - 0 = 1000, so one more 100 ms step still
    // leaves exactly one second.
    return videoEndPositionMilliSec - 100L - videoStartPositionMilliSec >= 1000L;
  }

  private boolean onSequentialImageContainerTouch(View v, MotionEvent event) {
    return touchSequentialImageContainer(event);
  }

  private boolean onStartThumbTouch(View v, MotionEvent event) {
    return touchStartThumb(event);
  }

  private boolean onEndThumbTouch(View v, MotionEvent event) {
    return touchEndThumb(event);
  }

  /**
   * The end thumb's X may not be left of the start thumb's right edge plus one second of pixels.
   */
  public final boolean isRightThanStartThumb(int newPosition) {
    return getVideoEndThumbPositionXMin() <= newPosition;
  }

  /**
   * Centres the target under the finger, using screen coordinates from getRawX.
   */
  public int calcNewPositionX(MotionEvent event, View target) {
    return (int) event.getRawX() - target.getWidth() / 2;
  }

  /**
   * Strict comparison, so a position exactly at the limit takes the snap branch instead of the
   * free-move one.
   */
  public final boolean isLeftThanEndThumb(int newPosition) {
    return newPosition < getVideoStartThumbPositionXMax();
  }

  /**
   * Places the start thumb entirely left of the strip, so its right edge, not its left, marks the
   * start time.
   */
  public int getVideoStartThumbPositionXMin() {
    return imageContainerLeftMargin - videoStartThumb.getWidth();
  }

  /**
   * Leaves one second's worth of pixels between the start thumb's right edge and the end thumb's
   * left edge.
   */
  public int getVideoStartThumbPositionXMax() {
    return (int) videoEndThumb.getX() - (videoStartThumb.getWidth() + convertMilliSecToPixel(videoDurationInMillis, 1000L));
  }

  public int getVideoEndThumbPositionXMin() {
    return (int) videoStartThumb.getX() + videoStartThumb.getWidth() + convertMilliSecToPixel(videoDurationInMillis, 1000L);
  }

  /**
   * The end thumb's left edge marks the end time, so at full duration it sits at the strip's right
   * edge.
   */
  public int getVideoEndThumbPositionXMax() {
    return imageContainerLeftMargin + imageContainerWidth;
  }

  /**
   * Seek bar limits centre it on the inner edges of the two range thumbs.
   */
  public int getSeekBarPositionXMin() {
    return (int) videoStartThumb.getX() + videoStartThumb.getWidth() - seekBar.getWidth() / 2;
  }

  public int getSeekBarPositionXMax() {
    return (int) videoEndThumb.getX() - seekBar.getWidth() / 2;
  }

  /**
   * The single image thumb is centred on its time, so half its width hangs outside each end.
   */
  public int getImageThumbPositionXMin() {
    return imageContainerLeftMargin - imageThumb.getWidth() / 2;
  }

  public int getImageThumbPositionXMax() {
    return imageContainerLeftMargin + imageContainerWidth - imageThumb.getWidth() / 2;
  }

  public boolean isInContainer(int newPosition) {
    return mode.isInContainer(this, newPosition);
  }

  /**
   * Linear scale from time to strip pixels; with a 10000 ms video and a 1000 px strip, 1000 ms
   * maps to 1000 * 1000 / 10000 = 100 px. Multiplying before dividing keeps precision, and a zero
   * duration throws ArithmeticException.
   */
  public final int convertMilliSecToPixel(long containerTimeInMillis, long currentPositionInMilliSec) {
    return (int) (currentPositionInMilliSec * imageContainerWidth / containerTimeInMillis);
  }

  /**
   * The compound assignment moves the current time before it is positioned; the listener is then
   * called twice, first with a null target and seek false from updateImageThumbPosition, then with
   * the thumb and seek true.
   */
  public void moveImageThumbByFrame(long frameInterval) {
    updateImageThumbPosition(videoCurrentMilliSec += frameInterval);
    touchPositionChangeListener.onCurrentPositionChanged(imageThumb, (int) videoCurrentMilliSec, true);
  }

  /**
   * Steps the stored time first and places the thumb from it, so the thumb always lands on a pixel
   * derived from a whole number of ms.
   */
  public void moveStartThumbByFrame(long frameInterval) {
    videoStartPositionMilliSec += frameInterval;
    int position = convertMilliSecToPixel(videoDurationInMillis, videoStartPositionMilliSec);
    videoStartThumb.setX(getVideoStartThumbPositionXMin() + position);
    resetSeekBarPosition();
    updateVideoModeViews();
    // Hidden after updateVideoModeViews so the bar is not shown at a stale place while the range
    // changes.
    seekBar.setVisibility(INVISIBLE);
    touchPositionChangeListener.onCurrentPositionChanged(videoStartThumb, (int) videoStartPositionMilliSec, true);
  }

  public void moveEndThumbByFrame(long frameInterval) {
    videoEndPositionMilliSec += frameInterval;
    int position = convertMilliSecToPixel(videoDurationInMillis, videoEndPositionMilliSec) + imageContainerLeftMargin;
    videoEndThumb.setX(position);
    resetSeekBarPosition();
    updateVideoModeViews();
    seekBar.setVisibility(INVISIBLE);
    touchPositionChangeListener.onCurrentPositionChanged(videoEndThumb, (int) videoEndPositionMilliSec, true);
  }

  /**
   * Passing false stops playback without calling clickListener.onClickStop.
   */
  public void moveSeekBarToRightEdge() {
    videoCurrentMilliSec = videoDurationInMillis;
    seekBar.setX(getSeekBarPositionXMax());
    seekBar.setVisibility(INVISIBLE);
    stopVideo(false);
  }

  public void forwardImageThumb() {
    if (isInContainerRight(videoCurrentMilliSec)) {
      moveImageThumbByFrame(100L);
    } else {
      moveImageThumbByFrame(videoDurationInMillis - videoCurrentMilliSec);
    }
  }

  public void rewindImageThumb() {
    if (isInContainerLeft(videoCurrentMilliSec)) {
      moveImageThumbByFrame(-100L);
    } else {
      moveImageThumbByFrame(-videoCurrentMilliSec);
    }
  }

  public final void updateImageThumbPosition(long currentPositionMilliSec) {
    // Returns early before layout or before the duration is known, leaving the time unchanged, so
    // nothing is positioned with a zero scale.
    if (videoDurationInMillis <= 0 || imageContainerWidth <= 0) {
      return;
    }

    int position = convertMilliSecToPixel(videoDurationInMillis, currentPositionMilliSec);
    imageThumb.setX(position + getImageThumbPositionXMin());
    touchPositionChangeListener.onCurrentPositionChanged(null, (int) currentPositionMilliSec, false);
    videoCurrentMilliSec = currentPositionMilliSec;
  }

  /**
   * Sets the thumb and its time together without notifying the listener, unlike the step and drag
   * paths.
   */
  public void updateVideoStartThumbPosition(long newVideoStartPositionMilliSec) {
    int position = convertMilliSecToPixel(videoDurationInMillis, newVideoStartPositionMilliSec);
    videoStartThumb.setX(position + getVideoStartThumbPositionXMin());
    videoStartPositionMilliSec = newVideoStartPositionMilliSec;
  }

  public void updateVideoEndThumbPosition(long newVideoEndPositionMilliSec) {
    int position = convertMilliSecToPixel(videoDurationInMillis, newVideoEndPositionMilliSec);
    videoEndThumb.setX(position + imageContainerLeftMargin);
    videoEndPositionMilliSec = newVideoEndPositionMilliSec;
  }

  /**
   * Converts a pixel offset within the strip to an X that centres the target on it.
   */
  public void updateSeekBarPosition(View target, int position) {
    target.setX(position - target.getWidth() / 2 + imageContainerLeftMargin);
  }

  public void setDurationInMillis(long newDuration) {
    videoDurationInMillis = newDuration;
  }

  /**
   * Switching mode rebuilds visibilities and colours and redraws the border.
   */
  public void setMode(SnapshotMode mode) {
    this.mode = mode;
    updateViews(mode);
    invalidate();
  }

  /**
   * Places a default range from the current time. With max 30000 ms, rate 1.0, duration 60000:
   * current 10000 gives 10000 to 40000; current 59500 gives 59000 to 60000; current 45000 gives
   * 45000 to 45000 + 15000 = 60000.
   */
  public void updateVideoThumbs() {
    if (videoCurrentMilliSec + maximumCutVideoDurationInMillis <= videoDurationInMillis) {
      long maxDuration = (long) (selectionRangeRightMarginRate * maximumCutVideoDurationInMillis);
      updateVideoStartThumbPosition(videoCurrentMilliSec);
      updateVideoEndThumbPosition(videoCurrentMilliSec + maxDuration);
    } else if (videoCurrentMilliSec + 1000L > videoDurationInMillis) {
      updateVideoStartThumbPosition(videoDurationInMillis - 1000L);
      updateVideoEndThumbPosition(videoDurationInMillis);
    } else {
      long maxDuration = (long) (selectionRangeRightMarginRate * (videoDurationInMillis - videoCurrentMilliSec));
      updateVideoStartThumbPosition(videoCurrentMilliSec);
      updateVideoEndThumbPosition(videoCurrentMilliSec + maxDuration);
    }
  }

  public final void updateViews(SnapshotMode mode) {
    // Any mode other than ImageMode gets the range layout: orange border, two range thumbs, mesh,
    // range text and step buttons for both ends.
    if (!(mode instanceof ImageMode)) {
      int orangeDeep = ContextCompat.getColor(getContext(), R.color.orange_deep);
      paint.setColor(orangeDeep);

      imageThumb.setVisibility(INVISIBLE);
      videoStartThumb.setVisibility(VISIBLE);
      videoEndThumb.setVisibility(VISIBLE);
      updateVideoThumbs();

      positionLeftButton.setVisibility(INVISIBLE);
      positionRightButton.setVisibility(INVISIBLE);
      startPositionLeftButton.setVisibility(VISIBLE);
      startPositionRightButton.setVisibility(VISIBLE);
      endPositionLeftButton.setVisibility(VISIBLE);
      endPositionRightButton.setVisibility(VISIBLE);
      meshView.setVisibility(VISIBLE);
      selectionRangeTextView.setVisibility(VISIBLE);
      videoCutLimit.setVisibility(VISIBLE);

      updateVideoModeViews();
    } else {
      int blueLightDeep = ContextCompat.getColor(getContext(), R.color.blue_light_deep);
      paint.setColor(blueLightDeep);

      imageThumb.setVisibility(VISIBLE);
      updateImageThumbPosition(videoStartPositionMilliSec);
      videoStartThumb.setVisibility(INVISIBLE);
      videoEndThumb.setVisibility(INVISIBLE);

      positionLeftButton.setVisibility(VISIBLE);
      positionRightButton.setVisibility(VISIBLE);
      startPositionLeftButton.setVisibility(INVISIBLE);
      startPositionRightButton.setVisibility(INVISIBLE);
      endPositionLeftButton.setVisibility(INVISIBLE);
      endPositionRightButton.setVisibility(INVISIBLE);
      meshView.setVisibility(INVISIBLE);
      seekBar.setVisibility(INVISIBLE);
      selectionRangeTextView.setVisibility(INVISIBLE);
      videoCutLimit.setVisibility(INVISIBLE);
    }
  }

  /**
   * Shows the range length and turns it red once it exceeds the maximum cut length, white
   * otherwise; skipped until the duration and width are known.
   */
  public void updateSelectionRangeTimeView() {
    if (videoDurationInMillis <=  0 || imageContainerWidth <= 0) {
      return;
    }

    long width = videoEndPositionMilliSec - videoStartPositionMilliSec;
    String rangeText = SnapshotUtil.convertMilliSecToString(width, getContext().getString(R.string.selection_range_format));
    selectionRangeTextView.setText(rangeText);
    if (width > maximumCutVideoDurationInMillis) {
      selectionRangeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
    } else{
      selectionRangeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }
  }

  /**
   * Not cancelable, so the dialog stays until the load ends or the first image arrives.
   */
  public final ProgressDialog initProgressDialog() {
    ProgressDialog progressDialog = new ProgressDialog(getContext());
    progressDialog.setMessage(getContext().getString(R.string.progress_message_loading));
    progressDialog.setCancelable(false);
    return progressDialog;
  }

  public final void stopVideo(boolean isFromClick) {
    isPlaying = false;
    playAndStopButton.setImageResource(R.drawable.button_play);

    if (mode != null) {
      mode.showFrameByFrameButton(this);
    }
    // Only user-initiated stops tell the click listener, so programmatic stops do not loop back
    // into the player.
    if (isFromClick) {
      clickListener.onClickStop();
    }
  }

  public void stopVideo() {
    stopVideo(true);
  }

  /**
   * Range text, mesh and border are refreshed together after any thumb move.
   */
  public final void updateVideoModeViews() {
    updateSelectionRangeTimeView();
    updateMesh();
    invalidate();
  }

  public void updateMesh() {
    // Mesh rectangle in strip coordinates, from the start thumb's left padding to the end thumb's
    // right edge.
    int startPosition = (int) videoStartThumb.getX() + videoStartThumb.getPaddingLeft() - imageContainerLeftMargin;
    int endPosition = (int) (videoEndThumb.getX() + videoEndThumb.getWidth()) - imageContainerLeftMargin;
    meshView.updateSelectionRange(new Rect(startPosition, 0, endPosition, imageContainerHeight));
  }

  public void setPlaying(boolean playing) {
    isPlaying = playing;
    playAndStopButton.setImageResource(R.drawable.button_play);
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (mode != null) {
      mode.drawBorder(canvas, videoStartThumb, videoEndThumb, paint);
    }
  }

  /**
   * Marks playback active, shows the stop icon, hides the step buttons through the mode and asks
   * the listener to start at the given time.
   */
  public void startVideo(int startTime) {
    isPlaying = true;
    playAndStopButton.setImageResource(R.drawable.button_stop);

    mode.hideFrameByFrameButton(this);
    clickListener.onClickPlay(startTime);
  }

  public boolean isPlaying() {
    return isPlaying;
  }

  /**
   * Inclusive on both ends.
   */
  public boolean isInFrame(long playTime) {
    return videoStartPositionMilliSec <= playTime && playTime <= videoEndPositionMilliSec;
  }

  public boolean reachFrameEnd(long playTime) {
    return videoEndPositionMilliSec <= playTime;
  }

  /**
   * Start and end in ms as currently stored.
   */
  public Pair<Long, Long> getSelectionRange() {
    return new Pair<>(videoStartPositionMilliSec, videoEndPositionMilliSec);
  }

  public void moveImageThumbToVideoEndThumbPosition() {
    updateImageThumbPosition(videoEndPositionMilliSec);
    videoCurrentMilliSec = videoEndPositionMilliSec;
  }

  /**
   * Right edge of the start thumb relative to the strip, the pixel that marks the start time.
   */
  public int getVideoStartThumbPosition() {
    return (int) (videoStartThumb.getX() + videoStartThumb.getWidth() - imageContainerLeftMargin);
  }

  public long getCutPositionInMillis() {
    return videoCurrentMilliSec;
  }

  public void setLoadingVideoComplete() {
    isLoadingVideo = false;
  }

  /**
   * Only the stored time is reset; the seek bar view itself is not moved here.
   */
  public final void resetSeekBarPosition() {
    videoCurrentMilliSec = videoStartPositionMilliSec;
  }

  public void setMaximumCutVideoDurationInMillis(long maximumCutVideoDurationInMillis) {
    this.maximumCutVideoDurationInMillis = maximumCutVideoDurationInMillis;
  }

  public long getMaximumCutVideoDurationInMillis() {
    return maximumCutVideoDurationInMillis;
  }

  /**
   * Resets to the whole video: image thumb at 0, start at 0 ms, end at full duration.
   */
  public final void initAllThumbs() {
    imageThumb.setX(getImageThumbPositionXMin());
    videoStartThumb.setX(getVideoStartThumbPositionXMin());
    videoStartPositionMilliSec = 0;
    videoEndThumb.setX(getVideoEndThumbPositionXMax());
    videoEndPositionMilliSec = videoDurationInMillis;
  }

  /**
   * Step buttons are wired only after the first timeline image arrives, so they cannot act before
   * the thumbs are placed.
   */
  public final void initFrameByFrameButtons() {
    positionLeftButton.setEvent(this::onClickPositionLeft);
    positionRightButton.setEvent(this::onClickPositionRight);

    startPositionLeftButton.setEvent(this::onClickStartPositionLeft);
    startPositionRightButton.setEvent(this::onClickStartPositionRight);

    endPositionLeftButton.setEvent(this::onClickEndPositionLeft);
    endPositionRightButton.setEvent(this::onClickEndPositionRight);
  }

  /**
   * Children in the strip mean the images were loaded already, so the call is skipped.
   */
  public void loadTimelineImagesIfNeeded(String videoUrl) {
    if (sequentialImageContainer.getChildCount() > 0) {
      return;
    }

    ProgressDialog progressDialog = initProgressDialog();
    // Frames are pulled on an io thread and added to the strip on the main thread; initListener is
    // bound when this chain is built, so it must be set first.
    Disposable disposable = Observable.<Bitmap>create(emitter -> loadTimelineImages(videoUrl, emitter))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe(subscription -> progressDialog.show())
      .doOnTerminate(() -> {
        if (progressDialog.isShowing()) {
          progressDialog.dismiss();
        }
      })
      .doOnNext(bitmap -> finishTimelineLoad(progressDialog, bitmap))
      .subscribe(this::setImageToContainer, initListener::onError);
    compositeDisposable.add(disposable);
  }

  /**
   * Places thumbs, wires step buttons and reports readiness once, on the first image.
   */
  private void finishTimelineLoad(ProgressDialog progressDialog, Bitmap bitmap) throws Exception {
    if (progressDialog.isShowing()) {
      progressDialog.dismiss();
      initAllThumbs();
      initFrameByFrameButtons();
      if (initListener != null) initListener.onInitCompleted();
    }
  }

  private void setImageToContainer(Bitmap bitmap) {
    CropImageView imageView = new CropImageView(getContext());
    imageView.setCropType(CropImageView.CropType.LEFT_CENTER);
    imageView.setImageBitmap(bitmap);
    sequentialImageContainer.addView(imageView);
  }

  /**
   * Screen X is used so it can be compared with getRawX from touch events.
   */
  private void initImageContainerMetrics() {
    imageContainerLeftMargin = getViewPositionX(sequentialImageContainer);
    imageContainerWidth = sequentialImageContainer.getWidth();
    imageContainerHeight = sequentialImageContainer.getHeight();
  }

  /**
   * Walks the strip in steps of one image width, taking a frame at the time under each step. With
   * a 1000 px by 100 px strip and a 1280 by 720 first frame, each image is 100 * 1280 / 720 = 177
   * px wide, giving frames at 0, 177, 354, 531, 708 and 885 px. Missing frames before any success
   * are skipped; the retriever is released in finally even on errors.
   */
  private void loadTimelineImages(String videoUrl, ObservableEmitter<Bitmap> emitter) throws Exception {
    FFmpegMediaMetadataRetrieverWrapper retrieverWrapper = new FFmpegMediaMetadataRetrieverWrapper(videoUrl);
    try {
      int imageWidth = getImageWidth(retrieverWrapper);
      Bitmap prevBitmap = null;
      for (int position = 0; position < imageContainerWidth; position += imageWidth) {
        long milliSecond = SnapshotUtil.convertPixelToMilliSec(videoDurationInMillis, imageContainerWidth, position);
        Bitmap bitmap = retrieverWrapper.getThumbnail(milliSecond, imageWidth, imageContainerHeight);
        if (bitmap != null) {
          emitter.onNext(bitmap);
          prevBitmap = bitmap;
        } else if (prevBitmap != null) {
          // Reuse the last extracted frame when no thumbnail is available at this position
          Bitmap copyBitmap = prevBitmap.copy(Bitmap.Config.ARGB_8888, true);
          emitter.onNext(copyBitmap);
        }
      }
      emitter.onComplete();
    } finally {
      retrieverWrapper.release();
    }
  }

  public final int getImageWidth(FFmpegMediaMetadataRetrieverWrapper retrieverWrapper) {
    Bitmap first = retrieverWrapper.getThumbnail(0L);
    // Keeps the first frame's aspect ratio at the strip's height, using integer division.
    return imageContainerHeight * first.getWidth() / first.getHeight();
  }

  /**
   * clear disposes running loads yet leaves the container usable for a later load.
   */
  public void release() {
    if (compositeDisposable != null) {
      compositeDisposable.clear();
    }
  }

  public final int getViewPositionX(View view) {
    int[] viewPos = new int[2];
    view.getLocationOnScreen(viewPos);
    return viewPos[0];
  }

  public void setTouchPositionChangeListener(TouchPositionChangeListener touchPositionChangeListener) {
    this.touchPositionChangeListener = touchPositionChangeListener;
  }

  public void setSelectionRangeRightMarginRate(float selectionRangeRightMarginRate) {
    this.selectionRangeRightMarginRate = selectionRangeRightMarginRate;
  }

  public void setSendAnalytics(boolean sendAnalytics) {
    this.sendAnalytics = sendAnalytics;
  }

  /**
   * Sends the step-button analytics event only when enabled through setSendAnalytics.
   */
  public final void sendAdjustmentEventIfNeeded() {
    if (!sendAnalytics) {
      return;
    }
    AnalyticsWrapper.sendEvent(getContext(), "トリミング・消音", "タップ", "微調整ボタン");
  }

  /**
   * Drags report with seek false while moving and true on release; step buttons report with seek
   * true. The target is null when only the current time changed.
   */
  public interface TouchPositionChangeListener {
    void onPositionChangeStart();
    void onCurrentPositionChanged(@Nullable View target, int milliSec, boolean seek);
    void onPositionChangeFinished(int milliSec, boolean seek);
  }

  /**
   * onInitCompleted follows the first timeline image; onError receives load failures.
   */
  public interface InitListener {
    void onInitCompleted();
    void onError(Throwable throwable);
  }

  /**
   * onClickPlay gets the start time in ms; onClickStop is only called for user-initiated stops.
   */
  public interface ClickListener {
    void onClickPlay(int startTime);
    void onClickStop();
  }
}
