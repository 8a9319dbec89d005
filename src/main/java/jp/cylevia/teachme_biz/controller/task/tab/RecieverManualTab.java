/*
 * Manual tab for a task the user received. Selecting a content reads its progress status and
 * starts DetailViewAsyncTask when the content has not been opened yet. It then opens
 * TaskContentsActivity for that content at once. The right button is hidden and the left one
 * carries the message label.
 */
package jp.cylevia.teachme_biz.controller.task.tab;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.abstractview.ModalTabActivity;
import jp.cylevia.teachme_biz.controller.task.RecieverContentsAdapter;
import jp.cylevia.teachme_biz.controller.task.TaskContentsActivity;
import jp.cylevia.teachme_biz.model.constant.ChildTaskStatus;
import jp.cylevia.teachme_biz.model.modelobject.Task;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

/**
 * 配信を受けた連絡ノートのマニュアルタブ
 */
@Instrumented
public class RecieverManualTab extends TaskManualTab {

    /**
     * Set on each createAdapter call, so it holds the adapter from the most recent call.
     */
    public RecieverContentsAdapter mAdapter;

    public RecieverManualTab(ModalTabActivity parent, Task task) {
        super(parent, task);
    }

    @Override
    public BaseAdapter createAdapter(List<TeachmeContents> contents) {
        mAdapter = new RecieverContentsAdapter(getParent(), contents, getTask(), null);
        return mAdapter;
    }

    @Override
    public void onContentsSelected(TeachmeContents teachmeContents) {
        ChildTaskStatus status;
        // A content with no progress data counts as not opened.
        if (teachmeContents.getProgress() != null) {
            status = ChildTaskStatus.fromCode(teachmeContents.getProgress().getStatus());
        } else {
            status = ChildTaskStatus.NOT_OPENED;
        }

        if (status == ChildTaskStatus.NOT_OPENED) {
            // The task is started but not awaited; the contents screen opens while it runs.
            AsyncTaskInstrumentation.execute(new DetailViewAsyncTask(this, teachmeContents), new Void[0]);
        }

        // The flag is true only for FINISHED, CLOSED and ACCEPTED; for example, a content at
        // VIEWED opens with false.
        getParent().startActivity(TaskContentsActivity.createIntent(getContext(),
                status == ChildTaskStatus.FINISHED || status == ChildTaskStatus.CLOSED || status == ChildTaskStatus.ACCEPTED,
                getTask(),
                teachmeContents.getFamilyId()
        ));
    }

    @Override
    public void settingRightButton(Button button) {
        button.setVisibility(View.GONE);
    }

    @Override
    public int getLeftButtonText() {
        return R.string.message_button;
    }

    @Override
    public boolean isEditable() {
        return true;
    }
}
