package jp.cylevia.teachme_biz.communication.v1.account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.IOException;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;

/**
 * ログアウト
 * Ends the session on the server (api/v1/top/delete_session), then marks the account logged out
 * on the device. The local logout happens even when the request fails (offline, session already
 * gone), so the user is always signed out.
 */
public class TMLogout extends AsyncTask<Activity, Void, String> {
    private final Context context;

    public TMLogout(Activity activity) {
        this.context = activity.getApplicationContext();
    }

    @Override
    protected String doInBackground(Activity... activities) {
        String result = null;
        try {
            // The request needs the session, so it is sent before the local state is cleared.
            result = TMHttpUtil.deleteSessione(activities[0]);
        } catch (IOException e) {
            LogUtil.stackTrace(e);
        }
        signOut(context);
        return result;
    }

    /**
     * Sets the stored login state to logged out, drops the session cookie and reloads
     * TMAccountManager, and flags the lists to reload for the next user.
     */
    static void signOut(Context context) {
        SharedPreferences pref = context.getSharedPreferences("account", Context.MODE_PRIVATE);
        pref.edit()
                .putInt("group_login_state", 0)
                .putString("cookie", "")
                .commit();
        TMAccountManager accountManager = TMAccountManager.getInstance(context);
        accountManager.setMyData(context);
        accountManager.needRefreshActivity(true);
        accountManager.needRefreshBrowse(true);
        accountManager.needRefreshTab(true);
        accountManager.needRefreshEdit(true);
    }
}
