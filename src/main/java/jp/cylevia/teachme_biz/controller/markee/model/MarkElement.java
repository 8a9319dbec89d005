/*
 * Models one mark, identified by a drawType string such as text, spotlight_circle, spotlight_rect
 * or mosaic. Its coordinates and size are kept twice: raw values, and display values scaled by
 * scale. parse builds an element at scale 1, setScale recomputes the display values from the raw
 * ones, and getJson writes back only the raw values. Colors are stored as hex strings without the
 * leading '#' and are turned into Android color ints when read.
 */
package jp.cylevia.teachme_biz.controller.markee.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import java.io.Serializable;
import java.net.URLEncoder;

import jp.cylevia.teachme_biz.controller.markee.utils.FontUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarkElement implements Serializable, Cloneable {

    /**
     * Unscaled coordinates, used by getJson and as the source for setScale. The main constructor
     * does not set this field, so setRawCoords has to follow it, or both of those methods fail on
     * a null array.
     */
    public float[] rawCoords;
    /**
     * Display coordinates, equal to (rawCoords minus the trim offset) times scale after setScale.
     */
    public float[] coords;
    public String drawType;
    public String color1;
    public String color2;
    public boolean linedashed;
    public String string;
    public String postscript;
    public int strokewidth;
    /**
     * rawSize and size follow the same raw/display split as the coordinates: size = rawSize *
     * scale. The constructor, setRawSize, setSize and setScale keep the two in step.
     */
    public float rawSize;
    public float size;
    public float alpha;
    public boolean selected;
    public float scale;
    /**
     * Transient, so this is null after deserialization; parse sets it only for text marks.
     */
    public transient Typeface typeface;

    public MarkElement(String drawType, float[] coords, float rawSize, String color1, String color2, boolean linedashed, float scale) {
        // These overloads fill the text fields with empty strings, a null typeface and strokewidth
        // 0. This one leaves alpha at 0; the next one also leaves rawSize at 0 and both colors
        // empty.
        this(drawType, coords, rawSize, color1, color2, linedashed, "", "", null, 0, 0, scale);
    }
    public MarkElement(String drawType, float[] coords, float alpha, float scale) {
        this(drawType, coords, 0, "", "", false, "", "", null, 0, alpha, scale);
    }
    public MarkElement(String drawType, float[] coords, float rawSize, float alpha, float scale) {
        this(drawType, coords, rawSize, "", "",false, "", "", null, 0, alpha, scale);
    }
    public MarkElement(String drawType, float[] coords, float rawSize, String color1, String color2, boolean linedashed, String string, String postscript, Typeface typeface, int strokewidth, float alpha, float scale) {
        this.drawType = drawType;
        this.linedashed = linedashed;
        this.string = string;
        this.postscript = postscript;
        this.strokewidth = strokewidth;
        this.alpha = alpha;
        this.selected = false;
        this.scale = scale;

        this.rawSize = rawSize;
        // size is derived rather than passed in; for example, rawSize 10 at scale 2 gives size 20.
        this.size = rawSize * scale;
        this.typeface = typeface;

        setColor1(color1);
        setColor2(color2);
        // The array is stored by reference, not copied, so the caller's array and this element
        // share data.
        setCoords(coords);
    }

    public float getAlpha() { return alpha;}

    public int getColor1() {
        // An empty color string means no color. Any other value is parsed with a '#' prefix, so
        // "ff0000" becomes opaque red.
        if (color1.equals("")) {
            return Color.TRANSPARENT;
        } else {
            return Color.parseColor("#"+color1);
        }
    }

    public int getColor2() {
        // Spotlight and mosaic marks always report white as their second color, whatever color2
        // holds.
        if (drawType.equals("spotlight_circle") | drawType.equals("spotlight_rect") | drawType.equals("mosaic")) {
            return Color.parseColor("#ffffff");
        } else if (color2.equals("")) {
            return Color.TRANSPARENT;
        } else {
            return Color.parseColor("#"+color2);
        }
    }

    public float[] getCoords() { return coords;}

    public String getDrawType() { return drawType;}

    /**
     * Builds the JSON by string concatenation from raw values only, so the output does not depend
     * on the current display scale. spotlight_circle writes type, coords and alpha, and
     * spotlight_rect adds size. Every other type writes size, both colors and linedashed, and text
     * also writes the encoded string, font-family and strokewidth. rawCoords must hold at least
     * one value.
     */
    public String getJson(){
        String json = "";
        json += "\"type\":\"" + drawType + "\"";
        String rawCoords = "";
        for (int i = 0; i < this.rawCoords.length - 1; i++) {
            rawCoords += this.rawCoords[i] + ",";
        }
        rawCoords += this.rawCoords[this.rawCoords.length - 1];
        rawCoords = "[" + rawCoords + "]";
        rawCoords = "\"coords\":" + rawCoords;

        json += "," + rawCoords;

        if (!drawType.equals("spotlight_circle") && !drawType.equals("spotlight_rect")) {

            String size = "" + Float.toString(rawSize);
            size = "\"size\":" + size;
            json += "," + size;

            String color1 = "\"color1\":" + "\"" + this.color1 + "\"";
            String color2 = "\"color2\":" + "\"" + this.color2 + "\"";
            json += "," + color1;
            json += "," + color2;

            // linedashed is written as a quoted string such as "true"; org.json's getBoolean in
            // parse accepts that string form.
            String linedashed = "\"" + Boolean.toString(isLinedashed()) + "\"";
            linedashed = "\"linedashed\":" + linedashed;
            json += "," + linedashed;

            if (drawType.equals("text")) {
                // URLEncoder turns spaces into '+', and these are then rewritten as %20, so "a b"
                // becomes "a%20b". A literal plus sign is already encoded as %2B, so the replace
                // does not touch it.
                String string = "\"string\":\"" + URLEncoder.encode(getString()).replace("+", "%20") + "\"";
                String postscript = "\"font-family\":\"" + getPostscriptName() + "\"";

                int strokewidth = getStrokewidth();
                String strokewidthStr = "\"strokewidth\":\"" + strokewidth + "\"";
                json += "," + string;
                json += "," + postscript;
                json += "," + strokewidthStr;
            }
        } else {
            if (drawType.equals("spotlight_rect")) {
                String size = Float.toString(rawSize);
                size = "\"size\":" + size;
                json += "," + size;

                json += "," + "\"alpha\":" + alpha;
            } else {
                json += "," + "\"alpha\":" + alpha;
            }
        }
        json = "{" + json + "}";
        return json;
    }

    public String getPostscriptName() {
        return postscript;
    }

    public float[] getRawCoords() {
        return rawCoords;
    }

    public float getSize() {
        // Spotlight circles are always drawn with a fixed size.
        if (drawType.equals("spotlight_circle")) {
            return 40.0f;
        }
        return size;
    }

    public String getString() {
        return string;
    }

    public int getStrokewidth() {
        return strokewidth;
    }

    public Typeface getTypeface() { return typeface;}

    public boolean isLinedashed() {
        return linedashed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAlpha(float alpha) { this.alpha = alpha;}

    public void setColor1(String color1) { this.color1 = color1;}

    public void setColor2(String color2) { this.color2 = color2;}

    public void setCoords(float[] coords) { this.coords = coords;}

    public void setLinedashed(boolean linedashed) {
        this.linedashed = linedashed;
    }

    public void setPostscriptName(String postscriptName) {
        this.postscript = postscriptName;
    }

    public void setRawCoords(float[] rawCoords) {
        this.rawCoords = rawCoords;
    }
    /**
     * This setter takes an int, so a fractional raw size can only be set through setSize; size is
     * recomputed at the current scale.
     */
    public void setRawSize(int rawSize) {
        this.rawSize = rawSize;
        this.size = rawSize*scale;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Rebuilds coords from rawCoords by subtracting the offset and then multiplying. For example,
     * raw point (110, 60) with rawDx 100, rawDy 50 and scaleFactor 2 becomes (20, 20). A new array
     * is allocated each time, so coords stops sharing storage with rawCoords.
     */
    public void setScale(float scaleFactor, float rawDx, float rawDy) {

        // Even indices are x values, odd indices are y values.
        coords = new float[rawCoords.length];
        for (int i = 0; i < coords.length; i++) {
            float dxy = (i % 2 == 0) ? rawDx : rawDy;

            coords[i] = (rawCoords[i] - dxy) * scaleFactor;
        }

        size = rawSize * scaleFactor;
        scale = scaleFactor;
    }

    /**
     * The inverse of scaling: the raw size is derived from the display size, so size 30 at scale 2
     * stores rawSize 15. A scale of 0 gives an infinite or NaN rawSize.
     */
    public void setSize(float size) {
        this.size = size;
        this.rawSize = size / scale;
    }
    public void setString(String string){
        this.string = string;
    }
    public void setStrokewidth(int strokewidth) {
        this.strokewidth = strokewidth;
    }
    public void setTypeface(Typeface typeface) { this.typeface = typeface;}

    /**
     * Reads one mark at scale 1, with coords and rawCoords set to the same array until setScale
     * replaces coords. spotlight_rect requires size and alpha, spotlight_circle requires only
     * alpha, and every other type requires size, color1, color2 and linedashed. A missing or
     * mistyped required key prints the stack trace and returns null.
     */
    public static MarkElement parse(JSONObject json, Context context, Configuration config) {
        String defaultFontType = config.getDefaultFontTypeName();
        int defaultFontMargin = config.getDefaultFontMargin();

        MarkElement el;
        try {
            String drawType = json.getString("type");
            JSONArray coordsArray = json.getJSONArray("coords");
            float[] coords = new float[coordsArray.length()];
            for (int i = 0; i < coordsArray.length(); i++) {
                // Coordinates are read as floats, so fractional values are kept; for example,
                // 12.7 stays 12.7.
                coords[i] = (float) coordsArray.getDouble(i);
            }
            if (drawType.equals("spotlight_circle") || drawType.equals("spotlight_rect")) {
                if (drawType.equals("spotlight_rect")) {
                    float size = (float) json.getDouble("size");
                    float alpha = (float) json.getDouble("alpha");
                    el = new MarkElement(drawType, coords, size, alpha, 1);
                    el.setRawCoords(coords);
                } else {
                    float alpha = (float) json.getDouble("alpha");
                    el = new MarkElement(drawType, coords, alpha, 1);
                    el.setRawCoords(coords);
                }
            } else {
                float size = (float) json.getDouble("size");
                String color1 = json.getString("color1");
                String color2 = json.getString("color2");
                boolean linedashed = json.getBoolean("linedashed");
                el = new MarkElement(drawType, coords, size, color1, color2, linedashed, 1);
                el.setRawCoords(coords);
                if (drawType.equals("text")) {
                    String string = json.getString("string");
                    String postscript;
                    int strokewidth;
                    // isNull is true for an absent key as well as a JSON null. Either case falls
                    // back to the configured default font name, and for strokewidth to the
                    // configured font margin.
                    if ( !json.isNull("font-family")) {
                        postscript = json.getString("font-family");
                    } else {
                        postscript = defaultFontType;
                    }
                    if ( !json.isNull("strokewidth")) {
                        strokewidth = json.getInt("strokewidth");
                    } else {
                        strokewidth = defaultFontMargin;
                    }
                    el.setString(string);
                    el.setPostscriptName(postscript);
                    el.setStrokewidth(strokewidth);
                    // The Typeface is resolved here because it is transient and is not carried in
                    // the JSON.
                    el.setTypeface(FontUtils.getTypefaceFromPS(context, postscript));
                }
            }
        } catch (JSONException e) {
           e.printStackTrace();
           return null;
        }

        return el;
    }

    @Override
    public MarkElement clone(){
        // coords and rawCoords are copied into new arrays, so the clone can be rescaled without
        // changing this element. The strings and the Typeface reference are shared. The method
        // returns null when rawCoords was never set.
        MarkElement el = new MarkElement(drawType, coords.clone(), rawSize, color1, color2, linedashed, string, postscript, typeface, strokewidth, alpha, scale);
        float[] rc = this.rawCoords;
        if (rc == null) { return null;}
        rc = rc.clone();
        el.setRawCoords(rc);

        return el;
    }

}
