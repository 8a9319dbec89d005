/*
 * Gson-mapped, Serializable record of a content family: ids, the linked room, the authenticated
 * user's events, counts, language, several timestamps, approval status and a limited token.
 * Getters return fields as stored, except getHasRecord, which reads a missing value as false, and
 * getLimitedToken, which swaps null for an empty string. Numeric keys absent from the JSON stay 0,
 * object and date keys stay null, and approvalStatus keeps NORMAL when its key is absent.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Family implements Serializable {

    private static final long serialVersionUID = -6684492227355730473L;

    @SerializedName("id")
    private int id;

    @SerializedName("lastedit")
    private Date lastEdit;

    //コンテンツファミリーに紐づくルームのID
    @SerializedName("group_id")
    private int groupId;
    //コンテンツファミリーに紐づくルーム
    @SerializedName("room")
    private Folder room;
    //レコード数があるかどうかの確認用
    @SerializedName("has_record")
    private Boolean hasRecord;

    //authenticated userが参加しているコラボ群
    @SerializedName("events")
    private List<Event> events;

    /**
     * Read from room_id separately from group_id and the room object; nothing in this class keeps
     * the three in step.
     */
    @SerializedName("room_id")
    private int roomId;

    //コンテンツファミリーに紐づくコンテンツの公開状態
    @SerializedName("publish_status")
    private int publishStatus;

    //コンテンツファミリーに紐づくコンテンツに与えられたイイネの数
    @SerializedName("good_job_count")
    private int goodJobCount;

    //コンテンツファミリーに紐づくコンテンツにつけられたコメントの数
    @SerializedName("comment_count")
    private int commentCount;

    //コンテンツファミリーに紐づくコンテンツへのアクセス回数
    @SerializedName("access_count")
    private int accessCount;

    @SerializedName("editors_size")
    private int editorsSize;

    //コンテンツファミリーに紐づくコンテンツの言語コード
    @SerializedName("language")
    private String language;

    @SerializedName("content_lastedit")
    private Date contentLastEdit;

    //コンテンツファミリーに紐づくコンテンツの初回編集日時
    @SerializedName("firstedit")
    private Date firstEdit;

    //コンテンツファミリーに紐づくコンテンツの最終公開日時
    @SerializedName("real_lastpublish")
    private Date realLastPublish;

    //コンテンツファミリーに紐づくコンテンツの承認状態
    @SerializedName("approval_status")
    private ApprovalStatus approvalStatus = ApprovalStatus.NORMAL;

    // 限定公開トークン
    @SerializedName("limited_token")
    private String limitedToken;

    public int getAccessCount() {
        return accessCount;
    }

    public ApprovalStatus getApprovalStatus() {
        return approvalStatus;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public Date getContentLastEdit() {
        return contentLastEdit;
    }

    public int getEditorsSize() {
        return editorsSize;
    }

    /**
     * Null when the events key is absent, since the field has no initializer.
     */
    public List<Event> getEvents() {
        return events;
    }

    public Date getFirstEdit() {
        return firstEdit;
    }

    public int getGoodJobCount() {
        return goodJobCount;
    }

    public int getGroupId() {
        return groupId;
    }

    public Boolean getHasRecord() {
        // hasRecord is a Boolean, so a missing has_record stays null; null is reported as false,
        // while true and false pass through.
        return hasRecord == null ? false : hasRecord;
    }

    public int getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public Date getLastEdit() {
        return lastEdit;
    }

    public String getLimitedToken() {
        // Null is replaced by an empty string and stored, so later calls return that same value;
        // setLimitedToken(null) brings null back until the next call.
        if (limitedToken == null)
            limitedToken = "";
        return limitedToken;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    /**
     * Returns realLastPublish, which Gson fills from real_lastpublish.
     */
    public Date getRealLastPublishDate() {
        return realLastPublish;
    }

    public Folder getRoom() {
        return room;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setAccessCount(int pAccessCount) {
        accessCount = pAccessCount;
    }

    public void setApprovalStatus(ApprovalStatus approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setCommentCount(int pCommentCount) {
        commentCount = pCommentCount;
    }

    public void setContentLastEdit(Date pContentLastEdit) {
        contentLastEdit = pContentLastEdit;
    }

    public void setEditorsSize(int pEitorsSize) {
        editorsSize = pEitorsSize;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public void setFirstEdit(Date pFirstEdit) {
        firstEdit = pFirstEdit;
    }

    public void setGoodJobCount(int pGoodJobCount) {
        goodJobCount = pGoodJobCount;
    }

    public void setGroupId(int pGroupId) {
        groupId = pGroupId;
    }

    public void setId(int pId) {
        id = pId;
    }

    public void setLanguage(String pLanguage) {
        language = pLanguage;
    }

    public void setLastEdit(Date pLastEdit) {
        lastEdit = pLastEdit;
    }

    public void setLimitedToken(String limitedToken) {
        this.limitedToken = limitedToken;
    }

    public void setPublishStatus(int pPublishStatus) {
        publishStatus = pPublishStatus;
    }

    public void setRoom(Folder pRoom) {
        room = pRoom;
    }

    public void setRoomId(int pRoomId) {
        roomId = pRoomId;
    }

}
