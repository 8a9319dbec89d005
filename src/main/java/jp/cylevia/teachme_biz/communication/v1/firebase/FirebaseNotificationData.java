/*
 * Gson target for the notification_data JSON in a push payload, mapping snake_case keys to int
 * fields; any key absent from the JSON leaves its field at 0.
 */
package jp.cylevia.teachme_biz.communication.v1.firebase;

import com.google.gson.annotations.SerializedName;

public class FirebaseNotificationData {
    @SerializedName("group_id")
    private int groupId;
    @SerializedName("task_id")
    private int taskId;
    @SerializedName("content_family_id")
    private int contentFamilyId;

    public int getContentFamilyId() {
        return contentFamilyId;
    }

    public int getTaskId() {
        return taskId;
    }
}
