/*
 * Holds one task as exchanged in JSON: title, body text, status, deadline and start time, target
 * folder, content items, sender and receivers, and whether a finish report and an approval are
 * required. Field names map to JSON keys through the Gson annotations; itemType has no annotation
 * and records which task list mode the item came from. Getters and setters pass the stored objects
 * and lists straight through without copying.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import jp.cylevia.teachme_biz.controller.task.TaskListFragment;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.model.constant.TaskType;

/**
 * タスクデータ
 *
 */
public class Task implements Serializable {
    /* メインデータ */
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;

    /**
     * 実施期限　有無
     */
    @SerializedName("has_deadline")
    private boolean hasDeadline;

    /**
     * 実施期限
     */
    @SerializedName("deadline")
    private Date deadline;
    @SerializedName("text")
    private String text;
    /**
     * status is an Integer, so it stays null when never set, like id and folderId.
     */
    @SerializedName("status")
    private Integer status;

    /**
     * 保存先
     */
    @SerializedName("room")
    private Folder folder;

    /**
     * The folder is kept both as the embedded "room" object and as the separate "room_id" number;
     * setFolderId changes only the number.
     */
    @SerializedName("room_id")
    private Integer folderId;

    @SerializedName("token")
    private String token;

    /**
     * 指示開始日時
     */
    @SerializedName("start_line")
    private Date startLine;

    /**
     * 各種コンテンツデータ
     */
    @SerializedName("contents")
    private List<TeachmeContents> contents = Collections.emptyList();

    /**
     * 送り先ユーザー
     */
    @SerializedName("receivers")
    private List<UserElement> receivers = Collections.emptyList();

    /**
     * 送り主ユーザー
     */
    @SerializedName("sender")
    private UserElement sender;

    /**
     * 完了報告要否
     */
    @SerializedName("is_required_finish")
    private boolean isRequiredFinish = true;

    /**
     * 承認要否
     */
    @SerializedName("is_required_approval")
    private boolean isRequiredApproval = true;

    /* 特殊データ どのフラグメントからきたか？*/

    private TaskListFragment.Mode itemType;

    /**
     * Returns the stored list itself, so changes made by the caller act on this task's list.
     */
    public List<TeachmeContents> getContents() {
        return contents;
    }

    public Date getDeadline() {
        return deadline;
    }

    public Folder getFolder() {
        return folder;
    }

    public Integer getFolderId() {
        return folderId;
    }

    /**
     * hasDeadline is a flag separate from deadline, and neither setter changes the other.
     */
    public boolean getHasDeadline() {
        return hasDeadline;
    }

    public Integer getId() {
        return id;
    }

    public boolean getIsRequiredApproval() {
        return isRequiredApproval;
    }

    public boolean getIsRequiredFinish() {
        return isRequiredFinish;
    }

    public TaskListFragment.Mode getItemType() {
        return itemType;
    }

    public List<UserElement> getReceivers() {
        return receivers;
    }

    public UserElement getSender() {
        return sender;
    }

    public Date getStartLine() {
        return startLine;
    }

    public Integer getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    /**
     * Replaces the list. The initial value is Collections.emptyList(), which is immutable, so
     * adding to it before a list is set throws UnsupportedOperationException; the same holds for
     * receivers.
     */
    public void setContents(List<TeachmeContents> contents) {
        this.contents = contents;
    }

    public void setDeadline(Date deadline) {
        this.deadline = deadline;
    }

    public void setFolderId(Integer folderId) {
        this.folderId = folderId;
    }

    public void setHasDeadline(boolean hasDeadline) {
        this.hasDeadline = hasDeadline;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItemType(TaskListFragment.Mode itemType) {
        this.itemType = itemType;
    }

    public void setReceivers(List<UserElement> receivers) {
        this.receivers = receivers;
    }

    public void setStartLine(Date startLine) {
        this.startLine = startLine;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTaskType(TaskType type) {
        // Both flags start true and are overwritten together from the given type; a null type
        // throws NullPointerException.
        this.isRequiredFinish = type.isRequiredFinish();
        this.isRequiredApproval = type.isRequiredApproval();
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
