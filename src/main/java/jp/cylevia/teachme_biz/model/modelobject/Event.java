/*
 * Serializable record of an event's id and relation status, filled by Gson from the id and
 * relation_status keys; both stay 0 when a key is absent, and the setters simply overwrite them.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Event implements Serializable {
    private static final long serialVersionUID = 2260725038415780396L;

    /* イベントのID */
    @SerializedName("id")
    private int id;

    /* イベントフォルダの公開状態 */
    @SerializedName("relation_status")
    private int relationStatus;

    /*
     *   getter
     */
    public int getId() {
        return id;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    /*
     *   setter
     */
    public void setId(int pId) {
        this.id = pId;
    }

    public void setRelationStatus(int pRelationStatus) {
        this.relationStatus = pRelationStatus;
    }

}
