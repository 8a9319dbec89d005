/*
 * Renders an annotated photo on screen and lets the user add, select, move and resize marks on it,
 * pan and pinch-zoom, and build full-resolution output bitmaps. Each frame, onDraw rotates the
 * source image, trims and scales it to fit the view through calcScale, then rebuilds a mosaic
 * layer and a mark layer with makeDrawBitmap and draws both at the same centred offset. Touches
 * are first converted from screen pixels to on-screen image coordinates using the zoom state and
 * that offset. Drags update the mark's scaled coordinates and also its raw coordinates in
 * rotated-source pixels, and finished edits push a clone of the markee onto the history manager.
 * getOutputBitmap redraws the same marks at source resolution for export.
 */
package jp.cylevia.teachme_biz.controller.markee.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.util.ArrayList;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.markee.HistoryManager;
import jp.cylevia.teachme_biz.controller.markee.model.Configuration;
import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;
import jp.cylevia.teachme_biz.controller.markee.model.MarkeeElement;
import jp.cylevia.teachme_biz.controller.markee.utils.DrawUtils;
import jp.cylevia.teachme_biz.controller.markee.utils.FontUtils;

public class DrawView extends View {
    public MarkeeElement markee;

    public Configuration config;
    /**
     * Half of the display's scaled density; used as the multiplier for hit-test tolerance and for
     * drawing selection handles.
     */
    public float mScaleDensity;
    /**
     * On-screen size of the trimmed image after fitting, in view pixels; set as a side effect of
     * calcScale, so it is only valid after a measure or draw.
     */
    public float imageWidth;
    public float imageHeight;
    /**
     * Trim rectangle in pixels of the rotated source image, also filled in by calcScale; raw
     * coordinates are derived as trimmed offset plus view coordinate divided by the markee scale.
     */
    public float trimmedTop;
    public float trimmedLeft;
    public float trimmedWidth;
    public float trimmedHeight;

    public HistoryManager historyManager;

    public Bitmap image;
    /**
     * Rotated, trimmed and scaled copy of the source used both as the visible background and as
     * the pixel source for mosaic marks; null when the trim rectangle could not be cut.
     */
    public Bitmap baseImageBitmap;

    /**
     * Layers rebuilt on every draw: mosaic marks go on their own bitmap, which is drawn under the
     * bitmap holding spotlight, ordinary marks and selection handles.
     */
    public Bitmap baseBitmap;
    public Bitmap mosaicBitmap;

    public Paint paint;

    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleGestureDetector;
    public Path path;

    /**
     * Top-left offset that centres the fitted image inside the canvas; every touch is shifted by
     * it so marks live in image coordinates starting at zero.
     */
    public float baseLeft, baseTop;
    /**
     * Image-space point where the current gesture went down; anchors the first corner of a mark
     * being dragged out.
     */
    public float firstTouchX, firstTouchY;
    /**
     * Image-space point of the previous scroll event; move and resize apply the difference from it
     * and then replace it.
     */
    public float beforeTouchX, beforeTouchY;
    public float viewHeight, viewWidth;

    /**
     * Mark currently being dragged or resized; at most one of each is held, and both are cleared
     * when the finger lifts.
     */
    public MarkElement movingObj;
    public MarkElement resizingObj;
    /**
     * 1 while a new mark is being dragged out, 0 otherwise; it decides the boolean passed to
     * markee.getMarks when building the screen layers.
     */
    public int editMode = 0;
    /**
     * True once onScroll has started handling a drag; the ACTION_UP branch of onTouchEvent commits
     * history only when it is set.
     */
    public boolean isScrolling = false;

    /**
     * Fit scale computed against the actual drawing canvas in setBGImage; getOutputBitmap divides
     * the markee scale by it.
     */
    public float rotatedScale;

    /**
     * Zoom state applied in onDraw: canvas scale around a focus point, then an extra translation;
     * canvasScale never drops below 1 because onScale clamps it.
     */
    public float canvasScale, canvasFocusX, canvasFocusY;
    public float canvasTranslateX, canvasTranslateY;
    /**
     * Top-left of the visible region in unzoomed view coordinates; a screen point s maps to s /
     * canvasScale + origin, so with scale 2 and origin 250 a tap at 100 lands at 300.
     */
    public float scaledViewOriginX, scaledViewOriginY;

    /**
     * Only reset to 0 here when a scroll in spotlight mode starts on no mark and no tool is
     * active.
     */
    public float spotlightAlphaOffset;
    public SeekBar alphaSeekbar;
    public View alphaSeekbarView;
    /**
     * Mark list from the most recent makeDrawBitmap or getOutputBitmap call; the tap handlers
     * hit-test against this list rather than asking the markee again.
     */
    public ArrayList<MarkElement> marks;

    public Context context;

    /**
     * Expects an Activity because the window manager supplies display metrics and later handlers
     * look up views and inflate layouts through it; the zoom starts at 1 with no pan.
     */
    public DrawView(Activity context, MarkeeElement markee, Bitmap image, HistoryManager historyManager,
                    Configuration config) {
        super(context);
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mScaleDensity = metrics.scaledDensity / 2;

        this.context = context;
        this.markee = markee;
        this.image = image;
        this.historyManager = historyManager;
        this.config = config;

        this.canvasScale = 1.0f;
        this.canvasFocusX = 0;
        this.canvasFocusY = 0;
        this.canvasTranslateX = 0;
        this.canvasTranslateY = 0;
        this.scaledViewOriginX = 0;
        this.scaledViewOriginY = 0;

        gestureDetector = new GestureDetector(context, simpleOnGestureListener);
        scaleGestureDetector = new ScaleGestureDetector(context, simpleOnScaleGestureListener);
    }

    /**
     * Draws the background and prepares baseImageBitmap and the layout fields that makeDrawBitmap
     * and touch mapping depend on, so it must run before them in each frame.
     */
    private void setBGImage(Canvas canvas) {
        Matrix matrix = new Matrix();
        matrix.postRotate(markee.getRotate());
        // Rotation is applied to the whole source first, so the trim rectangle is expressed in
        // rotated-image pixels.
        baseImageBitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);

        // Recomputed against the real canvas size, which may differ from the measured size used
        // for markee.getScale.
        rotatedScale = calcScale(markee.getRotate(), canvas.getWidth(), canvas.getHeight());

        matrix.reset();
        matrix.postScale(rotatedScale, rotatedScale);

        // Centres on each axis where the fitted image is smaller; e.g. canvas 1000 wide and image
        // 400 gives baseLeft 300, while a full-width image keeps 0.
        baseLeft = 0;
        baseTop = 0;
        if (imageWidth <= canvas.getWidth()) {
            baseLeft = (canvas.getWidth() - imageWidth) / 2;
        }

        if (imageHeight <= canvas.getHeight()) {
            baseTop = (canvas.getHeight() - imageHeight) / 2;
        }

        // One createBitmap call both crops to the trim rectangle and scales by rotatedScale
        // through the matrix.
        try {
            baseImageBitmap = Bitmap.createBitmap(
                    baseImageBitmap, (int) trimmedLeft, (int) trimmedTop, (int) trimmedWidth, (int) trimmedHeight,
                    matrix, true);
            canvas.drawBitmap(baseImageBitmap, baseLeft, baseTop, null);
        } catch (IllegalArgumentException e) {
            // A trim rectangle outside the rotated bitmap, or with zero size, makes createBitmap
            // throw; the background is then skipped and mosaic drawing receives a null source.
            baseImageBitmap = null;
        }
    }

    /**
     * Returns the factor that fits the trimmed image inside width by height and, as side effects,
     * sets the trimmed rectangle and imageWidth/imageHeight; the rotate argument only swaps axes
     * for 90 and 270.
     */
    public final float calcScale(int rotate, int width, int height) {
        float scale = 0.0f;
        trimmedLeft = 0;
        trimmedTop = 0;
        trimmedWidth = image.getWidth();
        trimmedHeight = image.getHeight();

        // A quarter-turn swaps the source's dimensions, so a 4000x3000 photo rotated 90 is treated
        // as 3000x4000.
        if (rotate == 90 || rotate == 270) {
            trimmedWidth = image.getHeight();
            trimmedHeight = image.getWidth();
        }

        // Raw trim coords are left, top, right, bottom; the width is clipped to what remains past
        // the left edge, e.g. image width 1000 and trim 800..1200 gives width 200.
        if (markee.getRawTrimCoords() != null) {
            trimmedLeft = (int) (markee.getRawTrimCoords()[0]);
            trimmedTop = (int) (markee.getRawTrimCoords()[1]);

            if ((trimmedLeft + markee.getRawTrimCoords()[2] - markee.getRawTrimCoords()[0]) > trimmedWidth) {
                trimmedWidth = trimmedWidth - markee.getRawTrimCoords()[0];
            } else {
                trimmedWidth = (int) (markee.getRawTrimCoords()[2] - markee.getRawTrimCoords()[0]);
            }

            if ((trimmedTop + markee.getRawTrimCoords()[3] - markee.getRawTrimCoords()[1]) > trimmedHeight) {
                trimmedHeight = trimmedHeight - markee.getRawTrimCoords()[1];
            } else {
                trimmedHeight = (int) (markee.getRawTrimCoords()[3] - markee.getRawTrimCoords()[1]);
            }
        }

        // Fits to the width first, then shrinks to the height if needed: trimmed 1000x2000 in
        // 1000x800 gives scale 1.0 and height 2000, so scale becomes 1.0 * 0.4 = 0.4 and the
        // result is 400x800.
        imageWidth = trimmedWidth;
        imageHeight = trimmedHeight;
        scale = (float) width / imageWidth;
        imageWidth = width;
        imageHeight = imageHeight * scale;
        if (imageHeight > height) {
            scale *= ((float) height / imageHeight);
            imageWidth = ((float) height / imageHeight) * width;
            imageHeight = height;
        }

        return scale;
    }

    /**
     * Builds two export bitmaps at source resolution: index 0 is the trimmed, rotated image with
     * every mark composited, index 1 is the whole image with only mosaics burned in, turned back
     * to the source orientation when the markee has a rotation.
     */
    public Bitmap[] getOutputBitmap() {
        Bitmap[] ret;
        paint = new Paint();
        path = new Path();

        Matrix rotateMatrix = new Matrix();
        rotateMatrix.postRotate(markee.getRotate());

        Matrix inverseMatrix = new Matrix(); // this for overwriting original
        inverseMatrix.postRotate(-markee.getRotate());

        // The rotated full image serves as pixel source for the mosaic marks and as the base for
        // the trimmed copy.
        Bitmap rotatedBaseImage = Bitmap.createBitmap(image.copy(Bitmap.Config.ARGB_8888, true), 0, 0,
                image.getWidth(), image.getHeight(), rotateMatrix, false);

        Bitmap outputBitmap, backBitmap;

        // Crops to the trim rectangle, clipping width and height to the rotated bitmap so the crop
        // stays inside it.
        if (markee.getRawTrimCoords() != null) {
            int width = (int) (markee.getRawTrimCoords()[2] - markee.getRawTrimCoords()[0]);
            int height = (int) (markee.getRawTrimCoords()[3] - markee.getRawTrimCoords()[1]);

            if ((markee.getRawTrimCoords()[0] + width) > rotatedBaseImage.getWidth()) {
                width = (int) (rotatedBaseImage.getWidth() - markee.getRawTrimCoords()[0]);
            }

            if ((markee.getRawTrimCoords()[1] + height) > rotatedBaseImage.getHeight()) {
                height = (int) (rotatedBaseImage.getHeight() - markee.getRawTrimCoords()[1]);
            }

            backBitmap = Bitmap.createBitmap(
                    rotatedBaseImage.copy(Bitmap.Config.ARGB_8888, true),
                    (int) (markee.getRawTrimCoords()[0]),
                    (int) (markee.getRawTrimCoords()[1]),
                    width,
                    height,
                    null,
                    false);

            // Transparent layer of the same size as the crop that collects all marks before being
            // composited onto backBitmap.
            outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            backBitmap = Bitmap.createBitmap(
                    rotatedBaseImage.copy(Bitmap.Config.ARGB_8888, true),
                    0,
                    0,
                    rotatedBaseImage.getWidth(),
                    rotatedBaseImage.getHeight(),
                    null,
                    false);

            outputBitmap = Bitmap.createBitmap(rotatedBaseImage.getWidth(), rotatedBaseImage.getHeight(), Bitmap.Config.ARGB_8888);
        }

        // Second rotated copy of the source, left untrimmed, that receives only the mosaic layer
        // for the second result.
        Bitmap rotatedBitMap;
        rotatedBitMap = Bitmap.createBitmap(image.copy(Bitmap.Config.ARGB_8888, true), 0, 0,
                image.getWidth(), image.getHeight(), rotateMatrix, false);

        // Transparent full-size layer for mosaics in untrimmed raw coordinates.
        Bitmap overwriteMosaicBitmap = Bitmap.createBitmap(rotatedBitMap.getWidth(), rotatedBitMap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas baseCanvas = new Canvas(backBitmap);
        Canvas outputCanvas = new Canvas(rotatedBitMap);

        Canvas outputMarksCanvas = new Canvas(outputBitmap);
        Canvas ovwprMosaicCanvas = new Canvas(overwriteMosaicBitmap);

        // Fetched with false, whereas the screen path passes true while a new mark is being
        // dragged out.
        marks = markee.getMarks(false);
        // Rescales the markee by the on-screen fit; when both values came from calcScale with
        // equal canvas sizes this gives 1.0, and the markee keeps the new scale after this method
        // returns.
        markee.setScale(markee.getScale() / rotatedScale);

        // Mosaics are drawn from raw coordinates: once untranslated onto the full-size layer, and
        // once shifted by the trim origin so they land correctly inside the cropped output.
        for (MarkElement mark : marks) {
            if (mark.getDrawType().equals("mosaic")) {
                mark.setCoords(mark.getRawCoords());
                DrawUtils.draw(mark, rotatedBaseImage, config, paint, ovwprMosaicCanvas);
                outputMarksCanvas.save();
                // save and restore keep the trim translation from leaking into the later spotlight
                // and mark drawing on the same canvas.
                if (markee.getRawTrimCoords() != null) {
                    outputMarksCanvas.translate(-(int) (markee.getRawTrimCoords()[0]), -(int) (markee.getRawTrimCoords()[1]));
                }
                DrawUtils.draw(mark, rotatedBaseImage, config, paint, outputMarksCanvas);
                outputMarksCanvas.restore();
            }
        }

        // Spotlight darkens the whole output with black at the markee alpha, e.g. 0.75 gives alpha
        // 191, then the spotlight marks are drawn over that fill.
        if (markee.isSpotlight()) {
            paint.setARGB((int) (markee.getSpotlightAlpha() * 255), 0, 0, 0);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);

            path.addRect(new RectF(0, 0, outputMarksCanvas.getWidth(), outputMarksCanvas.getHeight()), Path.Direction.CW);
            outputMarksCanvas.drawPath(path, paint);

            for (MarkElement mark : marks) {
                if (mark.getDrawType().equals("spotlight_circle") || mark.getDrawType().equals("spotlight_rect")) {
                    DrawUtils.drawSpotlight(mark, paint, outputMarksCanvas);
                }
            }
        }

        // Every remaining type is drawn last so ordinary marks sit above the spotlight shade.
        for (MarkElement mark : marks) {
            if (!(mark.getDrawType().equals("spotlight_circle")
                    || mark.getDrawType().equals("spotlight_rect")
                    || mark.getDrawType().equals("mosaic"))) {
                DrawUtils.draw(mark, rotatedBaseImage, config, paint, outputMarksCanvas);
            }
        }


        // Composites the marks onto the cropped image and the mosaics onto the full image; these
        // two draws are what fill the returned bitmaps.
        baseCanvas.drawBitmap(outputBitmap, 0, 0, null);
        outputCanvas.drawBitmap(overwriteMosaicBitmap, 0, 0, null);

        ret = new Bitmap[2];
        ret[0] = backBitmap;
        // The inverse matrix rotates by the negative angle so the mosaic-only image returns to the
        // source orientation.
        if (markee.hasRotate()) {
            ret[1] = Bitmap.createBitmap(rotatedBitMap.copy(Bitmap.Config.ARGB_8888, true), 0, 0,
                    rotatedBitMap.getWidth(), rotatedBitMap.getHeight(), inverseMatrix, false);
        } else {
            ret[1] = rotatedBitMap;
        }

        return ret;
    }

    /**
     * Rebuilds the two screen layers at the fitted image size, drawing in the order mosaic,
     * spotlight shade and cut-outs, ordinary marks, then selection decorations on top.
     */
    public final void makeDrawBitmap() {
        paint = new Paint();
        path = new Path();
        // A zero or negative fitted size would make createBitmap throw, so the previous layers are
        // kept instead.
        if (imageWidth <= 0 || imageHeight <= 0) {
            return;
        }

        baseBitmap = Bitmap.createBitmap((int) imageWidth, (int) imageHeight, Bitmap.Config.ARGB_8888);
        mosaicBitmap = Bitmap.createBitmap((int) imageWidth, (int) imageHeight, Bitmap.Config.ARGB_8888);
        Canvas baseCanvas = new Canvas(baseBitmap);
        Canvas mosaicCanvas = new Canvas(mosaicBitmap);

        // Passes true only while a new mark is being dragged out (editMode 1).
        marks = markee.getMarks(editMode == 1);

        // Mosaics sample baseImageBitmap, the scaled background, so their pixels match what the
        // user sees.
        for (MarkElement mark : marks) {

            if (mark.getDrawType().equals("mosaic")) {
                DrawUtils.draw(mark, baseImageBitmap, config, paint, mosaicCanvas);
            }
        }

        // Same shading as in getOutputBitmap, here at view resolution on the base layer.
        if (markee.isSpotlight()) {
            paint.setARGB((int) (markee.getSpotlightAlpha() * 255), 0, 0, 0);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);

            path.addRect(new RectF(0, 0, baseCanvas.getWidth(), baseCanvas.getHeight()), Path.Direction.CW);
            baseCanvas.drawPath(path, paint);

            for (MarkElement mark : marks) {
                if (mark.getDrawType().equals("spotlight_circle") || mark.getDrawType().equals("spotlight_rect")) {
                    DrawUtils.drawSpotlight(mark, paint, baseCanvas);
                }
            }
        }

        for (MarkElement mark : marks) {
            if (!(mark.getDrawType().equals("spotlight_circle")
                    || mark.getDrawType().equals("spotlight_rect")
                    || mark.getDrawType().equals("mosaic"))) {
                DrawUtils.draw(mark, baseImageBitmap, config, paint, baseCanvas);
            }
        }

        // Selection handles are drawn after every mark so they are never covered.
        for (MarkElement mark : marks) {
            if (mark.isSelected()) {
                DrawUtils.drawSelectedMark(mark, paint, baseCanvas, mScaleDensity);
            }
        }
    }

    // ======================== overrides ========================

    @Override
    public void onDraw(Canvas canvas) {
        // Zoom is applied before any drawing, so the background and both layers are all scaled and
        // translated together.
        super.onDraw(canvas);

        if (canvasScale > 1.0f) {
            canvas.scale(canvasScale, canvasScale, canvasFocusX, canvasFocusY);
            if (canvasTranslateX != 0 || canvasTranslateY != 0) {
                canvas.translate(canvasTranslateX, canvasTranslateY);
            }
        }

        // The order matters: setBGImage sets baseImageBitmap, imageWidth/imageHeight and
        // baseLeft/baseTop, which makeDrawBitmap and the two drawBitmap calls below use.
        setBGImage(canvas);
        makeDrawBitmap();
        // The mosaic layer goes first so the base layer's marks and spotlight shade cover it.
        canvas.drawBitmap(mosaicBitmap, baseLeft, baseTop, null);
        canvas.drawBitmap(baseBitmap, baseLeft, baseTop, null);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stores the measured size for pan and zoom clamping and sets the markee scale by fitting
        // the image to the full measured area.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        markee.setScale(calcScale(markee.getRotate(), MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)));
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // while a pinch is in progress the other gestures are not handled
        if (scaleGestureDetector != null) {
            // Whether a pinch was running before this event is sampled first, so the event that
            // ends a pinch is also consumed and does not reach the tap and scroll detector.
            boolean isScaling = scaleGestureDetector.isInProgress();
            scaleGestureDetector.onTouchEvent(event);

            if (isScaling || scaleGestureDetector.isInProgress()) {
                return true;
            }
        }

        // The gesture detector runs before the switch, so onScroll has already moved or resized
        // marks and set isScrolling when ACTION_UP is examined.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }

        MarkElement addingObject = markee.getTempMark();

        // Only down and up are handled here; moves and all other actions are consumed, with
        // dragging left to onScroll.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float touchedX;
                float touchedY;

                // Maps the screen point into view space under zoom and then into image space; the
                // same mapping is repeated in each gesture callback.
                if (canvasScale > 1) {
                    touchedX = (event.getX() / canvasScale) + scaledViewOriginX;
                } else {
                    touchedX = event.getX();
                }

                if (canvasScale > 1) {
                    touchedY = (event.getY() / canvasScale) + scaledViewOriginY;
                } else {
                    touchedY = event.getY();
                }

                touchedX = touchedX - baseLeft;
                touchedY = touchedY - baseTop;

                firstTouchX = touchedX;
                firstTouchY = touchedY;
                break;

            case MotionEvent.ACTION_UP:
                break;
            default:
                return true;
        }

        // A tap or a drag that onScroll ignored leaves isScrolling false, so nothing is committed.
        if (!isScrolling) {
            return true;
        }

        // A finished move or resize is recorded as one history snapshot of the whole markee, not
        // one per scroll event.
        if (movingObj != null) {
            historyManager.add(markee.clone());
            movingObj = null;
            resizingObj = null;
            isScrolling = false;
        } else if (resizingObj != null) {
            historyManager.add(markee.clone());
            resizingObj = null;
            isScrolling = false;
        } else if (addingObject != null) {
            // Text is placed by a single tap rather than a drag, so lifting the finger only ends
            // the scroll.
            if (addingObject.getDrawType().equals("text")) { // for text
                isScrolling = false;
            } else { //for other marks.
                // The new mark is committed and a snapshot pushed; then a clone is re-armed as the
                // temp mark so the same tool can draw the next mark right away.
                markee.addMark(addingObject);
                markee.setTempMark(null);
                editMode = 0;
                invalidate();
                historyManager.add(markee.clone());
                markee.setTempMark(addingObject.clone());
                isScrolling = false;
            }
        } else {
            isScrolling = false;
        }

        return true;
    }

    /*
     * 拡大・縮小用のリスナー
     */
    public ScaleGestureDetector.SimpleOnScaleGestureListener simpleOnScaleGestureListener
            = new ScaleGestureDetector.SimpleOnScaleGestureListener() {

        // Keeps the zoom focus fixed under the fingers and then clamps or centres the visible
        // region against the image bounds.
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The focus is converted to view space using the scale before this step, so content
            // under the fingers stays put.
            canvasFocusX = scaledViewOriginX + detector.getFocusX() / canvasScale;
            canvasFocusY = scaledViewOriginY + detector.getFocusY() / canvasScale;
            // The scale cannot go below 1, so pinching out past the original size stops at the
            // unzoomed view.
            canvasScale = Math.max(1.0f, canvasScale * detector.getScaleFactor());

            // For canvas.scale(s, s, f) the visible left edge is f * (s - 1) / s; e.g. focus 500
            // and scale 2 give 250, showing 250..750 of a 1000-wide view.
            scaledViewOriginX = canvasFocusX * (canvasScale - 1) / canvasScale;
            scaledViewOriginY = canvasFocusY * (canvasScale - 1) / canvasScale;

            canvasTranslateX = 0;
            canvasTranslateY = 0;
            // If the image is narrower than the visible width it is centred, and the translation
            // carries the difference between the natural and centred origin; otherwise the origin
            // is clamped so the view does not leave the image.
            if (imageWidth < viewWidth / canvasScale) {
                canvasTranslateX = scaledViewOriginX - viewWidth * (1 - 1 / canvasScale) / 2;
                scaledViewOriginX = viewWidth * (1 - 1 / canvasScale) / 2;
            } else {

                // Clamps to the left edge, e.g. origin 200 with baseLeft 300 gives translate -100
                // and origin 300.
                if (scaledViewOriginX < baseLeft) {
                    canvasTranslateX = scaledViewOriginX - baseLeft;
                    scaledViewOriginX = baseLeft;
                } else if ((scaledViewOriginX + viewWidth / canvasScale) > baseLeft + imageWidth) {
                    canvasTranslateX = scaledViewOriginX + viewWidth / canvasScale - baseLeft - imageWidth;
                    scaledViewOriginX = baseLeft + imageWidth - viewWidth / canvasScale;
                }
            }

            // Same centring or clamping on the vertical axis.
            if (imageHeight < viewHeight / canvasScale) {
                canvasTranslateY = scaledViewOriginY - viewHeight * (1 - 1 / canvasScale) / 2;
                scaledViewOriginY = viewHeight * (1 - 1 / canvasScale) / 2;
            } else {
                if (scaledViewOriginY < baseTop) {
                    canvasTranslateY = scaledViewOriginY - baseTop;
                    scaledViewOriginY = baseTop;
                } else if ((scaledViewOriginY + viewHeight / canvasScale) > baseTop + imageHeight) {
                    canvasTranslateY = scaledViewOriginY + viewHeight / canvasScale - baseTop - imageHeight;
                    scaledViewOriginY = baseTop + imageHeight - viewHeight / canvasScale;
                }
            }

            invalidate();
            return true;
        }

        // Only triggers a redraw; the zoom state changes in onScale.
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            invalidate();
            return super.onScaleBegin(detector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
        }
    };

    /*
     * スクロールなどのタッチ操作用リスナー
     */
    public GestureDetector.SimpleOnGestureListener simpleOnGestureListener
            = new GestureDetector.SimpleOnGestureListener() {

        // Handles dragging in priority order: move a grabbed mark, resize a grabbed handle, drag
        // out a new mark, or pan when zoomed; events outside the image bounds are ignored.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float touchedX;
            float touchedY;
            if (canvasScale > 1) {
                touchedX = (e2.getX() / canvasScale) + scaledViewOriginX;
            } else {
                touchedX = e2.getX();
            }

            if (canvasScale > 1) {
                touchedY = (e2.getY() / canvasScale) + scaledViewOriginY;
            } else {
                touchedY = e2.getY();
            }

            touchedX = touchedX - baseLeft;
            touchedY = touchedY - baseTop;

            // Drag points outside the image are dropped, so a mark cannot be moved or stretched
            // past the image edge by the finger.
            if (touchedX < 0 || touchedY < 0 ||
                    touchedX > imageWidth || touchedY > imageHeight) {
                return true;
            }

            MarkElement addingObject = markee.getTempMark();

            // The first scroll event of a drag does the hit test; later events reuse movingObj or
            // resizingObj.
            if (!isScrolling) {
                beforeTouchX = touchedX;
                beforeTouchY = touchedY;
                editMode = 0;

                // The loop does not stop at a hit, so later marks in the list, and then spotlight
                // marks, override earlier matches; a selected mark's handle starts a resize except
                // for text, which can only be moved.
                for (MarkElement simpleMark : markee.getSimpleMarks()) {
                    if (simpleMark.isSelected()
                            && DrawUtils.onPointDetection(
                            simpleMark.getCoords(),
                            new float[]{touchedX, touchedY},
                            mScaleDensity)
                            && !simpleMark.getDrawType().equals("text")) {
                        resizingObj = simpleMark;
                    } else if (DrawUtils.onAreaDetection(
                            simpleMark.getDrawType(),
                            simpleMark.getCoords(),
                            new float[]{touchedX, touchedY},
                            mScaleDensity)) {
                        // Text, or any mark with fewer than four coords, is given its text
                        // bounding box first so the move below can shift four values.
                        if (simpleMark.getCoords().length < 4 | simpleMark.getDrawType().equals("text")) {
                            simpleMark.setCoords(DrawUtils.getTextArea(
                                    simpleMark.getCoords(), simpleMark.getSize(),
                                    simpleMark.getColor1(), simpleMark.getColor2(),
                                    simpleMark.getString(), config.getDefaultFontMargin(),
                                    simpleMark.getTypeface()));
                        }

                        simpleMark.setSelected(true);
                        movingObj = simpleMark;
                        invalidate();
                    }
                }

                // Spotlight shapes are tested after simple marks, so a hit here replaces any
                // simple mark grabbed above.
                for (MarkElement spotlightMark : markee.getSpotlightMarks()) {
                    if (spotlightMark.isSelected() &&
                            DrawUtils.onPointDetection(
                                    spotlightMark.getCoords(),
                                    new float[]{touchedX, touchedY},
                                    mScaleDensity)) {
                        resizingObj = spotlightMark;
                    } else if (DrawUtils.onAreaDetection(
                            spotlightMark.getDrawType(),
                            spotlightMark.getCoords(),
                            new float[]{touchedX, touchedY},
                            mScaleDensity)) {


                        spotlightMark.setSelected(true);
                        movingObj = spotlightMark;
                        invalidate();
                    }
                }

                if (markee.isSpotlight() && movingObj == null && resizingObj == null && addingObject == null) {
                    spotlightAlphaOffset = 0;
                }
            }

            // Marked before the branches so ACTION_UP will commit, unless the adding branch clears
            // it again.
            isScrolling = true;

            // Moves both corners by the finger's delta, then derives raw coords; e.g. trimmedLeft
            // 100, scale 0.5 and view x 50 give raw x 200.
            if (movingObj != null) {
                movingObj.setSelected(true);
                float[] coord = movingObj.getCoords();

                movingObj.setCoords(new float[]{
                        coord[0] + touchedX - beforeTouchX,
                        coord[1] + touchedY - beforeTouchY,
                        coord[2] + touchedX - beforeTouchX,
                        coord[3] + touchedY - beforeTouchY
                });

                movingObj.setRawCoords(new float[]{
                        trimmedLeft + movingObj.getCoords()[0] / markee.getScale(),
                        trimmedTop + movingObj.getCoords()[1] / markee.getScale(),
                        trimmedLeft + movingObj.getCoords()[2] / markee.getScale(),
                        trimmedTop + movingObj.getCoords()[3] / markee.getScale()
                });


                beforeTouchX = touchedX;
                beforeTouchY = touchedY;
                invalidate();
            } else if (resizingObj != null) {
                // Whichever endpoint lies within 40 * mScaleDensity of the previous point follows
                // the finger, the start point being checked first; with density 1.5 the tolerance
                // is 60 px.
                float[] coord = resizingObj.getCoords();

                if ((coord[0] >= beforeTouchX - 40 * mScaleDensity &&
                        coord[0] <= beforeTouchX + 40 * mScaleDensity &&
                        coord[1] >= beforeTouchY - 40 * mScaleDensity &&
                        coord[1] <= beforeTouchY + 40 * mScaleDensity)) {
                    resizingObj.setCoords(new float[]{touchedX, touchedY, coord[2], coord[3]});

                } else if ((coord[2] >= beforeTouchX - 40 * mScaleDensity &&
                        coord[2] <= beforeTouchX + 40 * mScaleDensity &&
                        coord[3] >= beforeTouchY - 40 * mScaleDensity &&
                        coord[3] <= beforeTouchY + 40 * mScaleDensity)) {

                    resizingObj.setCoords(new float[]{coord[0], coord[1], touchedX, touchedY});
                }


                resizingObj.setRawCoords(new float[]{
                        trimmedLeft + resizingObj.getCoords()[0] / markee.getScale(),
                        trimmedTop + resizingObj.getCoords()[1] / markee.getScale(),
                        trimmedLeft + resizingObj.getCoords()[2] / markee.getScale(),
                        trimmedTop + resizingObj.getCoords()[3] / markee.getScale()
                });


                beforeTouchX = touchedX;
                beforeTouchY = touchedY;
                invalidate();
            } else if (addingObject != null) {
                // A drag under 10 px on both axes from the down point, or any drag with the text
                // tool, is treated as no drag and leaves isScrolling false so nothing is
                // committed.
                if ((Math.abs(touchedX - firstTouchX) < 10 && Math.abs(touchedY - firstTouchY) < 10)
                        || addingObject.getDrawType().equals("text")) {
                    isScrolling = false;
                    return true;
                }
                isScrolling = true;

                // The new mark spans from the down point to the current point, in view and raw
                // coordinates.
                addingObject.setCoords(new float[]{firstTouchX, firstTouchY, touchedX, touchedY});
                addingObject.setRawCoords(new float[]{
                        trimmedLeft + firstTouchX / markee.getScale(),
                        trimmedTop + firstTouchY / markee.getScale(),
                        trimmedLeft + touchedX / markee.getScale(),
                        trimmedTop + touchedY / markee.getScale()
                });
                // Setting editMode to 1 changes the getMarks argument in makeDrawBitmap while the
                // new mark is being dragged.
                editMode = 1;

                invalidate();
            } else if (canvasScale > 1) {
                // Pans only on an axis where the image is wider than the visible region, clamping
                // the step so the view stays inside the image; distance is in screen pixels, hence
                // the divide by canvasScale.
                if (imageWidth > viewWidth / canvasScale) {
                    // A step that would pass the left edge is reduced so the origin lands on
                    // baseLeft exactly; the else branch does the same for the right edge.
                    if (scaledViewOriginX + distanceX / canvasScale < baseLeft) {
                        distanceX = (baseLeft - scaledViewOriginX) * canvasScale;
                    } else if (scaledViewOriginX + (viewWidth + distanceX) / canvasScale > baseLeft + imageWidth) {
                        distanceX = (baseLeft + imageWidth - scaledViewOriginX) * canvasScale - viewWidth;
                    }

                    // Translation and origin move in opposite directions by the same view-space
                    // amount so the screen-to-image mapping stays consistent.
                    canvasTranslateX += -distanceX / canvasScale;
                    scaledViewOriginX += distanceX / canvasScale;
                }

                if (imageHeight > viewHeight / canvasScale) {
                    if (scaledViewOriginY + distanceY / canvasScale < baseTop) {
                        distanceY = (baseTop - scaledViewOriginY) * canvasScale;
                    } else if (scaledViewOriginY + (viewHeight + distanceY) / canvasScale > baseTop + imageHeight) {
                        distanceY = (baseTop + imageHeight - scaledViewOriginY) * canvasScale - viewHeight;
                    }

                    canvasTranslateY += -distanceY / canvasScale;
                    scaledViewOriginY += distanceY / canvasScale;
                }

                invalidate();
            }

            return true;
        }

        // Opens text editing for the first text mark in the last-drawn list whose area contains
        // the tap.
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            float touchedX;
            float touchedY;
            if (canvasScale > 1) {
                touchedX = (e.getX() / canvasScale) + scaledViewOriginX;
            } else {
                touchedX = e.getX();
            }

            if (canvasScale > 1) {
                touchedY = (e.getY() / canvasScale) + scaledViewOriginY;
            } else {
                touchedY = e.getY();
            }

            touchedX = touchedX - baseLeft;
            touchedY = touchedY - baseTop;

            // Only text marks react to a double tap; other taps fall through to the default
            // handler.
            for (MarkElement mark : marks) {
                if (mark.getDrawType().equals("text") &&
                        DrawUtils.onAreaDetection(mark.getDrawType(), mark.getCoords(), new float[]{touchedX, touchedY},
                                mScaleDensity)) {
                    mark.setSelected(true);
                    markee.setEditingTextMark(mark);
                    invalidate();
                    showTextinputView(mark);
                    return true;
                }
            }
            return super.onDoubleTap(e);
        }

        // In spotlight mode, a long press inside the image shows or hides a slider that sets the
        // shade's opacity.
        @Override
        public void onLongPress(MotionEvent event) {
            float touchedX;
            float touchedY;
            if (canvasScale > 1) {
                touchedX = (event.getX() / canvasScale) + scaledViewOriginX;
            } else {
                touchedX = event.getX();
            }

            if (canvasScale > 1) {
                touchedY = (event.getY() / canvasScale) + scaledViewOriginY;
            } else {
                touchedY = event.getY();
            }

            touchedX = touchedX - baseLeft;
            touchedY = touchedY - baseTop;

            if (touchedX < 0 || touchedY < 0 ||
                    touchedX > imageWidth || touchedY > imageHeight) {
                return;
            }

            // Long presses are ignored outside spotlight mode.
            if (markee.isSpotlight()) {
                LinearLayout.LayoutParams lp;

                // The slider is inflated once, wrapped in a LinearLayout and added to the canvas
                // FrameLayout; later presses only toggle or reposition it.
                if (alphaSeekbarView == null) {
                    alphaSeekbarView = ((Activity) context).getLayoutInflater().inflate(R.layout.pop_slider_layout, null);

                    FrameLayout fl = (FrameLayout) ((Activity) context).findViewById(R.id.canvas);
                    LinearLayout ll = new LinearLayout(context);
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // The size is in raw pixels, not scaled by density.
                    lp.width = (int) (300);
                    lp.height = (int) (80);
                    // Placed 50 px above the press using the unzoomed event y; if that would go
                    // above the top, it is placed at the press point instead. It is centred
                    // horizontally in the view.
                    lp.topMargin = ((int) (event.getY() - lp.height - 50));
                    if (lp.topMargin < 0) {
                        lp.topMargin = (int) (event.getY());
                    }
                    lp.leftMargin = (int) ((viewWidth - lp.width) / 2);

                    alphaSeekbarView.setLayoutParams(lp);
                    ll.addView(alphaSeekbarView);
                    fl.addView(ll);

                    alphaSeekbar = (SeekBar) fl.findViewById(R.id.alpha_seekbar);
                    alphaSeekbar.setMax(100);
                    // The progress is set before the listener is attached, so this initial 75 does
                    // not change the markee's alpha.
                    alphaSeekbar.setProgress(75);
                    // Progress 0..100 maps to alpha 0.0..1.0 and redraws live.
                    alphaSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                            markee.setSpotlightAlpha(i / 100.0f);
                            invalidate();
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        // History is recorded once when the user releases the slider, not on every
                        // progress change.
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            historyManager.add(markee.clone());
                        }

                    });
                } else {
                    // A second long press hides a visible slider; otherwise it reappears near the
                    // new press point.
                    if (alphaSeekbarView.getVisibility() == VISIBLE) {
                        alphaSeekbarView.setVisibility(GONE);
                    } else {
                        lp = (LinearLayout.LayoutParams) alphaSeekbarView.getLayoutParams();
                        lp.topMargin = (int) (event.getY() - alphaSeekbarView.getHeight() - 50);
                        if (lp.topMargin < 0) {
                            lp.topMargin = (int) (event.getY());
                        }
                        lp.leftMargin = (int) ((viewWidth - lp.width) / 2);
                        alphaSeekbarView.setLayoutParams(lp);

                        alphaSeekbarView.setVisibility(VISIBLE);
                    }
                }
                invalidate();
            }
        }

        // With the text tool armed, a tap places an empty text mark with default font settings and
        // opens input; then the first mark hit has its selection toggled, and a tap on empty space
        // deselects everything and hides the slider.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            float touchedX;
            float touchedY;
            if (canvasScale > 1) {
                touchedX = (event.getX() / canvasScale) + scaledViewOriginX;
            } else {
                touchedX = event.getX();
            }

            if (canvasScale > 1) {
                touchedY = (event.getY() / canvasScale) + scaledViewOriginY;
            } else {
                touchedY = event.getY();
            }


            touchedX = touchedX - baseLeft;
            touchedY = touchedY - baseTop;

            if (touchedX < 0 || touchedY < 0 ||
                    touchedX > imageWidth || touchedY > imageHeight) {
                return true;
            }

            MarkElement addingObject = markee.getTempMark();

            // Coordinates for text are a single point, two values in view and raw space.
            if (addingObject != null && addingObject.getDrawType().equals("text")) {
                addingObject.setCoords(new float[]{touchedX, touchedY});
                addingObject.setRawCoords(new float[]{
                        trimmedLeft + touchedX / markee.getScale(),
                        trimmedTop + touchedY / markee.getScale()
                });
                addingObject.setString("");
                addingObject.setPostscriptName(config.getDefaultFontTypeName());
                addingObject.setTypeface(config.getDefaulFontType());
                addingObject.setStrokewidth(config.getDefaultFontMargin());
                showTextinputView(addingObject);
            }

            // Uses the list from the last draw; only the first hit is toggled.
            for (MarkElement mark : marks) {
                if (DrawUtils.onAreaDetection(mark.getDrawType(), mark.getCoords(), new float[]{touchedX, touchedY},
                        mScaleDensity)) {
                    mark.setSelected(!mark.isSelected());
                    invalidate();
                    return true;
                }
            }

            // A tap on no mark clears every selection.
            for (MarkElement mark : marks) {
                mark.setSelected(false);
            }

            // Hides the slider so a plain tap dismisses it.
            if (alphaSeekbarView != null &&
                    alphaSeekbarView.getVisibility() == VISIBLE) {
                alphaSeekbarView.setVisibility(GONE);
            }

            invalidate();
            return true;
        }

    };

    /**
     * Shows the text-editing controls, fills the typeface and stroke width buttons and the input
     * field from the given mark, focuses the field and asks for the soft keyboard.
     */
    public final void showTextinputView(MarkElement addingObject) {
        /*
         * 実際のテキスト入力
         */

        Button editTextDone = (Button) ((Activity) context).findViewById(R.id.edit_text_save_button);
        // These controls are looked up in the hosting Activity, so its layout must contain all of
        // these ids.
        editTextDone.setVisibility(VISIBLE);

        Button typefaceButton = (Button) ((Activity) context).findViewById(R.id.edittext_typeface_button);
        typefaceButton.setText(FontUtils.getTypefaceNameFromPS(this.context, addingObject.getPostscriptName()));

        Button strokewidthButton = (Button) ((Activity) context).findViewById(R.id.edittext_strokewidth_button);
        strokewidthButton.setText(FontUtils.getStrokewidthType(this.context, addingObject.getStrokewidth()));

        ((Activity) context).findViewById(R.id.edittext_base).setVisibility(View.VISIBLE);
        EditText settext = (EditText) ((Activity) context).findViewById(R.id.textinput);
        // An empty string is shown for a newly placed mark, since onSingleTapConfirmed sets it
        // before calling here.
        settext.setText(addingObject.getString());
        settext.requestFocus();
        InputMethodManager imm;
        // SHOW_IMPLICIT requests the keyboard as for an implicit focus rather than an explicit
        // user request.
        imm = (InputMethodManager) (context).getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(settext, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Replaces the markee without invalidating, so the caller must trigger a redraw for the new
     * marks to appear.
     */
    public void updateMarkeeObject(MarkeeElement markee) {
        this.markee = markee;
    }
}
