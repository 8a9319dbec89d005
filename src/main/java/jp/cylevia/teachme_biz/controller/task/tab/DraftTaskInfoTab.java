/*
 * Editable information tab for an unsent task. It lists the same six rows as the read-only tab:
 * status, sender, start date, deadline, manual count and member count. Because isEditable returns
 * true, TaskInfoTab shows both buttons and sends their clicks to the parent activity.
 */
package jp.cylevia.teachme_biz.controller.task.tab;

import android.text.format.DateFormat;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.abstractview.ModalTabActivity;
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.model.constant.ParentTaskStatus;
import jp.cylevia.teachme_biz.model.modelobject.Task;

/**
 * 配信していない連絡ノートの情報タブ
 */
public class DraftTaskInfoTab extends TaskInfoTab {

    public DraftTaskInfoTab(ModalTabActivity parent, Task task) {
        super(parent, task);
    }

    @Override
    public List<ListItem> getItems() {
        List<ListItem> items = new ArrayList<ListItem>();
        // The status string comes from converting the stored status code to ParentTaskStatus.
        items.add(new ListItem(getContext().getString(R.string.status),
                getString(ParentTaskStatus.fromCode(getTask().getStatus()).getStringId())));
        // The display name wins; the plain name is used when it is null or empty.
        items.add(new ListItem(getContext().getString(R.string.task_sender_label),
                Strings.isNullOrEmpty(getTask().getSender().getDisplayName()) ? getTask().getSender().getName() : getTask().getSender().getDisplayName()));
        // A missing start date or deadline shows the no-data string; otherwise the date is
        // formatted year/month/day with slashes.
        items.add(new ListItem(getContext().getString(R.string.start_date_label),
                getTask().getStartLine() != null ? DateFormat.format("yyyy/MM/dd", getTask().getStartLine()).toString() : getString(R.string.no_data)));
        items.add(new ListItem(getContext().getString(R.string.deadline_label),
                getTask().getDeadline() != null ? DateFormat.format("yyyy/MM/dd", getTask().getDeadline()).toString() : getString(R.string.no_data)));
        items.add(new ListItem(getContext().getString(R.string.manual_label),
                Integer.toString(getTask().getContents().size())));

        items.add(new ListItem(getContext().getString(R.string.member_label),
                Integer.toString(getTask().getReceivers().size())));

        return items;
    }

    @Override
    public void settingRightButton(Button button) {
        // Only the label is set here; TaskInfoTab has already attached the parent as the click
        // listener before calling this.
        button.setText(R.string.delivery);
    }

    @Override
    public int getLeftButtonText() {
        // Returned as a resource id, which TaskInfoTab applies with setText.
        return R.string.edit;
    }

    @Override
    public boolean isEditable() {
        return true;
    }
}
