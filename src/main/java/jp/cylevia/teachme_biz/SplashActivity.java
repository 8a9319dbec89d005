package jp.cylevia.teachme_biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.controller.util.TMDeviceInfo;
import jp.cylevia.teachme_biz.presentation.NavigationActivity;
import jp.cylevia.teachme_biz.ui.login.LoginActivity;

/**
 * 起動画面
 * The launcher: sets up the device information (it needs an Activity the first time) and opens the
 * first screen: the main screen for a signed-in user, the login screen otherwise.
 */
public class SplashActivity extends Activity {

    public static Intent createIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TMDeviceInfo.getInstance(this);

        Intent next;
        if (TMAccountManager.getInstance(this).isLogin()) {
            next = NavigationActivity.Companion.createIntent(this);
        } else {
            next = LoginActivity.createIntent(this);
        }
        startActivity(next);
        finish();
    }
}
