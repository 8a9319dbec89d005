/*
 * Labels each content row of a task with a status badge for one recipient. setView lets
 * TaskContentsAdapter fill the row, then asks getLabelStatus for a TaskContentsViewStatus and
 * applies its text, text color and background color. The label comes from the recipient's
 * RecieverProgress when one was fetched, otherwise from the content's own progress and the task
 * status, otherwise from NOT_OPENED for both.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.app.Activity;
import android.view.View;

import java.util.List;

import jp.cylevia.teachme_biz.model.constant.ChildTaskStatus;
import jp.cylevia.teachme_biz.model.constant.TaskContentsViewStatus;
import jp.cylevia.teachme_biz.model.constant.TaskType;
import jp.cylevia.teachme_biz.model.modelobject.RecieverProgress;
import jp.cylevia.teachme_biz.model.modelobject.Task;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

/**
 * 比較的実装の単純な受取者リストのAdapter。
 */
public class RecieverContentsAdapter extends TaskContentsAdapter {

    public RecieverProgress mProgress;
    public Task mTask;
    public TaskType mTaskType;

    public RecieverContentsAdapter(Activity activity,
                            List<TeachmeContents> datas, Task task, RecieverProgress progress) {
        super(activity, datas);
        // The task type is derived once here and reused for every row.
        mTaskType = TaskType.fromTask(task);
        mProgress = progress;
        mTask = task;
    }

    @Override
    public void setView(ViewHolder holder, int position, TeachmeContents data) {
        super.setView(holder, position, data);
        TaskContentsViewStatus status = getLabelStatus(data);
        holder.label.setText(
                status.getTextStringId(),
                getContext().getResources().getColor(status.getTextColorId()),
                getContext().getResources().getColor(status.getBackgroundColorId()));
        // Visibility is set on every bind, so each bound row shows its label.
        holder.label.setVisibility(View.VISIBLE);
    }


    public final TaskContentsViewStatus getLabelStatus(TeachmeContents content) {

        // With recipient progress, the content status is looked up by family id and the task-level
        // status is the recipient's, not mTask's.
        if (mProgress != null) {
            return TaskContentsViewStatus.fromTask(
                    findManualStatus(content.getFamilyId()),
                    ChildTaskStatus.fromCode(mProgress.getStatus()),
                    mTaskType);

        } else if (content.getProgress() != null) {
            return TaskContentsViewStatus.fromTask(
                    ChildTaskStatus.fromCode(content.getProgress().getStatus()),
                    ChildTaskStatus.fromCode(mTask.getStatus()),
                    mTaskType);
        } else {
            // Without any progress data the row is labeled as if both the content and the task
            // were unopened.
            ChildTaskStatus status = ChildTaskStatus.NOT_OPENED;
            return TaskContentsViewStatus.fromTask(status, status, mTaskType);
        }
    }

    public final ChildTaskStatus findManualStatus(int familyId) {
        if (mProgress != null) {
            // Linear scan; the first entry with a matching family id wins, and no match returns
            // NOT_OPENED.
            for (RecieverProgress.Contents item : mProgress.getContents()) {
                if (item.getFamilyId() == familyId) {
                    return ChildTaskStatus.fromCode(item.getProgress().getStatus());
                }
            }
        }
        return ChildTaskStatus.NOT_OPENED;
    }

}
