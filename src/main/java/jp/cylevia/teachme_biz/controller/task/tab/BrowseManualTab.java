/*
 * Read-only manual tab for a task: it reports itself as not editable, leaves the right button
 * untouched and returns 0 as its left-button text, taking all else from TaskManualTab.
 */
package jp.cylevia.teachme_biz.controller.task.tab;

import android.widget.Button;

import jp.cylevia.teachme_biz.controller.abstractview.ModalTabActivity;
import jp.cylevia.teachme_biz.model.modelobject.Task;

/**
 * 連絡ノートのマニュアルタブ
 * 編集不可
 */
public class BrowseManualTab extends TaskManualTab {
    public BrowseManualTab(ModalTabActivity parent, Task task) {
        super(parent, task);
    }

    @Override
    public void settingRightButton(Button button) {

    }

    @Override
    public int getLeftButtonText() {
        return 0;
    }

    @Override
    public boolean isEditable() {
        return false;
    }
}
