/*
 * Describes one timed record for a user and a family id. It holds start, last-start and end times,
 * total and stop times, a status, a split type, a finish comment, and a list of split records of
 * the same type. Gson fills it from snake_case JSON keys, including nested Record objects under
 * record_splits, so a split can carry its own splits. Every field has a plain getter and setter
 * with no checks.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Record implements Serializable {

    private static final long serialVersionUID = -6684492227354730473L;

    @SerializedName("id")
    private int id;

    /**
     * Gson parses the Date fields with its own configured date format, so the JSON text must match
     * that format.
     */
    @SerializedName("start_at")
    private Date startAt;

    @SerializedName("last_started_at")
    private Date lastStartedAt;

    @SerializedName("end_at")
    private Date endAt;

    @SerializedName("total_time")
    private int totalTime;

    @SerializedName("stop_time")
    private int stopTime;

    @SerializedName("status")
    private int status;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("family_id")
    private int familyId;

    @SerializedName("split_type")
    private String splitType;

    @SerializedName("finish_comment")
    private String finishComment;

    /**
     * Starts empty, so a record built in code, or read from JSON without record_splits, returns an
     * empty list; setRecordSplits can replace it, even with null.
     */
    @SerializedName("record_splits")
    private ArrayList<Record> recordSplits = new ArrayList<Record>();

    /**
     * @return endAt
     */
    public Date getEndAt() {
        return endAt;
    }

    public int getFamilyId() {
        return familyId;
    }

    public String getFinishComment() {
        return finishComment;
    }

    public int getId() {
        return id;
    }

    /**
     * @return lastStartedAt
     */
    public Date getLastStartedAt() {
        return lastStartedAt;
    }

    /**
     * Returns the stored list itself, so changes the caller makes alter this record.
     */
    public ArrayList<Record> getRecordSplits() {
        return recordSplits;
    }

    public String getSplitType() {
        return splitType;
    }

    /**
     * @return startAt
     */
    public Date getStartAt() {
        return startAt;
    }

    public int getStatus() {
        return status;
    }

    public int getStopTime() {
        return stopTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * @param endAt セットする endAt
     */
    public void setEndAt(Date endAt) {
        // Stores the given Date object, so if the caller later mutates that object, this record
        // changes too.
        this.endAt = endAt;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public void setFinishComment(String finishComment) {
        this.finishComment = finishComment;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * @param lastStartedAt セットする lastStartedAt
     */
    public void setLastStartedAt(Date lastStartedAt) {
        this.lastStartedAt = lastStartedAt;
    }

    /**
     * Keeps the caller's list rather than copying it, so later changes to that list show up in
     * this record.
     */
    public void setRecordSplits(ArrayList<Record> recordSplits) {
        this.recordSplits = recordSplits;
    }

    public void setSplitType(String splitType) {
        this.splitType = splitType;
    }

    /**
     * @param startAt セットする startAt
     */
    public void setStartAt(Date startAt) {
        this.startAt = startAt;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStopTime(int stopTime) {
        this.stopTime = stopTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
