// Stand-in for BubbleLayout's BubbleLayout (com.daasuu:BubbleLayout; no registry serves that
// library): only what this app uses, a FrameLayout inflated from a layout.
package com.daasuu.bl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A speech bubble: a rounded rectangle in the bubble colour with a triangular arrow on one side,
 * drawn behind the children. The children are padded away from the arrow.
 *
 * <p>Optional layout attributes, read only when the app declares them (attrs.xml,
 * {@code <declare-styleable name="BubbleLayout">}): {@code bl_bubbleColor} (color),
 * {@code bl_arrowDirection} (enum left=0, right=1, top=2, bottom=3), {@code bl_arrowWidth},
 * {@code bl_arrowHeight}, {@code bl_arrowPosition} (offset of the arrow's centre from the start
 * of its side), {@code bl_cornersRadius} (dimensions).
 */
public class BubbleLayout extends FrameLayout {
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int TOP = 2;
    private static final int BOTTOM = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF body = new RectF();
    private final int arrowDirection;
    private final float arrowWidth;
    private final float arrowHeight;
    private final float arrowPosition;
    private final float cornersRadius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(readColor(context, attrs, "bl_bubbleColor", Color.WHITE));
        arrowDirection = readInt(context, attrs, "bl_arrowDirection", BOTTOM);
        arrowWidth = readDimension(context, attrs, "bl_arrowWidth", 8 * density);
        arrowHeight = readDimension(context, attrs, "bl_arrowHeight", 8 * density);
        arrowPosition = readDimension(context, attrs, "bl_arrowPosition", 12 * density);
        cornersRadius = readDimension(context, attrs, "bl_cornersRadius", 4 * density);
        setWillNotDraw(false);
        int extra = (int) Math.ceil(arrowHeight);
        setPadding(getPaddingLeft() + (arrowDirection == LEFT ? extra : 0),
                getPaddingTop() + (arrowDirection == TOP ? extra : 0),
                getPaddingRight() + (arrowDirection == RIGHT ? extra : 0),
                getPaddingBottom() + (arrowDirection == BOTTOM ? extra : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        body.set(arrowDirection == LEFT ? arrowHeight : 0, arrowDirection == TOP ? arrowHeight : 0,
                w - (arrowDirection == RIGHT ? arrowHeight : 0), h - (arrowDirection == BOTTOM ? arrowHeight : 0));
        path.reset();
        path.addRoundRect(body, cornersRadius, cornersRadius, Path.Direction.CW);
        float half = arrowWidth / 2f;
        boolean horizontalSide = arrowDirection == TOP || arrowDirection == BOTTOM;
        float along = Math.max(cornersRadius + half,
                Math.min(arrowPosition, (horizontalSide ? w : h) - cornersRadius - half));
        switch (arrowDirection) {
            case LEFT:
                triangle(body.left, along - half, 0, along, body.left, along + half);
                break;
            case RIGHT:
                triangle(body.right, along - half, w, along, body.right, along + half);
                break;
            case TOP:
                triangle(along - half, body.top, along, 0, along + half, body.top);
                break;
            default:
                triangle(along - half, body.bottom, along, h, along + half, body.bottom);
                break;
        }
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    private void triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
        Path arrow = new Path();
        arrow.moveTo(x1, y1);
        arrow.lineTo(x2, y2);
        arrow.lineTo(x3, y3);
        arrow.close();
        path.op(arrow, Path.Op.UNION);
    }

    /** The app's own attr of that name, or 0 when the app declares none. */
    private static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    private static int readColor(Context context, AttributeSet attrs, String name, int fallback) {
        int id = attrId(context, name);
        if (attrs == null || id == 0) return fallback;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getColor(0, fallback);
        } finally {
            a.recycle();
        }
    }

    private static int readInt(Context context, AttributeSet attrs, String name, int fallback) {
        int id = attrId(context, name);
        if (attrs == null || id == 0) return fallback;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getInt(0, fallback);
        } finally {
            a.recycle();
        }
    }

    private static float readDimension(Context context, AttributeSet attrs, String name, float fallback) {
        int id = attrId(context, name);
        if (attrs == null || id == 0) return fallback;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getDimension(0, fallback);
        } finally {
            a.recycle();
        }
    }
}
