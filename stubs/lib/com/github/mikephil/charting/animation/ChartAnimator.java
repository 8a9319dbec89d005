// Stand-in for MPAndroidChart's ChartAnimator (no registry serves that library): only the members this app calls.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/**
 * Holds the chart's drawing phase (0 = nothing drawn, 1 = all of it). An ObjectAnimator drives
 * {@code phaseY} by name and calls {@link #getUpdateListener()} on each frame to redraw the chart.
 */
public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener updateListener;
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = Math.max(0f, Math.min(1f, phaseY));
    }

    public ValueAnimator.AnimatorUpdateListener getUpdateListener() {
        return updateListener;
    }
}
