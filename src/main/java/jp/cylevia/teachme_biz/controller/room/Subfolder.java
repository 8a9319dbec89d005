/*
 * Holds one subfolder as parsed by Gson from the JSON fields title, text, published_contents_count
 * and id, and serves it as an expandable list row and a contents item. Identity rests on id alone:
 * equals and hashCode both use it, so two instances with the same id are equal whatever their
 * titles. Two shared instances stand for special choices. SubFolderAll keeps the default id -1.
 * SubFolderUnset uses id -2 and reports that it has no real id.
 */
package jp.cylevia.teachme_biz.controller.room;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.browse.list.ExpandableRecyclerViewItem;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.SubFolder;

public class Subfolder extends ExpandableRecyclerViewItem implements Serializable, SubFolder, ContentsListItem {
    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String description;

    @SerializedName("published_contents_count")
    private int manualCount;

    /**
     * Stays -1 when the JSON carries no id; the unset entry overwrites it with -2.
     */
    @SerializedName("id")
    private int id = -1;

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Subfolder)) {
            return false;
        }
        return id == ((Subfolder) obj).id;
    }

    @Override
    public int getId() {
        return id;
    }

    public int getManualCount() {
        return manualCount;
    }

    @Override
    public String getText() {
        return description;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setManualCount(int manualCount) {
        this.manualCount = manualCount;
    }

    /**
     * For the unset entry (id -2) the stored title is ignored and a localized label is returned.
     * Other ids return the parsed title, which may be null.
     */
    public String getTitle(Context context) {
        if (id == -2) {
            return context.getString(R.string.subfolder_unset_title);
        }
        return title;
    }

    @Override
    public Integer getDrawableId() {
        return null;
    }

    @Override
    public boolean hasId() {
        return true;
    }

    public static class SubFolderAll extends Subfolder {
        public static final SubFolderAll INSTANCE = new SubFolderAll();
        
    }

    public static class SubFolderUnset extends Subfolder {
        public static final SubFolderUnset INSTANCE = new SubFolderUnset();
        
        public SubFolderUnset() {
            super();
            setId(-2);
        }
        
        @Override
        public boolean hasId() {
            return false;
        }
    }
}
