/*
 * Confirms the picker's selection: hands the added manuals and the family ids that were deselected
 * back to the caller as RESULT_OK extras, then closes the picker.
 */
package jp.cylevia.teachme_biz.controller.attachment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public class ManualPickerActivity$2$1 implements DialogInterface.OnClickListener {

    public final ManualPickerActivity$2 parent;

    public ManualPickerActivity$2$1(ManualPickerActivity$2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();

        // 更新前マニュアルリストから削除された（＝マニュアル選択データから外された）マニュアルのファミリーIDのセットを作成する
        parent.activity.initFamilyIds.removeAll(parent.activity.currentFamilyIds);

        intent.putExtra("added_manuals", parent.activity.addedItems);
        intent.putExtra("deleted_family_ids", parent.activity.initFamilyIds);
        parent.activity.setResult(Activity.RESULT_OK, intent);
        parent.activity.finish();
    }
}
