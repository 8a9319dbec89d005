/*
 * Screen for mail notification settings. onCreate starts SettingNotificationActivity$1 with a
 * loading message. Rows can then be flipped one at a time with changeItemChecked and sent with
 * updateSetting. Both methods read mailSettingAdapter, so it must be assigned before either runs.
 */
package jp.cylevia.teachme_biz.controller.setting.personal;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.DownloadTask;
import jp.cylevia.teachme_biz.communication.v1.pushnotification.NotificationRequestUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.NotificationElement;

/**
 * メール通知設定画面: loads the settings (SettingNotificationActivity$1), a tap turns one on or off,
 * "update" sends the changed ones.
 */
public class SettingNotificationActivity extends AppCompatActivity {

    /**
     * A single request helper for the screen, used by updateSetting's background call.
     */
    public final NotificationRequestUtil notificationUtil = new NotificationRequestUtil();

    public NotificationAdapter mailSettingAdapter;

    public ListView mailSetting;

    public Button update;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SettingNotificationActivity$1(this, this, R.string.progress_message_loading).execute();
    }

    /** 項目のオン・オフを切り替える */
    public void changeItemChecked(int position) {
        NotificationElement element = mailSettingAdapter.getItem(position);
        // Flipping changed along with enable means a second tap on the same row returns it to
        // unchanged: enable true and changed false becomes false and true, then true and false
        // again.
        element.setEnable(!element.isEnable());
        element.setChanged(!element.isChanged());
        mailSettingAdapter.notifyDataSetChanged();
    }

    /** 変更された項目を送信する */
    public void updateSetting() {
        // Read on the calling thread before the task starts, and captured as final for the
        // background download.
        final int userId = TMAccountManager.getInstance(this).getUserId();
        new DownloadTask<Void, Integer>(this, R.string.progress_message_updateing) {
            @Override
            public Integer download(Void... params) {
                // The adapter's whole item list goes to the request, changed or not; the returned
                // integer is the outcome.
                return notificationUtil.setNofiticationSetting(SettingNotificationActivity.this, userId,
                        mailSettingAdapter.getItems());
            }

            @Override
            public void setResult(Integer result) {
                MessageUtil.getInstance().toast(SettingNotificationActivity.this,
                        result == 1 ? R.string.notification_settings_updated : R.string.server_error_message);
                // Only a result of 1 counts as success and closes the screen; any other value
                // leaves it open so the user can try again.
                if (result == 1) {
                    finish();
                }
            }
        }.execute();
    }
}
