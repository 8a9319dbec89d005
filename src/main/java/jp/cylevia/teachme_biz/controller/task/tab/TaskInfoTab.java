/*
 * Base for a task's information tab. createPanelView inflates the panel and fills its list from
 * the subclass's getItems. It then either sets up the two buttons or hides the button bar,
 * depending on isEditable. Subclasses supply only the rows, button labels and editability, and
 * read the task passed to the constructor through getTask.
 */
package jp.cylevia.teachme_biz.controller.task.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.abstractview.ModalTabActivity;
import jp.cylevia.teachme_biz.controller.abstractview.ModalTabChild;
import jp.cylevia.teachme_biz.model.modelobject.Task;

/**
 * 連絡ノートの情報タブ共通部分。
 * 差異はサブクラスで吸収する
 */
public abstract class TaskInfoTab extends ModalTabChild {

    public Task mTask;

    public TaskInfoTab(ModalTabActivity parent, Task task) {
        super(parent);
        mTask = task;
    }

    /**
     * One list row: key goes to label_text and value to value_text.
     */
    public static class ListItem {
        public String key;
        public String value;
        public ListItem(String k, String v) {
            key = k;
            value = v;
        }
    }

    @Override
    public View createPanelView() {
        RelativeLayout view = (RelativeLayout) inflate(R.layout.task_info_tab);

        ListView listView = (ListView) view.findViewById(R.id.listview);
        // getItems is called once here, so the rows are a snapshot taken when the panel is
        // created. The -1 resource is never used, because getView is overridden and never calls
        // the superclass.
        listView.setAdapter(new ArrayAdapter<ListItem>(getContext(), -1, getItems()) {

            public LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row is inflated anew with no parent, and convertView is ignored.
                View view = inflater.inflate(R.layout.task_info_item, null);
                ListItem item = getItem(position);

                TextView labelText = (TextView) view.findViewById(R.id.label_text);
                labelText.setText(item.key);

                TextView valueText = (TextView) view.findViewById(R.id.value_text);
                valueText.setText(item.value);

                return view;
            }
        });

        // When editable, both buttons send clicks to the same parent listener, which must tell
        // them apart by view; otherwise settingRightButton and getLeftButtonText are never called.
        if (isEditable()) {
            // ボタン設定
            Button leftButton = (Button) view.findViewById(R.id.left_button);
            leftButton.setOnClickListener(getParent());
            // The left label is a string resource id from the subclass, so here it must be a valid
            // id.
            leftButton.setText(getLeftButtonText());

            Button rightButton = (Button) view.findViewById(R.id.right_button);
            rightButton.setOnClickListener(getParent());
            settingRightButton(rightButton);
        } else {
            // ボタン無し
            view.findViewById(R.id.button_layout).setVisibility(View.GONE);
        }
        return view;
    }

    public abstract List<ListItem> getItems();

    public abstract void settingRightButton(Button button);

    public abstract int getLeftButtonText();

    public abstract boolean isEditable();

    public Task getTask() {
        return mTask;
    }

    @Override
    public String getTitle() {
        return getString(R.string.task_info);
    }
}
