/*
 * Builds the profile update as a multipart form on a background thread, then reports the outcome
 * on the UI thread through onPostExecute as a toast. The form carries the account's authenticity
 * token and the two stored profile texts. It also carries the id of a newly uploaded image, but
 * only when a picture path was given, and that upload finishes before the update request is sent.
 * Any exception, including one from the upload or from reading its result, ends with false before
 * the PUT is made.
 */
package jp.cylevia.teachme_biz.communication.v1.user;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.media.ImageUploader;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;

/**
 * プロフィールを更新する
 * Sends the display name and introduction stored in the default preferences ("displayname",
 * "aboutme_text") to the user record (PUT api/v1/users/{id}, multipart). When a new picture was
 * chosen, its file is first uploaded as an image (api/v1/images) and its id sent as
 * user[image_id]. The result is shown as a toast.
 */
public class TMEditUser extends AsyncTask<Void, Void, Boolean> {
    private static final String URL_PATH_USER = "api/v1/users/%d";

    private final Activity activity;
    /** Local file of the new picture; null when the picture was not changed. */
    private final String localImageFilePath;

    public TMEditUser(Activity activity, String localImageFilePath) {
        this.activity = activity;
        this.localImageFilePath = localImageFilePath;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        // %d formats the user id into the path, so id 42 gives api/v1/users/42, and path replaces
        // whatever path the builder already held.
        uriBuilder.path(String.format(URL_PATH_USER, TMAccountManager.getInstance(activity).getUserId()));
        try {
            MultipartEntity entity = new MultipartEntity();
            entity.addPart("authenticity_token", new StringBody(
                    TMAccountManager.getInstance(activity).getToken(), TMHttpUtil.DEFAULT_CHARSET));
            entity.addPart("user[display_name]", new StringBody(
                    preferences.getString("displayname", ""), TMHttpUtil.DEFAULT_CHARSET));
            entity.addPart("user[text]", new StringBody(
                    preferences.getString("aboutme_text", ""), TMHttpUtil.DEFAULT_CHARSET));
            // With a null path the form has no user[image_id] part at all.
            if (localImageFilePath != null) {
                TMImage image = ImageUploader.uploadImage("profile_image.jpg",
                        BitmapFactory.decodeFile(localImageFilePath), activity);
                entity.addPart("user[image_id]", new StringBody(
                        Integer.toString(image.getId()), TMHttpUtil.DEFAULT_CHARSET));
            }
            // The PUT is sent only after the image id is in the form, so the text fields and the
            // new picture go in a single request.
            TMResponse response = TMHttpUtil.execRequestStatus(uriBuilder.toString(),
                    TMHttpUtil.REQUEST_TYPE_PUT, entity, activity);
            // Only status 200 counts as success; any other status, for example 201 or 422, yields
            // false and the server error toast.
            return response.getStatusCode() == 200;
        } catch (Exception e) {
            LogUtil.stackTrace(e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // doInBackground returns only true or false, so result is never null when it is unboxed
        // here.
        if (result) {
            MessageUtil.getInstance().toast(activity, R.string.profile_update_success);
        } else {
            MessageUtil.getInstance().toast(activity, R.string.server_error_message);
        }
    }
}
