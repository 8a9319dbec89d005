/*
 * Fetches the signed-in user's profile from the api/v1/users endpoint and caches the display name
 * and self-introduction in the default shared preferences. It then fills the profile screen from
 * those preferences. download posts the thumbnail URL to the UI thread, where
 * ProfileActivity.loadImage compares it with the cached URL and fetches the image if needed.
 * setResult does not receive the parsed values. It reads them back from preferences, so it depends
 * on download having stored them. A result of "false" marks failure and makes setResult show the
 * image file already on disk.
 */
package jp.cylevia.teachme_biz.controller.setting.personal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.DownloadTask;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.widget.SettingListItemButton;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity$1 extends DownloadTask<Activity, String> {
    /**
     * This is the screen the task writes into; the Context given to the superclass constructor is
     * a separate argument.
     */
    public final ProfileActivity activity;

    public ProfileActivity$1(ProfileActivity activity, Context activity1, int textId) {
        super(activity1, textId);
        this.activity = activity;
    }

    private void onLoadImage(String image_url){
        activity.loadImage(image_url);
    }

    @Override
    public String download(Activity... params) {
        // The params are ignored; every request input comes from this activity and its account
        // data.
        final Activity activity = this.activity;
        /** サーバーにリクエスト */
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity);
        // For a user id of 42 the path becomes "api/v1/users/42" on the server base URL.
        builder.path(new StringBuilder("api/v1/users/").append(TMAccountManager.getInstance(activity).getUserId()).toString());
        JSONObject jsonObject;
        try {
            // Any request failure returns "false" before the preferences are touched, so the
            // cached name and introduction stay as they were.
            jsonObject = TMHttpUtil.getJsonObject(builder.toString(), 0, null, activity);
        } catch (Exception e1) {
            LogUtil.stackTrace(e1);
            return "false";
        }

        /** 情報取得 */
        String url = null;
        // Empty defaults matter: if parsing stops part way and the error is not an auth failure,
        // these are still written to preferences. For example, a missing display_name stores ""
        // over the cached name.
        String text = "";
        String displayname = "";
        try{
            Integer imageId = null;
            try{
                // A null image_id leaves url null, and loadImage is still invoked with that null
                // URL.
                imageId = jsonObject.isNull("image_id") ? null : jsonObject.getInt("image_id");
                text = jsonObject.isNull("text") ? "" : jsonObject.getString("text");
                if (imageId != null) {
                    JSONObject image =  jsonObject.getJSONObject("image");
                    url = image.getString("url_thumbnail");
                }
                displayname = jsonObject.isNull("display_name") ? "" : jsonObject.getString("display_name");
                final String imageUrl = url;
                // This is reached only when every field parsed. loadImage then runs on the UI
                // thread.
                activity.runOnUiThread(() -> invokeLoadImage(this, imageUrl));
            }catch(JSONException e){
                LogUtil.stackTrace(e);
                // auth false
                final String flg;
                // After a parse error, the "login" key separates an authorization failure from a
                // malformed profile. If it is absent, the task fails.
                try{
                    flg = jsonObject.getString("login");
                }catch(JSONException je){
                    LogUtil.stackTrace(je);
                    return "false";
                }
                // Any login value other than "authorized false" falls through, and the partly
                // parsed values are saved.
                if(flg.equals("authorized false")){
                    return "false";
                }
            }
        }catch(IllegalStateException e){
            LogUtil.stackTrace(e);
            /** 対策できない例外なのでここで対処 */
            return "false";
        }catch(NullPointerException e){
            LogUtil.stackTrace(e);
            /** 対策できない例外なのでここで対処 */
            return "false";
        }


        /** デフォルトとして登録 */
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("displayname", displayname);
        editor.putString("aboutme_text", text);
        editor.apply();
        // An empty string means success; setResult only checks for "false".
        return "";
    }

    /** 結果を画面表示  */
    @Override
    public void setResult(String result) {
        /** 前の画面の値を保持 */
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
        // This overwrites the activity's introduction, including a value restored from saved
        // state, with the cached preference value.
        activity.introduction = sharedPref.getString("aboutme_text", "");
        /** 名前をセット */
        SettingListItemButton displayNameButton = ((SettingListItemButton) activity.findViewById(R.id.display_name_button));
        displayNameButton.setText(sharedPref.getString("displayname", ""));
        /** 自己紹介をセット */
        activity.introductionButton.setText(Strings.isNullOrEmpty(activity.introduction) ? activity.getString(R.string.no_data) : activity.introduction);

        // On failure the thumbnail path through loadImage never ran, so the last saved image file
        // is shown directly.
        if ("false".equals(result)) {
            activity.displayImage();
        }
    }

    /**
     * This static bridge is what the lambda in download calls to reach the private onLoadImage.
     */
    public static void invokeLoadImage(ProfileActivity$1 ProfileActivity$1, java.lang.String image_url) {
        ProfileActivity$1.onLoadImage(image_url);
    }
}
