// Stand-in for MPAndroidChart's Legend (no registry serves that library): only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's legend. This app only turns it off (it draws its own), and the stand-in chart draws none. */
public class Legend {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
