/*
 * Holds one editing state: a rotation in degrees, an optional trim rectangle, a list of marks, and
 * an in-progress tempMark kept outside that list. Like MarkElement, it stores raw trim coordinates
 * and derives display ones in setScale, which also rescales every mark relative to the trim
 * origin. parse and getJson convert to and from the JSON form, and clone produces the copies that
 * HistoryManager.back and forward return. isSpotlight and isMosaic summarize the mark types;
 * addMark and removeSelectedMark keep them current.
 */
package jp.cylevia.teachme_biz.controller.markee.model;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarkeeElement implements Serializable, Cloneable {
    public int rotate;
    /**
     * trimCoords holds the display-scale corners x1, y1, x2, y2, and rawTrimCoords holds the
     * unscaled corners that setScale and getJson read. The constructor sets only trimCoords.
     */
    public float[] trimCoords;
    public float[] rawTrimCoords;
    public float scale;
    public boolean isSpotlight;
    public boolean isMosaic;

    /**
     * tempMark is a mark that is not yet in marks. getMarks(true) includes it, and the selected,
     * simple and spotlight getters add it only when it is selected.
     */
    public MarkElement tempMark = null;
    public MarkElement editingTextMark = null;

    public ArrayList<MarkElement> marks = new ArrayList<>();

    public MarkeeElement(float[] trimCoords, int rotate) {
        this.trimCoords = trimCoords;
        this.rotate = rotate;
    }

    public void addMark(MarkElement mark) {

        // MarkElement does not override equals, so this is an identity check. When the mark being
        // committed is tempMark itself, tempMark is replaced by a copy, so later edits to it leave
        // the committed mark unchanged.
        if (mark.equals(tempMark)) {
            tempMark = tempMark.clone();
        }
        marks.add(mark);
        // Flags are only set here, never cleared; removeSelectedMark recomputes them.
        if (mark.getDrawType().equals("spotlight_circle") || mark.getDrawType().equals("spotlight_rect")) {
            isSpotlight = true;
        }
        if (mark.getDrawType().equals("mosaic")) {
            isMosaic = true;
        }
    }

    public MarkElement getEditingTextMark() { return editingTextMark;}

    public String getJson() {
        String json = "";
        String rotate = "\"rotate\":" + this.rotate;
        String trim = "";
        if (rawTrimCoords != null) {
            // The stored corners may be in either order, so the JSON trim is normalized to the
            // top-left corner plus a positive size. For example, corners (50,80) and (10,20) give
            // [10,20,40,60].
            String x1 = "" + (rawTrimCoords[0] < rawTrimCoords[2] ? rawTrimCoords[0] : rawTrimCoords[2]);
            String y1 = "" + (rawTrimCoords[1] < rawTrimCoords[3] ? rawTrimCoords[1] : rawTrimCoords[3]);
            String width = "" + Math.abs((rawTrimCoords[0] - rawTrimCoords[2]));
            String height = "" + Math.abs((rawTrimCoords[1] - rawTrimCoords[3]));
            trim += x1 + "," + y1 + "," + width + "," + height;
            trim = "\"trim\":[" + trim + "]";
        }

        String marksStr = "";
        if (marks.size() > 0) {
            for (int i = 0; i < marks.size(); i++) {
                // Mosaic marks are left out of the JSON.
                if (marks.get(i).getDrawType().equals("mosaic")) { continue;}
                marksStr += marks.get(i).getJson()+",";
            }
            // Strips the trailing comma; an empty or all-mosaic list gives "marks":[].
            if (marksStr.length() != 0) {
                marksStr = marksStr.substring(0, marksStr.length()-1);
            }
        }
        marksStr = "\"marks\":" + "["+marksStr+"]";

        // The trim key is omitted entirely when rawTrimCoords is null.
        json = "{" + rotate + "," + (trim.equals("") ? "" : trim+",")+ marksStr + "}";

        return json;
    }

    /**
     * Returns a new list, so callers can add to or remove from it without changing marks, but the
     * MarkElement objects inside are the same instances.
     */
    public ArrayList<MarkElement> getMarks(boolean withEditing) {
        ArrayList<MarkElement> tempList = new ArrayList<MarkElement>();
        tempList.addAll(marks);
        if (withEditing && tempMark != null) {
            tempList.add(tempMark);
        }
        return tempList;
    }

    public float[] getRawTrimCoords() {
        return rawTrimCoords;
    }

    public int getRotate() { return rotate;}

    public float getScale() {
        return scale;
    }
    public ArrayList<MarkElement> getSelectedMarks() {
        ArrayList<MarkElement> selectedMarks = new ArrayList<MarkElement>();
        ArrayList<MarkElement> marks = getMarks(false);
        for (MarkElement em : marks) {
            if (em.isSelected()) {
                selectedMarks.add(em);
            }
        }
        if (tempMark != null && tempMark.isSelected()) {
            selectedMarks.add(tempMark);
        }
        return selectedMarks;
    }

    public ArrayList<MarkElement> getSimpleMarks() {
        ArrayList<MarkElement> simpleMarks = new ArrayList<MarkElement>();
        ArrayList<MarkElement> marks = getMarks(false);
        for (MarkElement em : marks) {
            if (!em.getDrawType().equals("spotlight_circle") && !em.getDrawType().equals("spotlight_rect")) {
                simpleMarks.add(em);
            }
        }
        if (tempMark != null && tempMark.isSelected()) {
            simpleMarks.add(tempMark);
        }
        return simpleMarks;
    }

    /**
     * Reads the alpha of the first spotlight mark in list order, or 0.75 when there is none.
     * setSpotlightAlpha gives every spotlight mark the same value.
     */
    public float getSpotlightAlpha() {
        for (MarkElement mark : marks) {
             if (mark.getDrawType().equals("spotlight_rect") || mark.getDrawType().equals("spotlight_circle")) {
                 return mark.getAlpha();
             }
        }
        return 0.75f;
    }
    public ArrayList<MarkElement> getSpotlightMarks() {
        ArrayList<MarkElement> simpleMarks = new ArrayList<MarkElement>();
        ArrayList<MarkElement> marks = getMarks(false);

        for (MarkElement em : marks) {
            if (!em.getDrawType().equals("spotlight_circle") && !em.getDrawType().equals("spotlight_rect")) {
                continue;
            }
            simpleMarks.add(em);
        }
        if (tempMark != null && tempMark.isSelected()) {
            simpleMarks.add(tempMark);
        }
        return simpleMarks;
    }

    public MarkElement getTempMark() {
        return tempMark;
    }

    public float[] getTrimCoords() {
        return trimCoords;
    }

    public boolean hasRotate() { return rotate != 0;}

    public boolean isMosaic() { return isMosaic;}

    public boolean isSpotlight() { return isSpotlight;}

    public void removeSelectedMark() {
        // Both flags are cleared first and then rebuilt from the marks that remain, so they
        // reflect only what survives the removal. tempMark is not touched.
        isSpotlight = false;
        isMosaic = false;
        for (int i = 0; i < marks.size(); i++) {
            MarkElement em = marks.get(i);
            if (em.isSelected()) {
                marks.remove(em);
                // Stepping i back after a removal makes the next pass check the element that
                // shifted into this slot.
                i--;
            }
        }
        for (int i = 0; i < marks.size(); i++) {
            MarkElement em = marks.get(i);
            if (em.getDrawType().equals("spotlight_circle") || em.getDrawType().equals("spotlight_rect")) {
                isSpotlight = true;
            }
            if (em.getDrawType().equals("mosaic")) {
                isMosaic = true;
            }
        }
    }

    public void setEditingTextMark(MarkElement textMark) {
        editingTextMark = textMark;
    }

    public void setRawTrimCoords(float[] coords) {
        rawTrimCoords = coords;
    }

    public void setRotate(int rotate) {
        // Adds to the current rotation and keeps it within [0, 360).
        this.rotate = rotate + this.rotate;
        // For example, a current rotation of 270 plus 180 gives 450, which reduces to 90; adding
        // -90 to 0 gives 270.
        while (this.rotate >= 360 || this.rotate < 0) {
            if (this.rotate < 0) {
                this.rotate += 360;
            } else {
                this.rotate -= 360;
            }
        }
    }
    /**
     * Scales the raw trim corners into trimCoords and passes the raw trim origin to each mark, so
     * mark coordinates become relative to the trimmed area; with no trim, the offset is 0. For
     * example, raw trim (100,50)-(300,250) at 0.5 gives (50,25,150,125), and a mark at raw
     * (110,60) becomes (5,5). tempMark is not rescaled.
     */
    public void setScale(float scaleFactor) {
        float rawDx = 0;
        float rawDy = 0;

        // Marks are positioned relative to the trim origin.
        if (rawTrimCoords != null) {
            rawDx = rawTrimCoords[0];
            rawDy = rawTrimCoords[1];
            this.trimCoords = new float[rawTrimCoords.length];
            for (int i = 0; i < trimCoords.length; i++) {
                trimCoords[i] = rawTrimCoords[i] * scaleFactor;
            }
        }

        for (int i = 0; i < marks.size(); i++) {
            marks.get(i).setScale(scaleFactor, rawDx, rawDy);
        }
        scale = scaleFactor;
    }

    /**
     * Gives every spotlight mark the same alpha; other marks keep theirs.
     */
    public void setSpotlightAlpha(float alpha) {
        for (MarkElement mark : marks) {
             if (mark.getDrawType().equals("spotlight_rect") || mark.getDrawType().equals("spotlight_circle")) {
                 mark.setAlpha(alpha);
             }
        }
    }

    public void setTempMark(MarkElement mark) {
        tempMark = mark;
    }

    @Override
    public MarkeeElement clone() {
        // When rawTrimCoords is set, it is copied, and setScale replaces the passed trimCoords
        // with a freshly scaled array. addMark recomputes isSpotlight and isMosaic for the copy.
        // tempMark and editingTextMark are not carried over.
        MarkeeElement em = new MarkeeElement(trimCoords, rotate);
        if (rawTrimCoords != null) {
            em.setRawTrimCoords(rawTrimCoords.clone());
        }
        for (MarkElement mark : getMarks(false)) {
            em.addMark(mark.clone());
        }
        em.setScale(scale);
        return em;
    }

    /**
     * Parses a whole state from a JSON string. Missing rotate or marks keys throw JSONException,
     * while a missing trim only leaves the trim null. Marks come in at scale 1, with display
     * coordinates equal to raw ones and no trim offset, until setScale is called.
     */
    public static MarkeeElement parse(String rawJson, Context context, Configuration config) throws JSONException {
        MarkeeElement em = null;
        JSONObject json = new JSONObject(rawJson);

        // The trim is stored as x, y, width, height and kept as two corner points.
        float[] trimCoords;
        try {
            JSONArray coordsArray = json.getJSONArray("trim");
            trimCoords = new float[coordsArray.length()];
            // getInt reads whole numbers. The width and height are added to x and y to form the
            // far corner, so [10,20,40,60] gives corners (10,20) and (50,80).
            trimCoords[0] = coordsArray.getInt(0);
            trimCoords[1] = coordsArray.getInt(1);
            trimCoords[2] = coordsArray.getInt(0) + coordsArray.getInt(2);
            trimCoords[3] = coordsArray.getInt(1) + coordsArray.getInt(3);
        } catch (JSONException e) {
            trimCoords = null;
        }

        int rotate = json.getInt("rotate");

        JSONArray marks = json.getJSONArray("marks");
        em = new MarkeeElement(trimCoords, rotate);
        em.setRawTrimCoords(trimCoords);

        if (marks != null) {
            for (int i = 0; i < marks.length(); i++) {
                MarkElement mark = MarkElement.parse(marks.getJSONObject(i), context, config);
                em.addMark(mark);
            }
        }
        return em;
    }
}
