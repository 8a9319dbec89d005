/*
 * Gson maps a JSON object's "task" field into a Task, read back through getTask.
 */
package jp.cylevia.teachme_biz.communication.v1;

import com.google.gson.annotations.SerializedName;

import jp.cylevia.teachme_biz.model.modelobject.Task;

public class TaskResponse {
    @SerializedName("task")
    private Task task;

    public Task getTask() {
        return task;
    }
}
