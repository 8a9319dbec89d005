/*
 * Holds default styling values: two color strings, an image type and size, a font margin, a font,
 * and shadow and dashed-line flags. The font is kept both as a name and as a Typeface resolved
 * from that name through FontUtils. The Typeface field is transient, so only the name survives
 * serialization; setDefaultFontTypeName rebuilds both together.
 */
package jp.cylevia.teachme_biz.controller.markee.model;

import android.content.Context;
import android.graphics.Typeface;

import java.io.Serializable;

import jp.cylevia.teachme_biz.controller.markee.utils.FontUtils;

public class Configuration implements Serializable {

    public transient Typeface defaultFontType;
    public String defaultColor1;
    public String defaultColor2;
    public int defaultFontMargin;
    public String defaultFontTypeName;
    public boolean defaultHasShadow = false;
    public int defaultImageSize;
    public String defaultImageType;
    public boolean defaultDashedLine = false;

    /**
     * The no-argument constructor leaves every string and defaultFontType null and the ints at 0,
     * so getters return those values until the setters are used.
     */
    public Configuration(){};

    public Configuration(Context context, String defaultColor1, String defaultColor2,
                         String defaultImageType, int defaultFontMargin, String defaultFontTypeName,
                         int defaultImageSize, boolean defaultDashedLine, boolean defaultHasShadow) {
        this.defaultColor1 = defaultColor1;
        this.defaultColor2 = defaultColor2;
        this.defaultImageType = defaultImageType;
        this.defaultFontMargin = defaultFontMargin;
        // The Context is needed only to resolve the Typeface; the name is stored as given next to
        // it.
        this.defaultFontType = FontUtils.getTypefaceFromPS(context, defaultFontTypeName);
        this.defaultFontTypeName = defaultFontTypeName;
        this.defaultImageSize = defaultImageSize;
        this.defaultDashedLine = defaultDashedLine;
        this.defaultHasShadow = defaultHasShadow;
    }

    /**
     * Flips the flag rather than setting it, so each call toggles the shadow setting.
     */
    public void changeHasShadow(){ this.defaultHasShadow = !defaultHasShadow;}

    public Typeface getDefaulFontType() { return defaultFontType;}

    public String getDefaultColor1() { return defaultColor1;}

    public String getDefaultColor2() { return defaultColor2;}

    public int getDefaultFontMargin() { return defaultFontMargin;}

    public String getDefaultFontTypeName() { return defaultFontTypeName;}

    public boolean hasShadow(){ return defaultHasShadow;}

    public void setDefaultColor1(String color1) { this.defaultColor1 = color1;}

    public void setDefaultColor2(String color2) { this.defaultColor2 = color2;}

    public void setDefaultFontMargin(int fontMargin) { this.defaultFontMargin = fontMargin;}

    /**
     * Updates the name and the Typeface together so they stay consistent; assigning the public
     * name field alone leaves the old Typeface in place.
     */
    public void setDefaultFontTypeName(String name, Context context) {
        this.defaultFontTypeName = name;
        this.defaultFontType = FontUtils.getTypefaceFromPS(context, name);
    }
}
