/*
 * Information tab for a received task. Its status row uses TaskViewStatus derived from the whole
 * task rather than the raw status code, and it is left blank for some states. It lists five rows,
 * without a member count. It counts as editable, so TaskInfoTab shows the button bar, with the
 * right button hidden and the left one labeled with the message string.
 */
package jp.cylevia.teachme_biz.controller.task.tab;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.abstractview.ModalTabActivity;
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.model.constant.TaskViewStatus;
import jp.cylevia.teachme_biz.model.modelobject.Task;

/**
 * 配信を受けた連絡ノートの情報タブ
 * 編集可
 */
public class RecieverTaskInfoTab extends TaskInfoTab {

    public RecieverTaskInfoTab(ModalTabActivity parent, Task task) {
        super(parent, task);
    }

    @Override
    public List<ListItem> getItems() {
        List<ListItem> items = new ArrayList<ListItem>();
        TaskViewStatus taskViewStatus = TaskViewStatus.fromTask(getTask());
        // Starts empty so the status row is still added, with a blank value, for the skipped
        // states.
        String displayStatus = "";
        // REJECTED, STOP and SENT show no status text; every other view status shows its own text
        // string.
        if (taskViewStatus == TaskViewStatus.REJECTED
                || taskViewStatus == TaskViewStatus.STOP
                || taskViewStatus == TaskViewStatus.SENT) {
            // ステータス表示しない
        } else {
            displayStatus = getString(TaskViewStatus.fromTask(getTask()).getTextStringId());
        }
        items.add(new ListItem(getContext().getString(R.string.status), displayStatus));
        // The display name is used unless it is null or empty, in which case the plain name is
        // shown.
        items.add(new ListItem(getContext().getString(R.string.task_sender_label),
                Strings.isNullOrEmpty(getTask().getSender().getDisplayName()) ? getTask().getSender().getName() : getTask().getSender().getDisplayName()));
        items.add(new ListItem(getContext().getString(R.string.start_date_label),
                getTask().getStartLine() != null ? DateFormat.format("yyyy/MM/dd", getTask().getStartLine()).toString() : getString(R.string.no_data)));
        // A missing date shows the no-data string; a present one is formatted year/month/day.
        items.add(new ListItem(getContext().getString(R.string.deadline_label),
                getTask().getDeadline() != null ? DateFormat.format("yyyy/MM/dd", getTask().getDeadline()).toString() : getString(R.string.no_data)));
        items.add(new ListItem(getContext().getString(R.string.manual_label),
                Integer.toString(getTask().getContents().size())));
        return items;
    }

    @Override
    public void settingRightButton(Button button) {
        // The button is hidden rather than labeled, so only the left button stays visible even
        // though TaskInfoTab already gave it a listener.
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
