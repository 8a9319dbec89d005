package jp.cylevia.teachme_biz.communication.v1.account;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

/**
 * 強制サインアウト
 * Signs the user out on the device after the server refused the session for good (account or
 * device in abeyance, user or group deleted, IP/device/SIM restriction). The server no longer
 * accepts the session, so nothing is sent; only the local login state is cleared.
 */
public class TMForceSignout extends AsyncTask<Activity, Void, Void> {
    private final Context context;

    public TMForceSignout(Activity activity) {
        this.context = activity.getApplicationContext();
    }

    @Override
    protected Void doInBackground(Activity... activities) {
        TMLogout.signOut(context);
        return null;
    }
}
