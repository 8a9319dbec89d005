/*
 * Reads and updates a user's mail notification settings on the server. getNofiticationSetting
 * fetches the raw JSON body, and getMailNotification parses it into NotificationElement lists,
 * taking the common key first and then the group key. setNofiticationSetting sends back only the
 * elements whose changed flag is set, as multipart parts together with the account token. Failures
 * are logged and surface as null or -1 instead of exceptions.
 */
package jp.cylevia.teachme_biz.communication.v1.pushnotification;

import android.app.Activity;
import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.modelobject.NotificationElement;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知設定用Requestクラス
 */
public class NotificationRequestUtil {

    private static final String URL_PATH_GET_NOTIFICATION_SETTING = "api/v1/notification_settings";
    /**
     * Formatted with the user id; for example, 42 gives api/v1/users/42.
     */
    private static final String URL_PATH_SET_NOTIFICATION_SETTING = "api/v1/users/%d";
    private static final String REPLACE_KEY = "KEY";
    /**
     * Part-name template: REPLACE_KEY is swapped for an element key, so bool_send_mail_for_group
     * becomes user[bool_send_mail_for_group].
     */
    private static final String POST_ENTITY = "user[" + REPLACE_KEY + "]";

    private static final String PARSE_ACTIVITY_FOR_GROUP = "bool_activity_for_group";
    private static final String PARSE_ACTIVITY_FOR_COMMON = "bool_activity_for_common";

    private static final String PARSE_SEND_NEWS_MAIL = "bool_send_news_mail_for_personal";
    private static final String PARSE_SEND_MAIL_FOR_GROUP = "bool_send_mail_for_group";
    private static final String PARSE_SEND_MAIL_FOR_COMMON = "bool_send_mail_for_common";

    /**
     * Charset used for every string part this class writes.
     */
    private static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

    public ArrayList<NotificationElement> getMailNotification(
            String mail_notification) {
        // Null input, such as a failed fetch from getNofiticationSetting, gives null rather than
        // an empty list.
        if (mail_notification == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(mail_notification);
            ArrayList<NotificationElement> list = new ArrayList<NotificationElement>();

            // Common entries come first, then group entries. A missing or empty key adds nothing,
            // so the result may be an empty list.
            ArrayList<NotificationElement> common = parseNotificationElements(
                    PARSE_SEND_MAIL_FOR_COMMON, json);
            if (common != null) {
                list.addAll(common);
            }
            ArrayList<NotificationElement> group = parseNotificationElements(
                    PARSE_SEND_MAIL_FOR_GROUP, json);
            if (group != null) {
                list.addAll(group);
            }
            return list;
        } catch (JSONException e) {
            // Text that does not parse as a JSON object gives null.
            LogUtil.stackTrace(e);
            return null;
        }
    }

    public String getNofiticationSetting(Activity activity) {
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE
                .getUriBuilder(activity.getApplicationContext());
        uriBuilder.path(URL_PATH_GET_NOTIFICATION_SETTING);
        String url = uriBuilder.toString();
        String mail_notification = null;
        try {
            // No entity is sent. Only a 200 response yields the body; any other status leaves the
            // result null.
            TMResponse response = TMHttpUtil.execRequestStatus(url,
                    0, null, activity);
            if (response.getStatusCode() == 200) {
                mail_notification = response.getJson();
            }
        } catch (ClientProtocolException e) {
            LogUtil.stackTrace(e);
            return null;
        } catch (IOException e) {
            LogUtil.stackTrace(e);
            return null;
        }
        return mail_notification;
    }

    public final ArrayList<NotificationElement> parseNotificationElements(
            String key, JSONObject json) {
        // Callers must check for null, which is returned for an absent or JSON-null key, for a
        // value that is not an array, and for an empty array.
        if (json.isNull(key)) {
            return null;
        }
        JSONArray arr;
        try {
            arr = json.getJSONArray(key);
            if (arr.length() == 0) {
                return null;
            }
        } catch (JSONException e1) {
            LogUtil.stackTrace(e1);
            return null;
        }
        ArrayList<NotificationElement> tmp = new ArrayList<NotificationElement>();
        for (int i = 0; i < arr.length(); i++) {
            try {
                // Each entry needs param_name, display_name and a boolean value. An entry missing
                // one of them is logged and skipped, so the list can come back empty even from a
                // non-empty array.
                JSONObject obj = arr.getJSONObject(i);
                NotificationElement ele = new NotificationElement();
                ele.setKey(obj.getString("param_name"));
                ele.setName(obj.getString("display_name"));
                ele.setEnable(obj.getBoolean("value"));
                tmp.add(ele);
            } catch (JSONException e) {
                LogUtil.stackTrace(e);
            }
        }
        return tmp;
    }


    public final MultipartEntity setEntities(MultipartEntity entity,
                                        ArrayList<NotificationElement> array) {
        // The array must not be null. The same entity is mutated and returned.
        for (int i = 0; i < array.size(); i++) {
            NotificationElement ele = array.get(i);
            entity = setEntity(entity, ele);
        }
        return entity;
    }

    /**
     * 変更された要素だけを送信パートに追加する
     */
    public final MultipartEntity setEntity(MultipartEntity entity,
                                      NotificationElement ele) {
        if (!ele.isChanged()) {
            return entity;
        }
        try {
            // The value is the literal text true or false, encoded as UTF-8. If encoding fails,
            // the error is logged and the element is left out.
            entity.addPart(
                    POST_ENTITY.replace(REPLACE_KEY, ele.getKey()),
                    new StringBody(((ele.isEnable()) ? "true" : "false"),
                            DEFAULT_CHARSET));
        } catch (UnsupportedEncodingException e) {
            LogUtil.stackTrace(e);
        }
        return entity;
    }

    public int setNofiticationSetting(Activity activity, int user_id,
                                      ArrayList<NotificationElement> array) {
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE
                .getUriBuilder(activity.getApplicationContext());
        uriBuilder.path(String.format(URL_PATH_SET_NOTIFICATION_SETTING,
                user_id));
        MultipartEntity entity = new MultipartEntity();
        try {
            // The token part goes in first. If it cannot be encoded, the error is logged and the
            // request is still sent without it.
            entity.addPart("authenticity_token", new StringBody(
                    TMAccountManager.getInstance(activity).getToken(),
                    DEFAULT_CHARSET));
        } catch (UnsupportedEncodingException e) {
            LogUtil.stackTrace(e);
        }
        entity = setEntities(entity, array);
        String url = uriBuilder.toString();
        try {
            // Returns 1 only on status 200; any other status or an I/O failure gives -1.
            TMResponse response = TMHttpUtil.execRequestStatus(url,
                    3, entity, activity);
            if (response.getStatusCode() == 200) {
                return 1;
            }
        } catch (ClientProtocolException e) {
            LogUtil.stackTrace(e);
            return -1;
        } catch (IOException e) {
            LogUtil.stackTrace(e);
            return -1;
        }
        return -1;
    }

}
