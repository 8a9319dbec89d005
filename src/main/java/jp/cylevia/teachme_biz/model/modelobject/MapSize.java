/*
 * Holds a map's bounding box as minimum and maximum latitude and longitude strings taken from
 * JSON. Each getter converts its string to a Double on every call.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MapSize implements Serializable {
    private static final long serialVersionUID = -1072711465229190305L;

    @SerializedName("latitude_min")
    private String mLatitudeMin;
    @SerializedName("latitude_max")
    private String mLatitudeMax;
    @SerializedName("longitude_min")
    private String mLongitudeMin;
    @SerializedName("longitude_max")
    private String mLongitudeMax;

    public Double getLatitudeMax() {
        // Text that Double.valueOf cannot parse yields 0.0 instead of an exception, so callers
        // cannot tell a bad value from a real zero. All four getters use this same fallback.
        try {
            return Double.valueOf(mLatitudeMax);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public Double getLatitudeMin() {
        try {
            return Double.valueOf(mLatitudeMin);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public Double getLongitudeMax() {
        try {
            return Double.valueOf(mLongitudeMax);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public Double getLongitudeMin() {
        try {
            return Double.valueOf(mLongitudeMin);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

}
