package jp.cylevia.teachme_biz.communication.v1.user;

import android.app.Activity;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.group.GroupRequestUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;

/**
 * アカウントの状態を取得する
 * Reloads the group (api/v1/groups/{id}): plan flags and the video/audio counts and limits are
 * stored in the "account" preferences and TMAccountManager is reloaded from them.
 */
public class TMLoadAccountStatus extends AsyncTask<Activity, Void, Boolean> {
    private final Activity activity;

    public TMLoadAccountStatus(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Activity... activities) {
        return loadMediaCount(activities.length > 0 && activities[0] != null ? activities[0] : activity);
    }

    /**
     * Runs the request on the calling thread (never the UI thread). Returns false when the group
     * could not be loaded; the stored values are then left as they were.
     */
    public static boolean loadMediaCount(Activity activity) {
        TMAccountManager accountManager = TMAccountManager.getInstance(activity);
        String json = GroupRequestUtil.getGroupInfo(activity, accountManager.getGroupId());
        if (json == null) {
            return false;
        }
        try {
            // storeGroupInfo also reloads TMAccountManager from what it stored.
            return GroupRequestUtil.storeGroupInfo(activity, new JSONObject(json));
        } catch (JSONException e) {
            LogUtil.stackTrace(e);
            return false;
        }
    }
}
