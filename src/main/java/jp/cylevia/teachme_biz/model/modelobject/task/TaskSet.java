/*
 * Splits one JSON task payload into the three task lists a screen shows: drafts and outbox from
 * the parent tasks, and inbox from the child tasks. Each getter copies the matching tasks into a
 * new list, stamps their item type and returns TaskSort's ordering of that copy, so the stored
 * lists themselves are not reordered.
 */
package jp.cylevia.teachme_biz.model.modelobject.task;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.cylevia.teachme_biz.controller.task.TaskListFragment;
import jp.cylevia.teachme_biz.model.constant.ParentTaskStatus;
import jp.cylevia.teachme_biz.model.modelobject.Task;

public class TaskSet implements Serializable {

    private static final long serialVersionUID = -2752813545482550622L;

    /**
     * Gson builds this class through its implicit no-arg constructor, so a key absent from the
     * JSON leaves this empty list instead of null.
     */
    @SerializedName("parent_tasks")
    private List<Task> parentTasks = Collections.emptyList();

    @SerializedName("child_tasks")
    private List<Task> childTasks = Collections.emptyList();

    public List<Task> getDraftTasks() {
        final List<Task> ret = new ArrayList<>();
        for (Task task : parentTasks) {
            var status = ParentTaskStatus.fromCode(task.getStatus());
            if (status == ParentTaskStatus.EDITING) {
                // Sets the type on the shared Task object itself, so a task keeps the stamp of
                // whichever getter last returned it.
                task.setItemType(TaskListFragment.Mode.DRAFT);
                ret.add(task);
            }
        }
        return TaskSort.INSTANCE.sort(ret);
    }

    public List<Task> getInboxTasks() {
        final List<Task> ret = new ArrayList<>();
        for (Task task : childTasks) {
            task.setItemType(TaskListFragment.Mode.INBOX);
            ret.add(task);
        }
        return TaskSort.INSTANCE.sort(ret);
    }

    public List<Task> getOutboxTasks() {
        final List<Task> ret = new ArrayList<>();
        for (Task task : parentTasks) {
            var status = ParentTaskStatus.fromCode(task.getStatus());
            if (status != ParentTaskStatus.EDITING) {
                task.setItemType(TaskListFragment.Mode.OUTBOX);
                ret.add(task);
            }
        }
        return TaskSort.INSTANCE.sort(ret);
    }

    public List<Task> getParentTasks() {
        return parentTasks;
    }

    public void setParentTasks(List<Task> parentTasks) {
        this.parentTasks = parentTasks;
    }
}
