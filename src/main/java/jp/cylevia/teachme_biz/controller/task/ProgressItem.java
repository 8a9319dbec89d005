/*
 * Holds display data for one progress row: an icon, a text, a title and three progress strings,
 * each reachable as a public field and through getters. ProgressContents extends it with the
 * related ContentsProgress record and a thumbnail URL, so a row that stands for one content can
 * carry its progress alongside the shared display fields.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.graphics.drawable.Drawable;

import jp.cylevia.teachme_biz.model.modelobject.ContentsProgress;

public class ProgressItem {
    public Drawable drawable;

    public String text;
    public String title;
    public String progress1;
    public String progress2;
    public String progress3;

    public Drawable getDrawable() {
        return drawable;
    }

    public String getProgress1() {
        return progress1;
    }

    public String getProgress2() {
        return progress2;
    }

    public String getProgress3() {
        return progress3;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setProgress1(String progress1) {
        this.progress1 = progress1;
    }

    public void setProgress2(String progress2) {
        this.progress2 = progress2;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Adds the per-content progress record and its thumbnail location; both stay null until they
     * are set.
     */
    public static class ProgressContents extends ProgressItem {
        public ContentsProgress contentsProgress;
        public String thumbnailUrl;

        public ContentsProgress getContentsProgress() {
            return contentsProgress;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setContentsProgress(ContentsProgress contentsProgress) {
            this.contentsProgress = contentsProgress;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }
    }
}
