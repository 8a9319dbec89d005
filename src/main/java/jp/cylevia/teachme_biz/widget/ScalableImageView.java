/*
 * Image view that fits its drawable into the view, then supports double-tap zoom, pinch zoom
 * between the fitted scale and five times it, and dragging while zoomed. Each of these edits
 * imageMatrix and pushes it with setImageMatrix. fitMatrix, computed once per image during a
 * layout pass, is the reference for every limit: pinch and drag keep the image from shrinking
 * below it or uncovering the fitted rectangle. One-finger events go to a GestureDetector and a
 * small touch-mode state machine, and two-finger events go to a ScaleGestureDetector; isScaled and
 * needUpdate carry state between those paths. Until the first fit runs, fitMatrix is null and the
 * pan and pinch paths are skipped.
 */
package jp.cylevia.teachme_biz.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 拡大、縮小、移動などが可能なImageViewです。
 */
public class ScalableImageView extends AppCompatImageView {
    /** タッチモード。タッチしていない時。 */
    private static final int TOUCH_MODE_NONE = 0;
    /** タッチモード。シングルタッチの時（PREMOVE） */
    private static final int TOUCH_MODE_PREMOVING = 1;
    /** タッチモード。ピンチ操作時。 */
    private static final int TOUCH_MODE_SCALE = 2;
    /** タッチモード。移動中。 */
    private static final int TOUCH_MODE_MOVING = 3;

    /**
     * 現在のタッチモード。
     */
    public int touchMode = TOUCH_MODE_NONE;

    /**
     * 現在のマトリックス。
     */
    public Matrix imageMatrix = new Matrix();

    /**
     * フィットマトリックス。
     */
    public Matrix fitMatrix;

    /**
     * 前回のタッチ座標。
     */
    public PointF lastTouchPoint = new PointF();

    /**
     * ジェスチャー判定オブジェクト。
     */
    public GestureDetector gestureDetector;

    /**
     * スケールジェスチャー判定オブジェクト。
     */
    public ScaleGestureDetector scaleGestureDetector;

    /**
     * 移動判定のスレショルド。
     */
    public int touchSlop;

    /**
     * スケール中か判定する。
     */
    public boolean isScaled = false;

    /**
     * フルスクリーンかどうかを判定する。
     */
    public boolean isFullscreen = false;

    /**
     * マトリックスをバインドする。
     */
    public boolean needUpdate = false;

    /**
     * マトリックスを適用済の画像ID。
     */
    public String scaleImageId = "";

    /**
     * 現在の画像ID。
     */
    public String currentImageId = "";

    /**
     * コンストラクタです。
     *
     * @param context コンテキスト
     * @param attrs   属性セット
     */
    public ScalableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers, including gestureListener and scaleListener, run after super returns
        // and before this call, so init hands the detectors non-null listeners.
        init(context);
    }


    /**
     * 画面いっぱいにフィットさせます。
     */
    public void fitScreen() {
        // The fit waits for a layout pass because getWidth and getHeight are zero before the view
        // is measured. The listener removes itself after one run, whether or not it fitted.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Refits only when no fit is recorded yet or when currentImageId differs from the
                // id last fitted. With currentImageId left empty, every call refits; once it is
                // set to, say, "a", later calls leave imageMatrix untouched until the id changes.
                Drawable drawable = getDrawable();
                // フィットマトリックスをまだ設定していないか画像ID変更済
                if (drawable != null &&
                    (scaleImageId.isEmpty() || !scaleImageId.equals(currentImageId))) {
                    Rect dRect = drawable.getBounds();
                    fitMatrix = new Matrix();
                    // 拡張させる矩形を生成
                    RectF src = new RectF(0, 0, dRect.width(), dRect.height());
                    RectF dst;
                    // Non-fullscreen fitting uses only the top half of the view's height.
                    if (isFullscreen) {
                        dst = new RectF(0, 0, getWidth(), getHeight());
                    } else {
                        dst = new RectF(0, 0, getWidth(), getHeight() * 0.5f);
                    }

                    // CENTER keeps the aspect ratio. With a 2000x1000 drawable in a 1080x1920 view
                    // that is not fullscreen, dst is 1080x960 and the scale is min(0.54, 0.96) =
                    // 0.54. The image becomes 1080x540 and is shifted down by (960 - 540) / 2 =
                    // 210.
                    fitMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                    // imageMatrix starts as a copy, so later zoom edits leave fitMatrix intact as
                    // the reference.
                    imageMatrix = new Matrix(fitMatrix);
                    // setImageMatrix only takes effect under the MATRIX scale type.
                    setScaleType(ScaleType.MATRIX);
                    setImageMatrix(imageMatrix);
                    scaleImageId = currentImageId;
                }
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public final void init(Context context) {
        scaleGestureDetector = new ScaleGestureDetector(context, scaleListener);
        ViewConfiguration config = ViewConfiguration.get(context);
        // touchSlop is the device's scaled touch slop in pixels, the distance a finger must travel
        // before a press counts as a drag.
        touchSlop = config.getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, gestureListener);
        fitScreen();
    }

    /**
     * 画像端が表示されているか判定します。
     *
     * @param isLeft 左側か否か
     * @return 画面端が表示されていたらtrue
     */
    public boolean isEdgeVisible(boolean isLeft) {
        float[] src = new float[9];
        getImageMatrix().getValues(src);
        // Uses translation and X scale from the applied matrix. With a view width of 1080 and an
        // image 2160 wide, translate X 0 shows only the left edge, and -1080 shows only the right
        // edge, since -1080 <= 1080 - 2160. A fitted image exactly as wide as the view reports
        // both edges.
        float imageTotalX = src[Matrix.MTRANS_X];
        Rect rect = getDrawable().getBounds();
        int imageTotalW = (int) (rect.width() * src[Matrix.MSCALE_X]);
        int imageW = getWidth();

        // 左」が最左を超えるか、「右」が最右を超えるとき
        if (isLeft) {
            return imageTotalX >= 0;
        } else {
            return imageTotalX <= imageW - imageTotalW;
        }
    }

    /**
     * タッチイベントをオーバーライドします。
     *
     * @param event タッチイベント
     * @return trueを返します。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index bits, so secondary-pointer actions compare as their
        // base action.
        int action = (event.getAction() & MotionEvent.ACTION_MASK);
        int pointerCount = event.getPointerCount();
        if (pointerCount == 1) {
            if (!isScaled) {
                // After a pinch, isScaled keeps the gesture detector from seeing the remaining
                // finger, so that finger cannot become a tap or double tap. It clears on the next
                // single-pointer UP or CANCEL. The detector runs before the zoom check below, so a
                // double tap that zooms in lets the same DOWN start a pan.
                gestureDetector.onTouchEvent(event);
            }
            // Panning applies only when zoomed. At fit size, or before any image is fitted, single
            // touches go only to the gesture detector.
            if (fitMatrix != null && !imageMatrix.equals(fitMatrix)) {
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        // While pre-moving, lastTouchPoint stays at the DOWN position, so distance
                        // is measured from the press, and the first MOVING step shifts by the
                        // whole distance since DOWN.
                        if (touchMode == TOUCH_MODE_PREMOVING) {
                            // 前回からの移動量を計算
                            float dx = event.getX() - lastTouchPoint.x;
                            float dy = event.getY() - lastTouchPoint.y;
                            double vec = Math.sqrt(dx * dx + dy * dy);
                            // タッチスロップ以上の場合は、移動とみなす
                            if (vec >= touchSlop) {
                                touchMode = TOUCH_MODE_MOVING;
                            }
                        }
                        // タッチ移動中の処理
                        if (touchMode == TOUCH_MODE_MOVING) {
                            // Reads the applied matrix: entries 0, 2 and 5 are X scale, X
                            // translation and Y translation, and the X scale serves for the height
                            // too.
                            float[] currentArray = new float[9];
                            getImageMatrix().getValues(currentArray);
                            float currentScale = currentArray[0];
                            float currentX = currentArray[2];
                            float currentY = currentArray[5];
                            float dx = event.getX() - lastTouchPoint.x;
                            float dy = event.getY() - lastTouchPoint.y;
                            Rect currentRect = getDrawable().getBounds();
                            float currentWidth = currentRect.width() * currentScale;
                            float currentHeight = currentRect.height() * currentScale;
                            float[] baseArray = new float[9];
                            fitMatrix.getValues(baseArray);
                            float baseScale = baseArray[0];
                            float baseFixX = baseArray[2];
                            // The fitted image spans baseFixX to baseMaxX and baseFixY to
                            // baseMaxY; the clamps below keep the zoomed image covering that span.
                            float baseMaxX = baseFixX + currentRect.width() * baseScale;
                            float baseFixY = baseArray[5];
                            float baseMaxY = baseFixY + currentRect.height() * baseScale;
                            // 左」が最左を超えるか、「右」が最右を超えるとき
                            if (dx < 0 && (currentX + dx) + currentWidth < baseMaxX) {
                                // Example: fit span 0 to 1080, zoomed width 2160, currentX -500
                                // and dx -700. The right edge would land at 960, so dx becomes
                                // 1080 - 1660 = -580 and the image stops at X = -1080.
                                dx = baseMaxX - (currentX + currentWidth);
                            } else if (dx > 0 && currentX + dx > baseFixX) {
                                dx = baseFixX - currentX;
                            }
                            if (dy < 0 && (currentY + dy) + currentHeight < baseMaxY) {
                                dy = baseMaxY - (currentY + currentHeight);
                            } else if (dy > 0 && currentY + dy > baseFixY) {
                                dy = baseFixY - currentY;
                            }
                            // Changes only imageMatrix; the setImageMatrix call after the switch
                            // applies it.
                            imageMatrix.postTranslate(dx, dy);
                            // Updated only after a step is applied, so each step measures from the
                            // last applied position.
                            lastTouchPoint.set(event.getX(),
                                    event.getY());
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (touchMode == TOUCH_MODE_NONE) {
                            touchMode = TOUCH_MODE_PREMOVING;
                            lastTouchPoint.set(event.getX(), event.getY());
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (touchMode == TOUCH_MODE_MOVING || touchMode == TOUCH_MODE_PREMOVING) {
                            touchMode = TOUCH_MODE_NONE;
                        }
                        isScaled = false;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        isScaled = false;
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // A pinch that ends at fit size is over too, so taps go to the detector again.
                isScaled = false;
            }
            // Applies imageMatrix after every single-pointer event, which is also how a double-tap
            // zoom or reset made by the gesture detector above becomes visible.
            setImageMatrix(imageMatrix);
        } else if (pointerCount >= 2 && fitMatrix != null) {
            // If the detector throws IllegalArgumentException, the event is reported as unconsumed
            // and the matrix is not applied.
            try {
                scaleGestureDetector.onTouchEvent(event);
            } catch (IllegalArgumentException e) {
                return false;
            }
            // setScale sets needUpdate only when it accepts a step, so rejected steps skip the
            // redraw.
            if (needUpdate) {
                setImageMatrix(imageMatrix);
                needUpdate = false;
            }
        }
        // Returning true keeps the rest of each gesture coming to this view.
        return true;
    }

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // performClick lets click listeners and accessibility see a confirmed single tap,
            // which fires only after a double tap has been ruled out.
            performClick();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // At fit size the image doubles around the tap point, well under the 5x pinch limit;
            // at any other zoom a double tap returns to fit. onTouchEvent applies the zoom after
            // this returns.
            if (imageMatrix.equals(fitMatrix)) {
                // 2倍に拡大
                imageMatrix.postScale(2, 2, e.getX(), e.getY());
            } else {
                scaleBaseSize();
            }
            return true;
        }
    };

    /**
     * 基準サイズまで戻ります。
     */
    public final void scaleBaseSize() {
        // Applies at once, so a reset from onScaleEnd shows without waiting for needUpdate.
        imageMatrix.set(fitMatrix);
        setImageMatrix(imageMatrix);
    }

    public ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {

        public float lastScale;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Applies the ratio of this factor to the previous callback's factor: factors of 1.02
            // and then 1.05 give a step of about 1.029.
            setScale(detector, detector.getScaleFactor() / lastScale);
            lastScale = detector.getScaleFactor();
            return super.onScale(detector);
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            lastScale = detector.getScaleFactor();
            // While in SCALE mode, the pan code neither starts nor moves a pan; onScaleEnd returns
            // the mode to NONE.
            touchMode = TOUCH_MODE_SCALE;
            setScale(detector, lastScale);
            return super.onScaleBegin(detector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Reads the applied matrix and snaps back to fit if either axis scale ended below the
            // fitted one.
            float[] values = new float[9];
            // ビットマップの拡大率などの情報を取得
            getImageMatrix().getValues(values);
            float[] srcValues = new float[9];
            fitMatrix.getValues(srcValues);
            // スケールが基準サイズを下回ったかどうか
            if (values[0] < srcValues[0] || values[4] < srcValues[4]) {
                // 元に戻す
                scaleBaseSize();
            }
            // Keeps tap detection off for the finger still down until it lifts.
            isScaled = true;
            touchMode = TOUCH_MODE_NONE;
            super.onScaleEnd(detector);
        }

        public final void setScale(ScaleGestureDetector detector, float scale) {
            // Works on a copy, so a rejected step leaves imageMatrix unchanged.
            Matrix tmp = new Matrix();
            tmp.set(imageMatrix);
            tmp.postScale(scale, scale,
                    detector.getFocusX(), detector.getFocusY());
            float[] values = new float[9];
            tmp.getValues(values);
            // 基準サイズより小さくなったら
            // 最大サイズより大きくなったら、その先に拡大させない
            float[] srcValues = new float[9];
            fitMatrix.getValues(srcValues);
            // A step is dropped whole rather than clamped. With a fit scale of 0.54, any result
            // below 0.54 or above 2.7 is ignored, so zoom can stop just short of either limit.
            if (values[0] < srcValues[0]) {
                return;
            } else if (values[0] > srcValues[0] * 5) {
                return;
            }
            Rect dRect = getDrawable().getBounds();
            RectF dRectf = new RectF(0, 0, dRect.width(), dRect.height());
            float bitmapWidth = dRectf.width();
            float bitmapHeight = dRectf.height();
            float scaledWidth = bitmapWidth * values[0];
            float scaledMinWidth = bitmapWidth * srcValues[0];
            // Re-anchors the edges so the scaled image still covers the fitted rectangle, the same
            // bound the drag code enforces.
            if (values[2] > srcValues[2]) {
                // 左端を基準位置の左端と合わせる
                values[2] = srcValues[2];
            } else if (values[2] + scaledWidth < srcValues[2] + scaledMinWidth) {
                // 右端を基準位置の右端に合わせる
                values[2] += ((srcValues[2] + scaledMinWidth) - (values[2] + scaledWidth));
            }
            float scaledHeight = bitmapHeight * values[4];
            // Height uses the X fit scale, since CENTER fitting scales both axes equally, so this
            // matches the fitted height.
            float scaledMinHeight = bitmapHeight * srcValues[0];
            if (values[5] > srcValues[5]) {
                // 上端を基準位置の上端と合わせる
                values[5] = srcValues[5];
            } else if (values[5] + scaledHeight < srcValues[5] + scaledMinHeight) {
                // 下端を基準位置の下端に合わせる
                values[5] += ((srcValues[5] + scaledMinHeight) - (values[5] + scaledHeight));
            }
            // Only the matrix is stored here; onTouchEvent applies it when needUpdate is set.
            imageMatrix.setValues(values);
            needUpdate = true;
        }
    };

    /**
     * 全画面表示にします。
     *
     * @param fullscreen 全画面にする場合はtrue
     */
    public void setFullscreen(boolean fullscreen) {
        // Only read during fitting, so this takes effect at the next fit, which setImageDrawable
        // schedules, and only if the image-id check does not skip that fit.
        isFullscreen = fullscreen;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Every new drawable schedules a refit for the next layout pass; fitScreen decides whether
        // it is skipped.
        fitScreen();
    }
}
