// Stand-in for MPAndroidChart's Description (no registry serves that library): only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's description label. This app only turns it off, and the stand-in chart draws none. */
public class Description {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
