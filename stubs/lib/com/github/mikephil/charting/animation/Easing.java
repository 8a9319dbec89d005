// Stand-in for MPAndroidChart's Easing (no registry serves that library): only the members this app calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    private Easing() {
    }

    /** Constant speed: output equals input. */
    public static final TimeInterpolator Linear = input -> input;
}
