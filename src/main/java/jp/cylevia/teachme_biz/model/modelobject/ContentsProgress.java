/*
 * Holds per-family counts of content in each state (accepted, closed, finished, not opened,
 * opened, rejected, viewed), mapped by Gson from their JSON keys. There are no setters, so the
 * values come only from deserialization through reflection or stay at 0.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContentsProgress implements Serializable {

    /**
     * Fixed value so that serialized instances still read back after the class changes.
     */
    private static final long serialVersionUID = -5039909664339466319L;

    @SerializedName("content_accepted_count")
    private int contentAcceptedCount;

    @SerializedName("content_closed_count")
    private int contentClosedCount;

    @SerializedName("content_finished_count")
    private int contentFinishedCount;

    @SerializedName("content_not_opened_count")
    private int contentNotOpenedCount;

    @SerializedName("content_opened_count")
    private int contentOpenedCount;

    @SerializedName("content_rejected_count")
    private int contentRejectedCount;

    @SerializedName("content_viewed_count")
    private int contentViewedCount;

    @SerializedName("family_id")
    private int familyId;

    public int getContentAcceptedCount() {
        return contentAcceptedCount;
    }

    public int getContentClosedCount() {
        return contentClosedCount;
    }

    public int getContentFinishedCount() {
        return contentFinishedCount;
    }

    public int getContentNotOpenedCount() {
        return contentNotOpenedCount;
    }

    public int getContentOpenedCount() {
        return contentOpenedCount;
    }

    public int getContentRejectedCount() {
        return contentRejectedCount;
    }

    public int getContentViewedCount() {
        return contentViewedCount;
    }

    public int getFamilyId() {
        return familyId;
    }

}
