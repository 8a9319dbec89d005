/*
 * Builds a panel listing a task's contents, where tapping an entry opens it in a browse screen and
 * subclasses decide whether the two bottom buttons appear and how they are labelled.
 * createPanelView inflates the layout and routes item taps to onContentsSelected. It then either
 * gives both buttons to the parent activity as their click listener or hides the button bar. Last,
 * it calls load, which fills the list through the createAdapter hook. The listView field is only
 * assigned inside createPanelView, so load cannot run before it.
 */
package jp.cylevia.teachme_biz.controller.task.tab;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.abstractview.ModalTabActivity;
import jp.cylevia.teachme_biz.controller.abstractview.ModalTabChild;
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity;
import jp.cylevia.teachme_biz.controller.task.TaskContentsAdapter;
import jp.cylevia.teachme_biz.model.modelobject.Task;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

public abstract class TaskManualTab extends ModalTabChild {
    public ListView listView;
    public Task task;

    public TaskManualTab(ModalTabActivity activity, Task task) {
        super(activity);
        this.task = task;
    }

    @Override
    public View createPanelView() {
        RelativeLayout layout = (RelativeLayout) inflate(R.layout.task_info_tab);
        listView = (ListView) layout.findViewById(R.id.listview);
        // Rows whose item is not a TeachmeContents, null items included, are ignored, so only real
        // contents reach onContentsSelected.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                if (object instanceof TeachmeContents == false) {
                    return;
                }
                TeachmeContents contents = (TeachmeContents) object;
                onContentsSelected(contents);
            }

        });
        // While the adapter has no rows, the list shows this empty view instead.
        listView.setEmptyView(layout.findViewById(R.id.empty_view));

        // Both buttons share the parent activity as their listener, so the activity must tell them
        // apart by view id.
        if (isEditable()) {
            layout.findViewById(R.id.left_button).setOnClickListener(getParent());
            ((Button) layout.findViewById(R.id.left_button)).setText(getLeftButtonText());
            Button button = (Button) layout.findViewById(R.id.right_button);
            button.setOnClickListener(getParent());
            settingRightButton(button);
        } else {
            layout.findViewById(R.id.button_layout).setVisibility(View.GONE);
        }
        // Runs after listView is assigned above; calling load earlier would fail on a null list.
        load();
        return layout;
    }

    public abstract int getLeftButtonText();

    public abstract void settingRightButton(Button button);

    public abstract boolean isEditable();

    @Override
    public String getTitle() {
        return getString(R.string.step_guide);
    }

    /**
     * Builds a fresh adapter from the task's current contents on every call, so calling it again
     * shows changes made to that list.
     */
    public final void load() {
        listView.setAdapter(createAdapter(task.getContents()));
    }

    /**
     * Subclasses may override this to supply a different adapter for the same contents list.
     */
    public BaseAdapter createAdapter(List<TeachmeContents> contentsList) {
        return new TaskContentsAdapter(getParent(), contentsList);
    }

    public Task getTask() {
        return task;
    }

    /**
     * The browse screen is opened by the contents' family id, and the parent activity starts it.
     */
    public void onContentsSelected(TeachmeContents contents) {
        Intent intent = BrowseContentsActivity.createIntent(getContext(), contents.getFamilyId());
        getParent().startActivity(intent);
    }
}
