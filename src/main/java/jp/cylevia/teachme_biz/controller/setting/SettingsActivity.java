/*
 * Connects each button of the settings layout either to another screen or to a confirmation
 * dialog. Both help links go through confirmOpenUrl, whose OK calls onDialogClick to open the page
 * in an outside app. Cache clearing goes through confirmClearCache and only runs on OK.
 */
package jp.cylevia.teachme_biz.controller.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.setting.personal.ProfileActivity;
import jp.cylevia.teachme_biz.controller.setting.personal.SettingNotificationActivity;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderListActivity;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeActivity;

/**
 * 設定画面 (signed in): profile, mail notifications, password, folder settings, help pages, clearing the cache.
 */
public class SettingsActivity extends AppCompatActivity {

	/** OK on the "open in the browser" confirmation: shows the page. */
	public static void onDialogClick(SettingsActivity activity, String url, DialogInterface dialog, int which) {
		// ACTION_VIEW with the parsed URI lets the system choose the app that shows the page. The
		// dialog and which arguments are not read.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		setTitle(R.string.settings_title);

		findViewById(R.id.profile_setting_button).setOnClickListener(
				v -> startActivity(ProfileActivity.createIntent(this)));
		findViewById(R.id.notification_setting_button).setOnClickListener(
				v -> startActivity(new Intent(this, SettingNotificationActivity.class)));
		findViewById(R.id.password_setting_button).setOnClickListener(
				v -> startActivity(new Intent(this, UserPasswordChangeActivity.class)));
		findViewById(R.id.folder_setting_button).setOnClickListener(
				v -> startActivity(FolderListActivity.createIntent(this)));
		// Both page URLs come from string resources, not from user input.
		findViewById(R.id.help_button).setOnClickListener(
				v -> confirmOpenUrl(getString(R.string.help_manual_url)));
		findViewById(R.id.introduction_button).setOnClickListener(
				v -> confirmOpenUrl(getString(R.string.introduction_movie_url)));
		findViewById(R.id.cache_clear_button).setOnClickListener(v -> confirmClearCache());
	}

	/**
	 * The URL is captured by the OK lambda, so each dialog opens the page it was built for.
	 */
	private void confirmOpenUrl(final String url) {
		new AlertDialog.Builder(this)
				.setMessage(R.string.settings_open_browser_confirm)
				.setPositiveButton(R.string.ok_button, (dialog, which) -> onDialogClick(this, url, dialog, which))
				.setNegativeButton(R.string.cancel_button, null)
				.show();
	}

	private void confirmClearCache() {
		// The negative button has a null listener, so Cancel only closes the dialog and the cache
		// stays as it is.
		new AlertDialog.Builder(this)
				.setMessage(R.string.settings_clear_cache_confirm)
				.setPositiveButton(R.string.ok_button, (dialog, which) -> {
					Setting.clearCache(this);
					// The toast only appears after Setting.clearCache has returned, since both
					// calls run in turn in the same click.
					MessageUtil.showToastResource(this, R.string.settings_clear_cache_done);
				})
				.setNegativeButton(R.string.cancel_button, null)
				.show();
	}
}
