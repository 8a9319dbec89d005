/*
 * Shows the task's receivers in a list, with the parent activity handling both bottom buttons. The
 * button bar is hidden when the tab is built read-only; the two-argument constructor leaves
 * mIsReadonly false, so the buttons stay visible.
 */
package jp.cylevia.teachme_biz.controller.task.tab;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.abstractview.ModalTabActivity;
import jp.cylevia.teachme_biz.controller.abstractview.ModalTabChild;
import jp.cylevia.teachme_biz.controller.group.member.MemberListAdapter;
import jp.cylevia.teachme_biz.model.modelobject.Task;

public class TaskMemberTab extends ModalTabChild {

    public Task mTask;
    public boolean mIsReadonly;

    public TaskMemberTab(ModalTabActivity activity, Task task) {
        super(activity);
        mTask = task;
    }

    public TaskMemberTab(ModalTabActivity activity, Task task, boolean isReadonly) {
        super(activity);
        mTask = task;
        mIsReadonly = isReadonly;
    }

    @Override
    public View createPanelView() {
        RelativeLayout layout = (RelativeLayout) inflate(R.layout.task_info_tab);
        // The adapter gets its own list, so adding or removing rows in it does not change the
        // task's receivers list.
        ArrayList members = new ArrayList<>(mTask.getReceivers());
        // Set Adapter
        ListView listView = (ListView) layout.findViewById(R.id.listview);
        listView.setAdapter(new MemberListAdapter(getParent(), members, 0, -1, false));
        // Set Button
        layout.findViewById(R.id.left_button).setOnClickListener(getParent());
        layout.findViewById(R.id.right_button).setOnClickListener(getParent());
        if (mIsReadonly) {
            layout.findViewById(R.id.button_layout).setVisibility(View.GONE);
        }

        return layout;
    }

    @Override
    public String getTitle() {
        return getString(R.string.task_recievers);
    }
}
