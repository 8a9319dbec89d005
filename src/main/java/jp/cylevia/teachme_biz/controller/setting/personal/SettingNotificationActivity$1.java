/*
 * Loads the notification settings through the activity's notificationUtil. In setResult it builds
 * the screen: it sets the layout, wraps the parsed mail notification list in a
 * NotificationAdapter, and sends list taps to changeItemChecked and update clicks to
 * updateSetting. The layout is only set in setResult, so the activity's mailSetting,
 * mailSettingAdapter and update fields stay unset until the result arrives.
 */
package jp.cylevia.teachme_biz.controller.setting.personal;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.DownloadTask;

public class SettingNotificationActivity$1 extends DownloadTask<Integer, String> {
    public final SettingNotificationActivity activity;

    public SettingNotificationActivity$1(SettingNotificationActivity activity1, Context activity, int textId) {
        super(activity, textId);
        this.activity = activity1;
    }

    @Override
    public String download(Integer... params) throws Exception {
        // メール通知設定情報を読み込む
        return activity.notificationUtil.getNofiticationSetting(activity);
    }

    /**
     * 通知設定情報を画面に表示します
     */
    @Override
    public void setResult(String result) {

        // Setting the layout here replaces what was shown before, so the lookups below find views
        // of this layout.
        activity.setContentView(R.layout.setting_notification);

        // アダプタの設置を行う。
        activity.mailSettingAdapter = new NotificationAdapter(activity, activity.notificationUtil.getMailNotification(result));

        activity.mailSetting = (ListView)activity.findViewById(R.id.list_mail_notification);
        activity.mailSetting.setAdapter(activity.mailSettingAdapter);

        /** リスナー登録 */
        activity.mailSetting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tapped position is used directly as the item index.
                activity.changeItemChecked(position);
            }});

        activity.update = (Button)activity.findViewById(R.id.button_update_notification);
        activity.update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.updateSetting();
            }
        });
        ((LinearLayout)activity.findViewById(R.id.linearLayoutNavibar)).setBackgroundResource(R.drawable.headerbar_bg_group);
        activity.update.setBackgroundResource(R.drawable.header_button_group);
    }
}
