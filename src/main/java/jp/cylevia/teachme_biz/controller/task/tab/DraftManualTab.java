/*
 * Editable manual tab for an unsent task. It labels its right button with the delivery string and
 * its left button with the edit string, and takes all other behavior from TaskManualTab.
 */
package jp.cylevia.teachme_biz.controller.task.tab;

import android.widget.Button;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.abstractview.ModalTabActivity;
import jp.cylevia.teachme_biz.model.modelobject.Task;

/**
 * 連絡ノートのマニュアルタブ
 * 下書きの連絡ノート共通
 */
public class DraftManualTab extends TaskManualTab {
    public DraftManualTab(ModalTabActivity parent, Task task) {
        super(parent, task);
    }

    @Override
    public void settingRightButton(Button button) {
        button.setText(R.string.delivery);
    }

    @Override
    public int getLeftButtonText() {
        return R.string.edit;
    }

    @Override
    public boolean isEditable() {
        return true;
    }
}
