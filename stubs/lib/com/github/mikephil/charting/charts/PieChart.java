// Stand-in for MPAndroidChart's PieChart (no registry serves that library): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * A donut chart: one arc per entry, clockwise from 12 o'clock, in the data set's colours, a white
 * hole of {@code holeRadius} percent with a white ring ({@code RING_WIDTH} percent wide, alpha
 * {@code transparentCircleAlpha}) around it, and the centre text in the hole. The animator's phaseY (0..1) scales how much of the circle is drawn.
 */
public class PieChart extends View {
    /**
     * The stub never draws the description, whereas MPAndroidChart draws the enabled description
     * text in the chart's corner.
     */
    private final Description description = new Description();
    /**
     * The stub's chart never draws a legend, whereas MPAndroidChart draws an enabled legend next
     * to the chart.
     */
    private final Legend legend = new Legend();
    private final ChartAnimator animator = new ChartAnimator(animation -> postInvalidateOnAnimation());
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();

    private PieData data;
    private CharSequence centerText = "";
    private float holeRadius = 50f;
    private static final float RING_WIDTH = 5f;
    private int transparentCircleAlpha = 100;
    private boolean touchEnabled = true;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        slicePaint.setStyle(Paint.Style.FILL);
        holePaint.setStyle(Paint.Style.FILL);
        holePaint.setColor(Color.WHITE);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(Utils.convertDpToPixel(13f));
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    /** With touch off, the chart takes no touch events, so they reach the views under it. */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /**
     * With touch on, the stub passes the event to View's default handling, so there is no rotation
     * by dragging and no highlight on tap, which MPAndroidChart's pie chart has by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
        invalidate();
    }

    /** Size in dp. */
    public void setCenterTextSize(float sizeDp) {
        centerTextPaint.setTextSize(Utils.convertDpToPixel(sizeDp));
        invalidate();
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextPaint.setTypeface(typeface);
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
        invalidate();
    }

    /** Alpha (0..255) of the white ring drawn around the hole. */
    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
        invalidate();
    }

    /** Hole radius in percent of the chart's radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0) return;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);

        drawSlices(canvas, cx, cy, radius);

        if (holeRadius > 0) {
            holePaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * Math.min(100f, holeRadius + RING_WIDTH) / 100f, holePaint);
            holePaint.setAlpha(255);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, holePaint);
        }
        drawCenterText(canvas, cx, cy, radius * holeRadius / 100f);
    }

    private void drawSlices(Canvas canvas, float cx, float cy, float radius) {
        if (data == null || data.getDataSet() == null) return;
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        List<Integer> colors = set.getColors();
        float total = 0f;
        for (PieEntry entry : entries) total += Math.abs(entry.getValue());
        if (total <= 0f) return;

        float phase = animator.getPhaseY();
        float gap = set.getSliceSpace() > 0 ? (float) Math.toDegrees(set.getSliceSpace() / radius) : 0f;
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f * phase;
            if (sweep <= 0f) continue;
            slicePaint.setColor(colors == null || colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
            float drawn = sweep > gap ? sweep - gap : sweep;
            canvas.drawArc(circle, angle + (sweep - drawn) / 2f, drawn, true, slicePaint);
            // Only values are drawn on the slices: the stub draws no entry labels, whereas
            // MPAndroidChart draws them by default.
            if (set.isDrawValuesEnabled()) {
                double middle = Math.toRadians(angle + sweep / 2f);
                float r = radius * (1f + holeRadius / 100f) / 2f;
                String text = formatValue(entries.get(i).getValue());
                canvas.drawText(text, cx + r * (float) Math.cos(middle),
                        cy + r * (float) Math.sin(middle) - (valuePaint.ascent() + valuePaint.descent()) / 2f,
                        valuePaint);
            }
            angle += sweep;
        }
    }

    private static String formatValue(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** Uses a StaticLayout so that spans in the text (sizes, styles) are drawn. */
    private void drawCenterText(Canvas canvas, float cx, float cy, float holeRadiusPx) {
        if (centerText.length() == 0) return;
        int textWidth = (int) Math.max(1f, holeRadiusPx > 0 ? holeRadiusPx * 2f * 0.9f : circle.width());
        StaticLayout layout = StaticLayout.Builder
                .obtain(centerText, 0, centerText.length(), centerTextPaint, textWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        canvas.save();
        canvas.translate(cx - textWidth / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
