package jp.cylevia.teachme_biz.model.modelobject.browse.comment;

import com.google.gson.annotations.SerializedName;

/**
 * A comment as the server returns it after posting one; only its id is read.
 */
public class Comment {
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }
}
