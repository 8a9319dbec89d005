/*
 * Describes one timeline cell: its size, the frame time it shows, an optional thumbnail and, for
 * marker cells, the marking entity. The constructor chosen fixes the kind: no arguments give an
 * EMPTY spacer, a frame time gives NORMAL, and an entity gives WITH_MARKER, with the frame time
 * taken from the entity's start timeline and bitmapWidth left at 0.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import android.graphics.Bitmap;

import jp.cylevia.teachme_biz.model.modelobject.MarkingVideoElementEntity;

public class VideoTimelineItem {
    public int height;
    public Bitmap bitmap;
    public Type type;
    public MarkingVideoElementEntity entity;
    public int width;
    public int bitmapWidth;
    public long frameTimeInMills;

    public VideoTimelineItem() {
        type = Type.EMPTY;
    }


    public VideoTimelineItem(long frameTimeInMills, int width, int bitmapWidth, int height) {
        this.frameTimeInMills = frameTimeInMills;
        this.width = width;
        this.bitmapWidth = bitmapWidth;
        this.height = height;
        type = Type.NORMAL;
    }

    public VideoTimelineItem(MarkingVideoElementEntity entity, int width, int height) {
        this.frameTimeInMills = entity.getStartTimeLine();
        this.width = width;
        this.height = height;
        type = Type.WITH_MARKER;
        this.entity = entity;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public Type getType() {
        return type;
    }

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public MarkingVideoElementEntity getEntity() {
        return entity;
    }

    public void setMarkingVideoElementEntity(MarkingVideoElementEntity entity) {
        this.entity = entity;
    }

    public long getFrameTimeInMills() {
        return frameTimeInMills;
    }

    /**
     * Reads the marking JSON through entity, so entity must be set, as the marker constructor or
     * setMarkingVideoElementEntity does.
     */
    public String getJson(){return entity.getMarkingJson();}


    public enum Type {
        NORMAL,
        WITH_MARKER,
        EMPTY,
    }
}
